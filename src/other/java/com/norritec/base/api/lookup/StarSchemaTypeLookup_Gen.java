/*
 * Reports whether a star-schema type lookup value is a dimension or a fact by comparing this
 * instance with the two shared constants. It also returns the field name, padded to 30 characters.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class StarSchemaTypeLookup_Gen extends AbstractRootLookup implements StarSchemaTypeLookup {

  @Deprecated
  protected StarSchemaTypeLookup getLookup() {
    return this;
  }
  
  @Override
  public String fieldName() {
    return "F1_STAR_SCHEMA_TYPE_FLG       ";
  }

  @Override
  public boolean isDimension() {
    return this.equals(constants.DIMENSION);
  }

  @Override
  public boolean isFact() {
    return this.equals(constants.FACT);
  }
}
