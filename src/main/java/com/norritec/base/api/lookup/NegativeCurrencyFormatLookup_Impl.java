/*
 * Turns a negative currency format value into a sample string that shows where the minus sign or
 * parentheses go, using the flag tests from NegativeCurrencyFormatLookup_Gen.
 */
package com.norritec.base.api.lookup;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class NegativeCurrencyFormatLookup_Impl extends NegativeCurrencyFormatLookup_Gen {

  private static final Logger logger = LoggerFactory
          .getLogger(NegativeCurrencyFormatLookup.class);

  @Override
  public String asUIFormatString() {

    // The checks run in order and the first match wins; for example, a NEGATIVE_AFTER value
    // returns "1.1-".
    if (isSymbolSignNumber()) {
      return "-1.1";
    } 
        if (isNegativeAfter()) {
      return "1.1-";
    } 
        if (isNegativeParenthesis()) {
      return "(1.1)";
    }
        // No flag matched, so the exception is raised through the logger, with this value in its
        // message.
        throw LoggedException.raised(logger, "Invalid negative format value " + this);
      
  }

}
