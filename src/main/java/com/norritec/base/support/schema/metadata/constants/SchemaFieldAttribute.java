/*
 * Lists the attributes a schema field may carry; each one's attribute name is its constant name
 * passed through StringUtilities.constantToCamelCase.
 */
package com.norritec.base.support.schema.metadata.constants;

import com.norritec.shared.common.StringUtilities;

public enum SchemaFieldAttribute implements ISchemaAttribute {

  PRIVATE, DEFAULT, DEFAULT_REF, DATA_TYPE, IS_PRIME_KEY, FK_REF, SEARCH, SEARCH_FIELD, SEARCH_OUT, REQUIRED;

  @Override
  public String attributeName() {
    return StringUtilities.constantToCamelCase(name());
  }
}
