/*
 * Names the attributes a schema's root element may carry; each name is the constant's name in
 * camel case unless the constant supplies its own.
 */
package com.norritec.base.support.schema.metadata.constants;

import com.norritec.shared.common.StringUtilities;

/**
 * Attributes of the root element of a schema.
 */
public enum SchemaRootAttribute implements ISchemaAttribute {
  PAGE_ACTION, SEARCH_TYPE, APP_SECURITY, VERSION;

  private final String explicitName;

  SchemaRootAttribute() {
    // A null name here makes attributeName fall back to the camel-cased constant name.
    this.explicitName = null;
  }

  SchemaRootAttribute(String explicitName) {
    this.explicitName = explicitName;
  }

  @Override
  public String attributeName() {
    return explicitName != null ? explicitName : StringUtilities.constantToCamelCase(name());
  }
}
