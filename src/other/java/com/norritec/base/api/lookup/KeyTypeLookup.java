package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Business Component Generated Lookup interface KeyTypeLookup.
 */
public interface KeyTypeLookup extends Lookup{

  /**
   * Five key kinds, null until initialize() assigns them from LookupHelper by code.
   */
  public static class Constants{
    public KeyTypeLookup SEQUENTIAL;
    public KeyTypeLookup USER_DEFINED;
    public KeyTypeLookup OTHER;
    public KeyTypeLookup SYSTEM_GENERATED;
    public KeyTypeLookup NATIVE;
    public void initialize(){
      SEQUENTIAL = LookupHelper.getLookupInstance(KeyTypeLookup.class, "SEQN");
      // "USR " carries one trailing blank to fill four characters.
      USER_DEFINED = LookupHelper.getLookupInstance(KeyTypeLookup.class, "USR ");
      OTHER = LookupHelper.getLookupInstance(KeyTypeLookup.class, "OTHR");
      // The code for SYSTEM_GENERATED does not spell the constant name, and renaming the constant
      // leaves the stored code unchanged.
      SYSTEM_GENERATED = LookupHelper.getLookupInstance(KeyTypeLookup.class, "RNDM");
      NATIVE = LookupHelper.getLookupInstance(KeyTypeLookup.class, "NATV");
    }
  }
  /**
   * Used to instantiate all enumerated instances of KeyTypeLookup.
   */
  public static final Constants constants = new Constants();
  /**
   * Returns true if this instance is equal to KeyTypeLookup.Constants.SEQUENTIAL.
   * 
   */
  public boolean isSequential();
  /**
   * Returns true if this instance is equal to KeyTypeLookup.Constants.USER_DEFINED.
   * 
   */
  public boolean isUserDefined();
  /**
   * Returns true if this instance is equal to KeyTypeLookup.Constants.OTHER.
   * 
   */
  public boolean isOther();
  /**
   * Returns true if this instance is equal to KeyTypeLookup.Constants.SYSTEM_GENERATED.
   * 
   */
  public boolean isSystemGenerated();
  /**
   * Returns true if this instance is equal to KeyTypeLookup.Constants.NATIVE.
   * 
   */
  public boolean isNative();

}
