/*
 * Holds the key of a To Do Type exception list entry and converts it to and from a map of column
 * values. The key has two reference parts over three columns, because the message part covers both
 * MESSAGE_CAT_NBR and MESSAGE_NBR. A column map is split into one sub-map per part, and toMap
 * joins the parts back in column order. Entities sit in transient fields and are loaded from the
 * ids on first access.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of ToDoTypeExceptionList: TD_TYPE_CD, MESSAGE_CAT_NBR, MESSAGE_NBR.
 */
public class ToDoTypeExceptionList_Id extends EntityCompositeId<ToDoTypeExceptionList> {

  /**
   * Both parts are the parts' own NULL keys, which toMap also falls back on when a part id is
   * null.
   */
  public static final ToDoTypeExceptionList_Id NULL = new ToDoTypeExceptionList_Id(ToDoType_Id.NULL, Message_Id.NULL);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("TD_TYPE_CD");
    constructorFields.add("MESSAGE_CAT_NBR");
    // Three columns but only two parts: the last two both belong to the message id.
    constructorFields.add("MESSAGE_NBR");
  }

  /**
   * Transient caches; after deserialization they are empty and are reloaded from the ids.
   */
  private transient ToDoType _toDoType;
  private ToDoType_Id _toDoTypeId;
  private transient Message _message;
  private Message_Id _messageId;

  /**
   * Ids are taken from the entities through getId; a null entity leaves both its fields null.
   */
  public ToDoTypeExceptionList_Id(ToDoType toDoType, Message message) {
    setToDoType(toDoType);
    setMessage(message);
  }

  public ToDoTypeExceptionList_Id(ToDoType_Id toDoTypeId, Message_Id messageId) {
    setToDoTypeId(toDoTypeId);
    setMessageId(messageId);
  }

  /**
   * Builds the key from column values.
   */
  public ToDoTypeExceptionList_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("TD_TYPE_CD", valuePairs.get("TD_TYPE_CD"));
    setToDoTypeId(new ToDoType_Id(subMap));
    subMap = new HashMap<>();
    subMap.put("MESSAGE_CAT_NBR", valuePairs.get("MESSAGE_CAT_NBR"));
    subMap.put("MESSAGE_NBR", valuePairs.get("MESSAGE_NBR"));
    setMessageId(new Message_Id(subMap));
  }

  /**
   * Leaves every field null.
   */
  private ToDoTypeExceptionList_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps the three columns in constructorFields order.
    Map<String, Object> map = new LinkedHashMap<>();
    Map<String, Object> subMap = _toDoTypeId != null ? _toDoTypeId.toMap() : ToDoType_Id.NULL.toMap();
    map.put("TD_TYPE_CD", subMap.get("TD_TYPE_CD"));
    // A null message id falls back to Message_Id.NULL, so both message columns are always written.
    subMap = _messageId != null ? _messageId.toMap() : Message_Id.NULL.toMap();
    map.put("MESSAGE_CAT_NBR", subMap.get("MESSAGE_CAT_NBR"));
    map.put("MESSAGE_NBR", subMap.get("MESSAGE_NBR"));
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public ToDoType getToDoType() {
    if (_toDoType == null) {
      _toDoType = _toDoTypeId.getEntity();
    }
    return _toDoType;
  }

  private void setToDoType(ToDoType aValue) {
    _toDoType = aValue;
    _toDoTypeId = aValue == null ? null : aValue.getId();
  }

  private void setToDoTypeId(ToDoType_Id anId) {
    _toDoTypeId = anId;
  }

  public ToDoType_Id getToDoTypeId() {
    return _toDoTypeId;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public Message getMessage() {
    if (_message == null) {
      _message = _messageId.getEntity();
    }
    return _message;
  }

  private void setMessage(Message aValue) {
    _message = aValue;
    // Keeps the id in step with the entity just stored.
    _messageId = aValue == null ? null : aValue.getId();
  }

  private void setMessageId(Message_Id anId) {
    _messageId = anId;
  }

  public Message_Id getMessageId() {
    return _messageId;
  }

  @Override
  public String getEntityName() {
    return "toDoTypeExceptionList";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"toDoTypeId", "messageId"};
  }

  @Override
  public String[] getSimpleProperties() {
    // Empty: both key parts are references.
    return new String[] {};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * No key part may be null.
   */
  @Override
  public List<String> getAllowedNullProperties() {
    // A new empty list each call, so a caller that changes it does not affect later calls.
    return new ArrayList<>();
  }

  @Override
  public Class<ToDoTypeExceptionList> getEntityInterface() {
    return ToDoTypeExceptionList.class;
  }
}
