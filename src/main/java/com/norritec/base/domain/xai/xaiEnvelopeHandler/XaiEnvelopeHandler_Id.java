/*
 * String key of an envelope handler. It tells the id support its column, its entity name, its size
 * of 10, the StringIdType user type used for mapping, and the entity interface it resolves to.
 */
package com.norritec.base.domain.xai.xaiEnvelopeHandler;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity XaiEnvelopeHandler, stored in column XAI_ENVHANDLER_ID, at most 10 characters. Column and size match XaiEnvelopeHandler_POJO_Id.
 */
public class XaiEnvelopeHandler_Id extends StringId<XaiEnvelopeHandler> {

  public static final int FIELD_SIZE = 10;

  /**
   * The empty-valued id, shared as a constant for the null case.
   */
  public static final XaiEnvelopeHandler_Id NULL = new XaiEnvelopeHandler_Id("");

  public XaiEnvelopeHandler_Id(String value) {
    super(value);
  }

  /**
   * Builds the key from a map of value pairs, and StringId reads the pairs.
   */
  public XaiEnvelopeHandler_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "XAI_ENVHANDLER_ID";
  }

  @Override
  public String getEntityName() {
    return "xaiEnvelopeHandler";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    // The user type class through which StringId maps the key.
    return StringIdType.class;
  }

  @Override
  public Class<XaiEnvelopeHandler> getEntityInterface() {
    return XaiEnvelopeHandler.class;
  }
}
