/*
 * Composite identifier for an F1DeployTypeUserGroup, made of a user group ID and a deployment type
 * ID. It can be built from the two related entities, from their two IDs, or from a column map
 * keyed by USR_GRP_ID and F1_DEPLOYMENT_TYPE_CD, which is split into one sub-map per part ID;
 * toMap turns the parts back into such a map. The related entities sit in transient fields and are
 * loaded from the stored IDs on first access, so only the IDs survive serialization. NULL pairs
 * the NULL IDs of both parts.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite ID for Business Entity F1DeployTypeUserGroup.
 */
public class F1DeployTypeUserGroup_Id extends EntityCompositeId<F1DeployTypeUserGroup> {
  
  /**
   *  Null Id for F1DeployTypeUserGroup
   */
  public final static F1DeployTypeUserGroup_Id NULL = new F1DeployTypeUserGroup_Id(UserGroup_Id.NULL, 
    F1DeploymentType_Id.NULL);

  /**
   * Column names of the two key parts, in the same order toMap writes them; filled once by the
   * static block below and returned by getConstructorFields.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();
  
  static {
    constructorFields.add("USR_GRP_ID");
    constructorFields.add("F1_DEPLOYMENT_TYPE_CD");
    
  }
  
  /**
   * Cache of the related user group, transient so serialization keeps only _userGroupId; set
   * directly only by the entity-taking constructor.
   */
  private transient UserGroup _userGroup;
  
  private UserGroup_Id _userGroupId;
  
  private transient F1DeploymentType _f1DeploymentType;
  
  private F1DeploymentType_Id _f1DeploymentTypeId;
  
  
  /**
   * Constructor taking all related One to One Entities.
   */
  public F1DeployTypeUserGroup_Id(UserGroup userGroup
    , F1DeploymentType f1DeploymentType) {
  
  
    setUserGroup(userGroup);
    
    setF1DeploymentType(f1DeploymentType);
  }
  
  /**
   * Constructor taking all related One to One Ids.
   */
  public F1DeployTypeUserGroup_Id(UserGroup_Id userGroupId
    , F1DeploymentType_Id f1DeploymentTypeId) {
    
    setUserGroupId(userGroupId);
    
    setF1DeploymentTypeId(f1DeploymentTypeId);
  }
  
  /**
   * Constructor taking a map.
   */
  public F1DeployTypeUserGroup_Id(Map<String, Object> valuePairs) {
    // The superclass receives the whole map, then each part ID is built from a sub-map holding
    // only its own column. For example, a map with USR_GRP_ID and F1_DEPLOYMENT_TYPE_CD yields a
    // UserGroup_Id built from the first key alone. A missing key is passed on as a null value.
    super(valuePairs);
    Map<String, Object> subMap;
    
    subMap = new HashMap<String, Object>();
    subMap.put("USR_GRP_ID",
        valuePairs.get("USR_GRP_ID"));
    setUserGroupId(new UserGroup_Id(subMap));

    subMap = new HashMap<String, Object>();
    subMap.put("F1_DEPLOYMENT_TYPE_CD",
        valuePairs.get("F1_DEPLOYMENT_TYPE_CD"));
    setF1DeploymentTypeId(new F1DeploymentType_Id(subMap));
  }
  
  // Support instantiation by Reflection API
  private F1DeployTypeUserGroup_Id() {
  }
  
  
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    
    Map<String, Object> subMap;
    
    // A null part ID is written using the value from that part's NULL ID, so the result always has
    // both keys, kept in insertion order by the LinkedHashMap.
    subMap = _userGroupId != null ? _userGroupId.toMap() : UserGroup_Id.NULL.toMap();
    map.put("USR_GRP_ID", subMap.get("USR_GRP_ID"));
    
    subMap = _f1DeploymentTypeId != null ? _f1DeploymentTypeId.toMap() : 
        F1DeploymentType_Id.NULL.toMap();
    map.put("F1_DEPLOYMENT_TYPE_CD", subMap.get("F1_DEPLOYMENT_TYPE_CD"));
    
    
    return map;
  }
  
  /**
   * Return a related entity for property userGroup.
   */
  public UserGroup getUserGroup() {
    // Fetched once from _userGroupId and cached; after deserialization the transient field is
    // empty, so it is fetched again.
    if (_userGroup == null) {
      _userGroup = _userGroupId.getEntity();
    }
    
    return _userGroup;
  }
  
  /**
   * Keeps entity and ID in step: a null entity also clears the ID, otherwise the ID is taken from
   * the entity.
   */
  private void setUserGroup(UserGroup aValue) {
    _userGroup = aValue;
    if (aValue == null) {
      _userGroupId = null;
    }
    else {
      _userGroupId = aValue.getId();
    }
  }
  
  private void setUserGroupId(UserGroup_Id anId) {
    _userGroupId = anId;
  }
  
  /**
   * Return the ID of the related entity for property userGroup.
   */
  public UserGroup_Id getUserGroupId() {
    return _userGroupId;
  }
  
  /**
   * Return a related entity for property f1DeploymentType.
   */
  public F1DeploymentType getF1DeploymentType() {
    if (_f1DeploymentType == null) {
      _f1DeploymentType = _f1DeploymentTypeId.getEntity();
    }
    
    return _f1DeploymentType;
  }
  
  private void setF1DeploymentType(F1DeploymentType aValue) {
    _f1DeploymentType = aValue;
    if (aValue == null) {
      _f1DeploymentTypeId = null;
    }
    else {
      _f1DeploymentTypeId = aValue.getId();
    }
  }
  
  private void setF1DeploymentTypeId(F1DeploymentType_Id anId) {
    _f1DeploymentTypeId = anId;
  }
  
  /**
   * Return the ID of the related entity for property f1DeploymentType.
   */
  public F1DeploymentType_Id getF1DeploymentTypeId() {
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
    // Both key parts count as many-to-one references; the entity has no simple properties.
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
  
  @Override
  protected Collection<String> getConstructorFields() {
    
    return constructorFields;
  }
  
  @Override
  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<String>();

    return props;
  }
  
  @Override
  public Class<F1DeployTypeUserGroup> getEntityInterface() {
    return F1DeployTypeUserGroup.class;
  }
}
