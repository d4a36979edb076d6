/*
 * Composite key made of a To Do Type id and a Role id. It can be built from the two entities, from
 * the two ids, or from a map of column values, and toMap turns it back into such a map. Each part
 * keeps its id and a transient entity, and the getters load the entity from the id on first access
 * and keep it. Both parts are listed as many-to-one properties, there are no simple properties,
 * and no part may be null.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.Role_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of ToDoTypeRole: TD_TYPE_CD, ROLE_ID.
 */
public class ToDoTypeRole_Id extends EntityCompositeId<ToDoTypeRole> {

  /**
   * Shared empty key built from the two parts' NULL ids. toMap also substitutes those NULL ids for
   * any part whose id is null.
   */
  public static final ToDoTypeRole_Id NULL = new ToDoTypeRole_Id(ToDoType_Id.NULL, Role_Id.NULL);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("TD_TYPE_CD");
    constructorFields.add("ROLE_ID");
  }

  private transient ToDoType _toDoType;
  private ToDoType_Id _toDoTypeId;
  private transient Role _toDoRole;
  private Role_Id _toDoRoleId;

  public ToDoTypeRole_Id(ToDoType toDoType, Role toDoRole) {
    setToDoType(toDoType);
    setToDoRole(toDoRole);
  }

  public ToDoTypeRole_Id(ToDoType_Id toDoTypeId, Role_Id toDoRoleId) {
    setToDoTypeId(toDoTypeId);
    setToDoRoleId(toDoRoleId);
  }

  /**
   * Builds the key from column values.
   */
  public ToDoTypeRole_Id(Map<String, Object> valuePairs) {
    // The whole map goes to the base class. Each part's id is then rebuilt from a one-entry map
    // that holds only its own column.
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("TD_TYPE_CD", valuePairs.get("TD_TYPE_CD"));
    setToDoTypeId(new ToDoType_Id(subMap));
    // A new map is made for the role part, so the type column is not in it.
    subMap = new HashMap<>();
    subMap.put("ROLE_ID", valuePairs.get("ROLE_ID"));
    setToDoRoleId(new Role_Id(subMap));
  }

  /**
   * No-argument form; both parts stay null.
   */
  private ToDoTypeRole_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps insertion order, so TD_TYPE_CD comes before ROLE_ID, the same order as
    // constructorFields.
    Map<String, Object> map = new LinkedHashMap<>();
    // A null part id is written as the column value of that type's NULL id, so the map always has
    // both keys. For example, a key built from a null Role takes its ROLE_ID value from
    // Role_Id.NULL.
    Map<String, Object> subMap = _toDoTypeId != null ? _toDoTypeId.toMap() : ToDoType_Id.NULL.toMap();
    map.put("TD_TYPE_CD", subMap.get("TD_TYPE_CD"));
    subMap = _toDoRoleId != null ? _toDoRoleId.toMap() : Role_Id.NULL.toMap();
    map.put("ROLE_ID", subMap.get("ROLE_ID"));
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public ToDoType getToDoType() {
    if (_toDoType == null) {
      _toDoType = _toDoTypeId.getEntity();
    }
    return _toDoType;
  }

  private void setToDoType(ToDoType aValue) {
    _toDoType = aValue;
    // Keeps the id in step with the entity; a null entity leaves the id null too.
    _toDoTypeId = aValue == null ? null : aValue.getId();
  }

  private void setToDoTypeId(ToDoType_Id anId) {
    _toDoTypeId = anId;
  }

  public ToDoType_Id getToDoTypeId() {
    return _toDoTypeId;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public Role getToDoRole() {
    if (_toDoRole == null) {
      _toDoRole = _toDoRoleId.getEntity();
    }
    return _toDoRole;
  }

  private void setToDoRole(Role aValue) {
    _toDoRole = aValue;
    _toDoRoleId = aValue == null ? null : aValue.getId();
  }

  private void setToDoRoleId(Role_Id anId) {
    _toDoRoleId = anId;
  }

  public Role_Id getToDoRoleId() {
    return _toDoRoleId;
  }

  @Override
  public String getEntityName() {
    return "toDoTypeRole";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Names the id properties, matching getToDoTypeId and getToDoRoleId.
    return new String[] {"toDoTypeId", "toDoRoleId"};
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
  public Class<ToDoTypeRole> getEntityInterface() {
    return ToDoTypeRole.class;
  }
}
