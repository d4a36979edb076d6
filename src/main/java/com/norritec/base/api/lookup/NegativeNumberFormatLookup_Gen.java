package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Abstract, so instances come only from a subclass. The checks compare with equals against
 * NegativeNumberFormatLookup.constants, not against the currency constants that share the same
 * codes.
 */
public abstract class NegativeNumberFormatLookup_Gen extends AbstractComponentLookup<NegativeNumberFormatLookup> implements NegativeNumberFormatLookup {

  /**
   *  
   * @return name of the database field for this component lookup
   */
  @Override
  public String fieldName() {
    return "NBR_NEG_FMT_FLG               ";
  }

  
  /**
   *  Return <code>true</code> is the value of the lookup is "Negative After"
   *  @return true if the value of the lookup is the "Negative After".
   */ 
  public boolean isNegativeAfter() {
    return getLookup().equals(NegativeNumberFormatLookup.constants.NEGATIVE_AFTER);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Negative Parenthesis"
   *  @return true if the value of the lookup is the "Negative Parenthesis".
   */ 
  public boolean isNegativeParenthesis() {
    return getLookup().equals(NegativeNumberFormatLookup.constants.NEGATIVE_PARENTHESIS);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Negative Before"
   *  @return true if the value of the lookup is the "Negative Before".
   */ 
  public boolean isNegativeBefore() {
    // True only for NEGATIVE_BEFORE, code "10  ". It returns false while that constant is still
    // null.
    return getLookup().equals(NegativeNumberFormatLookup.constants.NEGATIVE_BEFORE);
  }

}
