/*
 * Single-string key of the JDBC connection entity. It gives the StringId base its column, a size
 * limit of 10 and its entity interface, and names StringIdType as the mapping type class.
 */
package com.norritec.base.domain.xai.xaiJdbcConnection;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity XaiJdbcConnection, stored in column XAI_JDBC_CON_ID, at most 10 characters. Column and size match XaiJdbcConnection_POJO_Id.
 */
public class XaiJdbcConnection_Id extends StringId<XaiJdbcConnection> {

  public static final int FIELD_SIZE = 10;

  /**
   * Empty-string key, used as the null key of this entity.
   */
  public static final XaiJdbcConnection_Id NULL = new XaiJdbcConnection_Id("");

  public XaiJdbcConnection_Id(String value) {
    super(value);
  }

  /**
   * The StringId base reads the key value out of the column map.
   */
  public XaiJdbcConnection_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "XAI_JDBC_CON_ID";
  }

  @Override
  public String getEntityName() {
    return "xaiJdbcConnection";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  @Override
  public Class<XaiJdbcConnection> getEntityInterface() {
    return XaiJdbcConnection.class;
  }
}
