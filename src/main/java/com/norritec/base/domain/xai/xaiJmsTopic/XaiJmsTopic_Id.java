/*
 * Wraps the string key of an xaiJmsTopic record and tells the framework its column, entity name,
 * size and mapping type.
 */
package com.norritec.base.domain.xai.xaiJmsTopic;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity XaiJmsTopic, stored in column XAI_JMS_TPC_ID, at most 10 characters. Column and size match XaiJmsTopic_POJO_Id.
 */
public class XaiJmsTopic_Id extends StringId<XaiJmsTopic> {

  public static final int FIELD_SIZE = 10;

  /**
   * Shared key constant for topics, built once when the class loads.
   */
  public static final XaiJmsTopic_Id NULL = new XaiJmsTopic_Id("");

  public XaiJmsTopic_Id(String value) {
    super(value);
  }

  /**
   * Builds the key from column-to-value pairs, which StringId handles.
   */
  public XaiJmsTopic_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "XAI_JMS_TPC_ID";
  }

  @Override
  public String getEntityName() {
    return "xaiJmsTopic";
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
  public Class<XaiJmsTopic> getEntityInterface() {
    return XaiJmsTopic.class;
  }
}
