/*
 * Keeps the IwsServiceLog children of one IwsService. A keyed add puts a new id, made of the
 * owner's id and a sequence, on the DTO, builds the entity from it and adds it through safeAdd.
 * Removal by a typed or generic id first loads the entity and then goes through safeRemove. New
 * child DTOs come from the current session.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class IwsServiceLogs_Gen extends AbstractEntityList<IwsServiceLog> implements IwsServiceLogs {

  public IwsServiceLogs_Gen(BusinessEntity owner, Set<IwsServiceLog> theSet) {
    super(owner, theSet);
  }

  public IwsService getOwner() {
    return (IwsService) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced, so the key always belongs to this owner.
   */
  public IwsServiceLog add(IwsServiceLog_DTO childDTO, BigInteger sequence) {
    // Owner id ORDERS with sequence 7 gives key (ORDERS, 7).
    IwsServiceLog_Id childId = new IwsServiceLog_Id(getOwner().getId(), sequence);
    childDTO.setId(childId);
    IwsServiceLog child = childDTO.newEntity();
    // The child is returned whether or not safeAdd reports a change.
    add(child);
    return child;
  }

  /**
   * Takes the key values from the DTO's own id, or nulls when it has none.
   */
  public IwsServiceLog add(DataTransferObject dto) {
    IwsServiceLog_DTO childDTO = (IwsServiceLog_DTO) dto;
    IwsServiceLog_Id passedChildId = childDTO.getId();
    // A DTO without an id reaches the keyed add with a null sequence.
    return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(IwsServiceLog child) {
    return safeAdd(child);
  }

  public boolean remove(IwsServiceLog child) {
    return safeRemove(child);
  }

  public boolean remove(IwsServiceLog_Id childId) {
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    // A generic id whose entity is not an IwsServiceLog fails this cast.
    return remove((IwsServiceLog) anId.getEntity());
  }

  public IwsServiceLog_DTO newChildDTO() {
    return (IwsServiceLog_DTO) SessionHolder.getSession().createDTO(IwsServiceLog.class);
  }
}
