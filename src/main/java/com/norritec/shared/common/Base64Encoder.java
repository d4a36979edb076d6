package com.norritec.shared.common;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 encoding and decoding of text (taken as UTF-8) and bytes.
 */
public final class Base64Encoder {

	private Base64Encoder() {
	}

	/**
	 * @return the UTF-8 bytes of the text in Base64, on one line
	 */
	public static String encode(String text) {
		return encode(text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * @return the bytes in Base64, on one line
	 */
	public static String encode(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}

	/**
	 * @param encoded Base64 text; line breaks and other characters outside the alphabet are skipped
	 * @return the decoded bytes
	 */
	public static byte[] decodedBytes(String encoded) {
		return Base64.getMimeDecoder().decode(encoded);
	}

	/**
	 * @param encoded Base64 text of UTF-8 text
	 * @return the decoded text
	 */
	public static String decode(String encoded) {
		return new String(decodedBytes(encoded), StandardCharsets.UTF_8);
	}
}
