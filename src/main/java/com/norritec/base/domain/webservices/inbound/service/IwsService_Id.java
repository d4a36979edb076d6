/*
 * Single-column string key of IwsService, supplying its column, entity name, size, persistence
 * type class and case and varchar flags to the StringId base.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity IwsService, stored in column IN_SVC_NAME, at most 100 characters. Column and size match IwsService_POJO_Id.
 */
public class IwsService_Id extends StringId<IwsService> {

  public static final int FIELD_SIZE = 100;

  public static final IwsService_Id NULL = new IwsService_Id("");

  public IwsService_Id(String value) {
    super(value);
  }

  /**
   * IwsServiceLog_Id and IwsServiceOperation_Id call this with a map holding just IN_SVC_NAME.
   */
  public IwsService_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "IN_SVC_NAME";
  }

  @Override
  public String getEntityName() {
    return "iwsService";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  /**
   * Both flags return true here, whereas NotificationDownloadProfile_Id leaves them to its base.
   */
  @Override
  protected boolean isMixedCaseId() {
    return true;
  }

  @Override
  protected boolean isVarChar() {
    return true;
  }

  @Override
  public Class<IwsService> getEntityInterface() {
    return IwsService.class;
  }
}
