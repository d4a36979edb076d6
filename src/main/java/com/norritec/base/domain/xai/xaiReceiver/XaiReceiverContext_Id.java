/*
 * Identifies one receiver context by two key parts: a receiver identifier and a BigInteger
 * sequence. It converts between that pair and a flat column map keyed XAI_RCVR_ID and SEQNO. A key
 * can be built from a receiver entity, from a receiver id, or from such a map. The map constructor
 * and toMap use the same two keys, so toMap output can be passed back into the map constructor.
 * The receiver entity is cached in a transient field and fetched lazily from the id when first
 * asked for.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XaiReceiverContext_Id extends EntityCompositeId<XaiReceiverContext> {
  /**
   * Column names handed to the superclass through getConstructorFields, in key order: receiver id
   * first, then sequence.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("XAI_RCVR_ID");
    constructorFields.add("SEQNO");
  }

  /**
   * Placeholder key made of the null receiver id and sequence zero; XaiReceiverContext_Per passes
   * it into the shared DTO-setting step.
   */
  public static final XaiReceiverContext_Id NULL = new XaiReceiverContext_Id(
    XaiReceiver_Id.NULL, BigInteger.ZERO);

  private XaiReceiver_Id _receiverId;

  /**
   * Transient, so it is dropped on serialization; getReceiver rebuilds it from _receiverId on the
   * next access.
   */
  private transient XaiReceiver _receiver;

  private BigInteger _sequence;

  public XaiReceiverContext_Id(XaiReceiver receiver, BigInteger sequence) {
    this.setReceiver(receiver);
    this.setSequence(sequence);
  }

  public XaiReceiverContext_Id(XaiReceiver_Id receiverId, BigInteger sequence) {
    this.setReceiverId(receiverId);
    this.setSequence(sequence);
  }

  /**
   * Only the XAI_RCVR_ID entry is copied into a one-entry map for XaiReceiver_Id, so that id sees
   * its own column alone. SEQNO must hold a BigInteger, or the cast throws ClassCastException.
   */
  public XaiReceiverContext_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("XAI_RCVR_ID", valuePairs.get("XAI_RCVR_ID"));
    this.setReceiverId(new XaiReceiver_Id(subMap));
    this.setSequence((BigInteger) valuePairs.get("SEQNO"));
  }

  private XaiReceiverContext_Id() {
    super();
  }

  public Map<String, Object> toMap() {
    // LinkedHashMap keeps insertion order, so callers iterate receiver id first and sequence
    // second.
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // With no receiver id, the values come from the NULL receiver id instead of calling toMap on
    // null.
    if (this._receiverId != null) {
      subMap = this._receiverId.toMap();
    } else {
      subMap = XaiReceiver_Id.NULL.toMap();
    }
    map.put("XAI_RCVR_ID", subMap.get("XAI_RCVR_ID"));
    map.put("SEQNO", this._sequence);
    return map;
  }

  public XaiReceiver getReceiver() {
    // Loads the receiver through the id once and caches it, so later calls skip the lookup.
    if (this._receiver == null) {
      this._receiver = this._receiverId.getEntity();
    }
    return this._receiver;
  }

  /**
   * Keeps the cached entity and its id in step; a null receiver clears both of them.
   */
  private void setReceiver(XaiReceiver aValue) {
    this._receiver = aValue;
    if (aValue == null) {
      this._receiverId = null;
    } else {
      this._receiverId = aValue.getId();
    }
  }

  private void setReceiverId(XaiReceiver_Id anId) {
    this._receiverId = anId;
  }

  public XaiReceiver_Id getReceiverId() {
    return this._receiverId;
  }

  public BigInteger getSequence() {
    return this._sequence;
  }

  private void setSequence(BigInteger aValue) {
    this._sequence = aValue;
  }

  public String getEntityName() {
    return "xaiReceiverContext";
  }

  public String[] getManyToOneProperties() {
    return new String[] { "receiverId" };
  }

  public String[] getSimpleProperties() {
    return new String[] { "sequence" };
  }

  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<String>();
    return props;
  }

  public Class<XaiReceiverContext> getEntityInterface() {
    return XaiReceiverContext.class;
  }
}
