/*
 * Calls the fragment's loadChannels once, reaching the fragment through the periodic runnable that
 * created it. Any exception is printed and not passed on to the UI thread.
 */
package vn.melvono.globaltv.activity;

class RefreshChannelsRunnable implements Runnable {
		final PeriodicRefreshRunnable refreshRunnable;

		RefreshChannelsRunnable(PeriodicRefreshRunnable refreshRunnable)
		{
			super();

			this.refreshRunnable = refreshRunnable;
		}

		@Override
		public void run()
		{
			try
			{
				refreshRunnable.fragment.loadChannels();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
