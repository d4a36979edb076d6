/*
 * Wraps a string as the key of Role, giving StringId the field name, entity name, size, Hibernate
 * user type and entity interface it asks for through overrides.
 */
package com.norritec.base.domain.todo.role;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity Role, stored in column ROLE_ID, at most 10 characters. Column and size match Role_POJO_Id.
 */
public class Role_Id extends StringId<Role> {

  /**
   * fieldSize returns this constant, so changing it changes the size reported for every Role_Id.
   */
  public static final int FIELD_SIZE = 10;

  public static final Role_Id NULL = new Role_Id("");

  public Role_Id(String value) {
    super(value);
  }

  public Role_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "ROLE_ID";
  }

  @Override
  public String getEntityName() {
    return "role";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  @Override
  public Class<Role> getEntityInterface() {
    return Role.class;
  }
}
