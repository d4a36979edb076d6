package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of ToDoEntryTransactionHistory; newEntity builds the entity from them.
 */
public class ToDoEntryTransactionHistory_DTO extends AbstractDataTransferObject<ToDoEntryTransactionHistory> implements Versioned {

  private long version;
  /**
   * Starts as a LookupHelper instance rather than null; the time and the three reference ids start
   * null, and the long description starts empty.
   */
  private LogTypeLookup logType = LookupHelper.getLookupInstance(LogTypeLookup.class, "");
  private DateTime logDateTime;
  private User_Id userId;
  private User_Id assignedToUserId;
  private Role_Id toDoRoleId;
  private String longDescription = "";

  @Override
  public String entityName() {
    return "toDoEntryTransactionHistory";
  }

  @Override
  public ToDoEntryTransactionHistory_Id getId() {
    return (ToDoEntryTransactionHistory_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    // Zero until setVersion is called.
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public LogTypeLookup getLogType() {
    return logType;
  }

  public void setLogType(LogTypeLookup value) {
    logType = value;
  }

  public DateTime getLogDateTime() {
    return logDateTime;
  }

  public void setLogDateTime(DateTime value) {
    logDateTime = value;
  }

  public User_Id getUserId() {
    return userId;
  }

  public void setUserId(User_Id theValue) {
    userId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public User fetchUser() {
    User_Id id = getUserId();
    // The null test comes first, so isNull is never called on a null reference; an id whose isNull
    // is true counts as absent too.
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public User_Id getAssignedToUserId() {
    return assignedToUserId;
  }

  public void setAssignedToUserId(User_Id theValue) {
    assignedToUserId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public User fetchAssignedToUser() {
    User_Id id = getAssignedToUserId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public Role_Id getToDoRoleId() {
    return toDoRoleId;
  }

  public void setToDoRoleId(Role_Id theValue) {
    toDoRoleId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public Role fetchToDoRole() {
    Role_Id id = getToDoRoleId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public String getLongDescription() {
    return longDescription;
  }

  public void setLongDescription(String value) {
    // Routed through modifyVarCharString with 4000, the length given for longDescription in the
    // entity metadata.
    longDescription = modifyVarCharString("longDescription", value, 4000);
  }

  @Override
  public ToDoEntryTransactionHistory newEntity() {
    return abstractNewEntity();
  }
}
