/*
 * Typed string key for XaiInService; its overrides give the base StringId the column name, entity
 * name, size limit, Hibernate user type and entity interface it needs to resolve and store the
 * key.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity XaiInService, stored in column XAI_IN_SVC_ID, at most 10 characters. Column and size match XaiInService_POJO_Id.
 */
public class XaiInService_Id extends StringId<XaiInService> {

  public static final int FIELD_SIZE = 10;

  /**
   * XaiInService_Per passes this shared instance to privateSetAbstractDTOValuesMiddle when
   * applying DTO values.
   */
  public static final XaiInService_Id NULL = new XaiInService_Id("");

  public XaiInService_Id(String value) {
    super(value);
  }

  /**
   * Builds the key from a map of values, which the StringId base interprets.
   */
  public XaiInService_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "XAI_IN_SVC_ID";
  }

  @Override
  public String getEntityName() {
    return "xaiInService";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    // Tells the persistence layer to map this key through StringIdType.
    return StringIdType.class;
  }

  @Override
  public Class<XaiInService> getEntityInterface() {
    return XaiInService.class;
  }
}
