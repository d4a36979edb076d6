package com.norritec.base.support.webService.schema.constants;

import com.norritec.base.support.schema.metadata.constants.ISchemaAttribute;
import com.norritec.shared.common.StringUtilities;

/**
 * The attributes a web service schema adds to its elements: where an element maps to in the
 * underlying schema, its usage, role, help texts, the operation that reads it and its URL.
 */
public enum WebServiceSchemaAttribute implements ISchemaAttribute {

  MAP_TO, USAGE, ROLE, HELP_TEXT, HELP_TEXT_RESPONSE, GET_OPERATION, URL;

  @Override
  public String attributeName() {
    return StringUtilities.constantToCamelCase(name());
  }
}
