/*
 * Reports which of four key statuses a lookup value holds. Each is-method compares the inherited
 * getLookup() value by equals with one constant from KeyStatusLookup.constants, and fieldName
 * gives the space-padded field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class KeyStatusLookup_Gen extends AbstractComponentLookup<KeyStatusLookup> {


  // Return the name of the field that contains this lookup.
  public String fieldName() {
    return "KEY_STATUS_FLG                ";
  }

  public boolean isActive() {
    return getLookup().equals(KeyStatusLookup.constants.ACTIVE);
  }

  /**
   * INACTIVE uses code F1IN, which KeyRingCategoryLookup also uses for a constant of a different
   * lookup type.
   */
  public boolean isInactive() {
    return getLookup().equals(KeyStatusLookup.constants.INACTIVE);
  }

  public boolean isPending() {
    return getLookup().equals(KeyStatusLookup.constants.PENDING);
  }

  public boolean isExpiring() {
    return getLookup().equals(KeyStatusLookup.constants.EXPIRING);
  }
}
