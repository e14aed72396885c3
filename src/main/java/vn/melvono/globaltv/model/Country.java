/*
 * Holds one country as received from the service: an id, a flag, a name and a set of link servers.
 * The link servers hold an array of URL holders.
 */
package vn.melvono.globaltv.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class Country implements Serializable {
	private static final long serialVersionUID = -5873199069642828153L;

	public class LinkServers implements Serializable {
		private static final long serialVersionUID = 1L;

		private Url[] Link;

		public Url[] getLink()
		{
			return Link;
		}
	}

	public class Url implements Serializable {
		private static final long serialVersionUID = 1L;
		private String Url;

		public String getUrl()
		{
			return Url;
		}
	}

	private int id;
	/**
	 * Gson matches JSON keys to field names by default, so these capitalized names, like Link and
	 * Url in the inner classes, are the keys that are read and written.
	 */
	private String Flag;
	private String Name;
	private LinkServers LinkServers;

	public String getFlag()
	{
		return Flag;
	}

	public int getId()
	{
		return id;
	}

	public LinkServers getLinkServers()
	{
		return LinkServers;
	}

	public String getName()
	{
		return Name;
	}

	public String toJson()
	{
		return new Gson().toJson(this);
	}
}
