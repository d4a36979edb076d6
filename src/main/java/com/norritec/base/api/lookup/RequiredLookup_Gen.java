/*
 * Checks whether the held required switch is YES or NO by calling equals on getLookup() with the
 * shared constants, and reports a field size of 1.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class RequiredLookup_Gen extends AbstractComponentLookup<RequiredLookup> {
  private static final int FIELD_SIZE = 1;

  @Override
  public String fieldName() {
    return "REQUIRED_SW                   ";
  }

  @Override
  public int getFieldSize() {
    return FIELD_SIZE;
  }

  public boolean isNo() {
    return getLookup().equals(RequiredLookup.constants.NO);
  }

  public boolean isYes() {
    return getLookup().equals(RequiredLookup.constants.YES);
  }

}
