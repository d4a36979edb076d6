/*
 * Implements the fact and dimension checks by comparing getLookup() with the shared constants at
 * call time.
 */
package com.norritec.base.api.lookup;

public class StarSchemaTypeLookup_Gen extends com.norritec.base.support.impl.AbstractComponentLookup<StarSchemaTypeLookup> {

  public String fieldName() { return "F1_STAR_SCHEMA_TYPE_FLG       "; }

  public boolean isFact() {
    return getLookup().equals(StarSchemaTypeLookup.constants.FACT);
  }

  public boolean isDimension() {
    return getLookup().equals(StarSchemaTypeLookup.constants.DIMENSION);
  }


}
