package com.norritec.base.support.schema.metadata.constants;

import com.norritec.shared.common.StringUtilities;

/**
 * Attributes of one element of a list in an instance document.
 */
public enum SchemaListInstanceAttribute implements ISchemaAttribute {
  ACTION;

  private final String explicitName;

  SchemaListInstanceAttribute() {
    this.explicitName = null;
  }

  SchemaListInstanceAttribute(String explicitName) {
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
