/*
 * Simulates a tap on the fragment's search-history spinner, wrapped as a Runnable so it can be
 * posted.
 */
package vn.melvono.globaltv.activity;

class ShowHistorySpinnerRunnable implements Runnable {

		final ChannelFragment fragment;

		ShowHistorySpinnerRunnable(ChannelFragment fragment)
		{
			super();

			this.fragment = fragment;
		}

		@Override
		public void run()
		{
			fragment.mSearchHistorySpinner.performClick();
		}
	}
