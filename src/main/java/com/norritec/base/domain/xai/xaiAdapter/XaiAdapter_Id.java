/*
 * String key of an adapter. It tells the id support its column, its entity name, its size of 10,
 * the StringIdType user type used for mapping, and the entity interface it resolves to.
 */
package com.norritec.base.domain.xai.xaiAdapter;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity XaiAdapter, stored in column XAI_ADAPTER_ID, at most 10 characters. Column and size match XaiAdapter_POJO_Id.
 */
public class XaiAdapter_Id extends StringId<XaiAdapter> {

  public static final int FIELD_SIZE = 10;

  /**
   * The empty-valued id. XaiAdapter_Per passes it to privateSetAbstractDTOValuesMiddle as the null
   * marker.
   */
  public static final XaiAdapter_Id NULL = new XaiAdapter_Id("");

  public XaiAdapter_Id(String value) {
    super(value);
  }

  /**
   * Builds the key from a map of value pairs, and StringId reads the pairs.
   */
  public XaiAdapter_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "XAI_ADAPTER_ID";
  }

  @Override
  public String getEntityName() {
    return "xaiAdapter";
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
  public Class<XaiAdapter> getEntityInterface() {
    return XaiAdapter.class;
  }
}
