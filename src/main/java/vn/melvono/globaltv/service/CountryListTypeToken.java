/*
 * Gives Gson the generic type Collection<Country>; Service uses it to parse the country list in
 * the menu.
 */
package vn.melvono.globaltv.service;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

import vn.melvono.globaltv.model.Country;

class CountryListTypeToken extends TypeToken<Collection<Country>> {

	final Service service;

	CountryListTypeToken(Service service) {
		this.service = service;
	}
}
