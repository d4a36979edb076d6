/*
 * Composite key of a sender context: the parent sender's ID plus a sequence number. It can be
 * built from a sender entity, from a sender ID, or from a column-keyed map. toMap() flattens it
 * back into the XAI_SENDER_ID and SEQNO entries, in that order. The parent entity is loaded lazily
 * from the ID and cached on first use.
 */
package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SenderContext_Id extends EntityCompositeId<com.norritec.base.domain.xai.xaiSender.SenderContext> {
  // public constant for a null maintenance object ID
  public static final SenderContext_Id NULL = new SenderContext_Id(XaiSender_Id.NULL, BigInteger.ZERO);
  
  private static Collection<String> constructorFields;
  
  static {
    // The column names are listed in key order and returned by getConstructorFields() for the base
    // class.
    constructorFields = new java.util.ArrayList<String>();
    constructorFields.add("XAI_SENDER_ID");
    constructorFields.add("SEQNO");
  }
  
  // transient reference to parent
  private transient XaiSender _xaiSender;
  
  // single value IDs for many-to-one properties
  private XaiSender_Id _xaiSenderId;

  /**
   * The sequence orders contexts within one sender, and new ones get the lowest free number.
   */
  private BigInteger _sequence;

  public SenderContext_Id(XaiSender xaiSender, BigInteger sequence) {
    // Building from the entity caches it as well as its ID, so getXaiSender() does not reload it.
    setXaiSender(xaiSender);
    setSequence(sequence);
  }
  
  public SenderContext_Id(XaiSender_Id xaiSenderId, BigInteger sequence) {
    setXaiSenderId(xaiSenderId);
    setSequence(sequence);
  }

  public SenderContext_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    
    // create key fields for references
    Map<String, Object> subMap = new HashMap<String, Object>();
    // The parent sender's key is built from a sub-map holding only its own column, taken from the
    // full key map.
    subMap.put("XAI_SENDER_ID", valuePairs.get("XAI_SENDER_ID"));

    setXaiSenderId(new XaiSender_Id(subMap));
      setSequence((BigInteger) valuePairs.get("SEQNO"));
  }
    
  private SenderContext_Id() {
  }
  
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    
    // add reference elements
    Map<String, Object> subMap;
    // Without a parent ID, the map falls back to the NULL sender ID's values, so the XAI_SENDER_ID
    // key is still written.
    if (_xaiSenderId != null) {
      subMap = _xaiSenderId.toMap();
    } else {
      subMap = XaiSender_Id.NULL.toMap();
    }
    map.put("XAI_SENDER_ID", subMap.get("XAI_SENDER_ID"));
    
    map.put("SEQNO", _sequence);

    return map;
  }
  
  public XaiSender getXaiSender() {
    if (_xaiSender == null) {
      // The sender is loaded from its ID on first access and then cached. The field is transient,
      // so after deserialization it is reloaded on the next call.
      _xaiSender = _xaiSenderId.getEntity();
    }

    return _xaiSender;
  }
  
  private void setXaiSender(XaiSender aValue) {
    _xaiSender = aValue;
    
    // A null sender clears both the cached entity and the stored ID.
    if (aValue == null) {
      _xaiSenderId = null;
    } else {
      _xaiSenderId = aValue.getId();
    }
  }
  
  private void setXaiSenderId(XaiSender_Id anId) {
    _xaiSenderId = anId;
  }
  
  public XaiSender_Id getXaiSenderId() {
    return _xaiSenderId;
  }
  
  public BigInteger getSequence() {
    return _sequence;
  }
 
  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  public String getEntityName() {
    return "senderContext";
  }
  
  public String[] getManyToOneProperties() {
    return new String[] {"xaiSenderId"};
  }
  
  public String[] getSimpleProperties() {
    return new String[] {"sequence"};
  }

  // This method lists all the properties used to build the key of the entity (what goes in all constructors)
  protected Collection<String> getConstructorFields() { return constructorFields; }
  
  public List<String> getAllowedNullProperties() {
    // A new empty list is returned on each call, so no key property is listed as allowed to be
    // null.
    List<String> props = new ArrayList<>();
    return props;
  }
  
  public Class<SenderContext> getEntityInterface() {
    return SenderContext.class; 
  }
}
