package com.norritec.base.domain.todo.role;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.security.user.User_Id;

public interface RoleUsers extends SimpleEntityList<RoleUser> {

  public Role getOwner();

  public RoleUser_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public RoleUser add(RoleUser_DTO dto, User_Id userId);

  public boolean add(RoleUser child);

  public boolean remove(RoleUser child);

  public boolean remove(RoleUser_Id childId);
}
