/*
 * Backs the channel grid with the owning fragment's channels, narrowed to the fragment's search
 * text. buildFilteredChannel recomputes the visible list from the fragment's mChannels and
 * mSearch, and the adapter methods read only that list. After either field changes, the caller
 * must rebuild and then notify the grid, as searchChannel does.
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
import vn.melvono.globaltv.model.Channel;
import vn.melvono.globaltv.service.ImageLoader;

/**
 * The channel grid: the fragment's channels that match its current search, each with its name
 * and image.
 */
class ChannelAdapter extends BaseAdapter {
	final ChannelFragment fragment;
	private final ImageLoader mImageLoader;
	private List<Channel> mFilteredChannels = new ArrayList<Channel>();

	ChannelAdapter(ChannelFragment fragment)
	{
		this.fragment = fragment;
		mImageLoader = new ImageLoader(fragment.getActivity());
	}

	/**
	 * Keeps the channels whose name contains the current search, ignoring case; all of them when
	 * the search is empty.
	 */
	void buildFilteredChannel()
	{
		// Lower-casing both sides makes the match ignore case, and an empty search is contained in
		// every name, so nothing is dropped; search "News" keeps a channel named "BBC News".
		String search = fragment.mSearch.toLowerCase();
		List<Channel> filtered = new ArrayList<Channel>();
		for (Channel channel : fragment.mChannels)
		{
			if (channel.getName().toLowerCase().contains(search))
			{
				filtered.add(channel);
			}
		}
		// A new list is assigned rather than the old one cleared, so the grid keeps reading the
		// old list up to this line.
		mFilteredChannels = filtered;
	}

	@Override
	public int getCount()
	{
		return mFilteredChannels.size();
	}

	@Override
	public Channel getItem(int position)
	{
		return mFilteredChannels.get(position);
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
				: LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_channel, parent, false);
		Channel channel = getItem(position);
		((TextView) view.findViewById(R.id.item_channel_name)).setText(channel.getName());
		ImageView image = (ImageView) view.findViewById(R.id.item_channel_image);
		// Clearing first keeps a recycled cell from showing another channel's picture while this
		// one loads.
		image.setImageDrawable(null);
		mImageLoader.load(image, channel.getImage());
		return view;
	}
}
