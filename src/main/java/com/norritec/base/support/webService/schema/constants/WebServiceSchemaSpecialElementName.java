package com.norritec.base.support.webService.schema.constants;

import com.norritec.shared.common.StringUtilities;

/**
 * The element names with a meaning of their own in a web service schema: its root, and the
 * link, self and data elements of its groups.
 */
public enum WebServiceSchemaSpecialElementName {

  SCHEMA, _LINK("_link"), _SELF("_self"), _DATA("_data");

  private final String explicitName;

  WebServiceSchemaSpecialElementName() {
    this.explicitName = null;
  }

  WebServiceSchemaSpecialElementName(String explicitName) {
    this.explicitName = explicitName;
  }

  public String elementName() {
    return explicitName != null ? explicitName : StringUtilities.constantToCamelCase(name());
  }
}
