package com.norritec.base.support.schema.metadata.constants;

import com.norritec.shared.common.StringUtilities;

/**
 * The actions a business service call may ask for.
 */
public enum BusinessServiceAction implements ISchemaAttributeValue {
  READ, ADD, CHANGE, COPY, UPDATE, DELETE, FAST_ADD, FAST_CHANGE, FAST_UPDATE;

  private final String explicitValue;

  BusinessServiceAction() {
    this.explicitValue = null;
  }

  BusinessServiceAction(String explicitValue) {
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
