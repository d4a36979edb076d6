/*
 * Abstract base for the schema definition type. It returns its padded field name and one equality
 * test for each of six types. SchemaTypeLookup_Impl branches on these tests, so a type it does not
 * test reaches its exception branch.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Schema Definition Type
 */
public abstract class SchemaTypeLookup_Gen extends AbstractRootLookup implements SchemaTypeLookup {

  @Deprecated
  protected SchemaTypeLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "SCHEMA_TYPE_FLG               ";
  }

  @Override
  public boolean isBusinessService() {
    return this.equals(constants.BUSINESS_SERVICE);
  }

  @Override
  public boolean isServiceScript() {
    return this.equals(constants.SERVICE_SCRIPT);
  }

  @Override
  public boolean isDataArea() {
    return this.equals(constants.DATA_AREA);
  }

  @Override
  public boolean isUiMap() {
    return this.equals(constants.UI_MAP);
  }

  @Override
  public boolean isBpaScript() {
    return this.equals(constants.BPA_SCRIPT);
  }

  @Override
  public boolean isBusinessObject() {
    return this.equals(constants.BUSINESS_OBJECT);
  }
}
