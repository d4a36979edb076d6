package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of ToDoTypeRole; newEntity builds the entity from them.
 */
public class ToDoTypeRole_DTO extends AbstractDataTransferObject<ToDoTypeRole> implements Versioned {

  private long version;
  /**
   * Starts as Bool.FALSE, so a DTO whose flag is never set describes a role that is not the
   * default.
   */
  private Bool shouldUseAsDefault = Bool.FALSE;

  @Override
  public String entityName() {
    return "toDoTypeRole";
  }

  @Override
  public ToDoTypeRole_Id getId() {
    return (ToDoTypeRole_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public Bool getShouldUseAsDefault() {
    return shouldUseAsDefault;
  }

  public void setShouldUseAsDefault(Bool value) {
    shouldUseAsDefault = value;
  }

  @Override
  public ToDoTypeRole newEntity() {
    return abstractNewEntity();
  }
}
