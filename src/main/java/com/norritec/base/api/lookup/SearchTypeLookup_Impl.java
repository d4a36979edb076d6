/*
 * Converts a search-type lookup value into a two-character short code. shortValue checks for a
 * blank value first, then tests the inherited predicates from main through alternate 6. Three
 * further codes are matched against the trimmed raw value, and any other value raises a
 * LoggedException.
 */
package com.norritec.base.api.lookup;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * SearchTypeLookup Implementation.  
 */
public class SearchTypeLookup_Impl extends SearchTypeLookup_Gen {
  
  /**
   * These codes are returned by shortValue, while "A7" to "A9" are written inline there.
   */
  public static final String SHORT_ALTERNATE6 = "A6";
  public static final String SHORT_ALTERNATE5 = "A5";
  public static final String SHORT_ALTERNATE4 = "A4";
  public static final String SHORT_ALTERNATE3 = "A3";
  public static final String SHORT_ALTERNATE2 = "A2";
  public static final String SHORT_ALTERNATE = "AL";
  public static final String SHORT_MAIN = "MN";

  @SuppressWarnings("hiding")
  private static final Logger logger = LoggerFactory.getLogger(SearchTypeLookup_Impl.class);
  
  public String shortValue() {
    // A blank value returns an empty string before any predicate runs, so it never throws.
    if (this.isBlankLookupValue()) {
      return "";
    } else if (this.isMain()) {
      return SHORT_MAIN;
    } else if (this.isAlternate()) {
      return SHORT_ALTERNATE;
    } else if (this.isAlternate2()) {
      return SHORT_ALTERNATE2;
    } else if (this.isAlternate3()) {
      return SHORT_ALTERNATE3;
    } else if (isAlternate4()) {
      return SHORT_ALTERNATE4;
    } else if (isAlternate5()) {
      return SHORT_ALTERNATE5;
    } else if (isAlternate6()) {
      return SHORT_ALTERNATE6;
    } else {
      String value = this.trimmedValue();
      // A null trimmed value skips these comparisons and goes straight to the exception.
      if (value != null) {
        if (value.equals("ALT7")) {
          return "A7";
        } else if (value.equals("ALT8")) {
          return "A8";
        } else if (value.equals("ALT9")) {
          return "A9";
        }
      }
      throw LoggedException.raised(logger, "Invalid  search type lookup '"+this+"'");
    }
  }

}
