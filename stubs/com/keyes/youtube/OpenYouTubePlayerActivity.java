/*
 * Stand-in for the YouTube player library's activity: a plain screen showing the video id of the
 * ytv:// uri it was started with.
 */
package com.keyes.youtube;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OpenYouTubePlayerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView videoId = new TextView(this);
		videoId.setText(getIntent().getData().getSchemeSpecificPart().replaceFirst("^//", ""));
		setContentView(videoId);
	}
}
