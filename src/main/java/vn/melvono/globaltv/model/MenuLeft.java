/*
 * Wraps the left-menu payload: a list of countries and a message. MenuLoadTask hands both to the
 * main activity for display, and toJson serializes the payload back through Gson.
 */
package vn.melvono.globaltv.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class MenuLeft implements Serializable {
	private static final long serialVersionUID = 2719536581849495876L;

	private List<Country> countries;
	private Message message;

	public List<Country> getCountries()
	{
		return countries;
	}

	public Message getMessage()
	{
		return message;
	}

	public void setCountries(List<Country> countries)
	{
		this.countries = countries;
	}

	public void setMessage(Message message)
	{
		this.message = message;
	}

	public String toJson()
	{
		return new Gson().toJson(this);
	}
}
