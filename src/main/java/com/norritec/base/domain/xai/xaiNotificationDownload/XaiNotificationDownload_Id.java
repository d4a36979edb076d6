/*
 * Identifies an xaiNotificationDownload record by two parts, a notification download and an XAI
 * route type. Each part is held as its own typed id, and the related entity is loaded lazily. The
 * map constructor splits NT_DWN_ID and XAI_RT_TYPE_CD into one-entry maps for each part id, and
 * toMap joins the parts back in that order. The other overrides tell the base class which
 * properties are references and that none may be null.
 */
package com.norritec.base.domain.xai.xaiNotificationDownload;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.workflow.notificationDownload.NotificationDownload;
import com.norritec.base.domain.workflow.notificationDownload.NotificationDownload_Id;
import com.norritec.base.domain.xai.xaiRouteType.XaiRouteType;
import com.norritec.base.domain.xai.xaiRouteType.XaiRouteType_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of XaiNotificationDownload: NT_DWN_ID, XAI_RT_TYPE_CD.
 */
public class XaiNotificationDownload_Id extends EntityCompositeId<XaiNotificationDownload> {

  /**
   * Built from the NULL ids of both parts.
   */
  public static final XaiNotificationDownload_Id NULL = new XaiNotificationDownload_Id(NotificationDownload_Id.NULL, XaiRouteType_Id.NULL);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    // Filled once when the class loads; getConstructorFields returns this same shared list.
    constructorFields.add("NT_DWN_ID");
    constructorFields.add("XAI_RT_TYPE_CD");
  }

  /**
   * The entity caches are derived from the ids; the ids are what the key holds.
   */
  private transient NotificationDownload _downloadStaging;
  private NotificationDownload_Id _downloadStagingId;
  private transient XaiRouteType _xaiRouteType;
  private XaiRouteType_Id _xaiRouteTypeId;

  /**
   * Takes each part's id from its entity, or null for a null entity, and keeps the entity as the
   * cache.
   */
  public XaiNotificationDownload_Id(NotificationDownload downloadStaging, XaiRouteType xaiRouteType) {
    setDownloadStaging(downloadStaging);
    setXaiRouteType(xaiRouteType);
  }

  public XaiNotificationDownload_Id(NotificationDownload_Id downloadStagingId, XaiRouteType_Id xaiRouteTypeId) {
    setDownloadStagingId(downloadStagingId);
    setXaiRouteTypeId(xaiRouteTypeId);
  }

  /**
   * Builds the key from column values.
   */
  public XaiNotificationDownload_Id(Map<String, Object> valuePairs) {
    // Example: a map with NT_DWN_ID "D1" and XAI_RT_TYPE_CD "R1" yields a NotificationDownload_Id
    // built from {NT_DWN_ID: "D1"} and an XaiRouteType_Id built from {XAI_RT_TYPE_CD: "R1"}. Only
    // these two keys are read here.
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("NT_DWN_ID", valuePairs.get("NT_DWN_ID"));
    setDownloadStagingId(new NotificationDownload_Id(subMap));
    // A fresh map for each part, so each part id sees only its own column.
    subMap = new HashMap<>();
    subMap.put("XAI_RT_TYPE_CD", valuePairs.get("XAI_RT_TYPE_CD"));
    setXaiRouteTypeId(new XaiRouteType_Id(subMap));
  }

  private XaiNotificationDownload_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // Insertion order puts NT_DWN_ID before XAI_RT_TYPE_CD, the order of constructorFields.
    Map<String, Object> map = new LinkedHashMap<>();
    // A missing part falls back to that part's NULL key, so both columns are always present in the
    // result.
    Map<String, Object> subMap = _downloadStagingId != null ? _downloadStagingId.toMap() : NotificationDownload_Id.NULL.toMap();
    map.put("NT_DWN_ID", subMap.get("NT_DWN_ID"));
    subMap = _xaiRouteTypeId != null ? _xaiRouteTypeId.toMap() : XaiRouteType_Id.NULL.toMap();
    map.put("XAI_RT_TYPE_CD", subMap.get("XAI_RT_TYPE_CD"));
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public NotificationDownload getDownloadStaging() {
    if (_downloadStaging == null) {
      _downloadStaging = _downloadStagingId.getEntity();
    }
    return _downloadStaging;
  }

  private void setDownloadStaging(NotificationDownload aValue) {
    _downloadStaging = aValue;
    // Keeps the id in step with the entity.
    _downloadStagingId = aValue == null ? null : aValue.getId();
  }

  private void setDownloadStagingId(NotificationDownload_Id anId) {
    _downloadStagingId = anId;
  }

  public NotificationDownload_Id getDownloadStagingId() {
    return _downloadStagingId;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public XaiRouteType getXaiRouteType() {
    if (_xaiRouteType == null) {
      _xaiRouteType = _xaiRouteTypeId.getEntity();
    }
    return _xaiRouteType;
  }

  private void setXaiRouteType(XaiRouteType aValue) {
    _xaiRouteType = aValue;
    _xaiRouteTypeId = aValue == null ? null : aValue.getId();
  }

  private void setXaiRouteTypeId(XaiRouteType_Id anId) {
    _xaiRouteTypeId = anId;
  }

  public XaiRouteType_Id getXaiRouteTypeId() {
    return _xaiRouteTypeId;
  }

  @Override
  public String getEntityName() {
    return "xaiNotificationDownload";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Names match the getters getDownloadStagingId and getXaiRouteTypeId.
    return new String[] {"downloadStagingId", "xaiRouteTypeId"};
  }

  @Override
  public String[] getSimpleProperties() {
    // The key has no parts beyond the two references.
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
    return new ArrayList<>();
  }

  @Override
  public Class<XaiNotificationDownload> getEntityInterface() {
    return XaiNotificationDownload.class;
  }
}
