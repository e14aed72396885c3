package vn.melvono.globaltv.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import vn.melvono.globaltv.R;
import vn.melvono.globaltv.model.Channel;
import vn.melvono.globaltv.model.Country;
import vn.melvono.globaltv.model.SearchHistory;
import vn.melvono.globaltv.service.Service;
import vn.torratro.android.common.activity.BaseFragment;

/**
 * One country's channels in a grid, narrowed by the current search, with that country's search
 * history.
 */
public class ChannelFragment extends BaseFragment {

	Country mCountry;
	Service mService;
	/**
	 * Empty until the load task fills it, so the first filtered list is empty.
	 */
	List<Channel> mChannels = new ArrayList<Channel>();
	ChannelAdapter mChannelAdapter;
	GridView mChannelGv;
	View mProgressBar;
	/**
	 * The empty string is contained in every name, so the first filter keeps every channel.
	 */
	String mSearch = "";
	EditText mSearchEt;
	View mAddButton;
	Spinner mSearchHistorySpinner;
	private View mHistoryButton;
	private SearchHistory mSearchHistory;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The fragment must be given arguments holding EXTRA_COUNTRY, or this throws.
		mCountry = (Country) getArguments().getSerializable("EXTRA_COUNTRY");
		mService = new Service(getActivity());
		// The history is kept per country name, so each country's fragment sees its own searches.
		mSearchHistory = SearchHistory.createInstance(getActivity(), mCountry.getName());
		new Thread(new PeriodicRefreshRunnable(this)).start();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_channel, container, false);
		mSearchEt = (EditText) view.findViewById(R.id.channel_search);
		mAddButton = view.findViewById(R.id.channel_add);
		mHistoryButton = view.findViewById(R.id.channel_history);
		mSearchHistorySpinner = (Spinner) view.findViewById(R.id.channel_history_spinner);
		mProgressBar = view.findViewById(R.id.channel_progress);
		mChannelGv = (GridView) view.findViewById(R.id.channel_grid);
		// The adapter is set on the grid before loadChannels, so anything the load task does to
		// the grid or the adapter finds both in place.
		mChannelAdapter = new ChannelAdapter(this);
		mChannelGv.setAdapter(mChannelAdapter);

		loadChannels();
		return view;
	}

	/**
	 * Needs the views found in onCreateView. Called before them, each line throws.
	 */
	void initEvent()
	{
		mAddButton.setOnClickListener(new AddSearchClickListener(this));
		mSearchEt.setOnEditorActionListener(new SearchEditorActionListener(this));
		mHistoryButton.setOnClickListener(new ShowSearchHistoryClickListener(this));
		mSearchHistorySpinner.setOnItemSelectedListener(new SearchHistoryItemSelectedListener(this));
		mChannelGv.setOnItemClickListener(new ChannelItemClickListener(this));
	}

	void loadChannels()
	{
		new ChannelLoadTask(this).executeOnThreadPool();
	}

	/**
	 * Makes the search box's text the current search and narrows the grid to it.
	 */
	void searchChannel()
	{
		mSearch = mSearchEt.getText().toString();
		mChannelAdapter.buildFilteredChannel();
		mChannelAdapter.notifyDataSetChanged();
	}

	/**
	 * Narrows the grid to the search box's text and stores it first in this country's history.
	 */
	void saveSearchHistory()
	{
		// Runs first, so mSearch holds the box's current text when it is added.
		searchChannel();
		mSearchHistory.add(mSearch);
		// Saved on every add, so the history outlives this fragment.
		mSearchHistory.save(getActivity());
	}

	/**
	 * Opens the dropdown on a copy of the history, so that reordering it on a choice leaves the
	 * dropdown's positions as they were shown.
	 */
	void showSearchHistory()
	{
		mSearchHistorySpinner.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_dropdown_item, new ArrayList<String>(mSearchHistory.getSearchs())));
		// Posted to the looper, so the dropdown opens only after this call returns with the new
		// adapter set.
		new Handler().post(new ShowHistorySpinnerRunnable(this));
	}
}
