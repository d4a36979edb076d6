package com.norritec.base.domain.market.marketConfiguration;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;

import java.math.BigInteger;

/**
 * Composite id POJO of a market configuration characteristic.
 * 
 */
public  class MarketConfigurationCharacteristic_POJO_Id extends HibernatePOJOCompositeId {
  // Private work fields:
  private MarketConfiguration_POJO _marketConfiguration;
  private MarketConfiguration_POJO_Id _marketConfigurationId;
private CharacteristicType_POJO _characteristicType;
  private CharacteristicType_POJO_Id _characteristicTypeId;
private BigInteger _sequence;
  
  /**
   * Returns the relationship of the MarketConfiguration
   * @return The MarketConfiguration.
   */  
  public MarketConfiguration_POJO getMarketConfiguration() {
    // Returns only what was set. Unlike the entity id class, nothing is loaded from the id.
    return _marketConfiguration;
  }
  
  /**
   * Setting the related object also derives its id. Null clears both.
   */
  protected void setMarketConfiguration(MarketConfiguration_POJO aValue) {
   _marketConfiguration = aValue;
   
   if( aValue == null) {
      _marketConfigurationId = null;
   } else {
      _marketConfigurationId = aValue.getId();
   } 
  }
  
  /**
   * Only the id changes. The related object keeps its old value, so the two can disagree.
   */
  protected void setMarketConfigurationId(MarketConfiguration_POJO_Id anId) {
  	_marketConfigurationId = anId;
  }
  
  /**
   * Returns the relationship Id of the MarketConfiguration
   * @return The MarketConfiguration_Id.
   */
  public MarketConfiguration_POJO_Id getMarketConfigurationId() {
   return _marketConfigurationId;
  }
  
  /**
   * Returns the relationship of the CharacteristicType
   * @return The CharacteristicType.
   */  
  public CharacteristicType_POJO getCharacteristicType() {
    return _characteristicType;
  }
  
  /**
   * Same pairing as setMarketConfiguration: setting the object sets the id, and null clears both.
   */
  protected void setCharacteristicType(CharacteristicType_POJO aValue) {
   _characteristicType = aValue;
   
   if( aValue == null) {
      _characteristicTypeId = null;
   } else {
      _characteristicTypeId = aValue.getId();
   } 
  }
  
  protected void setCharacteristicTypeId(CharacteristicType_POJO_Id anId) {
  	_characteristicTypeId = anId;
  }
  
  /**
   * Returns the relationship Id of the CharacteristicType
   * @return The CharacteristicType_Id.
   */
  public CharacteristicType_POJO_Id getCharacteristicTypeId() {
   return _characteristicTypeId;
  }
  
    /**
     * Returns the value.
     * @return  The SEQ_NUM.
     */
    public BigInteger getSequence() {
      return _sequence;
    }
    
    /**
   	 * Sets the value.
   	 * @param value  The SEQ_NUM.
   	 */
     protected void setSequence(BigInteger value) {
      _sequence = value;
    }
   
    
  
  /**
   * This method should return the entity name for the entity represented by this ID class.
   * @return The entity name.
   */
  public String getEntityName() {
    return("marketConfigurationCharacteristic");
  }
  
  /**
   * This method should return the list of many to one property names.
   * @return The names. This will not be null.
   */
  public String[] getManyToOneProperties() {
    return(new String[]{"marketConfigurationId", "characteristicTypeId"});
  }
  
  /**
   * This method should return the list of simple property names
   * @return The names.  This will not be null.
   */
  public String[] getSimpleProperties() {
    return(new String[]{"sequence"});
  }
}
