/*
 * Composite key of RoleUser, made of a role id and a user id. It can be built from the two
 * entities, from the two ids, or from a column map, and toMap turns it back into a column map. The
 * entity fields are transient and are loaded lazily from the ids, so only the ids go into a
 * serialized key.
 */
package com.norritec.base.domain.todo.role;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of RoleUser: ROLE_ID, USER_ID.
 */
public class RoleUser_Id extends EntityCompositeId<RoleUser> {

  /**
   * Both parts are the parts' NULL ids. RoleUser_Per passes this key as the null key when it
   * applies DTO values.
   */
  public static final RoleUser_Id NULL = new RoleUser_Id(Role_Id.NULL, User_Id.NULL);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("ROLE_ID");
    constructorFields.add("USER_ID");
  }

  private transient Role _toDoRole;
  private Role_Id _toDoRoleId;
  private transient User _user;
  private User_Id _userId;

  public RoleUser_Id(Role toDoRole, User user) {
    setToDoRole(toDoRole);
    setUser(user);
  }

  public RoleUser_Id(Role_Id toDoRoleId, User_Id userId) {
    setToDoRoleId(toDoRoleId);
    setUserId(userId);
  }

  /**
   * Builds the key from column values.
   */
  public RoleUser_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Each part's id is built from a map holding only its own column. A column missing from
    // valuePairs puts null into that map.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("ROLE_ID", valuePairs.get("ROLE_ID"));
    setToDoRoleId(new Role_Id(subMap));
    // A fresh map is used, so the user id receives USER_ID alone and not ROLE_ID as well.
    subMap = new HashMap<>();
    subMap.put("USER_ID", valuePairs.get("USER_ID"));
    setUserId(new User_Id(subMap));
  }

  private RoleUser_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    // A null part is written as whatever its NULL id maps to, so both columns are always present,
    // in ROLE_ID then USER_ID order because the map is a LinkedHashMap.
    Map<String, Object> subMap = _toDoRoleId != null ? _toDoRoleId.toMap() : Role_Id.NULL.toMap();
    map.put("ROLE_ID", subMap.get("ROLE_ID"));
    subMap = _userId != null ? _userId.toMap() : User_Id.NULL.toMap();
    map.put("USER_ID", subMap.get("USER_ID"));
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public Role getToDoRole() {
    if (_toDoRole == null) {
      // Requires a role id. A key whose role id is null throws NullPointerException here.
      _toDoRole = _toDoRoleId.getEntity();
    }
    return _toDoRole;
  }

  private void setToDoRole(Role aValue) {
    _toDoRole = aValue;
    // Keeps the entity and the id in step. A null role clears both.
    _toDoRoleId = aValue == null ? null : aValue.getId();
  }

  private void setToDoRoleId(Role_Id anId) {
    _toDoRoleId = anId;
  }

  public Role_Id getToDoRoleId() {
    return _toDoRoleId;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public User getUser() {
    if (_user == null) {
      // Requires a user id, as getToDoRole requires a role id.
      _user = _userId.getEntity();
    }
    return _user;
  }

  private void setUser(User aValue) {
    _user = aValue;
    _userId = aValue == null ? null : aValue.getId();
  }

  private void setUserId(User_Id anId) {
    _userId = anId;
  }

  public User_Id getUserId() {
    return _userId;
  }

  @Override
  public String getEntityName() {
    return "roleUser";
  }

  @Override
  public String[] getManyToOneProperties() {
    // These names match the reference properties in RoleUser.EntityProperties, and there are no
    // simple properties.
    return new String[] {"toDoRoleId", "userId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * No key part may be null.
   */
  @Override
  public List<String> getAllowedNullProperties() {
    return new ArrayList<>();
  }

  @Override
  public Class<RoleUser> getEntityInterface() {
    return RoleUser.class;
  }
}
