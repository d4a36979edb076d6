/*
 * Holds the user group links of one deployment type. The typed add builds a key from the user
 * group id and the owner id, stores it on the DTO, creates the entity and inserts it through
 * safeAdd, returning the child even when safeAdd reports false. The generic add takes the user
 * group id from the DTO's existing id if it has one. Removals turn ids into entities before
 * calling safeRemove.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class F1DeploymentTypeUserGroups_Gen extends
    AbstractEntityList<F1DeployTypeUserGroup> implements
    F1DeploymentTypeUserGroups {

  public F1DeploymentTypeUserGroups_Gen(BusinessEntity owner,
      Set<F1DeployTypeUserGroup> theSet) {
    super(owner, theSet);
  }

  public F1DeploymentType getOwner() {
    return (F1DeploymentType) getAbstractOwner();
  }

  public F1DeployTypeUserGroup add(F1DeployTypeUserGroup_DTO childDTO,
      UserGroup_Id userGroupId) {
    // The user group id goes first and the owner id second, the reverse of the deployment part
    // key.
    F1DeployTypeUserGroup_Id childId = new F1DeployTypeUserGroup_Id(
        userGroupId, getOwner().getId());
    childDTO.setId(childId);
    F1DeployTypeUserGroup child = childDTO
        .newEntity();
    add(child);
    return child;
  }

  public F1DeployTypeUserGroup add(DataTransferObject dto) {
    F1DeployTypeUserGroup_DTO childDTO = (F1DeployTypeUserGroup_DTO) dto;
    F1DeployTypeUserGroup_Id passedChildId = childDTO.getId();
    // If the DTO has no id, a null user group id is used for the key.
    return add(childDTO,
        passedChildId == null ? null : passedChildId.getUserGroupId());
  }

  public boolean add(F1DeployTypeUserGroup child) {
    return safeAdd(child);
  }

  public boolean remove(F1DeployTypeUserGroup child) {
    return safeRemove(child);
  }

  public boolean remove(F1DeployTypeUserGroup_Id childId) {
    // The id is resolved to its entity before removal.
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((F1DeployTypeUserGroup) anId.getEntity());
  }

  public F1DeployTypeUserGroup_DTO newChildDTO() {
    return (F1DeployTypeUserGroup_DTO) SessionHolder.getSession()
        .createDTO(F1DeployTypeUserGroup.class);
  }
}
