/*
 * Implements SchemaTypeLookup's six type tests by comparing getLookup() with the shared constants,
 * and names the schema type flag field. It stays abstract, so a subclass or superclass must supply
 * getOwningId, includeElementName, getOwningEntityName and getOwningEntityLanguageName.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * All valid schema types
 */
public abstract class SchemaTypeLookup_Gen extends AbstractComponentLookup<SchemaTypeLookup> implements SchemaTypeLookup {

  /**
   * Get Schema Type Flag field name.
   */
  @Override
  public String fieldName() {
    return "SCHEMA_TYPE_FLG               ";
  }

  public boolean isUiMap() {
    // Throws NullPointerException if getLookup() returns null.
    return getLookup().equals(SchemaTypeLookup.constants.UI_MAP);
  }

  public boolean isBusinessService() {
    return getLookup().equals(SchemaTypeLookup.constants.BUSINESS_SERVICE);
  }

  public boolean isServiceScript() {
    return getLookup().equals(SchemaTypeLookup.constants.SERVICE_SCRIPT);
  }

  public boolean isBpaScript() {
    return getLookup().equals(SchemaTypeLookup.constants.BPA_SCRIPT);
  }

  public boolean isBusinessObject() {
    return getLookup().equals(SchemaTypeLookup.constants.BUSINESS_OBJECT);
  }

  public boolean isDataArea() {
    return getLookup().equals(SchemaTypeLookup.constants.DATA_AREA);
  }
}
