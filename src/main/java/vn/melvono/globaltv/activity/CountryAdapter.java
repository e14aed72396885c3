/*
 * Lists the countries that MainActivity hands it, showing each one's name and loading its flag
 * through an ImageLoader into recycled rows. setCountries replaces the whole list and redraws; the
 * other adapter methods only read it.
 */
package vn.melvono.globaltv.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import vn.melvono.globaltv.R;
import vn.melvono.globaltv.model.Country;
import vn.melvono.globaltv.service.ImageLoader;

/**
 * The side menu's countries, each with its name and flag.
 */
class CountryAdapter extends BaseAdapter {
	final MainActivity activity;
	private final ImageLoader mImageLoader;
	private List<Country> mCountries = new ArrayList<Country>();

	CountryAdapter(MainActivity activity)
	{
		this.activity = activity;
		mImageLoader = new ImageLoader(activity);
	}

	void setCountries(List<Country> countries)
	{
		// Null stands for no countries, so getCount returns 0 instead of failing; a non-null list
		// is kept as the same object.
		mCountries = countries == null ? new ArrayList<Country>() : countries;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return mCountries.size();
	}

	@Override
	public Country getItem(int position)
	{
		return mCountries.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(R.layout.item_country, parent, false);
		Country country = getItem(position);
		((TextView) view.findViewById(R.id.item_country_name)).setText(country.getName());
		ImageView flag = (ImageView) view.findViewById(R.id.item_country_flag);
		// Clearing first keeps a recycled row from showing the previous country's flag until this
		// one arrives.
		flag.setImageDrawable(null);
		mImageLoader.load(flag, country.getFlag());
		return view;
	}
}
