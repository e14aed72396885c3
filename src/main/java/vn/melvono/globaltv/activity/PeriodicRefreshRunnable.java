/*
 * Runs an endless loop that posts a channel reload to the fragment's UI thread every 15 minutes.
 */
package vn.melvono.globaltv.activity;

class PeriodicRefreshRunnable implements Runnable {
		final ChannelFragment fragment;

		PeriodicRefreshRunnable(ChannelFragment fragment)
		{
			super();

			this.fragment = fragment;
		}

		@Override
		public void run()
		{
			// Repeat interval
			while (true)
			{
				try
				{
					// 15 * 60 * 1000 = 900000 ms. Any exception here prints and ends the loop,
					// including an interrupt or the null activity of a detached fragment.
					Thread.sleep(15 * 60 * 1000);

					// Execute in UI
					fragment.getActivity().runOnUiThread(new RefreshChannelsRunnable(this));
				}
				catch (Exception e)
				{
					e.printStackTrace();
					break;
				}
			}

		}
	}
