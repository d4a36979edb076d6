/*
 * Persistent form of a market configuration characteristic: eight string value fields, keyed by a
 * composite id made of a market configuration, a characteristic type and a sequence. Each getter
 * calls verifyFreshState before reading, while each setter only assigns its field. getDTO copies
 * the id, all eight fields and the version into a new DTO. setAbstractDTOValues does the reverse:
 * when the entity already exists and change handling is on, it first snapshots the current state,
 * then copies values from the DTO if the persistence strategy allows. Characteristic type and
 * characteristic value together resolve a CharacteristicValue entity.
 */
package com.norritec.base.domain.market.marketConfiguration;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.CharacteristicValueInterface;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.changehandlers.CharacteristicValueInstance;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

public class MarketConfigurationCharacteristic_Per extends MarketConfigurationCharacteristic_Impl implements MarketConfigurationCharacteristic, FrameworkBusinessEntity<MarketConfigurationCharacteristic>  {
  private String searchCharacteristicValue;

  private String characteristicValueForeignKey1;
  
  private String characteristicValueFK2;
  
  private String characteristicValueFK5;
  
  private String characteristicValue;

  private String adhocCharacteristicValue;

  private String characteristicValueFK3;

  private String characteristicValueFk4;
  
  
  public MarketConfigurationCharacteristic_Per() {
    // Freshness information is stored as soon as the entity is built, before any getter or getDTO
    // can call verifyFreshState.
    storePersistentFreshnessInfo(this);  
  }
  
  /**
   * @see com.norritec.base.api.BusinessEntity#getId()
   */
  public MarketConfigurationCharacteristic_Id getId() {
    // The id lives in the inherited private id slot, which setId and setAbstractDTOValues fill.
    // The cast exposes the composite parts: market configuration, characteristic type and
    // sequence.
    return (MarketConfigurationCharacteristic_Id) getPrivateId();
  }
  
  public void setId( MarketConfigurationCharacteristic_Id newId) {
    setPrivateId(newId);
  }

  
  /**
 * Get the searchCharacteristicValue for this Entity
 * @return searchCharacteristicValue
 */ 
    public String getSearchCharacteristicValue() {
        // Every getter checks freshness first. The setters below skip that check and write only
        // the field; nothing in them validates the value.
        verifyFreshState();
        return this.searchCharacteristicValue;
    }

    
       
  
  /**
   * Set the searchCharacteristicValue for this Entity.
     * @param value the searchCharacteristicValue
 */
    public void setSearchCharacteristicValue(String value) {
            // A null value is stored as is. The same holds for every setter in this class.
            this.searchCharacteristicValue = value;
        }
        
         
         
  
  /**
 * Get the characteristicValueForeignKey1 for this Entity
 * @return characteristicValueForeignKey1
 */ 
    public String getCharacteristicValueForeignKey1() {
        verifyFreshState();
        return this.characteristicValueForeignKey1;
    }

    
       
  
  /**
   * Set the characteristicValueForeignKey1 for this Entity.
     * @param value the characteristicValueForeignKey1
 */
    public void setCharacteristicValueForeignKey1(String value) {
            this.characteristicValueForeignKey1 = value;
        }
        
         
         
  
  /**
 * Get the characteristicValueFK2 for this Entity
 * @return characteristicValueFK2
 */ 
    public String getCharacteristicValueFK2() {
        verifyFreshState();
        return this.characteristicValueFK2;
    }

    
       
  
  /**
   * Set the characteristicValueFK2 for this Entity.
     * @param value the characteristicValueFK2
 */
    public void setCharacteristicValueFK2(String value) {
            this.characteristicValueFK2 = value;
        }
        
         
         
  
  /**
 * Get the characteristicValueFK5 for this Entity
 * @return characteristicValueFK5
 */ 
    public String getCharacteristicValueFK5() {
        verifyFreshState();
        return this.characteristicValueFK5;
    }

    
       
  
  /**
   * Set the characteristicValueFK5 for this Entity.
     * @param value the characteristicValueFK5
 */
    public void setCharacteristicValueFK5(String value) {
            this.characteristicValueFK5 = value;
        }
        
         
         
         
         
    
  /**
 * Get the characteristicValue for this Entity
 * @return characteristicValue
 */ 
    public String getCharacteristicValue() {
        verifyFreshState();
        return this.characteristicValue;
    }

    
       
  
  /**
   * Set the characteristicValue for this Entity.
     * @param value the characteristicValue
 */
    public void setCharacteristicValue(String value) {
            this.characteristicValue = value;
        }
        
         
         
    
  /**
 * Get the adhocCharacteristicValue for this Entity
 * @return adhocCharacteristicValue
 */ 
    public String getAdhocCharacteristicValue() {
        verifyFreshState();
        return this.adhocCharacteristicValue;
    }

    
       
  
  /**
   * Set the adhocCharacteristicValue for this Entity.
     * @param value the adhocCharacteristicValue
 */
    public void setAdhocCharacteristicValue(String value) {
            this.adhocCharacteristicValue = value;
        }
        
         
         
  
  /**
 * Get the characteristicValueFK3 for this Entity
 * @return characteristicValueFK3
 */ 
    public String getCharacteristicValueFK3() {
        verifyFreshState();
        return this.characteristicValueFK3;
    }

    
       
  
  /**
   * Set the characteristicValueFK3 for this Entity.
     * @param value the characteristicValueFK3
 */
    public void setCharacteristicValueFK3(String value) {
            this.characteristicValueFK3 = value;
        }
        
         
         
  
  /**
 * Get the characteristicValueFk4 for this Entity
 * @return characteristicValueFk4
 */ 
    public String getCharacteristicValueFk4() {
        verifyFreshState();
        return this.characteristicValueFk4;
    }

    
       
  
  /**
   * Set the characteristicValueFk4 for this Entity.
     * @param value the characteristicValueFk4
 */
    public void setCharacteristicValueFk4(String value) {
            this.characteristicValueFk4 = value;
        }
        
         
    
  public void setDTO(DataTransferObject<MarketConfigurationCharacteristic> dto) {
    setDTOEtc(dto);
  }
  
  public MarketConfigurationCharacteristic_DTO getDTO() {
    // Freshness is checked once here. The fields are then read directly rather than through the
    // getters, so no further check runs for each field.
    verifyFreshState();
    final MarketConfigurationCharacteristic_DTO dto = new MarketConfigurationCharacteristic_DTO();
    dto.setId(getId());

    
            dto.setSearchCharacteristicValue(this.searchCharacteristicValue);
        
         
                dto.setCharacteristicValueForeignKey1(this.characteristicValueForeignKey1);
        
         
                dto.setCharacteristicValueFK2(this.characteristicValueFK2);
        
         
                dto.setCharacteristicValueFK5(this.characteristicValueFK5);
        
         
         
                dto.setCharacteristicValue(this.characteristicValue);
        
         
                dto.setAdhocCharacteristicValue(this.adhocCharacteristicValue);
        
         
                dto.setCharacteristicValueFK3(this.characteristicValueFK3);
        
         
                dto.setCharacteristicValueFk4(this.characteristicValueFk4);
        
         
    // The version goes into the DTO, so a later setAbstractDTOValues call can pass it back to
    // touchVersion.
    dto.setVersion(getVersion());        
    return dto;
  }

  @SuppressWarnings({"squid:S1168"})
  public String entityName() {
    return "marketConfigurationCharacteristic";
  }

  @Override
  public MarketConfiguration fetchIdMarketConfiguration() {
    // The fetchId methods all go through getId(), so they need a non-null id. The related entity
    // is loaded from its id only when the composite id has not cached it yet.
    return getId().getMarketConfiguration();
  }

  @Override
  public CharacteristicType fetchIdCharacteristicType() {
    return getId().getCharacteristicType();
  }

  @Override
  public BigInteger fetchIdSequence() {
    return getId().getSequence();
  }


  /**
   *  helper method to get SimpleEntityLists(Owner) for Cascade Operations in
   *  CacheManagementFramework.
   */
  
  public final java.util.List<com.norritec.base.api.SimpleEntityList<MarketConfigurationCharacteristic>> getOwningLists() {
    java.util.List<com.norritec.base.api.SimpleEntityList<MarketConfigurationCharacteristic>> owners = new java.util.ArrayList<com.norritec.base.api.SimpleEntityList<MarketConfigurationCharacteristic>>();
    // The market configuration can be null when the id's related entity cannot be resolved.
    MarketConfiguration myMarketConfiguration = getId().getMarketConfiguration();
    // With no owner, the method returns an empty list, never null.
    if (myMarketConfiguration != null) {
      owners.add(myMarketConfiguration.getCharacteristics());
    }
    return owners;
  }

  @Override
  public DataTransferObject<MarketConfigurationCharacteristic> setAbstractDTOValues(DataTransferObject<MarketConfigurationCharacteristic> newDto) {
    MarketConfigurationCharacteristic_DTO dto = (MarketConfigurationCharacteristic_DTO)newDto;
    Id id = getPrivateId();
    
    // The entity counts as new when it has no id yet, or when its id reports isNull(), as the NULL
    // composite id does.
    boolean beingAdded = (id == null || id.isNull());
    // Verify freshness
    verifyFreshState();
    
    MarketConfigurationCharacteristic_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    
    // The old-state snapshot is skipped for new entities and when the session disables change
    // handling. In those cases oldDTO stays null, and null is what this method returns.
    if (beingAdded || frameworkSession.isChangeHandlingDisabled()) {
      //skip oldDTO generation
    }
    else {
      // getDTO runs before any field is overwritten, so the snapshot holds the values as they were
      // before this update.
      oldDTO = getDTO();
    }
    
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // MarketConfigurationCharacteristic_Id.NULL is handed over as this entity type's null id, next
    // to the new-entity flag, the DTO and the persistence strategy.
    privateSetAbstractDTOValuesMiddle(beingAdded, MarketConfigurationCharacteristic_Id.NULL , dto, persistenceStrategy);
    Id proposedId = dto.getId();
    
    // Fields, id and version are copied from the DTO only when the strategy asks for it. Otherwise
    // nothing is applied here, though the snapshot is still returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A missing id or one that reports isNull() is stored as plain null. A later call therefore
      // sees the entity as new again.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);

                    
                this.searchCharacteristicValue = dto.getSearchCharacteristicValue();
            
             
                    
                this.characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1();
            
             
                    
                this.characteristicValueFK2 = dto.getCharacteristicValueFK2();
            
             
                    
                this.characteristicValueFK5 = dto.getCharacteristicValueFK5();
            
             
             
                    
                this.characteristicValue = dto.getCharacteristicValue();
            
             
                    
                this.adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
            
             
                    
                this.characteristicValueFK3 = dto.getCharacteristicValueFK3();
            
             
                    
                this.characteristicValueFk4 = dto.getCharacteristicValueFk4();
            
             
            // The version is taken from the DTO after all value fields have been copied.
            touchVersion(dto.getVersion());
    }
    // Holds the state from before the change, or null for a new entity or when change handling is
    // disabled.
    return oldDTO;
  }
  
  
  @Override
  public CharacteristicValue fetchCharacteristicValue() {  
    // Builds a CharacteristicValue id from the characteristic type in this entity's id and the
    // characteristic value, then loads that entity. The value is read through its getter, so
    // freshness is checked too.
    return new CharacteristicValue_Id(this.fetchIdCharacteristicType(), this.getCharacteristicValue()).getEntity();
    
  }
  @Override
  public CharacteristicValueInterface toCharacteristicInterface(){
  // Wraps this entity, together with the property set declared on the
  // MarketConfigurationCharacteristic interface, in a CharacteristicValueInstance.
  return new CharacteristicValueInstance(MarketConfigurationCharacteristic.properties, this);
  }
       
}
