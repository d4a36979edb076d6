/*
 * Key of an upload exception with a single part: the id of the upload it belongs to, stored in the
 * column XML_STGUP_ID. It converts between the key and a column-value map in both directions and
 * loads the upload lazily from the id. Because the key is only the upload's id, an upload can have
 * at most one exception. XmlUpload_Impl.fetchException finds that exception by wrapping the
 * upload's own id in this key.
 */
package com.norritec.base.domain.xai.xmlUpload;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of XmlUploadException: XML_STGUP_ID.
 */
public class XmlUploadException_Id extends EntityCompositeId<XmlUploadException> {

  /**
   * NULL wraps the upload's NULL id, whose value is the empty string.
   */
  public static final XmlUploadException_Id NULL = new XmlUploadException_Id(XmlUpload_Id.NULL);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("XML_STGUP_ID");
  }

  private transient XmlUpload _xmlUploadStaging;
  private XmlUpload_Id _xmlUploadStagingId;

  public XmlUploadException_Id(XmlUpload xmlUploadStaging) {
    setXmlUploadStaging(xmlUploadStaging);
  }

  public XmlUploadException_Id(XmlUpload_Id xmlUploadStagingId) {
    setXmlUploadStagingId(xmlUploadStagingId);
  }

  /**
   * Builds the key from column values.
   */
  public XmlUploadException_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<>();
    // Only XML_STGUP_ID is passed on, so the nested upload id is built from that one column.
    subMap.put("XML_STGUP_ID", valuePairs.get("XML_STGUP_ID"));
    setXmlUploadStagingId(new XmlUpload_Id(subMap));
  }

  private XmlUploadException_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    // A null upload id falls back to the NULL id's value, so the map always holds XML_STGUP_ID.
    Map<String, Object> subMap = _xmlUploadStagingId != null ? _xmlUploadStagingId.toMap() : XmlUpload_Id.NULL.toMap();
    map.put("XML_STGUP_ID", subMap.get("XML_STGUP_ID"));
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public XmlUpload getXmlUploadStaging() {
    if (_xmlUploadStaging == null) {
      // Requires a non-null upload id; the loaded entity is kept for later calls.
      _xmlUploadStaging = _xmlUploadStagingId.getEntity();
    }
    return _xmlUploadStaging;
  }

  private void setXmlUploadStaging(XmlUpload aValue) {
    _xmlUploadStaging = aValue;
    // Keeping the id alongside the entity lets toMap work without loading the upload again.
    _xmlUploadStagingId = aValue == null ? null : aValue.getId();
  }

  private void setXmlUploadStagingId(XmlUpload_Id anId) {
    _xmlUploadStagingId = anId;
  }

  public XmlUpload_Id getXmlUploadStagingId() {
    return _xmlUploadStagingId;
  }

  @Override
  public String getEntityName() {
    return "xmlUploadException";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"xmlUploadStagingId"};
  }

  @Override
  public String[] getSimpleProperties() {
    // There are no simple parts, because the only key part is the many-to-one upload id.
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
  public Class<XmlUploadException> getEntityInterface() {
    return XmlUploadException.class;
  }
}
