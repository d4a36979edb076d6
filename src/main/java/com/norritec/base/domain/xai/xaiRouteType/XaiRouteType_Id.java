/*
 * Typed string key for XaiRouteType records. The overrides give the StringId base what it needs to
 * map the key: the column name, the entity name, the maximum length, the Hibernate user type
 * StringIdType and the entity interface the key resolves to.
 */
package com.norritec.base.domain.xai.xaiRouteType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity XaiRouteType, stored in column XAI_RT_TYPE_CD, at most 10 characters. Column and size match XaiRouteType_POJO_Id.
 */
public class XaiRouteType_Id extends StringId<XaiRouteType> {

  public static final int FIELD_SIZE = 10;

  /**
   * Built once at class load and shared by every caller.
   */
  public static final XaiRouteType_Id NULL = new XaiRouteType_Id("");

  public XaiRouteType_Id(String value) {
    super(value);
  }

  public XaiRouteType_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "XAI_RT_TYPE_CD";
  }

  @Override
  public String getEntityName() {
    return "xaiRouteType";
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
  public Class<XaiRouteType> getEntityInterface() {
    return XaiRouteType.class;
  }
}
