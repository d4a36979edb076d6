package com.norritec.base.support.util;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.cobol.EncodingValues;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Utility class containing common static helper methods for casting strings to soft parameters.
 *
 */
public final class SoftParameterUtils {
  private static final Logger logger = LoggerFactory.getLogger(SoftParameterUtils.class);

  private SoftParameterUtils() {
    // cannot instantiate
  }
  
  /**
   * @deprecated Use {@link #castSoftParameter(String, EntityId, boolean)} instead.
   * @param theRawValue The raw (non-typed) value.
   * @param ownerId The owner of the value.
  * @return A string value.
  */
  @Deprecated
  public static String castSoftParameter(String theRawValue, EntityId ownerId) {
    return castSoftParameter(theRawValue, ownerId, false);
  }

  /**
   * Casts the given raw (string) value into a string.
   * @param theRawValue The raw (encoded) value to cast.
   * @param ownerId The owner of the value.
   * @param allowEncryption If true, allow decryption of the value.
   * @return The raw value, decrypted if the value was encrypted.
   */
  public static String castSoftParameter(String theRawValue, EntityId ownerId, boolean allowEncryption) {
    String rawValue = theRawValue;
    if(allowEncryption) {
      try {
        if (rawValue != null) {
          // Runs only when decryption is allowed and the value is non-null; otherwise the raw
          // value is returned unchanged.
          rawValue = Cryptography.decryptIfNeeded(rawValue);
          // The bytes are produced in the platform default charset and read back in the configured
          // encoding, so the result can differ when those two encodings are not the same.
          rawValue = new String(rawValue.getBytes(), EncodingValues.getCharacterEncoding());
        }
      } catch (UnsupportedEncodingException e) {
        throw LoggedException.raised(logger,
            "Character encoding " + EncodingValues.getCharacterEncoding() + " is not supported");
      }
    }

    return rawValue;
  }

  /**
   * Casts the given raw (string) value into a date. Will add errors to the
   * current server session if an error occurs.
   * 
   * @param rawValue the value to cast.
   * @param ownerId the owner of the value.
   * @return a date value.
   */
  public static Date castDateSoftParameter(String rawValue, EntityId ownerId) {
    // A blank or null value returns null without adding an error.
    if (StringUtilities.isBlankOrNull(rawValue)) {
      return null;
    }
    String stringValue = rawValue;
    // A value without a hyphen is treated as eight compact digits and reformatted, e.g. "12345678"
    // becomes "1234-56-78".
    if (!stringValue.matches(".*-.*")) {
      stringValue = getRawDateValueWithDelimitors(ownerId, stringValue);
      if (stringValue == null) {
        return null;
      }
    }
    try {
      return Date.fromIso(stringValue);
    } catch (IllegalArgumentException e) {
      addError(StandardMessages.badDateSoftParameter(ownerId, stringValue));
    }
    return null;
  }

  private static void addError(ServerMessage message) {
    // Errors build up on the current session; callers only ever see a null result.
    SessionHolder.getSession().addError(message);
  }

  /**
   * method to return value with delimiters.
   * @param ownerId the owner.
   * @param rawValue the raw value.
   * @return the value.
   */
  private static String getRawDateValueWithDelimitors(EntityId ownerId, String rawValue) {
    // A wrong length records an error. A shorter value returns null; for a longer value processing
    // still continues and characters after the eighth are dropped.
    if (rawValue.length() != 8) {
      addError(StandardMessages.badDateSoftParameter(ownerId, rawValue));
      if (rawValue.length() < 8) {
        return null;
      }
    }
    return rawValue.substring(0, 4) + "-" + rawValue.substring(4, 6) + "-"
        + rawValue.substring(6, 8);
  }

  /**
   * Casts the given raw (string) value into a date-time. Will add errors to
   * the current server session if an error occurs.
   * 
   * @param rawValue the value to cast.
   * @param ownerId the owner of the value.
   * @return a date-time value.
   */
  public static DateTime castDateTimeSoftParameter(String rawValue, EntityId ownerId) {
    if (StringUtilities.isBlankOrNull(rawValue)) {
      return null;
    }
    // A short value records an error and parsing is still attempted, so one bad value can add two
    // errors.
    if (rawValue.trim().length() < 19) {
      addError(StandardMessages.badDateTimeSoftParameter(ownerId, rawValue));
    }
    try {
      return DateTime.fromIso(rawValue);
    } catch (IllegalArgumentException e) {
      addError(StandardMessages.badDateTimeSoftParameter(ownerId, rawValue));
    }

    return null;
  }

  /**
   * Casts the given raw (string) value into a NUMERIC. Will add errors to
   * the current server session if an error occurs.
   * 
   * @param rawValue the value to cast.
   * @param ownerId the owner of the value.
   * @return an integer value.
   */
  public static BigInteger castIntegerSoftParameter(String rawValue, EntityId ownerId) {
    if (StringUtilities.isBlankOrNull(rawValue)) {
      return null;
    }
    try {
      // Surrounding spaces are trimmed and a fraction is not accepted. NumberFormatException
      // extends IllegalArgumentException, so it is caught here.
      return new BigInteger(rawValue.trim()); 
    } catch (IllegalArgumentException e) {
      addError(StandardMessages.badIntegerSoftParameter(ownerId, rawValue));
    }

    return null;
  }

  /**
   * Casts the given raw (string) value into a number with a decimal point.
   * Will add errors to the current server session if an error occurs.
   * 
   * @param rawValue the value to cast.
   * @param ownerId the owner of the value.
   * @return a decimal value.
   */
  public static BigDecimal castDecimalSoftParameter(String rawValue, EntityId ownerId) {
    if (StringUtilities.isBlankOrNull(rawValue)) {
      return null;
    }
    try {
      // This is the ICU BigDecimal, not java.math.BigDecimal.
      return new BigDecimal(rawValue.trim());
    } catch (IllegalArgumentException e) {
      addError(StandardMessages.badDecimalSoftParameter(ownerId, rawValue));
    }
    return null;
  }

  /**
   * Casts the given raw (string) value into a boolean. Will add errors to
   * the current server session if an error occurs.
   * 
   * @param rawValue the value to cast.
   * @param ownerId the owner of the value.
   * @return a boolean value.
   */
  public static Bool castBooleanSoftParameter(String rawValue, EntityId ownerId) {
    if (StringUtilities.isBlankOrNull(rawValue)) {
      return null;
    }

    // Locale.ENGLISH keeps case folding independent of the default locale. After trimming, TRUE/Y
    // and FALSE/N are accepted in any case.
    String upperRawValue = rawValue.toUpperCase(Locale.ENGLISH).trim();
    if (upperRawValue.equals("TRUE")) {
      return Bool.TRUE;
    } else if (upperRawValue.equals("FALSE")) {
      return Bool.FALSE;
    } else if (upperRawValue.equals("Y")) {
      return Bool.TRUE;
    } else if (upperRawValue.equals("N")) {
      return Bool.FALSE;
    }
    addError(StandardMessages.badBooleanSoftParameter(ownerId, rawValue));
    return null;
  }
}
