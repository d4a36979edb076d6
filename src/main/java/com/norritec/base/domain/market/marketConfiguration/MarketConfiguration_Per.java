package com.norritec.base.domain.market.marketConfiguration;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.HashSet;
import java.util.Set;

/**
 * 
 * Persistent entity MarketConfiguration.
 */
public class MarketConfiguration_Per extends MarketConfiguration_Impl
  implements MarketConfiguration, FrameworkBusinessEntity<MarketConfiguration>
{

  //
  // Instance variables
  //

  /**
   *  Business Object XML
   */
  private org.w3c.dom.Document  businessObjectXMLDataArea;

  /**
   *  Key value 2 for the business object
   */
  private String  keyValue2;

  /**
   *  Key value 4 for the business object
   */
  private String  keyValue4;

  /**
   *  Key value 5 for the business object
   */
  private String  keyValue5;

  /**
   *  Key value 3 for the business object
   */
  private String  keyValue3;

  /**
   *  Key value 1 for the business object
   */
  private String  keyValue1;


  /**
   * Business entity list of MarketConfigurationCharacteristic
   */
  private Set<MarketConfigurationCharacteristic> characteristics = new HashSet<MarketConfigurationCharacteristic>();

  /** The logical list of characteristics */
  private com.norritec.base.domain.market.marketConfiguration.MarketConfigurationCharacteristics 
    characteristicsList;




  //
  // Constructors
  //


  /** Creates a new instance of MarketConfiguration_Per */
  public MarketConfiguration_Per()
  {
    // Records freshness information at construction. The getters below call verifyFreshState
    // against it.
    storePersistentFreshnessInfo(this);
  }


  //
  // methods
  //

  public MarketConfiguration_Id getId()
  {
    return (MarketConfiguration_Id) getPrivateId();
  }

  public void setId(MarketConfiguration_Id newId)
  {
    setPrivateId(newId);
  }

  /**
   * Business Object XML
   */
  public org.w3c.dom.Document  getBusinessObjectXMLDataArea()
  {
    verifyFreshState();
    return businessObjectXMLDataArea;
  }

  public void  setBusinessObjectXMLDataArea( org.w3c.dom.Document value )
  {
	 // The setters assign directly, with no freshness check and no dirty marking.
	 businessObjectXMLDataArea = value;
  }

  /**
   * Key value 2 for the business object
   */
  public String  getKeyValue2()
  {
    verifyFreshState();
    return keyValue2;
  }

  public void  setKeyValue2( String value )
  {
	 keyValue2 = value;
  }

  /**
   * Key value 4 for the business object
   */
  public String  getKeyValue4()
  {
    verifyFreshState();
    return keyValue4;
  }

  public void  setKeyValue4( String value )
  {
	 keyValue4 = value;
  }

  /**
   * Key value 5 for the business object
   */
  public String  getKeyValue5()
  {
    verifyFreshState();
    return keyValue5;
  }

  public void  setKeyValue5( String value )
  {
	 keyValue5 = value;
  }

  /**
   * Key value 3 for the business object
   */
  public String  getKeyValue3()
  {
    verifyFreshState();
    return keyValue3;
  }

  public void  setKeyValue3( String value )
  {
	 keyValue3 = value;
  }

  /**
   * Key value 1 for the business object
   */
  public String  getKeyValue1()
  {
    verifyFreshState();
    return keyValue1;
  }

  public void  setKeyValue1( String value )
  {
	 keyValue1 = value;
  }


  public void setDTO(DataTransferObject<MarketConfiguration> dto)
  {
    setDTOEtc(dto);
  }

  public MarketConfiguration_DTO getDTO()
  {
    verifyFreshState();

    // A snapshot of the current values. The descriptions come from fetchLanguageEntity and are
    // null when there is no language entity.
    MarketConfiguration_DTO dto = new MarketConfiguration_DTO();

    dto.setId(getId());

    dto.setBusinessObjectXMLDataArea( businessObjectXMLDataArea );
    dto.setKeyValue2( keyValue2 );
    dto.setKeyValue4( keyValue4 );
    dto.setKeyValue5( keyValue5 );
    dto.setKeyValue3( keyValue3 );
    dto.setKeyValue1( keyValue1 );
    dto.setVersion(getVersion());
    dto.setLanguageDescription(fetchLanguageDescription());
    dto.setLanguageLongDescription(fetchLanguageLongDescription());
    return dto;
  }

  /**
   * This is the logical name of this entity for entity methods.
   * @return The logical name
   */
  public String entityName()
  {
    return "marketConfiguration";
  }

  

  public com.norritec.base.domain.market.marketConfiguration.MarketConfigurationCharacteristics getCharacteristics()
  {
    verifyFreshState();

    // The logical list is created once and wraps the same raw set, so changes made through it show
    // in characteristics.
    if (characteristicsList == null)
    {
      characteristicsList = new MarketConfigurationCharacteristics_Gen(this, characteristics);
    }

    return characteristicsList;
  }

  public Set<MarketConfigurationCharacteristic> getRawCharacteristics()
  {
    return characteristics;
  }

  public void setRawCharacteristics(Set<MarketConfigurationCharacteristic> newSet)
  {
    characteristics = newSet;
    // An existing wrapper is repointed at the new set so it does not keep working on the old one.
    if (characteristicsList != null)
      ((EntityList)characteristicsList).updateRawList(characteristics);
  }

  /**
   * The business object this details configuration of
   */
  public BusinessObject fetchIdBusinessObject()
  {
    // Throws NullPointerException if the entity has no id yet.
    return getId().getBusinessObject();
  }

  /**
   * The market configuration code of the id.
   */
  public String fetchIdMarketConfiguration()
  {
    return getId().getMarketConfiguration();
  }

  public Class getLanguageEntityIdClass()
  {
    return MarketConfiguration_LanguageId.class;
  }

  public MarketConfiguration_Language fetchLanguageEntity()
  {
    verifyFreshState();
    return (MarketConfiguration_Language) super.fetchAbstractLanguageEntity();
  }

  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO)
  {
    MarketConfiguration_DTO thisNewDTO = (MarketConfiguration_DTO) newDTO;
    // The DTO's id must be replaced with this entity's id first. The language entity's setDTO
    // builds its own id from dto.getId().
    thisNewDTO.setId(getId());
    MarketConfiguration_Language languageEntity = fetchLanguageEntity();
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  public String fetchLanguageDescription()
  {
    verifyFreshState();

    MarketConfiguration_Language languageEntity = fetchLanguageEntity();

    // Null when no language entity is found.
    return languageEntity == null ? null : languageEntity.getDescription();
  }

  public String fetchLanguageLongDescription()
  {
    verifyFreshState();

    MarketConfiguration_Language languageEntity = fetchLanguageEntity();

    return languageEntity == null ? null : languageEntity.getLongDescription();
  }

  public void delete()
  {
    executeDelete();
  }

  @Override
  public DataTransferObject<MarketConfiguration> setAbstractDTOValues(DataTransferObject<MarketConfiguration> newDto)
  {
    MarketConfiguration_DTO dto = (MarketConfiguration_DTO) newDto;
    boolean beingAdded;
    Id id = getPrivateId();
    FrameworkSession frameworkSession;

    // Carry out the safety checks
    beingAdded = id == null || id.isNull();
    verifyFreshState();

    // Get the old DTO if this isn't an add
    MarketConfiguration_DTO oldDTO = null;
    frameworkSession = (FrameworkSession) getSession();
    // The old DTO is captured only for updates, and only when change handling is on. Otherwise
    // this method returns null.
    if (!beingAdded && ! frameworkSession.isChangeHandlingDisabled())
      oldDTO = (MarketConfiguration_DTO)getDTO();


    // Load up the persistence strategy and set the values as necessary
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    // Set the most basic values
    privateSetAbstractDTOValuesMiddle(beingAdded, MarketConfiguration_Id.NULL, dto, persistenceStrategy);
    
    Id proposedId = dto.getId();

    // Id, XML, key values and version are copied only when the strategy allows it. Otherwise only
    // the step above applies.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
    {
      id = null;
      // A null or NULL proposed id is stored as null, so the entity stays without an id.
      if (proposedId != null && !proposedId.isNull())
        id = proposedId;
      setPrivateId(id);
      businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
      keyValue2 = dto.getKeyValue2();
      keyValue4 = dto.getKeyValue4();
      keyValue5 = dto.getKeyValue5();
      keyValue3 = dto.getKeyValue3();
      keyValue1 = dto.getKeyValue1();
      touchVersion(dto.getVersion());
    }
    
    // Returns the values as they were before this call, or null for an add or when change handling
    // is disabled.
    return oldDTO;
  }


}
