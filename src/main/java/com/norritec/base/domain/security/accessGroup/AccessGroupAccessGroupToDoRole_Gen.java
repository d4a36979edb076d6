/*
 * Implements the To Do role list on top of AbstractEntityList. It derives each new child's key
 * from the owning access group, so callers supply only the To Do type.
 */
package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

@SuppressWarnings("unused") 
//============================================================
public class 
//============================================================
    AccessGroupAccessGroupToDoRole_Gen 
//============================================================
  extends AbstractEntityList<AccessGroupToDoRole> 
  implements AccessGroupAccessGroupToDoRole {
  public AccessGroupAccessGroupToDoRole_Gen(BusinessEntity owner, Set<AccessGroupToDoRole> theSet) {
    super(owner, theSet);
  }
  
  /**
   * The owner given to the constructor must be an AccessGroup, or this cast throws
   * ClassCastException.
   */
  public AccessGroup getOwner() {
    return (AccessGroup) getAbstractOwner();
  }

  
    
  // Builds the child key from the owner's id and the given To Do type
  public AccessGroupToDoRole add(AccessGroupToDoRole_DTO childDTO,  final String toDoType) {
    AccessGroupToDoRole_Id childId 
      = new AccessGroupToDoRole_Id(getOwner().getId(), toDoType);
    // Replaces any id already on the DTO before the entity is created from it.
    childDTO.setId(childId);
    AccessGroupToDoRole child = childDTO.newEntity();   
    add(child);
    return child;
  }
  
  @Override
  public AccessGroupToDoRole add(DataTransferObject dto) {
    AccessGroupToDoRole_DTO childDTO = (AccessGroupToDoRole_DTO)dto;
    AccessGroupToDoRole_Id passedChildId = childDTO.getId();
    // A DTO without an id still gets one: the To Do type becomes null, but the two-argument add
    // still sets the owner's id.
    return add(childDTO, (passedChildId==null ? null : passedChildId.getToDoType()));
  }
  
  @Override
  public boolean add(AccessGroupToDoRole o) { return safeAdd(o); }
  
  @Override
  public boolean remove(AccessGroupToDoRole o) { return safeRemove(o); }
  
  @Override
  public boolean remove(AccessGroupToDoRole_Id id) { return remove(id.getEntity()); }
  
  @Override
  public boolean remove(EntityId anId) { return remove((AccessGroupToDoRole) anId.getEntity()); }

  public AccessGroupToDoRole_DTO newChildDTO() {
    // Asks the session held by SessionHolder to create the DTO for the AccessGroupToDoRole type.
    return (AccessGroupToDoRole_DTO)SessionHolder.getSession().createDTO(AccessGroupToDoRole.class);
  }
}
