package com.norritec.base.support.schema.metadata.constants;

import com.norritec.shared.common.StringUtilities;

/**
 * Element names with a meaning of their own in a schema: the root, the elements that include
 * another schema, and the row of a flattened field.
 */
public enum SchemaSpecialElementName {
  SCHEMA, INCLUDE_BUSINESS_OBJECT("includeBO"), INCLUDE_BUSINESS_SERVICE("includeBS"),
  INCLUDE_SERVICE_SCRIPT("includeSS"), INCLUDE_DATA_AREA("includeDA"), INCLUDE_UI_MAP("includeMap"),
  INCLUDE_BPA_SCRIPT("includeBPA"), ROW;

  private final String explicitName;

  SchemaSpecialElementName() {
    this.explicitName = null;
  }

  SchemaSpecialElementName(String explicitName) {
    this.explicitName = explicitName;
  }

  public String elementName() {
    return explicitName != null ? explicitName : StringUtilities.constantToCamelCase(name());
  }

  /**
   * @return the constant with that element name, or null
   */
  public static SchemaSpecialElementName fromElementName(String elementName) {
    for (SchemaSpecialElementName each : values()) {
      if (each.elementName().equals(elementName)) {
        return each;
      }
    }
    return null;
  }
}
