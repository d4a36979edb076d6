/*
 * Supplies the active and inactive checks, each comparing getLookup() with one ProductStatusLookup
 * constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ProductStatusLookup_Gen extends AbstractComponentLookup<ProductStatusLookup> {

  @Override
  public String fieldName() {
    return "PROD_STATUS_FLG               ";
  }

    public boolean isActive() {
        // Throws NullPointerException when getLookup() returns null.
        return getLookup().equals(ProductStatusLookup.constants.ACTIVE);
    }

    public boolean isInactive() {
        return getLookup().equals(ProductStatusLookup.constants.INACTIVE);
    }

}
