/*
 * Typed key for XaiSender. It is built either from a raw string or from a map of column values,
 * and StringId handles both. Its overrides name the entity, the StringIdType Hibernate user type
 * and the XaiSender entity interface.
 */
package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity XaiSender, stored in column XAI_SENDER_ID, at most 10 characters. Column and size match XaiSender_POJO_Id.
 */
public class XaiSender_Id extends StringId<XaiSender> {

  public static final int FIELD_SIZE = 10;

  /**
   * Key with an empty value; XaiSender_Per passes it as the empty-key value when a sender is being
   * added.
   */
  public static final XaiSender_Id NULL = new XaiSender_Id("");

  public XaiSender_Id(String value) {
    super(value);
  }

  public XaiSender_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "XAI_SENDER_ID";
  }

  @Override
  public String getEntityName() {
    return "xaiSender";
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
  public Class<XaiSender> getEntityInterface() {
    return XaiSender.class;
  }
}
