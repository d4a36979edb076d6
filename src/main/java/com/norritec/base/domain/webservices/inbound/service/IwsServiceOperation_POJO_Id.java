/*
 * Mapping-side form of the IwsServiceOperation key, holding the IwsService_POJO and its
 * IwsService_POJO_Id beside an operation name checked against 100 characters. Its entity name and
 * property-name arrays match those of IwsServiceOperation_Id.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

/**
 * POJO composite key of IwsServiceOperation.
 */
public class IwsServiceOperation_POJO_Id extends HibernatePOJOCompositeId {

  private IwsService_POJO _iwsName;
  private IwsService_POJO_Id _iwsNameId;

  public IwsService_POJO getIwsName() {
    return _iwsName;
  }

  /**
   * Keeps the id in step with the entity; a null entity clears both.
   */
  protected void setIwsName(IwsService_POJO aValue) {
    _iwsName = aValue;
    _iwsNameId = aValue == null ? null : aValue.getId();
  }

  protected void setIwsNameId(IwsService_POJO_Id anId) {
    _iwsNameId = anId;
  }

  public IwsService_POJO_Id getIwsNameId() {
    return _iwsNameId;
  }

  private String _operationName;

  public String getOperationName() {
    return _operationName;
  }

  protected void setOperationName(String value) {
    // Unlike IwsServiceOperation_Id, passes no trailing flag to the validator.
    _operationName = validateAndFormatStringComponent("OPERATION_NAME                ", value, 100);
  }

  @Override
  public String getEntityName() {
    return "iwsServiceOperation";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"iwsNameId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"operationName"};
  }
}
