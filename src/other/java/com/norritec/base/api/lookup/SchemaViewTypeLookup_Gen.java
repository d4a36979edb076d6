/*
 * Abstract base for the schema view type. It returns its padded field name and tests whether this
 * value equals the expanded schema, service or maintenance object constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Schema View Type
 */
public abstract class SchemaViewTypeLookup_Gen extends AbstractRootLookup implements SchemaViewTypeLookup {

  @Deprecated
  protected SchemaViewTypeLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "SCHEMA_VIEW_FLG               ";
  }

  @Override
  public boolean isExpandedSchema() {
    return this.equals(constants.EXPANDED_SCHEMA);
  }

  @Override
  public boolean isService() {
    return this.equals(constants.SERVICE);
  }

  @Override
  public boolean isMaintenanceObject() {
    return this.equals(constants.MAINTENANCE_OBJECT);
  }
}
