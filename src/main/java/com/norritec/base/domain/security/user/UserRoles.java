package com.norritec.base.domain.security.user;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.todo.role.RoleUser;
import com.norritec.base.domain.todo.role.RoleUser_DTO;
import com.norritec.base.domain.todo.role.RoleUser_Id;
import com.norritec.base.domain.todo.role.Role_Id;

/**
 * The To Do roles one user is assigned to.
 */
public interface UserRoles extends SimpleEntityList<RoleUser> {

    public User getOwner();

    public RoleUser_DTO newChildDTO();

    /**
     * The child key is built from the given toDoRoleId and the owner's id.
     */
    public RoleUser add(RoleUser_DTO childDTO, Role_Id toDoRoleId);

    public boolean add(RoleUser child);

    public boolean remove(RoleUser child);

    public boolean remove(RoleUser_Id childId);
}
