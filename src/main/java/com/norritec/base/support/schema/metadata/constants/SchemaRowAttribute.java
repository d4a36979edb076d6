package com.norritec.base.support.schema.metadata.constants;

import com.norritec.shared.common.StringUtilities;

/**
 * Attributes of the row element of a flattened field: the list or child table the row is in (or the
 * field whose row it shares), and on the row's own fields, the value that picks the row out or the
 * value a new row gets.
 */
public enum SchemaRowAttribute implements ISchemaAttribute {
  MAP_LIST, MAP_CHILD, ROW_REF, IS, DEFAULT;

  private final String explicitName;

  SchemaRowAttribute() {
    this.explicitName = null;
  }

  SchemaRowAttribute(String explicitName) {
    this.explicitName = explicitName;
  }

  @Override
  public String attributeName() {
    return explicitName != null ? explicitName : StringUtilities.constantToCamelCase(name());
  }
}
