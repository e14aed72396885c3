/*
 * On a tap, hides the soft keyboard from the search field first, then asks the fragment to show
 * its search history.
 */
package vn.melvono.globaltv.activity;

import android.view.View;

import vn.torratro.android.common.util.KeyboardUtils;

class ShowSearchHistoryClickListener implements View.OnClickListener {
		final ChannelFragment fragment;

		ShowSearchHistoryClickListener(ChannelFragment fragment)
		{
			super();

			this.fragment = fragment;
		}

		@Override
		public void onClick(View v)
		{
			KeyboardUtils.hideKeyboard(fragment.getActivity(), fragment.mSearchEt);

			fragment.showSearchHistory();
		}
	}
