/*
 * Carries a To Do Type's editable values: three lookups, the ids of a navigation option, a message
 * and two batch controls, two descriptions, and a version. Each id field has a fetch method that
 * returns null for a missing or null id and otherwise loads the entity from the id. The
 * description setters pass each value, the field name and a maximum length to the base class's
 * modifyVarCharString, and they store what it returns.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ToDoTypeUsageLookup;
import com.norritec.base.api.lookup.TodoPriorityFlagLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of ToDoType; newEntity builds the entity from them.
 */
public class ToDoType_DTO extends AbstractDataTransferObject<ToDoType> implements Versioned {

  private long version;
  /**
   * Each lookup starts from LookupHelper's instance for its lookup class and an empty code.
   */
  private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
  private ToDoTypeUsageLookup toDoTypeUsage = LookupHelper.getLookupInstance(ToDoTypeUsageLookup.class, "");
  private TodoPriorityFlagLookup toDoPriority = LookupHelper.getLookupInstance(TodoPriorityFlagLookup.class, "");
  /**
   * The four id fields start null, so the fetch methods return null until an id is set.
   */
  private NavigationOption_Id navigationOptionId;
  private Message_Id messageId;
  private BatchControl_Id routingProcessId;
  private BatchControl_Id creationProcessId;
  /**
   * Both descriptions start as empty strings rather than null.
   */
  private String languageDescription = "";
  private String languageLongDescription = "";

  @Override
  public String entityName() {
    return "toDoType";
  }

  @Override
  public ToDoType_Id getId() {
    return (ToDoType_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  public ToDoTypeUsageLookup getToDoTypeUsage() {
    return toDoTypeUsage;
  }

  public void setToDoTypeUsage(ToDoTypeUsageLookup value) {
    toDoTypeUsage = value;
  }

  public TodoPriorityFlagLookup getToDoPriority() {
    return toDoPriority;
  }

  public void setToDoPriority(TodoPriorityFlagLookup value) {
    toDoPriority = value;
  }

  public NavigationOption_Id getNavigationOptionId() {
    return navigationOptionId;
  }

  public void setNavigationOptionId(NavigationOption_Id theValue) {
    navigationOptionId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public NavigationOption fetchNavigationOption() {
    NavigationOption_Id id = getNavigationOptionId();
    // The null check comes first, so isNull is never called on a missing reference. Either case
    // returns null without loading anything.
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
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
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public BatchControl_Id getRoutingProcessId() {
    return routingProcessId;
  }

  public void setRoutingProcessId(BatchControl_Id theValue) {
    routingProcessId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public BatchControl fetchRoutingProcess() {
    BatchControl_Id id = getRoutingProcessId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public BatchControl_Id getCreationProcessId() {
    return creationProcessId;
  }

  public void setCreationProcessId(BatchControl_Id theValue) {
    creationProcessId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public BatchControl fetchCreationProcess() {
    BatchControl_Id id = getCreationProcessId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public String getLanguageDescription() {
    return languageDescription;
  }

  public void setLanguageDescription(String value) {
    // Passes the field name and 60, the short description's limit, to modifyVarCharString; its
    // result, not the raw value, is stored.
    languageDescription = modifyVarCharString("languageDescription", value, 60);
  }

  public String getLanguageLongDescription() {
    return languageLongDescription;
  }

  public void setLanguageLongDescription(String value) {
    // Same as the short description, with a limit of 4000.
    languageLongDescription = modifyVarCharString("languageLongDescription", value, 4000);
  }

  @Override
  public ToDoType newEntity() {
    return abstractNewEntity();
  }
}
