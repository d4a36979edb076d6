/*
 * Mapping-side string key of IwsService, giving its column, size, entity name and matching id
 * class name to HibernatePOJOStringId.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Mapping-side twin of IwsService_Id, on the same IN_SVC_NAME column and 100-character size.
 */
public class IwsService_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 100;

  public IwsService_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "IN_SVC_NAME";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "iwsService";
  }

  @Override
  public String getSimpleIdClassName() {
    return "IwsService_Id";
  }
}
