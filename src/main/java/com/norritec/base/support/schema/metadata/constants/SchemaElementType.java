package com.norritec.base.support.schema.metadata.constants;

import com.norritec.shared.common.StringUtilities;

/**
 * The kinds of node of a schema.
 */
public enum SchemaElementType implements ISchemaAttributeValue {
  SCHEMA, FIELD, GROUP, LIST, RAW, CONTAINER;

  private final String explicitValue;

  SchemaElementType() {
    this.explicitValue = null;
  }

  SchemaElementType(String explicitValue) {
    this.explicitValue = explicitValue;
  }

  /**
   * The value in camel case, as in "list" for LIST, unless the constant gives its own.
   */
  @Override
  public String attributeValue() {
    return explicitValue != null ? explicitValue : StringUtilities.constantToCamelCase(name());
  }
}
