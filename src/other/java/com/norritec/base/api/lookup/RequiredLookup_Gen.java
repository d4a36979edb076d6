/*
 * Concrete lookup for the flag that marks a field as required. It reports its padded field name
 * and a field size of one, and tests this value against the yes and no constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Flag to Indicate if a Field is Required
 */
public class RequiredLookup_Gen extends AbstractRootLookup implements RequiredLookup {

  /**
   *  System Generated Constants
   */
  private static final int FIELD_SIZE = 1;

  @Deprecated
  protected RequiredLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "REQUIRED_SW                   ";
  }

  @Override
  public int getFieldSize() {
    return FIELD_SIZE;
  }

  @Override
  public boolean isYes() {
    return this.equals(constants.YES);
  }

  @Override
  public boolean isNo() {
    return this.equals(constants.NO);
  }
}
