package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Business Component Generated Lookup class IncludeElementFlagLookup_Gen.
 */
public class IncludeElementFlagLookup_Gen extends AbstractRootLookup implements IncludeElementFlagLookup {
  
  @Deprecated
  protected IncludeElementFlagLookup getLookup() {
    // Deprecated; returns this instance itself.
    return this;
  }
  
  /**
   * Return the field type that utilizes this Lookup.
   */
  public String fieldName() {
    // Blank-padded to 30 characters.
    return "INCLUDE_ELEM_FLG              ";
  }
  
  /**
   * Returns true if this instance is equal to IncludeElementFlagLookup.Constants.NONE.
   * 
   */
  public boolean isNone() {
    // True only for NONE. PARENT, any other value, or an uninitialized constant gives false.
    return this.equals(IncludeElementFlagLookup.constants.NONE);
  }
  /**
   * Returns true if this instance is equal to IncludeElementFlagLookup.Constants.PARENT.
   * 
   */
  public boolean isParent() {
    return this.equals(IncludeElementFlagLookup.constants.PARENT);
  }

}
