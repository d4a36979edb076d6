package com.norritec.base.support.cobol;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

/**
 * Utilities that convert string data to and from COBOL byte storage, using the configured COBOL character
 * encoding and translating embedded COBOL high bytes into the configured high values.
 */
public class CobolStringUtilities extends StringUtilities {

    private static final Logger logger =
            LoggerFactory.getLogger(CobolStringUtilities.class);

    // the replacement character produced when decoding bytes that are invalid in UTF-8
    private static final Pattern INVALID_UTF8_SEQUENCE = Pattern.compile("\uFFFD");

    /**
     * Trailing-space trimming compares each char against this byte value (32). Only this character
     * is trimmed, not tabs or other white space.
     */
    private static final byte SPACE = ' ';
    /**
     * These are UTF-8 lead-byte thresholds: 128 (0x80) marks a non-ASCII byte, 192 (0xC0) a
     * two-byte lead, 224 (0xE0) a three-byte lead and 240 (0xF0) a four-byte lead. Continuation
     * bytes lie in 128..191.
     */
    private static final int ONE_HIGH_BIT = 128;
    private static final int TWO_HIGH_BITS = 128+64;
    private static final int THREE_HIGH_BITS = 128+64+32;
    private static final int FOUR_HIGH_BITS = 128+64+32+16;

    static {
        // Logged once at class load because the transfer-string methods encode and decode with
        // this platform default charset.
        logger.info("Java platform default charset: '" + Charset.defaultCharset() + "'");
    }
    
    /**
	 * Converts the supplied COBOL byte array into a string using the COBOL character encoding.
	 * 
	 * @param bytes a byte array containing a COBOL string (copy layout)
	 * 
	 * @return a String representation of the value
	 */
	@Deprecated
	public static String fromCobolBytes(final byte[] bytes) {
        try {
            return privateCobolBytesToString(bytes);
        } catch (UnsupportedEncodingException e) {
            unsupportedEncoding(e);
            // Not reached: unsupportedEncoding always throws.
            return null; // This is just to make the compiler happy!
        }
	}

	/**
     * Converts the supplied COBOL transfer string into a string. The transfer
     * string is turned into bytes with the platform default charset, which are
     * then decoded using the COBOL character encoding.
     * 
     * @param cobolTransferString
     *            a COBOL transfer string
     * 
     * @return a String representation of the value
     */
    @Deprecated
    public static String fromCobolTransferString(final String cobolTransferString) {
        if (cobolTransferString == null) {
            return null;
        }
        try {
            // The platform default charset is used here. The original COBOL bytes come back only
            // if that charset maps each char of the transfer string back to its byte, as in
            // toCobolTransferString.
            byte bytes[] = cobolTransferString.getBytes();
            return privateCobolBytesToString(bytes);
        } catch (UnsupportedEncodingException e) {
            unsupportedEncoding(e);
            return null; // This is just to make the compiler happy!
        }
    }

    /**
     * Converts the supplied COBOL byte array into a string using the COBOL character encoding.
     * 
     * @param bytes
     *            a COBOL data buffer
     * 
     * @return a String representation of the value
     * 
     * @throws UnsupportedEncodingException
     */
    @Deprecated
    private static String privateCobolBytesToString(final byte bytes[]) throws UnsupportedEncodingException {
        StringBuilder buffer = null;
        int startIndex = 0;
        byte theByte;
        // The marker is a char compared against signed bytes. This works because its value (1) is
        // the same either way.
        final char highByte = EncodingValues.highByteForCobol();
        final String highValues = EncodingValues.highValues();
        for (int i = 0; i < bytes.length; i++) {
            theByte = bytes[i];
            if (theByte == highByte) {
                /*
                 * We discovered an embedded high value while searching the
                 * string.
                 */
                int previousLength = i - startIndex;
                // The buffer is created lazily, so input without a marker is decoded in one call
                // at the end.
                if (buffer == null) {
                    buffer = new StringBuilder(bytes.length);
                }
                if (previousLength > 0) {
                    buffer.append(safelyCreateStringFromCOBOLBytes(bytes, startIndex, previousLength));
                }
                // Skip the marker itself; its replacement is appended below.
                startIndex = i + 1;
                buffer.append(highValues);
            }
        }
        if (buffer == null) {
            /*
             * No embedded high values were encountered while searching the
             * string. Just convert to a string.
             */
            return safelyCreateStringFromCOBOLBytes(bytes, 0, bytes.length);
        }
        // This is the tail after the last marker. It is empty when the input ends with a marker.
        int lastLength = bytes.length - startIndex;
        if (lastLength > 0) {
            buffer.append(safelyCreateStringFromCOBOLBytes(bytes, startIndex, lastLength));
        }
        return buffer.toString();
    }
    
    /**
     * Decodes bytes[startIndex, startIndex+length) with the COBOL encoding. For UTF-8 input that
     * fails isValidUTF8, every U+FFFD in the result is removed, including one that was validly
     * encoded in the bytes.
     */
    @Deprecated
    static String safelyCreateStringFromCOBOLBytes(final byte[] bytes, final int startIndex, final int length)
            throws UnsupportedEncodingException {
        String string = new String(bytes, startIndex, length, EncodingValues.getCharacterEncoding());
        if (!EncodingValues.isCobolEncodingUTF8()) {
            return string;
        }
        // Validation runs after decoding, so valid input keeps any U+FFFD it encodes.
        if (isValidUTF8(bytes, startIndex, length)) {
            return string;
        }
        // the bytes are not valid UTF-8; drop the replacement characters the decoding produced
        return INVALID_UTF8_SEQUENCE.matcher(string).replaceAll("");
    }
    
    /**
     * Produces a COBOL byte array of the supplied String using the COBOL character encoding.
     * 
     * @param input
     * 
     * @return a COBOL data buffer
     */
    @Deprecated
    static byte[] toCobolBytes(final String input) {
        // A null input is passed through as null, and this method never throws for it.
        if (input == null) {
            return null;
        }
        try {
            return input.getBytes(EncodingValues.getCharacterEncoding());
        } catch (UnsupportedEncodingException e) {
            unsupportedEncoding(e);
            return null; // This is just to make the compiler happy.
        }
    }

    /**
     * Produces a COBOL transfer string of the supplied String. The bytes from
     * the toCobolBytes method (q.v.) are turned back into a String with the
     * platform default charset.
     * 
     * @param input
     * 
     * @return a String buffer
     */
    @Deprecated
    public static String toCobolTransferString(final String input) {
        if (input == null) {
            return null;
        }

        final byte[] bytes = toCobolBytes(input);
        
        // This decodes with the platform default charset, the reverse of the encoding in
        // fromCobolTransferString.
        return new String(bytes);
    }
    
    /**
     * This method always throws; it never returns normally.
     */
    private static void unsupportedEncoding(UnsupportedEncodingException uEE) {
        throw LoggedException.wrap(logger, "No character encoding support for '" + EncodingValues.getCharacterEncoding() + "'", uEE);
    }
    
    /**
     * Accepts only one-, two- and three-byte sequences. A lead byte in 128..191 or at 240 and
     * above returns false, so four-byte sequences count as invalid. For example, E2 82 AC passes,
     * while F0 9F 98 80 fails.
     */
    static boolean isValidUTF8(final byte[] bytes, int startIndex, int length) {
        int max = startIndex + length;
        int val = 0;
        for (int i = startIndex; i < max; i++) {
            val = bytes[i] & 0xFF;
            if (val < ONE_HIGH_BIT) { // this is normal ASCII range
            } else if (val >= TWO_HIGH_BITS && val < FOUR_HIGH_BITS) {
                if (val < THREE_HIGH_BITS) {
                    // two bytes
                    i++;
                    if (i >= max) return false; // all UTF-8 bytes 2 and higher will have a value of 128-191
                    val = bytes[i] & 0xFF;
                    if (val < ONE_HIGH_BIT || val >= TWO_HIGH_BITS) return false;
                } else { // three bytes
                    i++;
                    // Both continuation bytes must lie inside the range before either one is read.
                    // This keeps a sequence truncated at max from reading past it.
                    if (i+1 >= max) return false; 
                    val = bytes[i] & 0xFF;
                    if (val < ONE_HIGH_BIT || val >= TWO_HIGH_BITS) return false;
                    i++;
                    val = bytes[i] & 0xFF;
                    if (val < ONE_HIGH_BIT || val >= TWO_HIGH_BITS) return false;
                }
            } else { // too low or too high, invalid UTF-8
                return false;
            }
        } // for
        return true;
    }

	/**
	 * Converts the supplied COBOL character array into a string using the COBOL character encoding.
	 * 
	 * @param chars a char array containing a COBOL string
	 * 
	 * @return a String representation of the value
	 */
	public static String fromCobolBytes(final char[] chars) {
        try {
            return privateCobolBytesToString(chars);
        } catch (UnsupportedEncodingException e) {
            unsupportedEncoding(e);
            return null; // This is just to make the compiler happy!
        }
	}

    /**
     * Produces the COBOL storage of the supplied String as a char array, one char per byte.
     * With a single byte encoding the characters of the String are returned directly.
     * 
     * @param input
     * @return the COBOL bytes held in chars
     */
    public static char[] toCobolByteChars(final String input) {
        if (input == null) {
            return null;
        }
        // With a single-byte encoding each char is taken to equal its storage byte, so no encoding
        // step is done.
        if (StringUtilities.isSingleByteEncoding()) {
            return input.toCharArray();
        } else {
            final byte[] actualBytes = toCobolBytes(input);
            return bytesToChars(actualBytes);
        }
    }
    
	/**
	 * Converts the supplied COBOL character array into a trimmed string using the COBOL character encoding.
	 * 
	 * @param chars a char array containing a COBOL string, e.g. a string type
	 * 
	 * @return a String representation of the value
	 */
	public static String trimmedFromCobolBytes(final char[] chars) {
        try {
            return privateCobolBytesToTrimmedString(chars);
        } catch (UnsupportedEncodingException e) {
            unsupportedEncoding(e);
            return null; // This is just to make the compiler happy!
        }
	}

	/**
	 * Converts the supplied COBOL character array into a right trimmed string using the COBOL character encoding.
	 * 
	 * @param chars a char array containing a COBOL string, e.g. a string type
	 * 
	 * @return a right-trimmed String representation of the value
	 */
	public static String rightTrimmedFromCobolBytes(final char[] chars) {
        try {
            return privateCobolBytesToRightTrimmedString(chars);
        } catch (UnsupportedEncodingException e) {
            unsupportedEncoding(e);
            return null; // This is just to make the compiler happy!
        }
	}
	
	/**
	 * Converts chars that each hold one byte value into the actual bytes.
	 * 
	 * @param byteRepresentingChars
	 * @return the bytes
	 */
	public static byte[] charsToBytes(final char[] byteRepresentingChars) {
		final byte[] actualBytes = new byte[byteRepresentingChars.length];
		int index = 0;
		for (char each: byteRepresentingChars) {
			// A char above 0xFF cannot be stored as one byte; for example, 0x20AC raises here
			// instead of being truncated.
			if ((each & 0xFF00) != 0) {
				throw LoggedException.raised(logger, "Encountered an unexpected 'character' storage byte value- " + each + "(" + Integer.toHexString(each) + ").");
			} else {
				// The cast keeps the low 8 bits, so char 0xE9 becomes byte -23.
				final byte aByte = (byte) each; // COBOL byte semantics to avoid storage weirdness
				actualBytes[index++] = aByte;
			}
		}
		return actualBytes;
	}
	
	/**
	 * Converts bytes into chars that each hold one unsigned byte value.
	 * 
	 * @param actualBytes
	 * @return the byte-representing chars
	 */
	public static char[] bytesToChars(final byte[] actualBytes) {
		final char[] bytes = new char[actualBytes.length];
		int index = 0;
		for (byte each: actualBytes) {
			// Masking gives char 233 for byte -23, not 0xFFE9. This keeps every char in 0..255,
			// which charsToBytes requires.
			final char aByte = (char) (each & 0xFF); // COBOL byte semantics to avoid storage weirdness
			bytes[index++] = aByte;
		}
		return bytes;
	}

    /**
     * Converts the supplied character array directly into a String using the COBOL character encoding. No trimming out of trailing spaces.
     * 
     * @param chars
     *            a COBOL data buffer
     * 
     * @return a String representation of the value
     * 
     * @throws UnsupportedEncodingException
     */
    private static String privateCobolBytesToString(final char[] chars) throws UnsupportedEncodingException {
        StringBuilder buffer = null;
        int startIndex = 0;
        char theChar;
        final char highCharMarker = EncodingValues.highByteForCobol();
        final String highValues = EncodingValues.highValues();
        for (int i = 0; i < chars.length; i++) {
            theChar = chars[i];
            if (theChar == highCharMarker) {
                /*
                 * We discovered an embedded high value while searching the
                 * string.
                 */
                int previousLength = i - startIndex;
                if (buffer == null) {
                    buffer = new StringBuilder(chars.length);
                }
                if (previousLength > 0) {
                    buffer.append(safelyCreateStringFromCOBOLBytes(chars, startIndex, previousLength));
                }
                startIndex = i + 1;
                buffer.append(highValues);
            }
        }
        if (buffer == null) {
            /*
             * No embedded high values were encountered while searching the
             * string. Just convert to a string.
             */
            return safelyCreateStringFromCOBOLBytes(chars, 0, chars.length);
        }
        int lastLength = chars.length - startIndex;
        if (lastLength > 0) {
            buffer.append(safelyCreateStringFromCOBOLBytes(chars, startIndex, lastLength));
        }
        return buffer.toString();
    }

    /**
     * The char-array counterpart of the byte version. startIndex and length index the whole array.
     */
    static String safelyCreateStringFromCOBOLBytes(final char[] chars, final int startIndex, final int length)
            throws UnsupportedEncodingException {
        // with a single byte encoding each char already is the character
        if (StringUtilities.isSingleByteEncoding()) {
            return new String(chars, startIndex, length);
        }
        // The whole array is converted so the indexes keep their meaning. A char above 0xFF
        // anywhere in the array raises, even outside the requested range. The conversion is
        // repeated for every segment.
        final byte[] bytes = charsToBytes(chars);
        String string = new String(bytes, startIndex, length, EncodingValues.getCharacterEncoding());
        if (!EncodingValues.isCobolEncodingUTF8()) {
            return string;
        }
        if (isValidUTF8(bytes, startIndex, length)) {
            return string;
        }
        // the bytes are not valid UTF-8; drop the replacement characters the decoding produced
        return INVALID_UTF8_SEQUENCE.matcher(string).replaceAll("");
    }

    /**
     * Converts the supplied COBOL character array into a right trimmed String using the COBOL character encoding.
     * Trailing spaces are removed.
     * 
     * @param chars
     *            a COBOL data buffer
     * 
     * @return a String representation of the value
     * 
     * @throws UnsupportedEncodingException
     */
    private static String privateCobolBytesToRightTrimmedString(final char[] chars) throws UnsupportedEncodingException {
        StringBuilder buffer = null;
        char theByte;
        final char highByte = EncodingValues.highByteForCobol();
        final String highValues = EncodingValues.highValues();
        final int origLength = chars.length;

        int maxIndex = origLength - 1;
        // Only trailing spaces are dropped; leading spaces are kept. A trailing marker is not a
        // space, so it still becomes highValues.
        while (maxIndex >= 0 && chars[maxIndex] == SPACE) {
            maxIndex--;
        }

        // An empty or all-space array gives "" without decoding.
        if (maxIndex == -1) {
            return"";
        }
        
        final int effectiveLength = maxIndex + 1;
        
        int startIndex = 0;
        // Markers are searched only up to the last non-space char. Trailing spaces are never
        // decoded.
        for (int i = 0; i < effectiveLength; i++) {
            theByte = chars[i];
            if (theByte == highByte) {
                /*
                 * We discovered an embedded high value while searching the
                 * string.
                 */
                int previousLength = i - startIndex;
                if (buffer == null) {
                    // The buffer capacity is only an estimate; highValues may be longer than one
                    // char.
                    buffer = new StringBuilder(effectiveLength);
                }
                if (previousLength > 0) {
                    buffer.append(safelyCreateStringFromCOBOLBytes(chars, startIndex, previousLength));
                }
                startIndex = i + 1;
                buffer.append(highValues);
            }
        }
        if (buffer == null) {
            /*
             * No embedded high values were encountered while searching the
             * string. Just convert to a string.
             */
            return safelyCreateStringFromCOBOLBytes(chars, 0, effectiveLength);
        }
        int lastLength = effectiveLength - startIndex;
        if (lastLength > 0) {
            buffer.append(safelyCreateStringFromCOBOLBytes(chars, startIndex, lastLength));
        }
        return buffer.toString();
    }

    /**
     * Converts the supplied COBOL character array into a trimmed String using the COBOL character encoding.
     * Trailing spaces are skipped, and the result has leading and trailing white space trimmed.
     * 
     * @param chars
     *            a COBOL data buffer
     * 
     * @return a String representation of the value
     * 
     * @throws UnsupportedEncodingException
     */
    private static String privateCobolBytesToTrimmedString(final char[] chars) throws UnsupportedEncodingException {
        StringBuilder buffer = null;
        int startIndex = 0;
        char theByte;
        final char highByte = EncodingValues.highByteForCobol();
        final String highValues = EncodingValues.highValues();
        final int origLength = chars.length;

        int maxIndex = origLength - 1;
        while (maxIndex >= 0 && chars[maxIndex] == SPACE) {
                maxIndex--;
        }
        
        if (maxIndex == -1) {
            return"";
        }
        
        final int effectiveLength = maxIndex + 1;
        
        // This uses the same marker handling as privateCobolBytesToRightTrimmedString, over the
        // space-trimmed length.
        for (int i = 0; i < effectiveLength; i++) {
            theByte = chars[i];
            if (theByte == highByte) {
                /*
                 * We discovered an embedded high value while searching the
                 * string.
                 */
                int previousLength = i - startIndex;
                if (buffer == null) {
                    buffer = new StringBuilder(effectiveLength);
                }
                if (previousLength > 0) {
                    buffer.append(safelyCreateStringFromCOBOLBytes(chars, startIndex, previousLength));
                }
                startIndex = i + 1;
                buffer.append(highValues);
            }
        }
        if (buffer == null) {
            /*
             * No embedded high values were encountered while searching the
             * string. Just convert to a string.
             */
            return safelyCreateStringFromCOBOLBytes(chars, 0, effectiveLength).trim();
        }
        int lastLength = effectiveLength - startIndex;
        if (lastLength > 0) {
            buffer.append(safelyCreateStringFromCOBOLBytes(chars, startIndex, lastLength));
        }
        return buffer.toString().trim();
    }

	/**
	 * Encodes with whatever COBOL encoding is configured, without any high-byte marker
	 * translation.
	 */
	public static byte[] convertNonUTF8CharsToBytes(final char[] chars) {
		String characterEncoding = EncodingValues.getCharacterEncoding();
		byte[] bytes = null;
		try {
			bytes = new String(chars).getBytes(characterEncoding);
		} catch (UnsupportedEncodingException uEE) {
			throw LoggedException.wrap(logger, "Unexpected UnsupportedEncodingException for " + characterEncoding + " encoding", uEE);
		}
		return bytes;
	}

	public static char[] convertNonUTF8BytesToChars(final byte[] bytes) {
		String characterEncoding = EncodingValues.getCharacterEncoding();
		char[] chars = null;
		try {
			// Bytes that cannot be decoded in the encoding become the charset's replacement
			// character instead of raising.
			chars = new String(bytes, characterEncoding).toCharArray();
		} catch (UnsupportedEncodingException uEE) {
			throw LoggedException.wrap(logger, "Unexpected UnsupportedEncodingException for " + characterEncoding + " encoding", uEE);
		}
		return chars;
	}

}
