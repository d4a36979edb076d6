package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Business Component Generated Lookup class IfTypeLookup_Gen.
 */
public class IfTypeLookup_Gen extends AbstractRootLookup implements IfTypeLookup {
  
  /**
   * Deprecated accessor that returns this same object typed as IfTypeLookup; there is no separate
   * lookup object behind it.
   */
  @Deprecated
  protected IfTypeLookup getLookup() {
    return this;
  }
  
  /**
   * Return the field type that utilizes this Lookup.
   */
  public String fieldName() {
    // The field name is padded with trailing blanks to a fixed width of 30 characters; keep the
    // padding when changing it.
    return "IF_TYPE_FLG                   ";
  }
  
  /**
   * Returns true if this instance is equal to IfTypeLookup.Constants.GREATER_THAN.
   * 
   */
  public boolean isGreaterThan() {
    // Each check compares against a shared constant that stays null until
    // IfTypeLookup.constants.initialize() runs, so every check returns false before that.
    return this.equals(IfTypeLookup.constants.GREATER_THAN);
  }
  /**
   * Returns true if this instance is equal to IfTypeLookup.Constants.BETWEEN.
   * 
   */
  public boolean isBetween() {
    return this.equals(IfTypeLookup.constants.BETWEEN);
  }
  /**
   * Returns true if this instance is equal to IfTypeLookup.Constants.IN.
   * 
   */
  public boolean isIn() {
    return this.equals(IfTypeLookup.constants.IN);
  }
  /**
   * Returns true if this instance is equal to IfTypeLookup.Constants.GREATER_THAN_EQUAL.
   * 
   */
  public boolean isGreaterThanEqual() {
    return this.equals(IfTypeLookup.constants.GREATER_THAN_EQUAL);
  }
  /**
   * Returns true if this instance is equal to IfTypeLookup.Constants.LESS_THAN.
   * 
   */
  public boolean isLessThan() {
    return this.equals(IfTypeLookup.constants.LESS_THAN);
  }
  /**
   * Returns true if this instance is equal to IfTypeLookup.Constants.EQUALS.
   * 
   */
  public boolean isEquals() {
    return this.equals(IfTypeLookup.constants.EQUALS);
  }
  /**
   * Returns true if this instance is equal to IfTypeLookup.Constants.NOT_EQUAL.
   * 
   */
  public boolean isNotEqual() {
    return this.equals(IfTypeLookup.constants.NOT_EQUAL);
  }
  /**
   * Returns true if this instance is equal to IfTypeLookup.Constants.LESS_THAN_EQUAL.
   * 
   */
  public boolean isLessThanEqual() {
    return this.equals(IfTypeLookup.constants.LESS_THAN_EQUAL);
  }

}
