package com.norritec.base.support.hibernatetypes;

import java.sql.Types;

/**
 * XML columns: the standard SQLXML type and the database-specific XML type code that drivers
 * report for it.
 */
public final class XMLType {

  /** Type code reported for XMLTYPE columns by drivers that do not use Types.SQLXML. */
  static final int VENDOR_XML_TYPE = 2007;

  private XMLType() {
  }

  /**
   * True when a result column of the given JDBC type code holds XML.
   */
  public static boolean isSupportedType(int sqlType) {
    return sqlType == Types.SQLXML || sqlType == VENDOR_XML_TYPE;
  }
}
