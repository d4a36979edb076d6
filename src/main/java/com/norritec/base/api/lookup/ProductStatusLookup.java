/*
 * Declares the product status lookup with active and inactive tests and a Constants holder that
 * LookupHelper fills when initialize() runs.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ProductStatusLookup extends Lookup {

  static ProductStatusLookup.Constants constants = new ProductStatusLookup.Constants();

  boolean isActive();

  boolean isInactive();

  class Constants {
    public ProductStatusLookup ACTIVE;
    public ProductStatusLookup INACTIVE;

    public void initialize() {
      // Same codes as ProcessDefinitionStatusLookup; the class argument keeps the requests apart.
      ACTIVE = LookupHelper.getLookupInstance(ProductStatusLookup.class, "F1AC");
      INACTIVE = LookupHelper.getLookupInstance(ProductStatusLookup.class, "F1IN");
    }
  }
}
