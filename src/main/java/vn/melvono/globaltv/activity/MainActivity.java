/*
 * Builds the main screen as a horizontal sliding menu. The menu and content layouts are inflated
 * into the scroll container and stay hidden until the scroll view's layout listener sizes them,
 * and the menu button toggles the slide. The menu holds the country list and a message line; the
 * content holds the title, progress, refresh, about and ad views. MenuLoadTask runs at creation
 * and on each refresh, while displayCountries and displayMessage put a country list and a message
 * into the menu.
 */
package vn.melvono.globaltv.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.appbrain.AppBrainBanner;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import vn.melvono.globaltv.R;
import vn.melvono.globaltv.model.Country;
import vn.melvono.globaltv.model.Message;
import vn.melvono.globaltv.service.Service;
import vn.torratro.android.common.activity.BaseFragmentActivity;
import vn.torratro.android.common.widget.slidingmenu.FirstChildOffsetPolicy;
import vn.torratro.android.common.widget.slidingmenu.MenuScrollView;
import vn.torratro.android.common.widget.slidingmenu.MenuToggleListener;

/**
 * The main screen: a sliding menu of countries beside the chosen country's channels.
 */
public class MainActivity extends BaseFragmentActivity {

	/**
	 * The running main screen, the context that service tasks report their errors on.
	 */
	public static MainActivity self;

	Service mService;
	View mRefreshButton;
	View mProgressBar;
	TextView mChannelTitleTv;
	View mMenuButton;
	CountryAdapter mCountryAdapter;
	private TextView mMessageTitleTv;
	private TextView mMessageContentTv;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set before anything else, so the tasks started below can already report errors on this
		// activity.
		self = this;
		mService = new Service(this);
		setContentView(R.layout.activity_main);

		LayoutInflater inflater = LayoutInflater.from(this);
		MenuScrollView scrollView = (MenuScrollView) findViewById(R.id.main_scroll);
		ViewGroup container = (ViewGroup) findViewById(R.id.main_scroll_container);
		View menu = inflater.inflate(R.layout.main_menu, container, false);
		View content = inflater.inflate(R.layout.main_content, container, false);
		View[] children = new View[] { menu, content };
		for (View child : children)
		{
			// Hidden until the layout listener has sized them to the screen.
			child.setVisibility(View.INVISIBLE);
			container.addView(child);
		}

		mMenuButton = content.findViewById(R.id.main_menu_button);
		mMenuButton.setOnClickListener(new MenuToggleListener(scrollView, menu));
		scrollView.attachLayoutListener(container, children, 1, new FirstChildOffsetPolicy(mMenuButton));

		mChannelTitleTv = (TextView) content.findViewById(R.id.main_channel_title);
		mProgressBar = content.findViewById(R.id.main_progress);
		mRefreshButton = content.findViewById(R.id.main_refresh_button);
		// The activity itself is the listener, so this tap arrives through onDelayClick below.
		mRefreshButton.setOnClickListener(this);
		content.findViewById(R.id.main_about_button).setOnClickListener(new AboutClickListener(this));

		mMessageTitleTv = (TextView) menu.findViewById(R.id.main_message_title);
		mMessageContentTv = (TextView) menu.findViewById(R.id.main_message_content);
		ListView countryList = (ListView) menu.findViewById(R.id.main_country_list);
		mCountryAdapter = new CountryAdapter(this);
		countryList.setAdapter(mCountryAdapter);
		countryList.setOnItemClickListener(new CountryItemClickListener(this));

		AdView adView = (AdView) content.findViewById(R.id.main_ad_view);
		AppBrainBanner appBrainBanner = (AppBrainBanner) content.findViewById(R.id.main_appbrain_banner);
		// The listener gets both ad views, so it can act on the AppBrain banner when the AdMob
		// request reports back.
		adView.setAdListener(new AdFallbackListener(this, adView, appBrainBanner));
		adView.loadAd(new AdRequest.Builder().build());

		new MenuLoadTask(this).executeOnThreadPool();
	}

	@Override
	protected void onDelayClick(View viewClick)
	{
		// Only the refresh button is handled here; each accepted tap starts another menu load.
		if (viewClick == mRefreshButton)
		{
			new MenuLoadTask(this).executeOnThreadPool();
		}
	}

	void displayCountries(List<Country> countries)
	{
		mCountryAdapter.setCountries(countries);
	}

	void displayMessage(Message message)
	{
		// A null message clears both lines instead of failing.
		mMessageTitleTv.setText(message == null ? null : message.getTitle());
		mMessageContentTv.setText(message == null ? null : message.getContent());
	}
}
