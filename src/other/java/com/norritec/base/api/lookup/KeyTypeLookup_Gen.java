package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Business Component Generated Lookup class KeyTypeLookup_Gen.
 */
public class KeyTypeLookup_Gen extends AbstractRootLookup implements KeyTypeLookup {
  
  @Deprecated
  protected KeyTypeLookup getLookup() {
    return this;
  }
  
  /**
   * Return the field type that utilizes this Lookup.
   */
  public String fieldName() {
    // Padded with trailing blanks to 30 characters.
    return "KEY_TYPE_FLG                  ";
  }
  
  /**
   * Returns true if this instance is equal to KeyTypeLookup.Constants.SEQUENTIAL.
   * 
   */
  public boolean isSequential() {
    // Exact-equality checks only. OTHER is its own value, not a catch-all, so isOther() is false
    // for the other four kinds and for uninitialized constants.
    return this.equals(KeyTypeLookup.constants.SEQUENTIAL);
  }
  /**
   * Returns true if this instance is equal to KeyTypeLookup.Constants.USER_DEFINED.
   * 
   */
  public boolean isUserDefined() {
    return this.equals(KeyTypeLookup.constants.USER_DEFINED);
  }
  /**
   * Returns true if this instance is equal to KeyTypeLookup.Constants.OTHER.
   * 
   */
  public boolean isOther() {
    return this.equals(KeyTypeLookup.constants.OTHER);
  }
  /**
   * Returns true if this instance is equal to KeyTypeLookup.Constants.SYSTEM_GENERATED.
   * 
   */
  public boolean isSystemGenerated() {
    return this.equals(KeyTypeLookup.constants.SYSTEM_GENERATED);
  }
  /**
   * Returns true if this instance is equal to KeyTypeLookup.Constants.NATIVE.
   * 
   */
  public boolean isNative() {
    return this.equals(KeyTypeLookup.constants.NATIVE);
  }

}
