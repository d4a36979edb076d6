package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Business Component Generated Lookup interface KeyUniquenessValidationTypeLookup.
 */
public interface KeyUniquenessValidationTypeLookup extends Lookup{

  /**
   * Three validation modes, each null until initialize() runs.
   */
  public static class Constants{
    public KeyUniquenessValidationTypeLookup ONLINE_ONLY;
    public KeyUniquenessValidationTypeLookup ALWAYS;
    public KeyUniquenessValidationTypeLookup NEVER;
    public void initialize(){
      ONLINE_ONLY = LookupHelper.getLookupInstance(KeyUniquenessValidationTypeLookup.class, "ONLI");
      // ALWAYS uses "ALL " with a trailing blank to fill four characters.
      ALWAYS = LookupHelper.getLookupInstance(KeyUniquenessValidationTypeLookup.class, "ALL ");
      // NEVER's code does not match the constant name, so refer to it by constant rather than by
      // code text.
      NEVER = LookupHelper.getLookupInstance(KeyUniquenessValidationTypeLookup.class, "NONE");
    }
  }
  /**
   * Used to instantiate all enumerated instances of KeyUniquenessValidationTypeLookup.
   */
  public static final Constants constants = new Constants();
  /**
   * Returns true if this instance is equal to KeyUniquenessValidationTypeLookup.Constants.ONLINE_ONLY.
   * 
   */
  public boolean isOnlineOnly();
  /**
   * Returns true if this instance is equal to KeyUniquenessValidationTypeLookup.Constants.ALWAYS.
   * 
   */
  public boolean isAlways();
  /**
   * Returns true if this instance is equal to KeyUniquenessValidationTypeLookup.Constants.NEVER.
   * 
   */
  public boolean isNever();

}
