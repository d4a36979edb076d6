package com.norritec.base.support.schema.wsdl.w3cmd;

import com.norritec.base.support.schema.metadata.constants.ISchemaAttribute;
import com.norritec.shared.common.StringUtilities;

/**
 * Attributes of the root of a mapping schema made from a W3C schema, in the mapping namespace: the target namespace of the web service, its root element and the name of the root element's type.
 */
public enum W3CMappingSchemaAttribute implements ISchemaAttribute {
  WSDL_NAME_SPACE, WSDL_ROOT_ELEMENT_NAME, XML_TYPE_NAME;

  /**
   * The name in camel case, as in "w3cPath" for W3C_PATH.
   */
  @Override
  public String attributeName() {
    return StringUtilities.constantToCamelCase(name());
  }
}
