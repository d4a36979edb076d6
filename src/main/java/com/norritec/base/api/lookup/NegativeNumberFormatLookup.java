package com.norritec.base.api.lookup;

/*
 * Literals for NegativeNumberFormatLookup
*/
@SuppressWarnings("unused")
public interface NegativeNumberFormatLookup extends com.norritec.base.api.datatypes.Lookup {

  /**
   * Negative number formats use the codes "10  ", "20  " and "30  ". The after and parenthesis
   * codes are the same as in the currency lookup.
   */
  class Constants {
    
    public NegativeNumberFormatLookup NEGATIVE_AFTER;
    
    public NegativeNumberFormatLookup NEGATIVE_PARENTHESIS;
    
    public NegativeNumberFormatLookup NEGATIVE_BEFORE;

    public void initialize() {

      NEGATIVE_AFTER = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NegativeNumberFormatLookup.class, "20  ");
      NEGATIVE_PARENTHESIS = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NegativeNumberFormatLookup.class, "30  ");
      // Here code "10  " means negative before, while the currency lookup uses "10  " for symbol,
      // sign, number.
      NEGATIVE_BEFORE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NegativeNumberFormatLookup.class, "10  ");

    }
  }

  /**
   * singleton instance of lookup values
  */
  public static final NegativeNumberFormatLookup.Constants constants = new NegativeNumberFormatLookup.Constants();
   
  /**
   * Is this literal Negative After?
   */
  boolean isNegativeAfter();
   
  /**
   * Is this literal Negative Parenthesis?
   */
  boolean isNegativeParenthesis();
   
  /**
   * Is this literal Negative Before?
   */
  boolean isNegativeBefore();
   
  /**
   * Return a string representation of this lookup as specified by the user interface formatting rules.
   *
   * @return String A string conforming the UI Style for this lookup
  */
  String asUIFormatString();

}
