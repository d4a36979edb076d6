/*
 * Turns a negative number format value into a sample string that shows the sign placement, using
 * the flag tests from NegativeNumberFormatLookup_Gen.
 */
package com.norritec.base.api.lookup;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class NegativeNumberFormatLookup_Impl extends NegativeNumberFormatLookup_Gen {

  private static final Logger logger = LoggerFactory
          .getLogger(NegativeNumberFormatLookup.class);

  @Override
  public String asUIFormatString() {

    // The first matching test decides the result; for example, NEGATIVE_PARENTHESIS gives "(1.1)".
    if (isNegativeBefore()) {
      return "-1.1";
    } 
        if (isNegativeAfter()) {
      return "1.1-";
    } 
        if (isNegativeParenthesis()) {
      return "(1.1)";
    }
        // If none of the three tests match, the method throws through the logger and returns no
        // string.
        throw LoggedException.raised(logger, "Invalid negative format value " + this);
      
  }

}
