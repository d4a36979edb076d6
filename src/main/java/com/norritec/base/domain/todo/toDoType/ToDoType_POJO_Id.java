package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Mapping-side twin of ToDoType_Id, on the same TD_TYPE_CD column and 8-character size.
 */
public class ToDoType_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 8;

  public ToDoType_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "TD_TYPE_CD";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "toDoType";
  }

  @Override
  public String getSimpleIdClassName() {
    return "ToDoType_Id";
  }
}
