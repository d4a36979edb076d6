/*
 * Keeps a role's users as an entity list owned by a Role, built on the set given to the
 * constructor. Adding from a DTO forms the child key from the owner's id and a user id, sets it on
 * the DTO, builds the entity and passes it to safeAdd. Removing by id loads the entity from the id
 * first and then goes through safeRemove.
 */
package com.norritec.base.domain.todo.role;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class RoleUsers_Gen extends AbstractEntityList<RoleUser> implements RoleUsers {

  public RoleUsers_Gen(BusinessEntity owner, Set<RoleUser> theSet) {
    super(owner, theSet);
  }

  public Role getOwner() {
    // The owner handed to the constructor must be a Role, or this cast throws ClassCastException.
    return (Role) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced, so the key always belongs to this owner.
   */
  public RoleUser add(RoleUser_DTO childDTO, User_Id userId) {
    RoleUser_Id childId = new RoleUser_Id(getOwner().getId(), userId);
    childDTO.setId(childId);
    RoleUser child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * Takes the key values from the DTO's own id, or nulls when it has none.
   */
  public RoleUser add(DataTransferObject dto) {
    RoleUser_DTO childDTO = (RoleUser_DTO) dto;
    RoleUser_Id passedChildId = childDTO.getId();
    return add(childDTO, passedChildId == null ? null : passedChildId.getUserId());
  }

  public boolean add(RoleUser child) {
    return safeAdd(child);
  }

  public boolean remove(RoleUser child) {
    return safeRemove(child);
  }

  public boolean remove(RoleUser_Id childId) {
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((RoleUser) anId.getEntity());
  }

  public RoleUser_DTO newChildDTO() {
    return (RoleUser_DTO) SessionHolder.getSession().createDTO(RoleUser.class);
  }
}
