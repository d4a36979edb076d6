package com.norritec.base.support.schema.metadata.constants;

import com.norritec.shared.common.StringUtilities;

/**
 * Attributes of a schema itself.
 */
public enum SchemaAttribute implements ISchemaAttribute {
  NAME;

  private final String explicitName;

  SchemaAttribute() {
    this.explicitName = null;
  }

  SchemaAttribute(String explicitName) {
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
