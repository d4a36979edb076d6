package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Business Component Generated Lookup class InputDateIsInDSTLookup_Gen.
 */
public class InputDateIsInDSTLookup_Gen extends AbstractRootLookup implements InputDateIsInDSTLookup {
  
  @Deprecated
  protected InputDateIsInDSTLookup getLookup() {
    return this;
  }
  
  /**
   * Return the field type that utilizes this Lookup.
   */
  public String fieldName() {
    // The field name carries trailing blanks to a 30-character width.
    return "F1_INPUT_IS_IN_DST_FLG        ";
  }
  
  /**
   * Returns true if this instance is equal to InputDateIsInDSTLookup.Constants.NO.
   * 
   */
  public boolean isNo() {
    // Exact match only: ASSUME_NO is a distinct value, so isNo() is false for it.
    return this.equals(InputDateIsInDSTLookup.constants.NO);
  }
  /**
   * Returns true if this instance is equal to InputDateIsInDSTLookup.Constants.ASSUME_NO.
   * 
   */
  public boolean isAssumeNo() {
    return this.equals(InputDateIsInDSTLookup.constants.ASSUME_NO);
  }
  /**
   * Returns true if this instance is equal to InputDateIsInDSTLookup.Constants.ASSUME_YES.
   * 
   */
  public boolean isAssumeYes() {
    // isYes() is likewise false for ASSUME_YES; callers that accept either form must test both
    // methods.
    return this.equals(InputDateIsInDSTLookup.constants.ASSUME_YES);
  }
  /**
   * Returns true if this instance is equal to InputDateIsInDSTLookup.Constants.YES.
   * 
   */
  public boolean isYes() {
    return this.equals(InputDateIsInDSTLookup.constants.YES);
  }

}
