/*
 * Represents the stored state of a deployment part: its customization owner, an XML data area, a
 * business-object reference and a set of deployment items. It copies that state to and from
 * F1DeploymentPart_DTO, and reads descriptions from a separate language entity. The
 * business-object reference is kept twice, as the object and as its id, and both setters keep them
 * in step. setAbstractDTOValues takes the old DTO before overwriting fields so that it can return
 * it. The two business methods at the end run the inherited logic between interceptor
 * notifications on the current session.
 */
package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Persistent implementation of {@link F1DeploymentPart}.
 */
public class F1DeploymentPart_Per extends F1DeploymentPart_Impl
	implements F1DeploymentPart, FrameworkBusinessEntity<F1DeploymentPart> {

    private CustomizationOwnerLookup customizationOwner;
    private Document businessObjectXMLDataArea;
    private BusinessObject_Id _id_businessObject;
    private BusinessObject businessObject;
    /**
     * Raw item set. getF1DeploymentItems wraps this same set in a list object built on first use,
     * and setRawF1DeploymentItems passes any replacement set to that wrapper.
     */
    private Set<F1DeploymentItem> f1DeploymentItems = new HashSet();
    private F1DeploymentPartF1DeploymentItems f1DeploymentItemsList;

    // Constructor
    public F1DeploymentPart_Per() {
	super();
	// Records freshness information at construction, before any getter calls verifyFreshState.
	this.storePersistentFreshnessInfo(this);
    }

    public F1DeploymentPart_Id getId() {
	return (F1DeploymentPart_Id) this.getPrivateId();
    }

    public void setId(F1DeploymentPart_Id newId) {
	this.setPrivateId(newId);
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
	this.verifyFreshState();
	return customizationOwner;
    }

    /**
     * Unlike the getters, the setters do not call verifyFreshState.
     */
    public void setCustomizationOwner(CustomizationOwnerLookup value) {
	customizationOwner = value;
    }

    public Document getBusinessObjectXMLDataArea() {
	this.verifyFreshState();
	return businessObjectXMLDataArea;
    }

    public void setBusinessObjectXMLDataArea(Document value) {
	businessObjectXMLDataArea = value;
    }

    public BusinessObject getBusinessObject() {
	this.verifyFreshState();
	return businessObject;
    }

    /**
     * The id is derived from the object, so getDTO, which reads only the id, stays consistent with
     * it; passing null clears both.
     */
    public void setBusinessObject(BusinessObject theValue) {
	this.businessObject = theValue;
	if (theValue == null) {
	    _id_businessObject = null;
	} else {
	    _id_businessObject = theValue.getId();
	}
    }

    public void setDTO(DataTransferObject<F1DeploymentPart> dto) {
	setDTOEtc(dto);
    }

    public F1DeploymentPart_DTO getDTO() {
	this.verifyFreshState();
	F1DeploymentPart_DTO dto;

	dto = new F1DeploymentPart_DTO();
	dto.setId(this.getId());
	dto.setCustomizationOwner(customizationOwner);
	dto.setBusinessObjectXMLDataArea(businessObjectXMLDataArea);
	dto.setVersion(this.getVersion());
	// The DTO carries only the business object's id, not the object itself.
	dto.setBusinessObjectId(_id_businessObject);
	// Either description is null when no language entity exists yet.
	dto.setLanguageDescription(this.fetchLanguageDescription());
	dto.setLanguageLongDescription(this.fetchLanguageLongDescription());

	return dto;
    }

    public String entityName() {
	return "f1DeploymentPart";
    }

    public F1DeploymentPartF1DeploymentItems getF1DeploymentItems() {
	this.verifyFreshState();
	// Built once and then reused; later calls return the same wrapper.
	if (f1DeploymentItemsList == null) {
	    f1DeploymentItemsList = new F1DeploymentPartF1DeploymentItems_Gen(
		    this, f1DeploymentItems);
	}
	return f1DeploymentItemsList;
    }

    public Set<F1DeploymentItem> getRawF1DeploymentItems() {
	return f1DeploymentItems;
    }

    public void setRawF1DeploymentItems(Set<F1DeploymentItem> newSet) {
	f1DeploymentItems = newSet;
	// If the wrapper has not been built yet, nothing needs updating, because the next
	// getF1DeploymentItems call wraps the new set.
	if (f1DeploymentItemsList != null) {
	    ((EntityList) f1DeploymentItemsList)
		    .updateRawList(f1DeploymentItems);
	}
    }

    public Class getLanguageEntityIdClass() {
	return F1DeploymentPart_LanguageId.class;
    }

    public F1DeploymentPart_Language fetchLanguageEntity() {
	this.verifyFreshState();
	return (F1DeploymentPart_Language) super.fetchAbstractLanguageEntity();
    }

    public void completeSetAbstractDTO(DataTransferObject newDTO,
	    DataTransferObject oldDTO) {
	F1DeploymentPart_DTO thisNewDTO;

	thisNewDTO = (F1DeploymentPart_DTO) newDTO;
	thisNewDTO.setId(this.getId());
	// The language entity takes its values from the same new DTO before the superclass finishes
	// the update.
	F1DeploymentPart_Language languageEntity = this.fetchLanguageEntity();
	languageEntity.setDTO(thisNewDTO);
	super.completeSetAbstractDTO(newDTO, oldDTO);
    }

    /*
     * Language Entity Safe methods
     * 
     * The following methods return the requested field or null if the language
     * entity does not yet exist.
     */
    public String fetchLanguageDescription() {
	this.verifyFreshState();
	F1DeploymentPart_Language languageEntity = this
		.fetchLanguageEntity();
	return languageEntity == null ? null : languageEntity.getDescription();
    }

    public String fetchLanguageLongDescription() {
	this.verifyFreshState();
	F1DeploymentPart_Language languageEntity = this
		.fetchLanguageEntity();
	return languageEntity == null ? null : languageEntity
		.getLongDescription();
    }

    public void delete() {
	this.executeDelete();
    }

    /**
     * This method sets the DTO fields for the abstract entity and returns the
     * previous DTO, if one was taken.
     */
    public DataTransferObject<F1DeploymentPart> setAbstractDTOValues(
	    DataTransferObject<F1DeploymentPart> newDto) {

	// Initialize the flags
	F1DeploymentPart_DTO dto = (F1DeploymentPart_DTO) newDto;
	Id id = this.getPrivateId();
	// An entity with no id, or with a null-valued id, is treated as being added.
	boolean beingAdded = ((id == null) || id.isNull());
	this.verifyFreshState();

	// If necessary, obtain the previous state for this DTO.
	F1DeploymentPart_DTO oldDTO = null;
	FrameworkSession session = (FrameworkSession) this.getSession();
	// The old state is read here, before any field is overwritten below. It is captured only for
	// existing entities with change handling enabled; otherwise null is returned.
	if (!beingAdded && !session.isChangeHandlingDisabled()) {
	    oldDTO = this.getDTO();
	}

	PersistenceStrategy persistenceStrategy = this
		.getPersistenceStrategy();

	// Runs the shared middle step, passing the NULL id as the empty-id value for this entity type.
	this
		.privateSetAbstractDTOValuesMiddle(beingAdded,
			F1DeploymentPart_Id.NULL, dto, persistenceStrategy);

	Id tempId;
	Id proposedId = dto.getId();
	// Copy the DTO values only when the persistence strategy allows it
	if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
	    // A proposed id that is null-valued is stored as a plain null, so the beingAdded test
	    // above matches it on a later call.
	    if ((proposedId == null) || proposedId.isNull()) {
		tempId = null;
	    } else {
		tempId = proposedId;
	    }
	    this.setPrivateId(tempId);

	    customizationOwner = dto.getCustomizationOwner();
	    businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();

	    // The foreign key comes from the DTO and is checked before the referenced object is
	    // fetched.
	    _id_businessObject = dto.getBusinessObjectId();

	    // Make sure that the proposed foreign key exists
	    this.validateForeignKeyExists(_id_businessObject);

	    try {
		// If the business object is archived, the object field becomes null while
		// _id_businessObject keeps the DTO's id, so getDTO still reports that id.
		businessObject = dto.fetchBusinessObject();
	    } catch (EntityIsArchivedError e) {
		// ignore the reference if the business object is archived
		businessObject = null;
	    }
	    this.touchVersion(dto.getVersion());
	}

	// For example, updating an existing part with change handling on returns its pre-update DTO,
	// while adding a new part returns null.
	return oldDTO;
    }

    /**
     * Returns a BO instance for this entity.
     */
    public BusinessObjectInstance getBOInstance() {
        // The interceptor is looked up by a fixed key. The finally block ensures the session hears
        // of the return even when the inherited method throws.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("f1DeploymentPart_getBOInstance()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getBOInstance();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * This method returns the deployment types which has this deployment part.
     */
    public List<F1DeploymentType> retreiveDeploymentTypes() {
        // Follows the same notify, call, then notify-in-finally pattern as getBOInstance, under
        // its own key.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("f1DeploymentPart_retreiveDeploymentTypes()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.retreiveDeploymentTypes();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

}
