/*
 * Builds and converts the key of one validation error. Any of the three public constructors fills
 * the message id, table id and record identifier, from entities, from ids or from a map keyed by
 * column name. toMap turns them back into such a map in the same column order as
 * constructorFields. The message and table entities are transient caches: the getters load them
 * from the ids on first use.
 */
package com.norritec.base.domain.conversion.validationError;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of a validation error: the message (MESSAGE_CAT_NBR, MESSAGE_NBR), the table
 * (TBL_NAME) and the identifier of the record in error (CI_ID).
 */
public class ValidationError_Id extends EntityCompositeId<ValidationError> {

  /**
   * Column names in key order, returned by getConstructorFields; static, so every instance shares
   * the one list.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("MESSAGE_CAT_NBR");
    constructorFields.add("MESSAGE_NBR");
    constructorFields.add("TBL_NAME");
    constructorFields.add("CI_ID");
  }

  /**
   * Transient, so after deserialization only the ids remain and getMessage reloads the entity.
   */
  private transient Message _message;
  private Message_Id _messageId;
  private transient Table _table;
  private Table_Id _tableId;
  private String _recordIdentifier;

  /**
   * A null message or table leaves both that entity and its id null.
   */
  public ValidationError_Id(Message message, Table table, String recordIdentifier) {
    _message = message;
    _messageId = message == null ? null : message.getId();
    _table = table;
    _tableId = table == null ? null : table.getId();
    _recordIdentifier = recordIdentifier;
  }

  public ValidationError_Id(Message_Id messageId, Table_Id tableId, String recordIdentifier) {
    _messageId = messageId;
    _tableId = tableId;
    _recordIdentifier = recordIdentifier;
  }

  /**
   * For example, a map with MESSAGE_CAT_NBR 11, MESSAGE_NBR 5, TBL_NAME T and CI_ID R1 gives a
   * message id built from the first two entries, a table id from T, and R1 as the record
   * identifier.
   */
  public ValidationError_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> messageMap = new HashMap<String, Object>();
    messageMap.put("MESSAGE_CAT_NBR", valuePairs.get("MESSAGE_CAT_NBR"));
    messageMap.put("MESSAGE_NBR", valuePairs.get("MESSAGE_NBR"));
    _messageId = new Message_Id(messageMap);
    Map<String, Object> tableMap = new HashMap<String, Object>();
    tableMap.put("TBL_NAME", valuePairs.get("TBL_NAME"));
    _tableId = new Table_Id(tableMap);
    // The cast throws ClassCastException if CI_ID holds anything but a String or null.
    _recordIdentifier = (String) valuePairs.get("CI_ID");
  }

  private ValidationError_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // A null message id gives null for both message columns; a null table id falls back to the
    // TBL_NAME of Table_Id.NULL.
    Map<String, Object> messageMap = _messageId == null ? new HashMap<String, Object>() : _messageId.toMap();
    map.put("MESSAGE_CAT_NBR", messageMap.get("MESSAGE_CAT_NBR"));
    map.put("MESSAGE_NBR", messageMap.get("MESSAGE_NBR"));
    map.put("TBL_NAME", (_tableId != null ? _tableId : Table_Id.NULL).toMap().get("TBL_NAME"));
    map.put("CI_ID", _recordIdentifier);
    return map;
  }

  public Message getMessage() {
    // With no cached message, the id must be set, or this call throws NullPointerException.
    if (_message == null) {
      _message = _messageId.getEntity();
    }
    return _message;
  }

  public Message_Id getMessageId() {
    return _messageId;
  }

  public Table getTable() {
    if (_table == null) {
      _table = _tableId.getEntity();
    }
    return _table;
  }

  public Table_Id getTableId() {
    return _tableId;
  }

  public String getRecordIdentifier() {
    return _recordIdentifier;
  }

  @Override
  public String getEntityName() {
    return "validationError";
  }

  @Override
  public String[] getManyToOneProperties() {
    // These names match the getMessageId and getTableId getters.
    return new String[] {"messageId", "tableId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"recordIdentifier"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // A new empty list on every call, so no property is listed as allowed to be null.
    return new ArrayList<String>();
  }

  @Override
  public Class<ValidationError> getEntityInterface() {
    return ValidationError.class;
  }
}
