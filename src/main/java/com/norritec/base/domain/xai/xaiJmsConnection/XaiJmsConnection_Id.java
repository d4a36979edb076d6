/*
 * Single-string key of the JMS connection entity. It gives the StringId base its column, a size
 * limit of 10 and its entity interface, and names StringIdType as the mapping type class.
 */
package com.norritec.base.domain.xai.xaiJmsConnection;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity XaiJmsConnection, stored in column XAI_JMS_CON_ID, at most 10 characters. Column and size match XaiJmsConnection_POJO_Id.
 */
public class XaiJmsConnection_Id extends StringId<XaiJmsConnection> {

  public static final int FIELD_SIZE = 10;

  /**
   * Empty-string key. XaiJmsConnection_Per passes it to privateSetAbstractDTOValuesMiddle as the
   * entity's null key.
   */
  public static final XaiJmsConnection_Id NULL = new XaiJmsConnection_Id("");

  public XaiJmsConnection_Id(String value) {
    super(value);
  }

  /**
   * The StringId base reads the key value out of the column map.
   */
  public XaiJmsConnection_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "XAI_JMS_CON_ID";
  }

  @Override
  public String getEntityName() {
    return "xaiJmsConnection";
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
  public Class<XaiJmsConnection> getEntityInterface() {
    return XaiJmsConnection.class;
  }
}
