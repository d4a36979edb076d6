/*
 * Declares the owned list of To Do roles under one access group, with typed add and remove methods
 * and a factory for blank child DTOs.
 */
package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.SimpleEntityList;

public interface
//============================================================
    AccessGroupAccessGroupToDoRole 
//============================================================
  extends SimpleEntityList<AccessGroupToDoRole> {
  AccessGroup getOwner();

  AccessGroupToDoRole_DTO newChildDTO();
  
  AccessGroupToDoRole add(AccessGroupToDoRole_DTO childDTO, String toDoType);
  
  public boolean add(AccessGroupToDoRole o);
  
  public boolean remove(AccessGroupToDoRole o);
  
  public boolean remove(AccessGroupToDoRole_Id id);
}
