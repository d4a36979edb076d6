package com.norritec.base.support.schema.metadata.constants;

import com.norritec.shared.common.StringUtilities;

/**
 * Attributes of a lookup field: the lookup field it takes its values from.
 */
public enum SchemaLookupAttribute implements ISchemaAttribute {
  LOOKUP;

  private final String explicitName;

  SchemaLookupAttribute() {
    this.explicitName = null;
  }

  SchemaLookupAttribute(String explicitName) {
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
