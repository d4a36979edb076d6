package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Business Component Generated Lookup interface IsAllToDoDeletedLookup.
 */
public interface IsAllToDoDeletedLookup extends Lookup{

  /**
   * Constants are null until initialize() assigns them. Calling initialize() again reassigns both
   * fields.
   */
  public static class Constants{
    public IsAllToDoDeletedLookup ALL_DELETED;
    public IsAllToDoDeletedLookup CONDITIONAL;
    public void initialize(){
      // Codes are blank-padded to four characters, so "Y" is stored as "Y   "; keep the padding.
      ALL_DELETED = LookupHelper.getLookupInstance(IsAllToDoDeletedLookup.class, "Y   ");
      CONDITIONAL = LookupHelper.getLookupInstance(IsAllToDoDeletedLookup.class, "N   ");
    }
  }
  /**
   * Used to instantiate all enumerated instances of IsAllToDoDeletedLookup.
   */
  public static final Constants constants = new Constants();
  /**
   * Returns true if this instance is equal to IsAllToDoDeletedLookup.Constants.ALL_DELETED.
   * 
   */
  public boolean isAllDeleted();
  /**
   * Returns true if this instance is equal to IsAllToDoDeletedLookup.Constants.CONDITIONAL.
   * 
   */
  public boolean isConditional();

}
