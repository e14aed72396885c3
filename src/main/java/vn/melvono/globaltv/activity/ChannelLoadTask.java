/*
 * Reloads a fragment's channel list from the service in a background step and shows the fragment's
 * progress bar while it runs. On success it rebuilds the adapter's filtered view, redraws the
 * grid, wires the fragment's events and reapplies any non-empty search text.
 */
package vn.melvono.globaltv.activity;

import android.view.View;

import org.json.JSONException;

import vn.melvono.globaltv.service.ServiceAsycnTask;

class ChannelLoadTask extends ServiceAsycnTask {
		final ChannelFragment fragment;

		ChannelLoadTask(ChannelFragment fragment)
		{
			super();

			this.fragment = fragment;
		}

		@Override
		protected void inBackground(Object... params) throws JSONException
		{
			// The list is cleared and refilled in place rather than replaced, so every holder of
			// this list object sees the new channels.
			fragment.mChannels.clear();
			fragment.mChannels.addAll(fragment.mService
					.getChannles(fragment.mCountry));
		}

		@Override
		protected void onPost()
		{
			fragment.mProgressBar.setVisibility(View.GONE);
		}

		@Override
		protected void onPre()
		{
			fragment.mProgressBar.setVisibility(View.VISIBLE);
			fragment.mProgressBar.bringToFront();
		}

		@Override
		protected void onSuccess()
		{
			fragment.mChannelAdapter.buildFilteredChannel();
			fragment.mChannelAdapter.notifyDataSetChanged();
			fragment.mChannelGv.bringToFront();

			fragment.initEvent();

			// An empty mSearch skips searchChannel.
			if (fragment.mSearch.length() > 0)
			{
				fragment.searchChannel();
			}
		}
	}
