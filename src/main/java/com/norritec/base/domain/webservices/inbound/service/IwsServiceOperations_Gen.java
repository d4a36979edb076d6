/*
 * Keeps the IwsServiceOperation children of one IwsService. A keyed add builds a new id from the
 * owner's id and an operation name, sets it on the DTO, creates the entity and adds it through
 * safeAdd. Removal by a typed or generic id loads the entity and then calls safeRemove. The
 * session from SessionHolder supplies new child DTOs.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class IwsServiceOperations_Gen extends AbstractEntityList<IwsServiceOperation> implements IwsServiceOperations {

  public IwsServiceOperations_Gen(BusinessEntity owner, Set<IwsServiceOperation> theSet) {
    super(owner, theSet);
  }

  public IwsService getOwner() {
    return (IwsService) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced, so the key always belongs to this owner.
   */
  public IwsServiceOperation add(IwsServiceOperation_DTO childDTO, String operationName) {
    // The name passes through the key's validating setter; owner ORDERS and name submit give key
    // (ORDERS, submit).
    IwsServiceOperation_Id childId = new IwsServiceOperation_Id(getOwner().getId(), operationName);
    childDTO.setId(childId);
    IwsServiceOperation child = childDTO.newEntity();
    // The result of safeAdd is not checked; the new child is returned either way.
    add(child);
    return child;
  }

  /**
   * Takes the key values from the DTO's own id, or nulls when it has none.
   */
  public IwsServiceOperation add(DataTransferObject dto) {
    IwsServiceOperation_DTO childDTO = (IwsServiceOperation_DTO) dto;
    IwsServiceOperation_Id passedChildId = childDTO.getId();
    // A DTO without an id gets a null operation name here.
    return add(childDTO, passedChildId == null ? null : passedChildId.getOperationName());
  }

  public boolean add(IwsServiceOperation child) {
    return safeAdd(child);
  }

  public boolean remove(IwsServiceOperation child) {
    return safeRemove(child);
  }

  public boolean remove(IwsServiceOperation_Id childId) {
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((IwsServiceOperation) anId.getEntity());
  }

  public IwsServiceOperation_DTO newChildDTO() {
    return (IwsServiceOperation_DTO) SessionHolder.getSession().createDTO(IwsServiceOperation.class);
  }
}
