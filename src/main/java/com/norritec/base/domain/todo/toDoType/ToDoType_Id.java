/*
 * String key of a To Do Type, at most FIELD_SIZE characters, kept in column TD_TYPE_CD and mapped
 * through the StringIdType user type.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity ToDoType, stored in column TD_TYPE_CD, at most 8 characters. Column and size match ToDoType_POJO_Id.
 */
public class ToDoType_Id extends StringId<ToDoType> {

  public static final int FIELD_SIZE = 8;

  public static final ToDoType_Id NULL = new ToDoType_Id("");

  public ToDoType_Id(String value) {
    super(value);
  }

  public ToDoType_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "TD_TYPE_CD";
  }

  @Override
  public String getEntityName() {
    return "toDoType";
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
  public Class<ToDoType> getEntityInterface() {
    return ToDoType.class;
  }
}
