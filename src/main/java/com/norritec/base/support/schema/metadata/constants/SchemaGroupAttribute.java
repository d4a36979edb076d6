package com.norritec.base.support.schema.metadata.constants;

import com.norritec.shared.common.StringUtilities;

/**
 * Attributes of a group: the XML field it is stored in, and whether empty nodes are kept.
 */
public enum SchemaGroupAttribute implements ISchemaAttribute {
  MAP_XML("mapXML"), STORE_EMPTY_NODES;

  private final String explicitName;

  SchemaGroupAttribute() {
    this.explicitName = null;
  }

  SchemaGroupAttribute(String explicitName) {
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
