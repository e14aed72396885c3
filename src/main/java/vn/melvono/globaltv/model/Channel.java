package vn.melvono.globaltv.model;

import android.net.Uri;

import com.google.gson.Gson;

import java.io.Serializable;

public class Channel implements Serializable, Cloneable {
	private static final String TYPE_YOUTUBE = "youtube";
	private static final String TYPE_RTSP = "rtsp";
	private static final String TYPE_RTMP = "rtmp";
	private static final String TYPE_M3U8 = "m3u8";
	private static final String TYPE_MANIFEST = "manifest";
	private static final String TYPE_HTTP = "http";
	/**
	 * Channel is Serializable so it can travel in a Bundle or as an intent extra.
	 */
	private static final long serialVersionUID = 6395998296286554444L;
	private String countryName = "";
	/**
	 * A channel whose type is never set is treated as m3u8.
	 */
	private String type = TYPE_M3U8;
	private String name = "";
	private String image = "";
	private String link = "";

	@Override
	public Channel clone() throws CloneNotSupportedException
	{
		// This is a shallow copy, but every field is an immutable String, so the copies share
		// nothing mutable.
		return (Channel) super.clone();
	}

	public String getCountryName()
	{
		return countryName;
	}

	public String getImage()
	{
		return image;
	}

	public String getLink()
	{
		return link;
	}

	public String getName()
	{
		return name;
	}

	public String getType()
	{
		return type;
	}

	public Uri getUri()
	{
		return isYoutube() ? Uri.parse("ytv://" + link) : Uri.parse(link);
	}

	public boolean isManifest()
	{
		return type.equalsIgnoreCase(TYPE_MANIFEST);
	}

	public boolean isRtmp()
	{
		return type.equalsIgnoreCase(TYPE_RTMP);
	}

	public boolean isYoutube()
	{
		return type.equalsIgnoreCase(TYPE_YOUTUBE);
	}

	public void setCountryName(String countryName)
	{
		this.countryName = countryName;
	}

	public String toJson()
	{
		return new Gson().toJson(this);
	}

	@Override
	public String toString()
	{
		// Returns the country name, not the channel name.
		return countryName;
	}
}
