/*
 * Keeps the roles of one To Do Type as a set of child entities owned by that type. A new child is
 * made from a DTO by forcing its key to the owner's id plus a role id, building the entity, and
 * adding it through the base class's safeAdd. Removal goes through safeRemove, and the id forms
 * first load the entity.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class ToDoTypeRoles_Gen extends AbstractEntityList<ToDoTypeRole> implements ToDoTypeRoles {

  public ToDoTypeRoles_Gen(BusinessEntity owner, Set<ToDoTypeRole> theSet) {
    super(owner, theSet);
  }

  public ToDoType getOwner() {
    return (ToDoType) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced, so the key always belongs to this owner.
   */
  public ToDoTypeRole add(ToDoTypeRole_DTO childDTO, Role_Id toDoRoleId) {
    // Example: owner id "X" and role id R give the key (X, R), whatever key the DTO held before.
    ToDoTypeRole_Id childId = new ToDoTypeRole_Id(getOwner().getId(), toDoRoleId);
    childDTO.setId(childId);
    ToDoTypeRole child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * Takes the key values from the DTO's own id, or nulls when it has none.
   */
  public ToDoTypeRole add(DataTransferObject dto) {
    ToDoTypeRole_DTO childDTO = (ToDoTypeRole_DTO) dto;
    ToDoTypeRole_Id passedChildId = childDTO.getId();
    return add(childDTO, passedChildId == null ? null : passedChildId.getToDoRoleId());
  }

  public boolean add(ToDoTypeRole child) {
    return safeAdd(child);
  }

  public boolean remove(ToDoTypeRole child) {
    return safeRemove(child);
  }

  public boolean remove(ToDoTypeRole_Id childId) {
    // The id is turned into its entity before removing, so removal acts on the entity that the id
    // loads.
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((ToDoTypeRole) anId.getEntity());
  }

  public ToDoTypeRole_DTO newChildDTO() {
    return (ToDoTypeRole_DTO) SessionHolder.getSession().createDTO(ToDoTypeRole.class);
  }
}
