/*
 * Concrete lookup for the MPL_EXC_STATUS_FLG field. It reports the field name and a fixed field
 * size, and tells whether this value equals the ERROR constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class MplExcStatLookup_Gen extends AbstractRootLookup implements MplExcStatLookup {
  /**
   * Two characters, returned by getFieldSize in place of the inherited size.
   */
  private static final int FIELD_SIZE = 2;

  @Deprecated
  protected MplExcStatLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "MPL_EXC_STATUS_FLG            ";
  }

  @Override
  public int getFieldSize() {
    return FIELD_SIZE;
  }

  @Override
  public boolean isError() {
    return this.equals(constants.ERROR);
  }
}
