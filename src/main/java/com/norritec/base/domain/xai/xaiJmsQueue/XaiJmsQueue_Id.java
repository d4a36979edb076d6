/*
 * Wraps the string key of an xaiJmsQueue record and tells the framework its column, entity name,
 * size and mapping type.
 */
package com.norritec.base.domain.xai.xaiJmsQueue;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity XaiJmsQueue, stored in column XAI_JMS_Q_ID, at most 10 characters. Column and size match XaiJmsQueue_POJO_Id.
 */
public class XaiJmsQueue_Id extends StringId<XaiJmsQueue> {

  public static final int FIELD_SIZE = 10;

  /**
   * Shared key constant; XaiJmsQueue_Per passes it to the DTO-copy step in setAbstractDTOValues.
   */
  public static final XaiJmsQueue_Id NULL = new XaiJmsQueue_Id("");

  public XaiJmsQueue_Id(String value) {
    super(value);
  }

  /**
   * Builds the key from column-to-value pairs, which StringId handles.
   */
  public XaiJmsQueue_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "XAI_JMS_Q_ID";
  }

  @Override
  public String getEntityName() {
    return "xaiJmsQueue";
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
  public Class<XaiJmsQueue> getEntityInterface() {
    return XaiJmsQueue.class;
  }
}
