/*
 * String key for the JDBC connection on the mapping side. getSimpleIdClassName names
 * XaiJdbcConnection_Id, and the column, entity name and size here repeat that class's values, so
 * any change must be made in both classes.
 */
package com.norritec.base.domain.xai.xaiJdbcConnection;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Mapping-side twin of XaiJdbcConnection_Id, on the same XAI_JDBC_CON_ID column and 10-character size.
 */
public class XaiJdbcConnection_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 10;

  public XaiJdbcConnection_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "XAI_JDBC_CON_ID";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "xaiJdbcConnection";
  }

  @Override
  public String getSimpleIdClassName() {
    // Must match the key class's simple name exactly.
    return "XaiJdbcConnection_Id";
  }
}
