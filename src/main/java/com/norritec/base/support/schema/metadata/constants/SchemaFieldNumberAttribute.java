package com.norritec.base.support.schema.metadata.constants;

import com.norritec.shared.common.StringUtilities;

/**
 * Attributes of a number field that holds an amount of some currency.
 */
public enum SchemaFieldNumberAttribute implements ISchemaAttribute {
  CURRENCY_REF;

  private final String explicitName;

  SchemaFieldNumberAttribute() {
    this.explicitName = null;
  }

  SchemaFieldNumberAttribute(String explicitName) {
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
