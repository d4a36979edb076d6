package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** This class represents the identifier of the MarketProcessEventRelatedObject entity */
public class MarketProcessEventRelatedObject_Id
  extends EntityCompositeId<MarketProcessEventRelatedObject> {

  /**
   * The sequence of zero is the same value that prepareToAdd treats as unassigned.
   */
  static public final MarketProcessEventRelatedObject_Id NULL = new MarketProcessEventRelatedObject_Id(
    MarketProcessEvent_Id.NULL, 
    LookupHelper.getLookupInstance(MarketRelatedObjectTypeLookup.class, ""),
    BigInteger.ZERO);
  private static Collection<String> constructorFields;

  static {
    // Column names for the three id parts, in the same order that toMap and the map constructor
    // use.
    constructorFields = new ArrayList<String>();
    constructorFields.add("MKTPROC_EVT_ID");
    constructorFields.add("MKT_REL_OBJ_TYPE_FLG");
    constructorFields.add("SEQNO");

  }

  /**
   * Transient, so the cached event is not serialized, and getMarketProcessEvent reloads it from
   * the id.
   */
  private transient MarketProcessEvent _marketProcessEvent;

  private MarketProcessEvent_Id _marketProcessEventId;

  private MarketRelatedObjectTypeLookup _marketRelatedObjectType;

  private java.math.BigInteger _sequence;

  /**
   * Construct an instance from the market process event entity.
   * @param marketProcessEvent - The value for the marketProcessEvent property
   * @param marketRelatedObjectType - The value for the marketRelatedObjectType property
   * @param sequence - The value for the sequence property
   */
  public MarketProcessEventRelatedObject_Id(
    MarketProcessEvent marketProcessEvent,
    MarketRelatedObjectTypeLookup marketRelatedObjectType,
    java.math.BigInteger sequence) {
    // Keeps the entity and takes the id from it. A null event leaves the id null as well.
    setMarketProcessEvent(marketProcessEvent);

    setMarketRelatedObjectType(marketRelatedObjectType);
    setSequence(sequence);
  }

  /**
   * Construct an instance from the market process event id.
   * @param marketProcessEventId - The marketProcessEventId property
   * @param marketRelatedObjectType - The value for the marketRelatedObjectType property
   * @param sequence - The value for the sequence property
   */
  public MarketProcessEventRelatedObject_Id(
    MarketProcessEvent_Id marketProcessEventId,
    MarketRelatedObjectTypeLookup marketRelatedObjectType,
    java.math.BigInteger sequence) {
    // The event entity stays unset here and is loaded on the first call to getMarketProcessEvent.
    setMarketProcessEventId(marketProcessEventId);

    setMarketRelatedObjectType(marketRelatedObjectType);
    setSequence(sequence);

  }

  /**
   * Constructor which initializes the id from a map
   * @param valuePairs - A map of fields and their values
   */
  public MarketProcessEventRelatedObject_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<String, Object>();
    // MarketProcessEvent_Id is built from a map keyed by its own column, so only that entry is
    // copied across.
    subMap.put("MKTPROC_EVT_ID", valuePairs.get("MKTPROC_EVT_ID"));
    setMarketProcessEventId(new MarketProcessEvent_Id(subMap));

    // A missing entry arrives here as null and is still passed through LookupHelper.
    setMarketRelatedObjectType((Lookup) valuePairs.get("MKT_REL_OBJ_TYPE_FLG"));
    setSequence((java.math.BigInteger) valuePairs.get("SEQNO"));
  }

  private MarketProcessEventRelatedObject_Id() {
  }

  /**
   * Returns a Map of field name -> values for this object's ID.
   * @return The map representation of this object's ID.
   */
  @Override
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps the column order of event, type, then sequence.
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;

    // A null event id falls back to the map of the NULL event id, so the event key is always
    // present.
    if (_marketProcessEventId != null) {
      subMap = _marketProcessEventId.toMap();
    }
    else {
      subMap = MarketProcessEvent_Id.NULL.toMap();
    }

    map.put("MKTPROC_EVT_ID", subMap.get("MKTPROC_EVT_ID"));

    map.put("MKT_REL_OBJ_TYPE_FLG", _marketRelatedObjectType);
    map.put("SEQNO", _sequence);

    return map;
  }

  public MarketProcessEvent getMarketProcessEvent() {
    // If the id was created with a null event, both fields are null and this call throws
    // NullPointerException.
    if (_marketProcessEvent == null) {
      _marketProcessEvent = _marketProcessEventId.getEntity();
    }

    return _marketProcessEvent;
  }

  /*
   * Sets the marketProcessEvent and its id.
   */
  private void setMarketProcessEvent(MarketProcessEvent aValue) {
    _marketProcessEvent = aValue;

    if (aValue == null) {
      _marketProcessEventId = null;
    }
    else {
      _marketProcessEventId = aValue.getId();
    }

  }

  /*
   * Sets the marketProcessEvent id.
   */
  private void setMarketProcessEventId(MarketProcessEvent_Id anId) {
    _marketProcessEventId = anId;
  }

  public MarketProcessEvent_Id getMarketProcessEventId() {
    return _marketProcessEventId;
  }

  public MarketRelatedObjectTypeLookup getMarketRelatedObjectType() {
    return _marketRelatedObjectType;
  }

  private void setMarketRelatedObjectType(Lookup lookup) {
    // Accepts any Lookup and converts it with LookupHelper, so values from the map constructor
    // need not already be of the typed class.
    _marketRelatedObjectType =
      LookupHelper.getLookupInstance(MarketRelatedObjectTypeLookup.class, lookup);
  }

  public java.math.BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(java.math.BigInteger value) {
    _sequence = value;
  }

  /* (non-Javadoc)
   * @see com.norritec.base.api.datatypes.EntityCompositeId#getEntityName()
   */
  @Override
  public String getEntityName() {
    return "marketProcessEventRelatedObject";
  }

  /* (non-Javadoc)
   * @see com.norritec.base.api.datatypes.EntityCompositeId#getManyToOneProperties()
   */
  @Override
  public String[] getManyToOneProperties() {
    // These property names must match the getters defined above.
    return new String[] { "marketProcessEventId" };
  }

  /* (non-Javadoc)
   * @see com.norritec.base.api.datatypes.EntityCompositeId#getSimpleProperties()
   */
  @Override
  public String[] getSimpleProperties() {
    return new String[] { "marketRelatedObjectType", "sequence" };
  }

  /* (non-Javadoc)
   * @see com.norritec.base.api.datatypes.EntityCompositeId#getConstructorFields()
   */
  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /* (non-Javadoc)
   * @see com.norritec.base.api.datatypes.EntityCompositeId#getAllowedNullProperties()
   */
  @Override
  public List<String> getAllowedNullProperties() {
    // A new empty list is returned on each call, so no part of the id may be null.
    List<String> props = new ArrayList<String>();
    return props;
  }
  
  /* (non-Javadoc)
   * @see com.norritec.base.api.datatypes.EntityCompositeId#getEntityInterface()
   */
  @Override
  public Class<MarketProcessEventRelatedObject> getEntityInterface() {
    return MarketProcessEventRelatedObject.class;
  }
}
