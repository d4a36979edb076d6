package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds persistent state and behavior for the Hibernate framework
 * to store instances of the generic entity WebServiceCategory.
 */
public class WebServiceCategory_Per extends WebServiceCategory_Impl
implements WebServiceCategory, FrameworkBusinessEntity<WebServiceCategory> { 
  
    /**
     * Persistent Constructor.
     */
    public WebServiceCategory_Per() {
    	// Records freshness information for this instance, which verifyFreshState in the getters
    	// uses.
    	storePersistentFreshnessInfo(this);
    }
    
    /**
     * Returns the ID.
     */
    public WebServiceCategory_Id getId() {
    	return (WebServiceCategory_Id)getPrivateId();
    }
    
    /**
     * Sets the ID.
     */
    public void setId(WebServiceCategory_Id newId) {
    	setPrivateId(newId);
    }
    private CustomizationOwnerLookup customizationOwner;
    /**
     * Returns the customization owner.
     */
    public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return customizationOwner;
    }
    /**
     * Sets the customization owner.
     */
    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        customizationOwner = value;
    }
    private BusinessObject_Id _id_businessObject;
    private BusinessObject businessObject;
    
    /**
     * Returns the associated business object.
     */
    public BusinessObject getBusinessObject() {
        verifyFreshState();
        return businessObject;
    }
    
    /**
     * Sets the associated business object.
     */
    public void setBusinessObject(BusinessObject theValue) {
        this.businessObject = theValue;
        // A null business object clears the cached id as well, so the DTO never carries an id for
        // an object that was removed.
        if (theValue == null) {
            this._id_businessObject = null;
        } else {
            this._id_businessObject = (BusinessObject_Id) theValue.getId();
        }
    }
    
    /**
     * Sets the data from the data transfer object without modifying it.
     */
    public void setDTO(DataTransferObject<WebServiceCategory> dto) {
    	setDTOEtc(dto);
    }
    
    /**
     * Returns the associated data transfer object.
     */
    public WebServiceCategory_DTO getDTO() {
    	verifyFreshState();
    	// Builds a new DTO on every call. It reads the raw fields, so the business object is not
    	// fetched just to report its id.
    	WebServiceCategory_DTO dto = new WebServiceCategory_DTO();
        dto.setId(this.getId());
        dto.setCustomizationOwner(this.customizationOwner);    
        dto.setVersion(this.getVersion());    
        dto.setBusinessObjectId(this._id_businessObject);    
        // Null when there is no current language entity.
        dto.setLanguageDescription(fetchLanguageDescription());
        return dto;
    }
    
    /**
     * Returns the entity name.
     */
    public String entityName() {
        return (String) "webServiceCategory";
    }
    
    private WebServiceCategoryIncludedServices includedServicesList;
    
    /**
     * Returns the list of all related non-restricted one-to-many children, used for returning any one of them.
     * Initialization is lazy.
     */
    public WebServiceCategoryIncludedServices getIncludedServices() {
        verifyFreshState();
        if (includedServicesList == null) {
            // The wrapper is built once, around the current raw set. Later replacements of that
            // set reach it through setRawIncludedServices.
            includedServicesList = new WebServiceCategoryIncludedServices_Gen(this, includedServices);
        }
        return includedServicesList;
    }
    
    private Set<WebServiceCategoryIncludedService> includedServices = new HashSet();
    /**
     * Returns the raw set of included services.
     */
    public Set<WebServiceCategoryIncludedService> getRawIncludedServices() {
        return includedServices;
    }
    
    /**
     * Sets the list of included services. USE WITH CARE. Don't put in anything not associated with this parent
     * or anything other than a new complete set.
     * @param newSet The new list of included services.
     */
    public void setRawIncludedServices(Set<WebServiceCategoryIncludedService> newSet) {
        includedServices = newSet;
        // An existing wrapper must be given the new set, or it would keep working on the old one.
        if (includedServicesList != null) {
            ((EntityList)includedServicesList).updateRawList(includedServices);
        }
    }

    @SuppressWarnings("unchecked")
    public Class getLanguageEntityIdClass() {
        return WebServiceCategory_LanguageId.class;
    }
    
    /**
     * Fetches the received, current, language entity.
     * @return The appropriate language entity, or null if none.
     */
    public WebServiceCategory_Language fetchLanguageEntity() {
        verifyFreshState();
        return (WebServiceCategory_Language) super.fetchAbstractLanguageEntity();
    }

    /**
     * Sets the DTO values for the abstract part of this entity.
     * @param newDto The DTO from which to set the values.
     */
    public void completeSetAbstractDTO(DataTransferObject newDto,DataTransferObject oldDto) {
        WebServiceCategory_DTO thisNewDTO = (WebServiceCategory_DTO)newDto;
        thisNewDTO.setId((WebServiceCategory_Id) this.getId());
        WebServiceCategory_Language languageEntity = this.fetchLanguageEntity();
        // Requires a current language entity, because fetchLanguageEntity returns null when there
        // is none. The id is set on the DTO before this line so the language row receives this
        // entity's id.
        languageEntity.setDTO(thisNewDTO);
        super.completeSetAbstractDTO(newDto, oldDto);
    }
    
    public String fetchLanguageDescription() {
        verifyFreshState();
        WebServiceCategory_Language languageEntity = this.fetchLanguageEntity();
        return languageEntity == null ? null : languageEntity.getDescription();
    }

    public void delete() {
        executeDelete();
    }
	public DataTransferObject<WebServiceCategory> setAbstractDTOValues(
			DataTransferObject<WebServiceCategory> newDto) {
		WebServiceCategory_DTO dto = (WebServiceCategory_DTO) newDto;
		Id id = getPrivateId();
        // A missing id, or an id holding a null value, means the entity is being added. No old
        // state exists in that case.
        boolean beingAdded = ((id==null) || id.isNull());     
        verifyFreshState(); 
        WebServiceCategory_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        //-----------------------------------------------------
        // If we're not being added and change handling is
        // enabled, fetch the old data.
        //-----------------------------------------------------
        if (!beingAdded) {
            // The old DTO must be taken before any fields are overwritten below. It is captured
            // only for existing entities with change handling on, and otherwise null is returned.
            if (!frameworkSession.isChangeHandlingDisabled()) {
                oldDTO = this.getDTO();
            }
        } 
        
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        privateSetAbstractDTOValuesMiddle(beingAdded, WebServiceCategory_Id.NULL, dto, persistenceStrategy);
        
        Id proposedId = dto.getId();
        // When the strategy says not to set internal values, the id and fields are left unchanged,
        // but oldDTO is still returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            //---------------------------------------------------
            // Compute the internal ID of the object.
            // If the DTO provides no ID, the ID is cleared.
            //---------------------------------------------------
            if (proposedId == null || proposedId.isNull()) { 
                // A DTO without an id clears this entity's id, so the next call treats it as being
                // added.
                id = null;
            } else {
                id = proposedId;
            }
            setPrivateId(id);
            
            // Copy the set values.
            this.customizationOwner = dto.getCustomizationOwner();
            this._id_businessObject = dto.getBusinessObjectId();
            // The foreign key is checked before the business object is fetched.
            this.validateForeignKeyExists(this._id_businessObject);
            try {
                this.businessObject = dto.fetchBusinessObject();
            } catch (EntityIsArchivedError eiae) {
                // An archived business object leaves the reference null while _id_businessObject
                // stays set, so getDTO still reports the id.
                this.businessObject = null;  
            }
            touchVersion(dto.getVersion()); //Version controlled for optimistic concurrency.

        }
        return oldDTO;
	}
}
