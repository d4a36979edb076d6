package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of ToDoDrillKeyValue; newEntity builds the entity from them.
 */
public class ToDoDrillKeyValue_DTO extends AbstractDataTransferObject<ToDoDrillKeyValue> implements Versioned {

  private long version;
  /**
   * Starts as an empty string, not null.
   */
  private String keyValue = "";

  @Override
  public String entityName() {
    return "toDoDrillKeyValue";
  }

  @Override
  public ToDoDrillKeyValue_Id getId() {
    return (ToDoDrillKeyValue_Id) getAbstractId();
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
    // Passed through modifyVarCharString with a limit of 50, the same length the keyValue property
    // metadata declares.
    keyValue = modifyVarCharString("keyValue", value, 50);
  }

  @Override
  public ToDoDrillKeyValue newEntity() {
    return abstractNewEntity();
  }
}
