package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Business Component Generated Lookup interface InvokeOptionLookup.
 */
public interface InvokeOptionLookup extends Lookup{

  /**
   * The fields start null and are set only by initialize(). The shared constants instance exists
   * as soon as the interface loads, but it stays empty until initialize() is called.
   */
  public static class Constants{
    public InvokeOptionLookup NOT_USER_INVOCABLE;
    public InvokeOptionLookup USER_INVOCABLE;
    public void initialize(){
      // Codes are exactly four characters.
      NOT_USER_INVOCABLE = LookupHelper.getLookupInstance(InvokeOptionLookup.class, "NINV");
      USER_INVOCABLE = LookupHelper.getLookupInstance(InvokeOptionLookup.class, "UINV");
    }
  }
  /**
   * Used to instantiate all enumerated instances of InvokeOptionLookup.
   */
  public static final Constants constants = new Constants();
  /**
   * Returns true if this instance is equal to InvokeOptionLookup.Constants.NOT_USER_INVOCABLE.
   * 
   */
  public boolean isNotUserInvocable();
  /**
   * Returns true if this instance is equal to InvokeOptionLookup.Constants.USER_INVOCABLE.
   * 
   */
  public boolean isUserInvocable();

}
