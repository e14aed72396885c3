/*
 * Treats every editor action from the search field as a tap on the add button, whatever the action
 * id or key event, and returns true to mark the action handled.
 */
package vn.melvono.globaltv.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
		final ChannelFragment fragment;

		SearchEditorActionListener(ChannelFragment fragment)
		{
			super();

			this.fragment = fragment;
		}

		@Override
		public boolean onEditorAction(TextView view, int actionId,
				KeyEvent event)
		{
			fragment.mAddButton.performClick();
			return true;
		}
	}
