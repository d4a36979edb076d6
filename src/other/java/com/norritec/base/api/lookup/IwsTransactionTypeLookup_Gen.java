package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Business Component Generated Lookup class IwsTransactionTypeLookup_Gen.
 */
public class IwsTransactionTypeLookup_Gen extends AbstractRootLookup implements IwsTransactionTypeLookup {
  
  @Deprecated
  protected IwsTransactionTypeLookup getLookup() {
    return this;
  }
  
  /**
   * Return the field type that utilizes this Lookup.
   */
  public String fieldName() {
    // Padded with trailing blanks to 30 characters.
    return "F1_IWS_TRANS_TYPE_FLG         ";
  }
  
  /**
   * Returns true if this instance is equal to IwsTransactionTypeLookup.Constants.READ.
   * 
   */
  public boolean isRead() {
    // Each check matches one operation only. isUpdate() is false for an ADD instance, and all four
    // checks are false before initialization.
    return this.equals(IwsTransactionTypeLookup.constants.READ);
  }
  /**
   * Returns true if this instance is equal to IwsTransactionTypeLookup.Constants.ADD.
   * 
   */
  public boolean isAdd() {
    return this.equals(IwsTransactionTypeLookup.constants.ADD);
  }
  /**
   * Returns true if this instance is equal to IwsTransactionTypeLookup.Constants.UPDATE.
   * 
   */
  public boolean isUpdate() {
    return this.equals(IwsTransactionTypeLookup.constants.UPDATE);
  }
  /**
   * Returns true if this instance is equal to IwsTransactionTypeLookup.Constants.DELETE.
   * 
   */
  public boolean isDelete() {
    return this.equals(IwsTransactionTypeLookup.constants.DELETE);
  }

}
