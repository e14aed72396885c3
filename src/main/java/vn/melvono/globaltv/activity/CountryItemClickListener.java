/*
 * Opens a country's channel list when a country is picked. It puts the chosen country in a bundle
 * under EXTRA_COUNTRY and gives the bundle to a new ChannelFragment. It then sets the title to the
 * country name, simulates a tap on the menu button, and swaps the fragment into the channel
 * container.
 */
package vn.melvono.globaltv.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import vn.melvono.globaltv.R;
import vn.melvono.globaltv.model.Country;

class CountryItemClickListener implements AdapterView.OnItemClickListener {
		final MainActivity activity;

		CountryItemClickListener(MainActivity activity)
		{
			super();

			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id)
		{
			Country country = (Country) parent.getItemAtPosition(position);

			Bundle bundle = new Bundle();
			bundle.putSerializable("EXTRA_COUNTRY", country);

			ChannelFragment fragment = new ChannelFragment();
			fragment.setArguments(bundle);

			activity.mChannelTitleTv.setText(country.getName());

			activity.mMenuButton.performClick();
			
			activity.replaceFragment(R.id.main_channel_container, fragment);
		}
	}
