/*
 * Stand-in for the Vitamio player library: its native decoder can't load here, so initialize only
 * opens the bundled raw library it is given, and playback goes through the platform's player.
 */
package io.vov.vitamio;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class Vitamio {

	public static boolean initialize(Context context, int rawId) {
		try {
			InputStream library = context.getResources().openRawResource(rawId);
			library.close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
