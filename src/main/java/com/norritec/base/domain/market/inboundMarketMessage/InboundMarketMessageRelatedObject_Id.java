/*
 * Holds the three-part composite key of a related object, made of the parent message id, the
 * related object type and the sequence, and converts it to and from a map keyed by column name. It
 * can be built from the parent entity, from the parent's id or from a map. getMarketMessage loads
 * the parent entity from its id when needed and caches it. The property name lists and the
 * constructor field list tell the base id class how the parts are split.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;

import java.math.BigInteger;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class InboundMarketMessageRelatedObject_Id extends EntityCompositeId<InboundMarketMessageRelatedObject> {

  /**
   * Sentinel id built from the parent's NULL id, a lookup instance and a zero sequence;
   * prepareToAdd treats a zero sequence as one to replace.
   */
  public static final InboundMarketMessageRelatedObject_Id NULL = new InboundMarketMessageRelatedObject_Id(InboundMarketMessage_Id.NULL, 
    LookupHelper.getLookupInstance(MarketRelatedObjectTypeLookup.class, ""), 
    BigInteger.ZERO);

  private static Collection<String> constructorFields;

  /**
   * Transient, so it is dropped on serialization and reloaded from _marketMessageId by
   * getMarketMessage.
   */
  private transient InboundMarketMessage _marketMessage;

  private InboundMarketMessage_Id _marketMessageId;

  private MarketRelatedObjectTypeLookup _marketRelatedObjectType;

  private BigInteger _sequence;

  static {
    // Column keys in the same order as the map entries that toMap writes.
    constructorFields = new java.util.ArrayList<String>();
    constructorFields.add("MKTMSG_ID");
    constructorFields.add("MKT_REL_OBJ_TYPE_FLG");
    constructorFields.add("SEQNO");
  }

  public InboundMarketMessageRelatedObject_Id(InboundMarketMessage marketMessage, MarketRelatedObjectTypeLookup marketRelatedObjectType, 
    BigInteger sequence) {
    setMarketMessage(marketMessage);
    setMarketRelatedObjectType(marketRelatedObjectType);
    setSequence(sequence);
  }

  public InboundMarketMessageRelatedObject_Id(InboundMarketMessage_Id marketMessageId, MarketRelatedObjectTypeLookup marketRelatedObjectType, 
    BigInteger sequence) {
    setMarketMessageId(marketMessageId);
    setMarketRelatedObjectType(marketRelatedObjectType);
    setSequence(sequence);
  }

  /**
   * The message id is rebuilt from a one-entry map, so InboundMarketMessage_Id receives only its
   * own column. The type and sequence are cast directly, so the map must hold a Lookup and a
   * BigInteger under those keys.
   */
  public InboundMarketMessageRelatedObject_Id(java.util.Map<String, Object> valuePairs) {
    super(valuePairs);

    java.util.Map<String, Object> subMap = new java.util.HashMap<String, Object>();
    subMap.put("MKTMSG_ID", valuePairs.get("MKTMSG_ID"));
    setMarketMessageId(new InboundMarketMessage_Id(subMap));
    setMarketRelatedObjectType((Lookup) valuePairs.get("MKT_REL_OBJ_TYPE_FLG"));
    setSequence((BigInteger) valuePairs.get("SEQNO"));
  }

  /**
   * Leaves every part null.
   */
  private InboundMarketMessageRelatedObject_Id() {
  }

  @Override
  @SuppressWarnings("unchecked")
  public Map<String, Object> toMap() {
    Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // A missing message id falls back to the NULL id's map, so the result always has an MKTMSG_ID
    // entry; the LinkedHashMap keeps the entries in column order.
    if (_marketMessageId != null) {
      subMap = (Map<String, Object>) _marketMessageId.toMap();
    } else {
      subMap = (Map<String, Object>) InboundMarketMessage_Id.NULL.toMap();
    }
    map.put("MKTMSG_ID", subMap.get("MKTMSG_ID"));
    map.put("MKT_REL_OBJ_TYPE_FLG", _marketRelatedObjectType);
    map.put("SEQNO", _sequence);
    return map;
  }

  public InboundMarketMessage getMarketMessage() {
    // Loads the parent on the first call and caches it; an id holding a null message id throws
    // NullPointerException here.
    if (this._marketMessage == null) {
      this._marketMessage = this._marketMessageId.getEntity();
    }

    return this._marketMessage;
  }

  private void setMarketMessage(InboundMarketMessage aValue) {
    this._marketMessage = aValue;

    if (aValue == null) {
      this._marketMessageId = null;
    } else {
      // Keeps the id in step with the entity, so toMap and getMarketMessageId work without loading
      // anything.
      this._marketMessageId = (InboundMarketMessage_Id) aValue.getId();
    }
  }

  private void setMarketMessageId(InboundMarketMessage_Id anId) {
    this._marketMessageId = anId;
  }

  public InboundMarketMessage_Id getMarketMessageId() {
    return this._marketMessageId;
  }

  public MarketRelatedObjectTypeLookup getMarketRelatedObjectType() {
    return this._marketRelatedObjectType;
  }

  private void setMarketRelatedObjectType(Lookup lookup) {
    // Every type value, including one read from a map, passes through LookupHelper, so the stored
    // field always has the MarketRelatedObjectTypeLookup type.
    this._marketRelatedObjectType = LookupHelper.getLookupInstance(MarketRelatedObjectTypeLookup.class, lookup);
  }

  public BigInteger getSequence() {
    return this._sequence;
  }

  private void setSequence(BigInteger value) {
    this._sequence = value;
  }

  @Override
  public String getEntityName() {
    return "inboundMarketMessageRelatedObject";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"marketMessageId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"marketRelatedObjectType", "sequence"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // Returns a new empty list on each call, meaning no key part is allowed to be null.
    List<String> props = new java.util.ArrayList<String>();
    return props;
  }

  @Override
  public Class<InboundMarketMessageRelatedObject> getEntityInterface() {
    return InboundMarketMessageRelatedObject.class;
  }
}
