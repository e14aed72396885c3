/*
 * Gives Gson the generic type Collection<Channel>; Service uses it to parse channel JSON read back
 * from its cache.
 */
package vn.melvono.globaltv.service;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

import vn.melvono.globaltv.model.Channel;

class CachedChannelListTypeToken extends TypeToken<Collection<Channel>> {

	final Service service;

	CachedChannelListTypeToken(Service service) {
		this.service = service;
	}
}
