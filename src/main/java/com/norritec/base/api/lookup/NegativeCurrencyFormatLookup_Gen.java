package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Abstract, so instances come only from a subclass. It supplies the field name and the three
 * format checks, each an equals test against NegativeCurrencyFormatLookup.constants.
 */
public abstract class NegativeCurrencyFormatLookup_Gen extends AbstractComponentLookup<NegativeCurrencyFormatLookup> implements NegativeCurrencyFormatLookup {

  /**
   *  
   * @return name of the database field for this component lookup
   */
  @Override
  public String fieldName() {
    // The trailing blanks are part of the returned name.
    return "CUR_NEG_FMT_FLG               ";
  }

  
  /**
   *  Return <code>true</code> is the value of the lookup is "Symbol Sign Number"
   *  @return true if the value of the lookup is the "Symbol Sign Number".
   */ 
  public boolean isSymbolSignNumber() {
    return getLookup().equals(NegativeCurrencyFormatLookup.constants.SYMBOL_SIGN_NUMBER);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Negative Parenthesis"
   *  @return true if the value of the lookup is the "Negative Parenthesis".
   */ 
  public boolean isNegativeParenthesis() {
    return getLookup().equals(NegativeCurrencyFormatLookup.constants.NEGATIVE_PARENTHESIS);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Negative After"
   *  @return true if the value of the lookup is the "Negative After".
   */ 
  public boolean isNegativeAfter() {
    return getLookup().equals(NegativeCurrencyFormatLookup.constants.NEGATIVE_AFTER);
  }

}
