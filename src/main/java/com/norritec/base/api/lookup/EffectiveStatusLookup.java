/*
 * Declares a two-valued status lookup whose shared Constants holder is filled by initialize. Until
 * that call both ACTIVE and INACTIVE are null, so code that reads them must run after
 * initialization.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface EffectiveStatusLookup extends Lookup {
  public static final Constants constants = new Constants();
  
  public boolean isActive();

  public boolean isInactive();

  public static class Constants {
    public EffectiveStatusLookup ACTIVE;

    public EffectiveStatusLookup INACTIVE;


    public void initialize() {
      this.ACTIVE = LookupHelper.getLookupInstance(
          EffectiveStatusLookup.class, "A   ");

      this.INACTIVE = LookupHelper.getLookupInstance(
          EffectiveStatusLookup.class, "I   ");

    }
  }
}
