package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Business Component Generated Lookup class InvokeOptionLookup_Gen.
 */
public class InvokeOptionLookup_Gen extends AbstractRootLookup implements InvokeOptionLookup {
  
  @Deprecated
  protected InvokeOptionLookup getLookup() {
    return this;
  }
  
  /**
   * Return the field type that utilizes this Lookup.
   */
  public String fieldName() {
    // Trailing blanks pad the name to 30 characters.
    return "SCR_INVOC_OPT_FLG             ";
  }
  
  /**
   * Returns true if this instance is equal to InvokeOptionLookup.Constants.NOT_USER_INVOCABLE.
   * 
   */
  public boolean isNotUserInvocable() {
    // False before InvokeOptionLookup.constants.initialize() has run, because both constants are
    // still null then.
    return this.equals(InvokeOptionLookup.constants.NOT_USER_INVOCABLE);
  }
  /**
   * Returns true if this instance is equal to InvokeOptionLookup.Constants.USER_INVOCABLE.
   * 
   */
  public boolean isUserInvocable() {
    return this.equals(InvokeOptionLookup.constants.USER_INVOCABLE);
  }

}
