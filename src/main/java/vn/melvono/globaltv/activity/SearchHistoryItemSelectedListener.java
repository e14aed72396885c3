/*
 * Reapplies a search chosen from the history list. The selected item's text is put into the search
 * field, the channel search runs, and the history is saved again.
 */
package vn.melvono.globaltv.activity;

import android.view.View;
import android.widget.AdapterView;

class SearchHistoryItemSelectedListener implements AdapterView.OnItemSelectedListener {
		final ChannelFragment fragment;

		SearchHistoryItemSelectedListener(ChannelFragment fragment)
		{
			super();

			this.fragment = fragment;
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int pos, long id)
		{
			String search = parent.getItemAtPosition(pos).toString();
			fragment.mSearchEt.setText(search);
			fragment.searchChannel();
			fragment.saveSearchHistory();
		}

		/**
		 * Clearing the selection needs no action, so this callback is empty.
		 */
		@Override
		public void onNothingSelected(AdapterView<?> parent)
		{

		}
	}
