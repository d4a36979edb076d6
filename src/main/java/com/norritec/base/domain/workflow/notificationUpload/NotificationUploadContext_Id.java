/*
 * Composite key of an upload context: the upload's key, a context type lookup and a string value.
 * Only the upload part is a reference, with a transient entity cache that loads on first get. The
 * lookup and the value are simple properties. In the column map the lookup sits under its class's
 * full name instead of a column name, next to NT_UP_ID and CTXT_VAL. toMap writes the three
 * entries in constructor order.
 */
package com.norritec.base.domain.workflow.notificationUpload;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.NotificationUploadContextLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of NotificationUploadContext: NT_UP_ID, com.norritec.base.api.lookup.NotificationUploadContextLookup, CTXT_VAL.
 */
public class NotificationUploadContext_Id extends EntityCompositeId<NotificationUploadContext> {

  /**
   * Made from the upload NULL id, the lookup instance LookupHelper returns for an empty string,
   * and an empty context value.
   */
  public static final NotificationUploadContext_Id NULL = new NotificationUploadContext_Id(NotificationUpload_Id.NULL, LookupHelper.getLookupInstance(NotificationUploadContextLookup.class, ""), "");

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("NT_UP_ID");
    // The lookup's entry is keyed by the class name; the map constructor and toMap use the same
    // string, so both must change together.
    constructorFields.add("com.norritec.base.api.lookup.NotificationUploadContextLookup");
    constructorFields.add("CTXT_VAL");
  }

  private transient NotificationUpload _notificationUploadStagingID;
  private NotificationUpload_Id _notificationUploadStagingIDId;
  private NotificationUploadContextLookup _notificationContextType;
  private String _contextValue;

  /**
   * A null upload entity is accepted and leaves the upload id null.
   */
  public NotificationUploadContext_Id(NotificationUpload notificationUploadStagingID, NotificationUploadContextLookup notificationContextType, String contextValue) {
    setNotificationUploadStagingID(notificationUploadStagingID);
    setNotificationContextType(notificationContextType);
    setContextValue(contextValue);
  }

  public NotificationUploadContext_Id(NotificationUpload_Id notificationUploadStagingIDId, NotificationUploadContextLookup notificationContextType, String contextValue) {
    setNotificationUploadStagingIDId(notificationUploadStagingIDId);
    setNotificationContextType(notificationContextType);
    setContextValue(contextValue);
  }

  /**
   * Builds the key from column values.
   */
  public NotificationUploadContext_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("NT_UP_ID", valuePairs.get("NT_UP_ID"));
    setNotificationUploadStagingIDId(new NotificationUpload_Id(subMap));
    // Read as a raw Lookup; setNotificationContextType then converts it to a
    // NotificationUploadContextLookup.
    setNotificationContextType((Lookup) valuePairs.get("com.norritec.base.api.lookup.NotificationUploadContextLookup"));
    // A missing CTXT_VAL reaches setContextValue as null, which validates it.
    setContextValue((String) valuePairs.get("CTXT_VAL"));
  }

  private NotificationUploadContext_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    Map<String, Object> subMap = _notificationUploadStagingIDId != null ? _notificationUploadStagingIDId.toMap() : NotificationUpload_Id.NULL.toMap();
    map.put("NT_UP_ID", subMap.get("NT_UP_ID"));
    // The lookup and the value are put as stored, with no NULL fallback like the one used for the
    // upload part.
    map.put("com.norritec.base.api.lookup.NotificationUploadContextLookup", _notificationContextType);
    map.put("CTXT_VAL", _contextValue);
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public NotificationUpload getNotificationUploadStagingID() {
    if (_notificationUploadStagingID == null) {
      // Needs the upload id to be set.
      _notificationUploadStagingID = _notificationUploadStagingIDId.getEntity();
    }
    return _notificationUploadStagingID;
  }

  private void setNotificationUploadStagingID(NotificationUpload aValue) {
    _notificationUploadStagingID = aValue;
    _notificationUploadStagingIDId = aValue == null ? null : aValue.getId();
  }

  private void setNotificationUploadStagingIDId(NotificationUpload_Id anId) {
    _notificationUploadStagingIDId = anId;
  }

  public NotificationUpload_Id getNotificationUploadStagingIDId() {
    return _notificationUploadStagingIDId;
  }

  public NotificationUploadContextLookup getNotificationContextType() {
    return _notificationContextType;
  }

  private void setNotificationContextType(Lookup value) {
    // Every constructor sets this field through here, so it always holds the instance LookupHelper
    // returns for this lookup class and the given value.
    _notificationContextType = LookupHelper.getLookupInstance(NotificationUploadContextLookup.class, value);
  }

  public String getContextValue() {
    return _contextValue;
  }

  private void setContextValue(String value) {
    // Every constructor passes the value through this call, with a padded CTXT_VAL label, a limit
    // of 50 and a true flag, and stores the result.
    _contextValue = validateAndFormatStringComponent("CTXT_VAL                      ", value, 50, true);
  }

  @Override
  public String getEntityName() {
    return "notificationUploadContext";
  }

  @Override
  public String[] getManyToOneProperties() {
    // The upload id is the only reference part.
    return new String[] {"notificationUploadStagingIDId"};
  }

  @Override
  public String[] getSimpleProperties() {
    // The lookup and the context value are mapped as plain values.
    return new String[] {"notificationContextType", "contextValue"};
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
    return new ArrayList<>();
  }

  @Override
  public Class<NotificationUploadContext> getEntityInterface() {
    return NotificationUploadContext.class;
  }
}
