package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.security.userGroup.UserGroup_POJO;
import com.norritec.base.domain.security.userGroup.UserGroup_POJO_Id;

/**
 * POJO for Composite ID for Business Entity F1DeployTypeUserGroup.
 */
public class F1DeployTypeUserGroup_POJO_Id extends HibernatePOJOCompositeId {
  /**
   * Holds each related POJO together with its id. The entity setters keep each pair consistent,
   * while the id setters change only the id and leave the related POJO as it was.
   */
  private UserGroup_POJO _userGroup;
  
  private UserGroup_POJO_Id _userGroupId;
  
  private F1DeploymentType_POJO _f1DeploymentType;
  
  private F1DeploymentType_POJO_Id _f1DeploymentTypeId;
  
  /**
   * Return a related entity for property userGroup.
   */
  public UserGroup_POJO getUserGroup() {
    // There is no lazy lookup here; this returns null until setUserGroup has been called.
    return _userGroup;
  }
  
  protected void setUserGroup(UserGroup_POJO aValue) {
    _userGroup = aValue;
    if (aValue == null) {
      _userGroupId = null;
    }
    else {
      _userGroupId = aValue.getId();
    }
  }
  
  protected void setUserGroupId(UserGroup_POJO_Id anId) {
    _userGroupId = anId;
  }
  
  /**
   * Return the ID of the related entity for property userGroup.
   */
  public UserGroup_POJO_Id getUserGroupId() {
    return _userGroupId;
  }
  
  /**
   * Return a related entity for property f1DeploymentType.
   */
  public F1DeploymentType_POJO getF1DeploymentType() {
    return _f1DeploymentType;
  }
  
  protected void setF1DeploymentType(F1DeploymentType_POJO aValue) {
    _f1DeploymentType = aValue;
    if (aValue == null) {
      _f1DeploymentTypeId = null;
    }
    else {
      _f1DeploymentTypeId = aValue.getId();
    }
  }
  
  protected void setF1DeploymentTypeId(F1DeploymentType_POJO_Id anId) {
    _f1DeploymentTypeId = anId;
  }
  
  /**
   * Return the ID of the related entity for property f1DeploymentType.
   */
  public F1DeploymentType_POJO_Id getF1DeploymentTypeId() {
    return _f1DeploymentTypeId;
  }
  
  /**
   * Return the name of the entity.
   */
  public String getEntityName() {
    return "f1DeployTypeUserGroup";
  }
  
  /**
   * Return the references property names of the entity.
   */
  public String[] getManyToOneProperties() {
    // Same names and order as F1DeployTypeUserGroup_Id, so both sides describe the key the same
    // way.
    return new String[] {
        "userGroupId",
        "f1DeploymentTypeId"
    };
  }
  
  /**
   * Return the simple property names of the entity.
   */
  public String[] getSimpleProperties() {
    return new String[] {

    };
  }
}
