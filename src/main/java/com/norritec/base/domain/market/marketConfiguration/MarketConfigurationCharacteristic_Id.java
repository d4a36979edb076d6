package com.norritec.base.domain.market.marketConfiguration;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite id of a market configuration characteristic.
 * 
 */
public  class MarketConfigurationCharacteristic_Id extends EntityCompositeId<MarketConfigurationCharacteristic> {
  /**
   * This represents a null entity.
   */
  public static final MarketConfigurationCharacteristic_Id NULL = new
    MarketConfigurationCharacteristic_Id(MarketConfiguration_Id.NULL,CharacteristicType_Id.NULL,BigInteger.ZERO);
  
  /**
   * Database column keys of this id. The map constructor reads these same keys and toMap writes
   * them, so a rename must be made in all three places.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();
  static {
    constructorFields.add("BUS_OBJ_CD");
  constructorFields.add("F1_MKTCFG_CD");
  constructorFields.add("CHAR_TYPE_CD");
  constructorFields.add("SEQ_NUM");
  }
  
  // Private work fields:
  private transient MarketConfiguration _marketConfiguration;
  private MarketConfiguration_Id _marketConfigurationId;
private transient CharacteristicType _characteristicType;
  private CharacteristicType_Id _characteristicTypeId;
private BigInteger _sequence;

  /**
   * Create a new ID using the given values.
   * @param marketConfiguration The MarketConfiguration (an unsaved entity is permitted).
   * @param characteristicType The CharacteristicType (an unsaved entity is permitted).
   * @param sequence The Sequence
   */
  public MarketConfigurationCharacteristic_Id(MarketConfiguration marketConfiguration,CharacteristicType characteristicType,BigInteger sequence) {
    setMarketConfiguration(marketConfiguration);
    setCharacteristicType(characteristicType);
    setSequence(sequence);
  }
  
  /**
   * Creates a new ID using the given values.
   * @param marketConfigurationId The MarketConfigurationId
   * @param characteristicTypeId The CharacteristicTypeId
   * @param sequence The Sequence
   */
  public MarketConfigurationCharacteristic_Id(MarketConfiguration_Id marketConfigurationId,CharacteristicType_Id characteristicTypeId,BigInteger sequence) {
    setMarketConfigurationId(marketConfigurationId);
    setCharacteristicTypeId(characteristicTypeId);
    setSequence(sequence);
  }

  /**
   * This method is used internally by the Framework to reconstruct the
   * entity id of an entity from the information stored in the
   * entity id collection.
   * @param valuePairs The underlying value pairs.
   */
  @SuppressWarnings(value ="unchecked")
  public MarketConfigurationCharacteristic_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Splits the flat value map into one sub-map per related id, holding only the keys that id's
    // own map constructor reads.
    Map<String, Object> subMap = new HashMap<String, Object>();
subMap.put("BUS_OBJ_CD",valuePairs.get("BUS_OBJ_CD"));
subMap.put("F1_MKTCFG_CD",valuePairs.get("F1_MKTCFG_CD"));
setMarketConfigurationId(new MarketConfiguration_Id(subMap));
// A new map is used so the characteristic type id is built from CHAR_TYPE_CD alone, without the
// market configuration keys.
subMap = new HashMap<String, Object>();
subMap.put("CHAR_TYPE_CD",valuePairs.get("CHAR_TYPE_CD"));
setCharacteristicTypeId(new CharacteristicType_Id(subMap));
// A SEQ_NUM value that is not a BigInteger throws ClassCastException here. A missing key leaves
// the sequence null.
setSequence((BigInteger)valuePairs.get("SEQ_NUM"));
  }

  /**
   * No argument private constructor.
   */
  private MarketConfigurationCharacteristic_Id() {
  }     
  
  /**
   * Return a Map version of this Id. This should contain all the values necessary
   * to reconstruct this Id.
   * @return The map representation. This value will never be null.
   */
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps the keys in insertion order, the same order as constructorFields.
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
// A null related id falls back to the NULL id's map, so both market configuration keys are always
// present in the result.
if (_marketConfigurationId != null) {
  subMap = _marketConfigurationId.toMap();
} else  {
  subMap = MarketConfiguration_Id.NULL.toMap();
}
map.put("BUS_OBJ_CD",subMap.get("BUS_OBJ_CD"));
map.put("F1_MKTCFG_CD",subMap.get("F1_MKTCFG_CD"));
// Same fallback as above, so CHAR_TYPE_CD is always present.
if (_characteristicTypeId != null) {
  subMap = _characteristicTypeId.toMap();
} else  {
  subMap = CharacteristicType_Id.NULL.toMap();
}
map.put("CHAR_TYPE_CD",subMap.get("CHAR_TYPE_CD"));
map.put("SEQ_NUM",_sequence);
    return map;
  } 
  
  /**
   * Returns the relationship value of the MarketConfiguration
   * @return The MarketConfiguration. This might be <code>null</code> if this Id has not been persisted.
   */  
  public MarketConfiguration getMarketConfiguration() {
  
  // Loads the entity from the id on first call and caches it. The field is transient, so after
  // deserialization it is loaded again. The id must be set before this is called.
  if (_marketConfiguration == null) {
    _marketConfiguration = _marketConfigurationId.getEntity();
  }
  
  return _marketConfiguration;
  }
  
  /**
   * Setting the entity also derives the id from it. A null entity clears both.
   */
  private void setMarketConfiguration(MarketConfiguration aValue) {
   _marketConfiguration = aValue;
   
   if( aValue == null) {
      _marketConfigurationId = null;
   } else {
      _marketConfigurationId = aValue.getId();
   } 
  }
  
  /**
   * Only the id changes; any cached entity is left as it was.
   */
  private void setMarketConfigurationId(MarketConfiguration_Id anId) {
  	_marketConfigurationId = anId;
  }
  
  /**
   * Returns the relationship Id value of the MarketConfiguration
   * @return The MarketConfiguration_Id.
   */
  public MarketConfiguration_Id getMarketConfigurationId() {
   return _marketConfigurationId;
  }
  
   /**
   * Returns the relationship value of the CharacteristicType
   * @return The CharacteristicType. This might be <code>null</code> if this Id has not been persisted.
   */  
  public CharacteristicType getCharacteristicType() {
  
  // Same lazy load and cache as getMarketConfiguration, so the characteristic type id must be set.
  if (_characteristicType == null) {
    _characteristicType = _characteristicTypeId.getEntity();
  }
  
  return _characteristicType;
  }
  
  private void setCharacteristicType(CharacteristicType aValue) {
   _characteristicType = aValue;
   
   if( aValue == null) {
      _characteristicTypeId = null;
   } else {
      _characteristicTypeId = aValue.getId();
   } 
  }
  
  private void setCharacteristicTypeId(CharacteristicType_Id anId) {
  	_characteristicTypeId = anId;
  }
  
  /**
   * Returns the relationship Id value of the CharacteristicType
   * @return The CharacteristicType_Id.
   */
  public CharacteristicType_Id getCharacteristicTypeId() {
   return _characteristicTypeId;
  }
  
   
    public BigInteger getSequence() {
        return _sequence;
    }

    private void setSequence(BigInteger value) {
    	_sequence = value;
    }
 

  /**
   * Return the name of the entity.
   * @return The entity name. This will never be null or the empty string.
   */
  @SuppressWarnings({"squid:S1168"})
  public String getEntityName() {
    return("marketConfigurationCharacteristic");
  }
  
  /**
   * Return an array of all the many to one properties.
   * @return The properties.
   */
  public String[] getManyToOneProperties() {
    // These names match the id getters, without the "get" prefix.
    return(new String[]{"marketConfigurationId", "characteristicTypeId"});
  }
  
  /**
   * Return an array of all the simple properties.
   * @return The properties.
   */
  public String[] getSimpleProperties() {
    return(new String[]{"sequence"});
  }
  
  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }
  
  @Override
  public List<String> getAllowedNullProperties() {
    // An empty list means none of the key properties may be null.
    final List<String> props = new ArrayList<>();
    return props;
  }

  @Override
  public Class<MarketConfigurationCharacteristic> getEntityInterface(){
    return MarketConfigurationCharacteristic.class;
  }
  
}
