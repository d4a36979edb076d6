/*
 * Declares the list of user groups attached to a deployment type, with operations to make a child
 * DTO, add a child for a user group id and remove a child by entity or by id.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;

public interface F1DeploymentTypeUserGroups extends
    SimpleEntityList<F1DeployTypeUserGroup> {

  public F1DeploymentType getOwner();

  public F1DeployTypeUserGroup_DTO newChildDTO();

  public F1DeployTypeUserGroup add(F1DeployTypeUserGroup_DTO childDTO,
      UserGroup_Id userGroupId);

  public boolean add(F1DeployTypeUserGroup child);

  public boolean remove(F1DeployTypeUserGroup child);

  public boolean remove(F1DeployTypeUserGroup_Id childId);
}
