/*
 * Persistent form of a portal page whose getters mostly call verifyFreshState before reading,
 * while setters write fields without that check. The referenced program component is loaded lazily
 * from its id and cached until the id changes. The option and zone sets are each wrapped, on first
 * request, in a list object that the raw setters keep pointed at the current set. getDTO copies
 * the fields out, and setAbstractDTOValues copies a DTO in, first capturing the current state as
 * the old DTO when the record already exists and change handling is on.
 */
package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PortalTypeLookup;
import com.norritec.base.api.lookup.UserConfigurationFlgLookup;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.domain.common.programComponent.ProgramComponent_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.HashSet;
import java.util.Set;

/**  
 *
 * Persistent class for entity: PortalPage
 */


public class PortalPage_Per extends PortalPage_Impl  implements PortalPage,FrameworkBusinessEntity<PortalPage> {


     private PortalTypeLookup 	portalType;
	
     private CustomizationOwnerLookup 	customizationOwner;
	
     private UserConfigurationFlgLookup 	userConfig;
	
     private ProgramComponent_Id 	programComponentId;
     /**
      * Cache for fetchProgramComponent; null either before the first fetch or when there is no
      * component id.
      */
     private ProgramComponent _opt_programComponent;
	
     private Set <PortalOption> options = new HashSet <PortalOption> ();
     private PortalPageOptions optionsList;
     private Set <PortalZone> zones = new HashSet <PortalZone> ();
     private PortalPageZones zonesList;
	
  
    

    public PortalPage_Per() {
        // Passes itself to the inherited storePersistentFreshnessInfo at construction, before any
        // guarded getter can call verifyFreshState.
        storePersistentFreshnessInfo(this);
    }

	  public PortalPage_Id getId() {
	    return (PortalPage_Id)getPrivateId();
	  }
  
	  public void setId(PortalPage_Id newId) {
	     setPrivateId(newId);
	  }
	   
  	public PortalTypeLookup getPortalType() {
  		verifyFreshState();
  		return this.portalType;
  	}
   	
  	public void setPortalType(PortalTypeLookup value) {
  		this.portalType = value;
  	}
   	
  	public CustomizationOwnerLookup getCustomizationOwner() {
  		verifyFreshState();
  		return this.customizationOwner;
  	}
   	
  	public void setCustomizationOwner(CustomizationOwnerLookup value) {
  		this.customizationOwner = value;
  	}
   	
  	public UserConfigurationFlgLookup getUserConfig() {
  		verifyFreshState();
  		return this.userConfig;
  	}
   	
  	public void setUserConfig(UserConfigurationFlgLookup value) {
  		this.userConfig = value;
  	}
   	 
  public ProgramComponent_Id getProgramComponentId() {
    verifyFreshState();
    return this.programComponentId;
  }
  
  public void setProgramComponentId(ProgramComponent_Id newId) {
    // An id object whose isNull() is true is stored as plain null, so a DTO carrying an empty
    // component id leaves getProgramComponentId returning null and fetchProgramComponent skipping
    // the lookup.
    if (newId != null && newId.isNull())
      this.programComponentId = null;
    else
      this.programComponentId = newId;
    // Drops the cached component so the next fetch loads the one for the new id instead of the old
    // one.
    this._opt_programComponent = null;
  }
  public ProgramComponent fetchProgramComponent() {
    verifyFreshState();
    if (this._opt_programComponent == null && this.programComponentId != null) 
      this._opt_programComponent = this.programComponentId.getEntity();
    return this._opt_programComponent;
  } 

  public void setDTO(DataTransferObject <PortalPage> dto) { 
  
    this.setDTOEtc(dto);
  
  
   
  }

  public PortalPage_DTO getDTO() {
    verifyFreshState();
    
    PortalPage_DTO dto = new PortalPage_DTO();
    
    dto.setId(getId());
 

  
     // Fields are read directly rather than through their getters, since verifyFreshState has
     // already run above.
     dto.setPortalType(this.portalType);
  
     dto.setCustomizationOwner(this.customizationOwner);
  
     dto.setUserConfig(this.userConfig);
  
    dto.setVersion(getVersion());
    dto.setProgramComponentId(getProgramComponentId());
    //Localizable property language description follows
    dto.setLanguageDescription(fetchLanguageDescription());
    
  
    return dto;
  }
  
  @Override
  public String entityName() {
    return "portalPage";
  }

  public PortalPageOptions getOptions() {
    verifyFreshState();
    // The wrapper is built once around the current set and reused; setRawOptions keeps it in step
    // when the set is replaced.
    if (this.optionsList == null) {
      this.optionsList = new PortalPageOptions_Gen(this, options);
    }
    return this.optionsList;
  }

  public Set<PortalOption> getRawOptions() {
    return this.options;
  }

  public void setRawOptions(Set<PortalOption> newSet) {
    this.options = newSet;
    // Without this update an existing wrapper would keep working on the replaced set.
    if (this.optionsList != null) {
      ((EntityList)this.optionsList).updateRawList(this.options);
    }
  }
  public PortalPageZones getZones() {
    verifyFreshState();
    if (this.zonesList == null) {
      this.zonesList = new PortalPageZones_Gen(this, zones);
    }
    return this.zonesList;
  }

  public Set<PortalZone> getRawZones() {
    return this.zones;
  }

  public void setRawZones(Set<PortalZone> newSet) {
    this.zones = newSet;
    // Same rule as setRawOptions: a wrapper built earlier is repointed at the new set.
    if (this.zonesList != null) {
      ((EntityList)this.zonesList).updateRawList(this.zones);
    }
  }
	
   
  public Class getLanguageEntityIdClass() {
    return PortalPage_LanguageId.class;
  }
  
  public PortalPage_Language fetchLanguageEntity()
  {
    verifyFreshState();

    return (PortalPage_Language)super.fetchAbstractLanguageEntity();
  }

  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
  
    // The id is written onto the incoming DTO before the language entity receives it, then the
    // superclass completes the set.
    PortalPage_DTO thisNewDTO = (PortalPage_DTO)newDTO;

    thisNewDTO.setId(getId());
    PortalPage_Language languageEntity = fetchLanguageEntity();
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }

    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  /*
   * Get the Language Description, or null if there is no language entity.
   */
  public String fetchLanguageDescription() {
    verifyFreshState();
    PortalPage_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getDescription();

  }
  
  public void delete() {
	  executeDelete();
  }
  
  /**
   * Copies the values of the given DTO into this entity.
   * @param newDto the DTO to update from
   * @return the old DTO, if available
   */
  public DataTransferObject<PortalPage> setAbstractDTOValues(DataTransferObject<PortalPage> newDto) {
    PortalPage_DTO dto = (PortalPage_DTO) newDto;
 
    Id id = getPrivateId();
    // A record counts as being added when it has no id or its id reports isNull().
    boolean beingAdded = id == null || id.isNull();
    
    verifyFreshState();

    PortalPage_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old DTO is built only for an existing record with change handling enabled; for a new
    // record, or with handling disabled, null is returned.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
    
    // Don't copy the version or non-PK related ids from the DTO if we're not interested
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, PortalPage_Id.NULL, dto, persistenceStrategy);
    
    Id proposedId = dto.getId();
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

      // A null-valued proposed id is stored as null, matching how setProgramComponentId treats
      // empty ids.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
	    
      this.portalType = dto.getPortalType();
	    
      this.customizationOwner = dto.getCustomizationOwner();
	    
      this.userConfig = dto.getUserConfig();
	    
      // Goes through the setter rather than the field so an empty id is normalized to null and the
      // cached component is cleared.
      this.setProgramComponentId(dto.getProgramComponentId());

      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
  
   
}
