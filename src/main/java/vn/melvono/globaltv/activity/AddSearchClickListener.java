/*
 * Saves the current search text as a history entry when the add button is tapped. It hides the
 * keyboard, copies the search field into the fragment's mSearch, asks the fragment to save its
 * history, then shows a short toast.
 */
package vn.melvono.globaltv.activity;

import android.view.View;
import android.widget.Toast;

import vn.torratro.android.common.util.KeyboardUtils;

class AddSearchClickListener implements View.OnClickListener {
		final ChannelFragment fragment;

		AddSearchClickListener(ChannelFragment fragment)
		{
			super();

			this.fragment = fragment;
		}

		@Override
		public void onClick(View v)
		{
			KeyboardUtils.hideKeyboard(fragment.getActivity(), fragment.mSearchEt);

			fragment.mSearch = fragment.mSearchEt.getText().toString();

			fragment.saveSearchHistory();
			// The toast reads mSearch, so typing news shows "news is added to Search History".
			Toast.makeText(fragment.getActivity(),
					String.format("%s is added to Search History", fragment.mSearch), Toast.LENGTH_SHORT)
					.show();
		}
	}
