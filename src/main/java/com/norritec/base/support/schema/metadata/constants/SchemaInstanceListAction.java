package com.norritec.base.support.schema.metadata.constants;

import com.norritec.shared.common.StringUtilities;

/**
 * What an element of a list in an instance document asks for: add, delete or update that element, or nothing said.
 */
public enum SchemaInstanceListAction implements ISchemaAttributeValue {
  ADD, DELETE, UPDATE, NONE("");

  private final String explicitValue;

  SchemaInstanceListAction() {
    this.explicitValue = null;
  }

  SchemaInstanceListAction(String explicitValue) {
    this.explicitValue = explicitValue;
  }

  /**
   * The value in camel case, as in "list" for LIST, unless the constant gives its own.
   */
  @Override
  public String attributeValue() {
    return explicitValue != null ? explicitValue : StringUtilities.constantToCamelCase(name());
  }

  /**
   * The action given, or else the one the element carries in its action attribute; NONE when
   * neither says one. An unknown action is NONE too.
   */
  public static SchemaInstanceListAction fromContext(Object listMD, String listElementAction,
      org.dom4j.Element inputElement) {
    String action = listElementAction;
    if (StringUtilities.isBlankOrNull(action) && inputElement != null) {
      action = inputElement.attributeValue(SchemaListInstanceAttribute.ACTION.attributeName());
    }
    if (StringUtilities.isBlankOrNull(action)) {
      return NONE;
    }
    String trimmed = action.trim();
    for (SchemaInstanceListAction each : values()) {
      if (each != NONE && each.attributeValue().equalsIgnoreCase(trimmed)) {
        return each;
      }
    }
    return NONE;
  }
}
