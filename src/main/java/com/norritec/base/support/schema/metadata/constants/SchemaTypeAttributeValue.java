package com.norritec.base.support.schema.metadata.constants;

import com.norritec.shared.common.StringUtilities;

/**
 * The values of the type attribute of a schema node.
 */
public enum SchemaTypeAttributeValue implements ISchemaAttributeValue {
  FIELD, GROUP, LIST, RAW;

  private final String explicitValue;

  SchemaTypeAttributeValue() {
    this.explicitValue = null;
  }

  SchemaTypeAttributeValue(String explicitValue) {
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
