/*
 * Holds a title and content pair from the menu payload, with toJson serializing it through Gson.
 */
package vn.melvono.globaltv.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class Message implements Serializable {
	private static final long serialVersionUID = 4321708404316358653L;
	private String title;
	private String content;

	public String getContent()
	{
		return content;
	}

	public String getTitle()
	{
		return title;
	}

	public String toJson()
	{
		return new Gson().toJson(this);
	}
}
