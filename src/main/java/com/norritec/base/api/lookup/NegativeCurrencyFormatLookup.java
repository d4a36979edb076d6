package com.norritec.base.api.lookup;

/*
 * Literals for NegativeCurrencyFormatLookup
*/
@SuppressWarnings("unused")
public interface NegativeCurrencyFormatLookup extends com.norritec.base.api.datatypes.Lookup {

  /**
   * Three negative currency formats, coded "10  ", "20  " and "30  ". The fields are declared in a
   * different order from their codes.
   */
  class Constants {
    
    public NegativeCurrencyFormatLookup SYMBOL_SIGN_NUMBER;
    
    public NegativeCurrencyFormatLookup NEGATIVE_PARENTHESIS;
    
    public NegativeCurrencyFormatLookup NEGATIVE_AFTER;

    public void initialize() {

      // The same codes appear in NegativeNumberFormatLookup. Instances are requested per class, so
      // the "20  " here and the "20  " there come from separate getLookupInstance calls.
      SYMBOL_SIGN_NUMBER = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NegativeCurrencyFormatLookup.class, "10  ");
      NEGATIVE_PARENTHESIS = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NegativeCurrencyFormatLookup.class, "30  ");
      NEGATIVE_AFTER = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NegativeCurrencyFormatLookup.class, "20  ");

    }
  }

  /**
   * singleton instance of lookup values
  */
  public static final NegativeCurrencyFormatLookup.Constants constants = new NegativeCurrencyFormatLookup.Constants();
   
  /**
   * Is this literal Symbol Sign Number?
   */
  boolean isSymbolSignNumber();
   
  /**
   * Is this literal Negative Parenthesis?
   */
  boolean isNegativeParenthesis();
   
  /**
   * Is this literal Negative After?
   */
  boolean isNegativeAfter();
   
  /**
   * Return a string representation of this lookup as specified by the user interface formatting rules.
   *
   * @return String A string conforming the UI Style for this lookup
  */
  String asUIFormatString();

}
