/*
 * Gives Gson the generic type Collection<Channel>; Service uses it to parse a freshly downloaded
 * channel array.
 */
package vn.melvono.globaltv.service;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

import vn.melvono.globaltv.model.Channel;

class ChannelListTypeToken extends TypeToken<Collection<Channel>> {

	final Service service;

	ChannelListTypeToken(Service service) {
		this.service = service;
	}
}
