package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface KeyTypeLookup extends Lookup {
  /** Constants for types of lookup value objects. */
  public static final Constants constants = new Constants();

  /** @return true if the object is a USER_DEFINED Otherwise, return false. */
  public boolean isUserDefined();

  /** @return true if the object is a NATIVE Otherwise, return false. */
  public boolean isNative();

  /** @return true if the object is a SEQUENTIAL Otherwise, return false. */
  public boolean isSequential();

  /** @return true if the object is a OTHER Otherwise, return false. */
  public boolean isOther();

  /** @return true if the object is a SYSTEM_GENERATED Otherwise, return false. */
  public boolean isSystemGenerated();

  public static class Constants {
    public KeyTypeLookup USER_DEFINED;

    public KeyTypeLookup NATIVE;

    public KeyTypeLookup SEQUENTIAL;

    public KeyTypeLookup OTHER;

    public KeyTypeLookup SYSTEM_GENERATED;

    public void initialize() {
      USER_DEFINED = LookupHelper.getLookupInstance(KeyTypeLookup.class, "USR ");
      NATIVE = LookupHelper.getLookupInstance(KeyTypeLookup.class, "NATV");
      SEQUENTIAL = LookupHelper.getLookupInstance(KeyTypeLookup.class, "SEQN");
      OTHER = LookupHelper.getLookupInstance(KeyTypeLookup.class, "OTHR");
      // SYSTEM_GENERATED is stored under "RNDM", and USER_DEFINED under "USR " with a padding
      // space. Match on these codes, not on the constant names.
      SYSTEM_GENERATED = LookupHelper.getLookupInstance(KeyTypeLookup.class, "RNDM");
    }
  }
}
