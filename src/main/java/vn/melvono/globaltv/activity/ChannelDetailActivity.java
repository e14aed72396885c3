/*
 * Reads the Channel serialized into the launching intent, shows its name and starts Vitamio's
 * VideoView playing the channel's URI as soon as the screen is created.
 */
package vn.melvono.globaltv.activity;

import android.os.Bundle;
import android.widget.TextView;

import io.vov.vitamio.widget.VideoView;

import vn.melvono.globaltv.R;
import vn.melvono.globaltv.model.Channel;
import vn.torratro.android.common.activity.BaseActivity;

/**
 * Plays the channel passed in EXTRA_CHANNEL.
 */
public class ChannelDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel_detail);

		// Callers must put a Channel under EXTRA_CHANNEL; the name lookup below uses it without a
		// null check.
		Channel channel = (Channel) getIntent().getSerializableExtra("EXTRA_CHANNEL");
		((TextView) findViewById(R.id.detail_name)).setText(channel.getName());

		VideoView videoView = (VideoView) findViewById(R.id.detail_video);
		videoView.setVideoURI(channel.getUri());
		videoView.start();
	}
}
