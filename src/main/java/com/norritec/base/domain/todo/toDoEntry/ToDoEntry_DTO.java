package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.lookup.TodoPriorityFlagLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Carries the field values of ToDoEntry; newEntity builds the entity from them.
 */
public class ToDoEntry_DTO extends AbstractDataTransferObject<ToDoEntry> implements Versioned {

  private long version;
  /**
   * Non-id fields start at non-null defaults: zero batch number, empty comments, false archiving
   * flag and LookupHelper instances for status and priority. Dates and every id start null, which
   * the fetch methods treat as absent.
   */
  private BigInteger batchNumber = BigInteger.ZERO;
  private ToDoEntryStatusLookup toDoEntryStatus = LookupHelper.getLookupInstance(ToDoEntryStatusLookup.class, "");
  private DateTime creationDateTime;
  private DateTime assignedDateTime;
  private DateTime completedDatetime;
  private String comments = "";
  private TodoPriorityFlagLookup toDoPriority = LookupHelper.getLookupInstance(TodoPriorityFlagLookup.class, "");
  private Date ilmDate;
  private Bool isEligibleForArchiving = Bool.FALSE;
  private Message_Id messageId;
  private ToDoType_Id toDoTypeId;
  private Role_Id toDoRoleId;
  private User_Id assignedByUserId;
  private User_Id completedByUserId;
  private User_Id assignedToUserId;
  private BatchControl_Id batchControlId;

  @Override
  public String entityName() {
    return "toDoEntry";
  }

  @Override
  public ToDoEntry_Id getId() {
    return (ToDoEntry_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    // Zero until setVersion is called.
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public BigInteger getBatchNumber() {
    return batchNumber;
  }

  public void setBatchNumber(BigInteger value) {
    // Accepts null, which replaces the zero default.
    batchNumber = value;
  }

  public ToDoEntryStatusLookup getToDoEntryStatus() {
    return toDoEntryStatus;
  }

  public void setToDoEntryStatus(ToDoEntryStatusLookup value) {
    toDoEntryStatus = value;
  }

  public DateTime getCreationDateTime() {
    return creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
    creationDateTime = value;
  }

  public DateTime getAssignedDateTime() {
    return assignedDateTime;
  }

  public void setAssignedDateTime(DateTime value) {
    assignedDateTime = value;
  }

  public DateTime getCompletedDatetime() {
    return completedDatetime;
  }

  public void setCompletedDatetime(DateTime value) {
    completedDatetime = value;
  }

  public String getComments() {
    return comments;
  }

  public void setComments(String value) {
    // Passes through modifyVarCharString with 254 as the length, the same call the log DTO makes
    // with 4000 for its long description.
    comments = modifyVarCharString("comments", value, 254);
  }

  public TodoPriorityFlagLookup getToDoPriority() {
    return toDoPriority;
  }

  public void setToDoPriority(TodoPriorityFlagLookup value) {
    toDoPriority = value;
  }

  public Date getIlmDate() {
    return ilmDate;
  }

  public void setIlmDate(Date value) {
    ilmDate = value;
  }

  public Bool getIsEligibleForArchiving() {
    return isEligibleForArchiving;
  }

  public void setIsEligibleForArchiving(Bool value) {
    isEligibleForArchiving = value;
  }

  public Message_Id getMessageId() {
    return messageId;
  }

  public void setMessageId(Message_Id theValue) {
    messageId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public Message fetchMessage() {
    Message_Id id = getMessageId();
    // Checking for a null reference before isNull avoids a NullPointerException on an unset id.
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public ToDoType_Id getToDoTypeId() {
    return toDoTypeId;
  }

  public void setToDoTypeId(ToDoType_Id theValue) {
    toDoTypeId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public ToDoType fetchToDoType() {
    // Resolves the type only when called, so a type id changed after an earlier fetch gives the
    // new type on the next call; the DTO stores no fetched entity.
    ToDoType_Id id = getToDoTypeId();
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

  public User_Id getAssignedByUserId() {
    return assignedByUserId;
  }

  public void setAssignedByUserId(User_Id theValue) {
    assignedByUserId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public User fetchAssignedByUser() {
    User_Id id = getAssignedByUserId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public User_Id getCompletedByUserId() {
    return completedByUserId;
  }

  public void setCompletedByUserId(User_Id theValue) {
    completedByUserId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public User fetchCompletedByUser() {
    User_Id id = getCompletedByUserId();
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

  public BatchControl_Id getBatchControlId() {
    return batchControlId;
  }

  public void setBatchControlId(BatchControl_Id theValue) {
    batchControlId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public BatchControl fetchBatchControl() {
    // Like the other fetch methods, returns the entity from getEntity on every call without
    // storing it.
    BatchControl_Id id = getBatchControlId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  @Override
  public ToDoEntry newEntity() {
    return abstractNewEntity();
  }
}
