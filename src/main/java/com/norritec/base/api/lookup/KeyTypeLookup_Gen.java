/*
 * Reports which of five key types a lookup value holds. Each is-method compares the inherited
 * getLookup() value by equals with one shared KeyTypeLookup constant, which stays null until
 * Constants.initialize() runs, and fieldName gives the space-padded field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class KeyTypeLookup_Gen extends AbstractComponentLookup<KeyTypeLookup> {


  // Return the name of the field that contains this lookup.
  public String fieldName() {
    return "KEY_TYPE_FLG                  ";
  }

  public boolean isUserDefined() {
    return getLookup().equals(KeyTypeLookup.constants.USER_DEFINED);
  }

  public boolean isNative() {
    return getLookup().equals(KeyTypeLookup.constants.NATIVE);
  }

  public boolean isSequential() {
    return getLookup().equals(KeyTypeLookup.constants.SEQUENTIAL);
  }

  public boolean isOther() {
    return getLookup().equals(KeyTypeLookup.constants.OTHER);
  }

  public boolean isSystemGenerated() {
    // Matches the constant that initialize() builds from the code "RNDM".
    return getLookup().equals(KeyTypeLookup.constants.SYSTEM_GENERATED);
  }
}
