/*
 * Tells whether the current value is the service, maintenance object or expanded schema view by
 * equals comparison with the shared constants; fieldName() names the schema view flag field.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * All valid schema view types
 */
public abstract class SchemaViewTypeLookup_Gen extends AbstractComponentLookup<SchemaViewTypeLookup> {

  /**
   * Get Schema View Flag field name.
   */
  @Override
  public String fieldName() {
    // The trailing spaces belong to the returned name.
    return "SCHEMA_VIEW_FLG               ";
  }

  public boolean isService() {
    return getLookup().equals(SchemaViewTypeLookup.constants.SERVICE);
  }

  public boolean isMaintenanceObject() {
    return getLookup().equals(SchemaViewTypeLookup.constants.MAINTENANCE_OBJECT);
  }

  public boolean isExpandedSchema() {
    return getLookup().equals(SchemaViewTypeLookup.constants.EXPANDED_SCHEMA);
  }
}
