package com.norritec.base.api.batch.file.csv;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Different formats for conversion of CSV entries to XML. This is used to distinguish between
 * date/time fields for a CSV file that are specified / should be processed in the classic internal OUAF way versus
 * the XSD format that external tools would put out.
 */
public enum CSVDateTimeFormat {

  /** The internal OUAF format format for date/time data the application standardly uses (e.g. date: YYYYMMdd */
  INTERNAL,

  /** The external XSD format that is used for XML formatting (e.g. date: yyyy-MM-dd) */
  XSD,

  ;

  private final static Logger logger = LoggerFactory.getLogger(CSVDateTimeFormat.class);
  
  /**
   * Returns the CSVDateTimeFormat from a string value. 
   */
  public static CSVDateTimeFormat fromString(String input) {
    // Matching ignores case but does not trim, so " xsd" is rejected. Null, empty or
    // whitespace-only input defaults to INTERNAL.
    if ("xsd".equalsIgnoreCase(input)) {
      return XSD;
    }
    else if ("ouaf".equalsIgnoreCase(input) || input == null || input.trim().isEmpty()) {
      return INTERNAL;
    }
    else {
      throw LoggedException.raised(logger, "Unknown CSV datetime format "+input);
    }
  }

  
}
