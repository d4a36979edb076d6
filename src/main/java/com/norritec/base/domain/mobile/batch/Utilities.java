/*
 * Static helpers for the mobile batch code: an Adler-32 checksum over the text of a string or JSON
 * object, and shaping of up to five primary-key values. Keys can become a caret-joined string, a
 * fixed five-slot list or a list with blanks removed. getPKsList and padPKsList give lists of at
 * least five entries, ready for five-parameter messages. The owner stack can also be returned
 * lowercased.
 */
package com.norritec.base.domain.mobile.batch;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.common.NullHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Adler32;

import org.codehaus.jettison.json.JSONObject;

public class Utilities extends GenericBusinessComponent {
	
	private static final Logger logger = LoggerFactory.getLogger(Utilities.class);
	/**
	 * Separator for getPkString; e.g. [A, B, C] becomes "A^B^C".
	 */
	private static final String PRIME_KEY_DELIMITER = "^";
	
	public static long getChecksum(String metadata) {
		byte[] data;
		try {
			// Java's UTF-16 encoder writes a byte-order mark before big-endian units, so the
			// checksum covers those bytes too and differs from one over UTF-8 bytes.
			data = metadata.getBytes("UTF-16");
		}
		catch (UnsupportedEncodingException e) {
			throw LoggedException.wrap(logger, "Unexpected UnsupportedEncodingException", e);
		}
		long checksum = getChecksum(data);
		logger.info("Checksum Calculated is " + checksum + " for metadata - \n" + metadata);
		return checksum;
	}
	
	public static long getChecksum(JSONObject jsonObject) {
		// The checksum follows the exact text toString produces, so any change in that text
		// changes the result.
		return getChecksum(jsonObject.toString());
	}
	
	private static long getChecksum(byte[] data) {
		// -1 marks a null array; Adler32 values are unsigned 32-bit, so they never equal it.
		long checksum = -1;
		if (null != data) {
			Adler32 adler = new Adler32();
			adler.update(data);
			checksum = adler.getValue();
		}
		return checksum;
	}
	
	public static String getPkString(List<String> primeKeyList) {
		// The list needs at least one element, since get(0) throws on an empty list; a one-element
		// list returns that element unjoined.
		String firstKey = primeKeyList.get(0);
		return primeKeyList.stream()
				.skip(1)
				.reduce(firstKey, (result, key) -> result + PRIME_KEY_DELIMITER + key);
	}
	
	/**
	 * Populates the pks list with five values and empty string if value is not passed.
	 */
	public static List<String> getPKsList(String pkValue1, String pkValue2, String pkValue3, String pkValue4,
			String pkValue5) {
		List<String> pkValues = new ArrayList<String>();
		pkValues.add(NullHelper.notNull(pkValue1) ? pkValue1 : "");
		pkValues.add(NullHelper.notNull(pkValue2) ? pkValue2 : "");
		pkValues.add(NullHelper.notNull(pkValue3) ? pkValue3 : "");
		pkValues.add(NullHelper.notNull(pkValue4) ? pkValue4 : "");
		pkValues.add(NullHelper.notNull(pkValue5) ? pkValue5 : "");
		return pkValues;
	}

	public static List<String> getShortPKsList(String pkValue1, String pkValue2, String pkValue3, String pkValue4,
			String pkValue5) {
		List<String> pkValues = new ArrayList<String>();
		// Unlike getPKsList, blank values are dropped rather than kept as placeholders, so
		// positions shift: (A, null, C, null, null) gives [A, C].
		if (!StringUtilities.isBlankOrNull(pkValue1)) {
			pkValues.add(pkValue1);
		}
		if (!StringUtilities.isBlankOrNull(pkValue2)) {
			pkValues.add(pkValue2);
		}
		if (!StringUtilities.isBlankOrNull(pkValue3)) {
			pkValues.add(pkValue3);
		}
		if (!StringUtilities.isBlankOrNull(pkValue4)) {
			pkValues.add(pkValue4);
		}
		if (!StringUtilities.isBlankOrNull(pkValue5)) {
			pkValues.add(pkValue5);
		}
		return pkValues;
	}
	
	public static List<String> padPKsList(List<String> primeKeyList) {
		List<String> pkValues = new ArrayList<String>();
		for (String primeKey : primeKeyList) {
			pkValues.add(primeKey);
		}
		// E.g. two keys get three "" entries; a list of five or more gets none and keeps its
		// length.
		int emptyKeysCount = 5 - primeKeyList.size();
		while (emptyKeysCount > 0) {
			pkValues.add("");
			emptyKeysCount--;
		}
		return pkValues;
	}
	
	public static List<String> getOwnerStackLowerCase() {
		List<String> ownerStack = new ArrayList<String>();
		for (String owner : InstallationHelper.getOwnerStack()) {
			ownerStack.add(owner.toLowerCase());
		}
		return ownerStack;
	}
}
