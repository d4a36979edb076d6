package com.norritec.base.support.cobol;

import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

/**
 * The communal resource for the COBOL character encoding and the high and low
 * values used by this host application.
 */
public final class EncodingValues {

    private static final Logger logger =
        LoggerFactory.getLogger(EncodingValues.class);

    /**
     * The byte in COBOL storage that the decoding methods replace with highValues.
     */
    private static final byte COBOL_HIGH_BYTE = (byte)0x01;
    private static final byte COBOL_LOW_BYTE = (byte)0x20;

    private static String highValues;
    private static String lowValues;
    
    public static String characterEncoding;
    /**
     * Set once in the static block and unboxed by isCobolEncodingUTF8.
     */
    public static Boolean IS_COBOL_ENCODING_UTF8;

    /**
     * Reads the COBOL character encoding and the high and low values from the
     * application properties, falling back to defaults when they are not set.
     */
    static {
        // This must run before the match below, which needs characterEncoding to be non-null; it
        // always ends with a name set.
        initializeCharacterEncoding();
        // A whole-name, case-insensitive match: "utf8" and "UTF-8" count as UTF-8, but "UTF_8" or
        // "UTF-16" do not.
        Pattern utf8Pattern = Pattern.compile("UTF-?8", Pattern.CASE_INSENSITIVE);
        IS_COBOL_ENCODING_UTF8 = utf8Pattern.matcher(characterEncoding).matches();
        // The properties are read only once at class load, so later changes are not seen.
        highValues = ApplicationProperties.getNullableProperty("spl.runtime.sql.highValue");
        if (highValues == null)
        	highValues = "\u00fe";
        lowValues = ApplicationProperties.getNullableProperty("spl.runtime.sql.lowValue");
        if (lowValues == null)
        	lowValues = " ";
    }

    private EncodingValues() {
    }

    public static boolean isCobolEncodingUTF8() {
        return IS_COBOL_ENCODING_UTF8; 
    }

    private static void initializeCharacterEncoding() {
        characterEncoding = ApplicationProperties.getNullableProperty("spl.runtime.cobol.encoding");
        if (characterEncoding == null) {
            characterEncoding = "UTF-8";
        } else {
            // Probes the name once so that an unusable setting falls back to UTF-8.
            try {
                "foo".getBytes(characterEncoding);
            } catch (UnsupportedEncodingException e) { // can be either a bad
                                                       // name or a bad charset
                logger.error("Character encoding '" + characterEncoding
                        + "' is not supported. Defaulting to UTF-8.");
                characterEncoding = "UTF-8";
            }
        }
    }
    
    /**
     * Tells whether the database uses UTF-8.
     * @return true for a UTF-8 database
     */
    public static boolean isDatabaseUTF8() {
        // This reflects the database setting and is independent of the COBOL encoding.
        return StringUtilities.UTF8_DATABASE;
    }
    
    public static String highValues() {
        return highValues;
    }
    
    public static String lowValues() {
        return lowValues;
    }
    
    public static char lowByteForCobol() {
    	return (char) COBOL_LOW_BYTE;
    }
    
    public static char highByteForCobol() {
    	return (char) COBOL_HIGH_BYTE;
    }

    public static String getCharacterEncoding() {
        return characterEncoding;
    }

}
