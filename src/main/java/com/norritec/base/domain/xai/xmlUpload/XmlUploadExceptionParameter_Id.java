/*
 * Composite key of an exception parameter row, made of the owning exception's key plus a
 * BigInteger sequence. It converts between the key object and a map of the column values
 * XML_STGUP_ID and PARM_SEQ in both directions. It also loads the owning exception lazily from its
 * id. The XML_STGUP_ID value passes through the nested XmlUploadException_Id, which itself wraps
 * an XmlUpload_Id, so all three keys share that one column value.
 */
package com.norritec.base.domain.xai.xmlUpload;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of XmlUploadExceptionParameter: XML_STGUP_ID, PARM_SEQ.
 */
public class XmlUploadExceptionParameter_Id extends EntityCompositeId<XmlUploadExceptionParameter> {

  /**
   * NULL pairs the exception's NULL key with sequence zero; the upload exception creator numbers
   * real rows from 1.
   */
  public static final XmlUploadExceptionParameter_Id NULL = new XmlUploadExceptionParameter_Id(XmlUploadException_Id.NULL, BigInteger.ZERO);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    // This order fixes the key column order, the same order toMap writes.
    constructorFields.add("XML_STGUP_ID");
    constructorFields.add("PARM_SEQ");
  }

  /**
   * Cache of the owning entity. It is transient, so it is left out of serialization and is loaded
   * again from the id when needed.
   */
  private transient XmlUploadException _xmlUploadStaging;
  private XmlUploadException_Id _xmlUploadStagingId;
  private BigInteger _messageParameterSequence;

  public XmlUploadExceptionParameter_Id(XmlUploadException xmlUploadStaging, BigInteger messageParameterSequence) {
    setXmlUploadStaging(xmlUploadStaging);
    setMessageParameterSequence(messageParameterSequence);
  }

  public XmlUploadExceptionParameter_Id(XmlUploadException_Id xmlUploadStagingId, BigInteger messageParameterSequence) {
    setXmlUploadStagingId(xmlUploadStagingId);
    setMessageParameterSequence(messageParameterSequence);
  }

  /**
   * Builds the key from column values.
   */
  public XmlUploadExceptionParameter_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Only the XML_STGUP_ID entry is copied into a new map, so the nested key is built from its
    // own column alone.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("XML_STGUP_ID", valuePairs.get("XML_STGUP_ID"));
    setXmlUploadStagingId(new XmlUploadException_Id(subMap));
    // The cast expects PARM_SEQ to hold a BigInteger, and any other type fails here with a
    // ClassCastException. A missing entry leaves the sequence null.
    setMessageParameterSequence((BigInteger) valuePairs.get("PARM_SEQ"));
  }

  private XmlUploadExceptionParameter_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    // A null owner id falls back to the NULL key's column value, so the map always holds both
    // entries.
    Map<String, Object> subMap = _xmlUploadStagingId != null ? _xmlUploadStagingId.toMap() : XmlUploadException_Id.NULL.toMap();
    map.put("XML_STGUP_ID", subMap.get("XML_STGUP_ID"));
    map.put("PARM_SEQ", _messageParameterSequence);
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public XmlUploadException getXmlUploadStaging() {
    if (_xmlUploadStaging == null) {
      // Requires a non-null owner id; the loaded entity is kept for later calls.
      _xmlUploadStaging = _xmlUploadStagingId.getEntity();
    }
    return _xmlUploadStaging;
  }

  private void setXmlUploadStaging(XmlUploadException aValue) {
    _xmlUploadStaging = aValue;
    // Setting the entity also records its id, so toMap and getXmlUploadStagingId work without
    // loading it.
    _xmlUploadStagingId = aValue == null ? null : aValue.getId();
  }

  private void setXmlUploadStagingId(XmlUploadException_Id anId) {
    _xmlUploadStagingId = anId;
  }

  public XmlUploadException_Id getXmlUploadStagingId() {
    return _xmlUploadStagingId;
  }

  public BigInteger getMessageParameterSequence() {
    return _messageParameterSequence;
  }

  private void setMessageParameterSequence(BigInteger value) {
    _messageParameterSequence = value;
  }

  @Override
  public String getEntityName() {
    return "xmlUploadExceptionParameter";
  }

  @Override
  public String[] getManyToOneProperties() {
    // These property names match the getters getXmlUploadStagingId and
    // getMessageParameterSequence.
    return new String[] {"xmlUploadStagingId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"messageParameterSequence"};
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
  public Class<XmlUploadExceptionParameter> getEntityInterface() {
    return XmlUploadExceptionParameter.class;
  }
}
