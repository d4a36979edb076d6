/*
 * A three-part key for a receiver response: receiver id, sender id and an on-event lookup. It can
 * be built from entities, which also caches them, from ids, or from a column map. toMap reverses
 * the map constructor by writing each part under its column name. Entities are loaded lazily from
 * the ids and kept in transient fields. The property-name arrays and constructorFields describe
 * the key parts to EntityCompositeId.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.OnEventLookup;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSender_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of XaiReceiverResponse: XAI_RCVR_ID, XAI_SENDER_ID, com.norritec.base.api.lookup.OnEventLookup.
 */
public class XaiReceiverResponse_Id extends EntityCompositeId<XaiReceiverResponse> {

  /**
   * Combines the NULL receiver and sender ids with the on-event lookup instance for the empty
   * string.
   */
  public static final XaiReceiverResponse_Id NULL = new XaiReceiverResponse_Id(XaiReceiver_Id.NULL, XaiSender_Id.NULL, LookupHelper.getLookupInstance(OnEventLookup.class, ""));

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    // The order here matches the order in which toMap inserts the columns.
    constructorFields.add("XAI_RCVR_ID");
    constructorFields.add("XAI_SENDER_ID");
    constructorFields.add("com.norritec.base.api.lookup.OnEventLookup");
  }

  /**
   * The transient fields only cache entities, while the id fields hold the key values.
   */
  private transient XaiReceiver _receiver;
  private XaiReceiver_Id _receiverId;
  private transient XaiSender _xaiSender;
  private XaiSender_Id _xaiSenderId;
  /**
   * Always set through setOnEvent, so it is normalized by LookupHelper to an OnEventLookup
   * instance.
   */
  private OnEventLookup _onEvent;

  public XaiReceiverResponse_Id(XaiReceiver receiver, XaiSender xaiSender, OnEventLookup onEvent) {
    setReceiver(receiver);
    setXaiSender(xaiSender);
    setOnEvent(onEvent);
  }

  public XaiReceiverResponse_Id(XaiReceiver_Id receiverId, XaiSender_Id xaiSenderId, OnEventLookup onEvent) {
    setReceiverId(receiverId);
    setXaiSenderId(xaiSenderId);
    setOnEvent(onEvent);
  }

  /**
   * Builds the key from column values.
   */
  public XaiReceiverResponse_Id(Map<String, Object> valuePairs) {
    // The base constructor sees the full map before the parts are set below.
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<>();
    // Each sub-id gets a fresh one-entry map holding only its own column. For example,
    // {XAI_RCVR_ID: R1, XAI_SENDER_ID: S1, ...} builds the receiver id from {XAI_RCVR_ID: R1}.
    subMap.put("XAI_RCVR_ID", valuePairs.get("XAI_RCVR_ID"));
    setReceiverId(new XaiReceiver_Id(subMap));
    subMap = new HashMap<>();
    subMap.put("XAI_SENDER_ID", valuePairs.get("XAI_SENDER_ID"));
    setXaiSenderId(new XaiSender_Id(subMap));
    // The map value is cast only to Lookup, and setOnEvent converts it to the OnEventLookup type.
    setOnEvent((Lookup) valuePairs.get("com.norritec.base.api.lookup.OnEventLookup"));
  }

  /**
   * The no-arg constructor can be called only inside this class and leaves every part null.
   */
  private XaiReceiverResponse_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps the columns in insertion order.
    Map<String, Object> map = new LinkedHashMap<>();
    // A missing id part is written from the NULL id's map, so the column key is always present.
    Map<String, Object> subMap = _receiverId != null ? _receiverId.toMap() : XaiReceiver_Id.NULL.toMap();
    map.put("XAI_RCVR_ID", subMap.get("XAI_RCVR_ID"));
    subMap = _xaiSenderId != null ? _xaiSenderId.toMap() : XaiSender_Id.NULL.toMap();
    map.put("XAI_SENDER_ID", subMap.get("XAI_SENDER_ID"));
    map.put("com.norritec.base.api.lookup.OnEventLookup", _onEvent);
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public XaiReceiver getReceiver() {
    if (_receiver == null) {
      // The first call loads the entity from the id, and later calls return the cached one.
      // Because the field is transient, a deserialized key loads again.
      _receiver = _receiverId.getEntity();
    }
    return _receiver;
  }

  private void setReceiver(XaiReceiver aValue) {
    _receiver = aValue;
    // Setting the entity also records its id, and a null entity clears the id.
    _receiverId = aValue == null ? null : aValue.getId();
  }

  private void setReceiverId(XaiReceiver_Id anId) {
    _receiverId = anId;
  }

  public XaiReceiver_Id getReceiverId() {
    return _receiverId;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public XaiSender getXaiSender() {
    if (_xaiSender == null) {
      _xaiSender = _xaiSenderId.getEntity();
    }
    return _xaiSender;
  }

  private void setXaiSender(XaiSender aValue) {
    _xaiSender = aValue;
    _xaiSenderId = aValue == null ? null : aValue.getId();
  }

  private void setXaiSenderId(XaiSender_Id anId) {
    _xaiSenderId = anId;
  }

  public XaiSender_Id getXaiSenderId() {
    return _xaiSenderId;
  }

  public OnEventLookup getOnEvent() {
    return _onEvent;
  }

  private void setOnEvent(Lookup value) {
    // Any Lookup passed in, including the map constructor's value, is converted through
    // LookupHelper.
    _onEvent = LookupHelper.getLookupInstance(OnEventLookup.class, value);
  }

  @Override
  public String getEntityName() {
    return "xaiReceiverResponse";
  }

  @Override
  public String[] getManyToOneProperties() {
    // These names match the getters getReceiverId and getXaiSenderId.
    return new String[] {"receiverId", "xaiSenderId"};
  }

  @Override
  public String[] getSimpleProperties() {
    // onEvent is the only key part that is not a reference to another entity.
    return new String[] {"onEvent"};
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
  public Class<XaiReceiverResponse> getEntityInterface() {
    return XaiReceiverResponse.class;
  }
}
