/*
 * Starts playback of a tapped channel. It stamps the fragment's current country name onto the
 * channel and logs a watch event through TrackerService. It then opens either the YouTube player
 * with the channel's URI or ChannelDetailActivity with the channel as a serializable extra.
 */
package vn.melvono.globaltv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.keyes.youtube.OpenYouTubePlayerActivity;

import vn.melvono.globaltv.model.Channel;
import vn.melvono.globaltv.service.TrackerService;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
		final ChannelFragment fragment;

		ChannelItemClickListener(ChannelFragment fragment)
		{
			super();

			this.fragment = fragment;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id)
		{
			Channel channel = (Channel) parent.getItemAtPosition(position);
			// The country name is set here, before the channel is handed on, so the next screen
			// receives it inside the channel object.
			channel.setCountryName(fragment.mCountry.getName());

			// For country France and channel News, the tracked action is "Watch France _ News".
			String action = String.format("Watch %s _ %s", fragment.mCountry
					.getName(), channel.getName());
			TrackerService.getInstance(fragment.getActivity()).track(action);

			Bundle bundle = new Bundle();
			bundle.putSerializable("EXTRA_CHANNEL", channel);

			Intent intent = null;

			// YouTube channels are passed only as the intent's data URI; every other type travels
			// as the EXTRA_CHANNEL extra.
			if (channel.isYoutube())
			{
				intent = new Intent(null, channel.getUri(), fragment
						.getActivity(), OpenYouTubePlayerActivity.class);
			}
			else
			{
				intent = new Intent(fragment.getActivity(),
						ChannelDetailActivity.class);
				intent.putExtra("EXTRA_CHANNEL", channel);
			}

			fragment.startActivity(intent);
		}
	}
