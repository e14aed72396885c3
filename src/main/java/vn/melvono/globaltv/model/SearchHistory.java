/*
 * Keeps a per-country list of recent search strings, newest first. The list is saved as JSON in
 * the GlobalTV shared preferences under the key SearchHistory- plus the country name.
 * createInstance loads the list or starts empty, add inserts or moves an entry to the front and
 * caps the size, and save writes the list back.
 */
package vn.melvono.globaltv.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchHistory implements Serializable {
	private static final String PREFIX = "SearchHistory-";

	/**
	 * This is the cap on entries: when the list holds exactly 20, the entry at index 19, the
	 * oldest, is dropped before inserting.
	 */
	private static final int MAX = 20;

	private static final long serialVersionUID = 6964235406597107718L;

	/**
	 * Create SearchHistory instance.
	 * 
	 * @param context
	 *            Context.
	 * @param countryName
	 *            Country name.
	 * @return SearchHistory.
	 */
	public static SearchHistory createInstance(Context context, String countryName)
	{
		// This empty default is returned when nothing is stored under the key or when loading
		// throws.
		SearchHistory searchHistory = new SearchHistory(countryName, new ArrayList<String>());

		try
		{
			SharedPreferences preferences = context.getSharedPreferences(
					"GlobalTV", Context.MODE_PRIVATE);
			String json = preferences.getString(PREFIX + countryName, null);
			if (json != null)
			{
				Gson gson = new Gson();
				searchHistory = gson.fromJson(json, SearchHistory.class);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return searchHistory;
	}

	private String countryName;

	private List<String> searchs;

	/**
	 * No-argument constructor that Gson uses when building instances from JSON.
	 */
	public SearchHistory()
	{
		super();
	}

	private SearchHistory(String countryName, List<String> searchs)
	{
		super();

		this.countryName = countryName;
		this.searchs = searchs;
	}

	/**
	 * Add search.
	 * 
	 * @param search
	 *            Search.
	 */
	public void add(String search)
	{
		if (this.searchs.size() == MAX)
		{
			this.searchs.remove( MAX - 1);
		}

		// Check existed
		for (String s : this.searchs)
		{
			// Matching ignores case, so adding NEWS after news removes the old entry and stores
			// the new spelling at index 0. The loop breaks right after the removal, so it never
			// continues over a modified list.
			if (s.equalsIgnoreCase(search))
			{
				this.searchs.remove(s);
				break;
			}

		}

		this.searchs.add(0, search);
	}

	public List<String> getSearchs()
	{
		return searchs;
	}

	/**
	 * Save search history.
	 * 
	 * @param context
	 *            Context.
	 */
	public void save(Context context)
	{
		try
		{
			SharedPreferences preferences = context.getSharedPreferences(
					"GlobalTV", Context.MODE_PRIVATE);
			// The key must match the one createInstance reads. commit writes synchronously, and
			// its boolean result is ignored.
			preferences.edit().putString(PREFIX + this.countryName,
					this.toJson()).commit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Get json.
	 * 
	 * @return String.
	 */
	public String toJson()
	{
		return new Gson().toJson(this);
	}
}
