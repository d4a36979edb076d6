/*
 * Entity list holding the parameters of one zone type. Both DTO-based add methods give the child
 * the id formed from the owner's id and a parameter name, build the entity with newEntity, and
 * insert it through safeAdd. The remove methods that take an id resolve it to its entity with
 * getEntity and then remove through safeRemove.
 */
package com.norritec.base.domain.portal.zoneHandler;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the parameters of one zone type. Adds and removes go through the base list's safeAdd
 * and safeRemove.
 */
public class ZoneHandlerParameters_Gen extends AbstractEntityList<ZoneHandlerParameter> implements ZoneHandlerParameters {

  public ZoneHandlerParameters_Gen(BusinessEntity owner, Set<ZoneHandlerParameter> theSet) {
    super(owner, theSet);
  }

  public ZoneHandler getOwner() {
    return (ZoneHandler) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced by the owner's id plus the given name.
   */
  public ZoneHandlerParameter add(ZoneHandlerParameter_DTO childDTO, String parameterName) {
    // For example, an owner with id CZ1 and the name TITLE give the child the id (CZ1, TITLE),
    // whatever id the DTO held before.
    ZoneHandlerParameter_Id childId = new ZoneHandlerParameter_Id(getOwner().getId(), parameterName);
    childDTO.setId(childId);
    ZoneHandlerParameter child = childDTO.newEntity();
    add(child);
    return child;
  }

  @Override
  public ZoneHandlerParameter add(DataTransferObject dto) {
    ZoneHandlerParameter_DTO childDTO = (ZoneHandlerParameter_DTO) dto;
    ZoneHandlerParameter_Id passedChildId = childDTO.getId();
    // Only the name is kept from the DTO's own id; the owner part always comes from this list, and
    // a DTO with no id passes a null name.
    return add(childDTO, passedChildId == null ? null : passedChildId.getParameterName());
  }

  public boolean add(ZoneHandlerParameter child) {
    return safeAdd(child);
  }

  public boolean remove(ZoneHandlerParameter child) {
    return safeRemove(child);
  }

  public boolean remove(ZoneHandlerParameter_Id childId) {
    // The id is resolved to its entity and removed through the entity overload, so both paths end
    // in safeRemove.
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((ZoneHandlerParameter) anId.getEntity());
  }

  public ZoneHandlerParameter_DTO newChildDTO() {
    // The new DTO has no id; add(dto, name) sets one.
    return (ZoneHandlerParameter_DTO) SessionHolder.getSession().createDTO(ZoneHandlerParameter.class);
  }
}
