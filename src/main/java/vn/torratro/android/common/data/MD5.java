/*
 * Hashes text with MD5 and returns the digest as 32 lower-case hex characters.
 */
package vn.torratro.android.common.data;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5 {

	/**
	 * The MD5 of the UTF-8 text, in lower-case hex.
	 */
	public static String generateMD5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					text.getBytes(Charset.forName("UTF-8")));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking makes each byte 0–255, and %02x pads it to two digits: -1 gives "ff", 10
				// gives "0a".
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
