/*
 * Lists the data types that schemas support and gives each the attribute value it has in schemas.
 * That value is an explicit spelling where one is given, otherwise one derived from the constant's
 * name.
 */
package com.norritec.base.support.schema.metadata.constants;

import com.norritec.shared.common.StringUtilities;

/**
 * An enumeration of the datatypes supported by schemas.
 *
 */
public enum SchemaDataType implements ISchemaAttributeValue {

  /* 1 */STRING,
  /* 2 */LOOKUP_BO("lookupBO"),
  /* 3 */LOOKUP,
  /* 4 */DATE,
  /* 5 */DATE_TIME,
  /* 6 */TIME,
  /* 7 */NUMBER,
  /* 8 */MONEY,
  /* 9 */BOOLEAN,
  /* 10 */DURATION,
  /* 11 */URI,
  ;

  private final String name;

  SchemaDataType(final String name) {
    this.name = name;
  }

  SchemaDataType() {
    this.name = null;
  }

  @Override
  public String attributeValue() {
    // Only LOOKUP_BO is given an explicit spelling; every other constant gets its value by
    // converting its constant name to camel case.
    if (this.name != null) {
      return this.name;
    } else {
      return StringUtilities.constantToCamelCase(name());
    }
  }

  /**
   * STRING and URI are the only types counted as string-based.
   */
  public boolean isStringBased() {
    return (SchemaDataType.STRING == this) || (SchemaDataType.URI == this);
  }

}
