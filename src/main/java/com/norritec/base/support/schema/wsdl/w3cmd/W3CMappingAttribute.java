package com.norritec.base.support.schema.wsdl.w3cmd;

import com.norritec.base.support.schema.metadata.constants.ISchemaAttribute;
import com.norritec.shared.common.StringUtilities;

/**
 * Attributes of the fields of a mapping schema made from a W3C schema, in the mapping namespace: the W3C path a node maps to, the W3C data type, a list that wraps repeating simple values, a default value and a reference between structures.
 */
public enum W3CMappingAttribute implements ISchemaAttribute {
  DATA_TYPE, DEFAULT, REFERENCE, W3C_PATH, W3C_WRAPPING_LIST;

  /**
   * The name in camel case, as in "w3cPath" for W3C_PATH.
   */
  @Override
  public String attributeName() {
    return StringUtilities.constantToCamelCase(name());
  }
}
