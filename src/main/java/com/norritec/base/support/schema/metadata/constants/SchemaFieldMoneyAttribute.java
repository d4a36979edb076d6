package com.norritec.base.support.schema.metadata.constants;

import com.norritec.shared.common.StringUtilities;

/**
 * Attributes of a money field: the field that holds its currency.
 */
public enum SchemaFieldMoneyAttribute implements ISchemaAttribute {
  CURRENCY_REF;

  private final String explicitName;

  SchemaFieldMoneyAttribute() {
    this.explicitName = null;
  }

  SchemaFieldMoneyAttribute(String explicitName) {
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
