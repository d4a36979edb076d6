/*
 * Declares the star-schema-type lookup with fact and dimension checks. The shared Constants
 * instance fetches both values from LookupHelper.
 */
package com.norritec.base.api.lookup;

public interface StarSchemaTypeLookup extends com.norritec.base.api.datatypes.Lookup {
  public static final StarSchemaTypeLookup.Constants constants = new StarSchemaTypeLookup.Constants();

  public boolean isFact();

  public boolean isDimension();


  class Constants {

    public StarSchemaTypeLookup FACT;
    public StarSchemaTypeLookup DIMENSION;

    /**
     * FACT and DIMENSION are null until this runs, and each call replaces both.
     */
    public void initialize() {
      FACT = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(StarSchemaTypeLookup.class, "F1FC");
      DIMENSION = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(StarSchemaTypeLookup.class, "F1DM");
    }
  }
}
