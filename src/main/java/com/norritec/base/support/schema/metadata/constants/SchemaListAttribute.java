package com.norritec.base.support.schema.metadata.constants;

import com.norritec.shared.common.StringUtilities;

/**
 * Attributes of a list: the service list or child table it maps to.
 */
public enum SchemaListAttribute implements ISchemaAttribute {
  MAP_LIST, MAP_CHILD;

  private final String explicitName;

  SchemaListAttribute() {
    this.explicitName = null;
  }

  SchemaListAttribute(String explicitName) {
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
