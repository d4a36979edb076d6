package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MarketDataTypeLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key made of the parent market message id and the data type lookup.
 */
public class InboundMarketMessageData_Id extends EntityCompositeId<InboundMarketMessageData> {

  public InboundMarketMessageData_Id(InboundMarketMessage marketMessage,
      MarketDataTypeLookup marketDataType) {
    setMarketMessage(marketMessage);
    setMarketDataType(marketDataType);
  }

  public InboundMarketMessageData_Id(InboundMarketMessage_Id marketMessageId,
      MarketDataTypeLookup marketDataType) {
    setMarketMessageId(marketMessageId);
    setMarketDataType(marketDataType);
  }

  /**
   * Reads column-named values. MKTMSG_ID is repacked into a one-entry map to build the parent's
   * id.
   */
  public InboundMarketMessageData_Id(Map<String, Object> valuePairs) {
    super(valuePairs);

    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("MKTMSG_ID", valuePairs.get("MKTMSG_ID"));

    setMarketMessageId(new InboundMarketMessage_Id(subMap));
    // A value under MKT_DATA_TYPE_FLG that is not a Lookup fails the cast with ClassCastException.
    setMarketDataType((Lookup) valuePairs.get("MKT_DATA_TYPE_FLG"));
  }

  private InboundMarketMessageData_Id() {
  }

  /**
   * @return a Map representation of this Id
   */
  public Map<String, Object> toMap() {
    // The linked map keeps MKTMSG_ID ahead of MKT_DATA_TYPE_FLG.
    Map<String, Object> map = new LinkedHashMap<String, Object>();

    Map<String, Object> subMap;
    // A missing parent id falls back to the NULL parent id's map, so MKTMSG_ID is always present.
    if (_marketMessageId != null)
      subMap = _marketMessageId.toMap();
    else
      subMap = InboundMarketMessage_Id.NULL.toMap();
    map.put("MKTMSG_ID", subMap.get("MKTMSG_ID"));

    map.put("MKT_DATA_TYPE_FLG", _marketDataType);

    return map;
  }

  /**
   * @return the value for the "marketMessage" property in this key object
   */
  public InboundMarketMessage getMarketMessage() {
    // The parent entity is fetched on first use and cached.
    if (_marketMessage == null)
      _marketMessage = _marketMessageId.getEntity();
    return _marketMessage;
  }

  /**
   * Keeps the cached entity and its id in step; a null entity clears both.
   */
  private void setMarketMessage(InboundMarketMessage aValue) {
    _marketMessage = aValue;
    if (aValue == null)
      _marketMessageId = null;
    else
      _marketMessageId = aValue.getId();
  }

  private void setMarketMessageId(InboundMarketMessage_Id anId) {
    _marketMessageId = anId;
  }

  /**
   * @return the id for the "marketMessage" property in this key object
   */
  public InboundMarketMessage_Id getMarketMessageId() {
    return _marketMessageId;
  }

  /**
   * @return the value for the "marketDataType" property in this key object
   */
  public MarketDataTypeLookup getMarketDataType() {
    return _marketDataType;
  }

  private void setMarketDataType(Lookup aLookup) {
    // Converts any Lookup into a MarketDataTypeLookup instance.
    _marketDataType = LookupHelper.getLookupInstance(MarketDataTypeLookup.class, aLookup);
  }

  /**
   * @return the name of the entity associated with this key object.
   */
  public String getEntityName() {
    return "inboundMarketMessageData";
  }

  /**
   * @return the properties that represent the foreign keys for this entity.  Foreign
   * keys here are the properties that are part of this entity's primary key and are
   * themselves foreign keys.
   */
  public String[] getManyToOneProperties(){
    return new String[]{"marketMessageId"};
  }

  /**
   * @return the properties of this key that are not foreign keys.
   */
  public String[] getSimpleProperties(){
    return new String[]{"marketDataType"};
  }

  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * These names match the map keys read in the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields;

  static {
    constructorFields = new java.util.ArrayList<String>();
    constructorFields.add("MKTMSG_ID");
    constructorFields.add("MKT_DATA_TYPE_FLG");
  }

  /**
   * @return a list of all properties that can be null.
   */
  public List<String> getAllowedNullProperties(){
    // The list is empty, so no key part may be null.
    List<String> props = new ArrayList<String>();

    return props;
  }

  /**
   * Transient, so only the id survives serialization and the entity is fetched again afterwards.
   */
  private transient InboundMarketMessage _marketMessage;

  private InboundMarketMessage_Id _marketMessageId;

  private MarketDataTypeLookup _marketDataType;

  /**
   * Shared key whose parent part is InboundMarketMessage_Id.NULL.
   */
  public static final InboundMarketMessageData_Id NULL = new InboundMarketMessageData_Id(
      InboundMarketMessage_Id.NULL, LookupHelper.getLookupInstance(MarketDataTypeLookup.class, ""));

  public Class<InboundMarketMessageData> getEntityInterface() {
    return InboundMarketMessageData.class;
  }
}
