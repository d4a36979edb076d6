/*
 * Adds a fixed field size of one to the common lookup base and tests the held value against the
 * two status constants with equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class EffectiveStatusLookup_Gen extends
    AbstractComponentLookup<EffectiveStatusLookup> {

  private static final int FIELD_SIZE = 1;

  public String fieldName() {
    return "EFF_STATUS                    ";
  }

  public int getFieldSize() {
    return FIELD_SIZE;
  }

  /**
   * Depends on constants.initialize having run first.
   */
  public boolean isActive() {
    return getLookup().equals(EffectiveStatusLookup.constants.ACTIVE);
  }

  public boolean isInactive() {
    return getLookup().equals(EffectiveStatusLookup.constants.INACTIVE);
  }

}
