/*
 * Tells the persistence layer how to map the key of a To Do entry: StringId holds the value, and
 * the overrides give the column, entity name, size limit, Hibernate user type StringIdType and
 * entity interface.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity ToDoEntry, stored in column TD_ENTRY_ID, at most 14 characters. Column and size match ToDoEntry_POJO_Id.
 */
public class ToDoEntry_Id extends StringId<ToDoEntry> {

  public static final int FIELD_SIZE = 14;

  public static final ToDoEntry_Id NULL = new ToDoEntry_Id("");

  public ToDoEntry_Id(String value) {
    super(value);
  }

  /**
   * Used by those composite keys, which pass a map holding only TD_ENTRY_ID.
   */
  public ToDoEntry_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "TD_ENTRY_ID";
  }

  @Override
  public String getEntityName() {
    return "toDoEntry";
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
  public Class<ToDoEntry> getEntityInterface() {
    return ToDoEntry.class;
  }
}
