package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of ToDoMessageParameter; newEntity builds the entity from them.
 */
public class ToDoMessageParameter_DTO extends AbstractDataTransferObject<ToDoMessageParameter> implements Versioned {

  private long version;
  private String messageParameterValue = "";

  @Override
  public String entityName() {
    return "toDoMessageParameter";
  }

  @Override
  public ToDoMessageParameter_Id getId() {
    // The base class keeps the key; this narrows it to the composite key type.
    return (ToDoMessageParameter_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public String getMessageParameterValue() {
    return messageParameterValue;
  }

  public void setMessageParameterValue(String value) {
    // The value passes through modifyVarCharString with its field name and a limit of 254
    // characters.
    messageParameterValue = modifyVarCharString("messageParameterValue", value, 254);
  }

  @Override
  public ToDoMessageParameter newEntity() {
    return abstractNewEntity();
  }
}
