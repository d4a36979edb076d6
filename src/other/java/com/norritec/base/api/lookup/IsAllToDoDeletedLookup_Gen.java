package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Business Component Generated Lookup class IsAllToDoDeletedLookup_Gen.
 */
public class IsAllToDoDeletedLookup_Gen extends AbstractRootLookup implements IsAllToDoDeletedLookup {
  
  @Deprecated
  protected IsAllToDoDeletedLookup getLookup() {
    return this;
  }
  
  /**
   * Return the field type that utilizes this Lookup.
   */
  public String fieldName() {
    // Padded with trailing blanks to 30 characters.
    return "TD_ALL_DELETE_FLG             ";
  }
  
  /**
   * Returns true if this instance is equal to IsAllToDoDeletedLookup.Constants.ALL_DELETED.
   * 
   */
  public boolean isAllDeleted() {
    // Exact match on ALL_DELETED; CONDITIONAL or an uninitialized constant gives false.
    return this.equals(IsAllToDoDeletedLookup.constants.ALL_DELETED);
  }
  /**
   * Returns true if this instance is equal to IsAllToDoDeletedLookup.Constants.CONDITIONAL.
   * 
   */
  public boolean isConditional() {
    return this.equals(IsAllToDoDeletedLookup.constants.CONDITIONAL);
  }

}
