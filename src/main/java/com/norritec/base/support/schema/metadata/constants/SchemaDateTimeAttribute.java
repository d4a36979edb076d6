package com.norritec.base.support.schema.metadata.constants;

import com.norritec.shared.common.StringUtilities;

/**
 * Attributes of a date and time field: whether it is held in standard time, and the fields that tell its time zone.
 */
public enum SchemaDateTimeAttribute implements ISchemaAttribute {
  STD_TIME, STD_TIME_REF, DISPLAY_REF;

  private final String explicitName;

  SchemaDateTimeAttribute() {
    this.explicitName = null;
  }

  SchemaDateTimeAttribute(String explicitName) {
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
