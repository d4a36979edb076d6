package com.norritec.base.support.schema.metadata.constants;

import com.norritec.shared.common.StringUtilities;

/**
 * Attributes of any schema node that maps to a service or table field.
 */
public enum MappedSchemaNodeAttribute implements ISchemaAttribute {
  TYPE, MD_FIELD, MAP_FIELD, LABEL, EMIT_EMPTY, SKIP_AUDIT;

  private final String explicitName;

  MappedSchemaNodeAttribute() {
    this.explicitName = null;
  }

  MappedSchemaNodeAttribute(String explicitName) {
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
