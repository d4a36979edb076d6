package com.norritec.base.support.schema.metadata.constants;

import com.norritec.shared.common.StringUtilities;

/**
 * Attributes of an extended lookup field: the business object that holds its values.
 */
public enum SchemaExtendedLookupAttribute implements ISchemaAttribute {
  LOOKUP_BO("lookupBO");

  private final String explicitName;

  SchemaExtendedLookupAttribute() {
    this.explicitName = null;
  }

  SchemaExtendedLookupAttribute(String explicitName) {
    this.explicitName = explicitName;
  }

  /**
   * The name in camel case, as in "mapField" for MAP_FIELD, unless the constant gives its own.
   */
  @Override
  public String attributeName() {
    return explicitName != null ? explicitName : StringUtilities.constantToCamelCase(name());
  }
}
