package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of ToDoSortKeyValue; newEntity builds the entity from them.
 */
public class ToDoSortKeyValue_DTO extends AbstractDataTransferObject<ToDoSortKeyValue> implements Versioned {

  private long version;
  private String keyValue = "";

  @Override
  public String entityName() {
    return "toDoSortKeyValue";
  }

  @Override
  public ToDoSortKeyValue_Id getId() {
    return (ToDoSortKeyValue_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public String getKeyValue() {
    return keyValue;
  }

  public void setKeyValue(String value) {
    // The value passes through modifyVarCharString with its field name and a limit of 50
    // characters.
    keyValue = modifyVarCharString("keyValue", value, 50);
  }

  @Override
  public ToDoSortKeyValue newEntity() {
    return abstractNewEntity();
  }
}
