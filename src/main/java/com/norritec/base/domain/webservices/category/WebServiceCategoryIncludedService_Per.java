package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent entity. Every getter calls verifyFreshState before returning a field, while the
 * setters do not.
 */
public class WebServiceCategoryIncludedService_Per extends WebServiceCategoryIncludedService_Impl implements WebServiceCategoryIncludedService, FrameworkBusinessEntity<WebServiceCategoryIncludedService> {
	private String primaryKeyValue1;
	private CustomizationOwnerLookup customizationOwner;
	/**
	 * The maintenance object id is kept next to the entity so that getDTO can report the id
	 * without the entity.
	 */
	private MaintenanceObject_Id _id_maintenanceObject;
	private MaintenanceObject maintenanceObject;
	{
		// Store the persistent freshness info for this entity
		this.storePersistentFreshnessInfo(this);
	}
	
	public WebServiceCategoryIncludedService_Per() {
	}

	/**
	 * Get the ID of the entity
	 */
	@Override
	public WebServiceCategoryIncludedService_Id getId() {
		return (WebServiceCategoryIncludedService_Id)getPrivateId();
	}

	/**
	 * Set the ID of the entity
	 */
	public void setId(WebServiceCategoryIncludedService_Id newId) {
		setPrivateId(newId);
	}

	/**
	 * Get the Primary Key Value 1
	 */
	@Override
	public String getPrimaryKeyValue1() {
		this.verifyFreshState();
		
		return primaryKeyValue1;
	}

	/**
	 * Set the Primary Key Value 1
	 * @param	value
	 */
	public void setPrimaryKeyValue1(String value) {
		this.primaryKeyValue1 = value;
	}

	/**
	 * Get the Customization Owner
	 */
	@Override
	public CustomizationOwnerLookup getCustomizationOwner() {
		this.verifyFreshState();
		
		return customizationOwner;
	}

	/**
	 * Set the Customization Owner
	 * @param	value
	 */
	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = (CustomizationOwnerLookup)value;
	}

	/**
	 * Get the Maintenance Object
	 */
	@Override
	public MaintenanceObject getMaintenanceObject() {
		this.verifyFreshState();
		
		return maintenanceObject;
	}

	/**
	 * Keeps the maintenance object and its id in step. A null value clears both.
	 */
	public void setMaintenanceObject(MaintenanceObject theValue) {
		this.maintenanceObject = theValue;
		
		if(this.maintenanceObject == null) {
			this._id_maintenanceObject = null;
		} else {
			this._id_maintenanceObject = theValue.getId();
		}
	}

	/**
	 * Set the data using the supplied dto.
	 * 
	 * @param	dto
	 */
	@Override
	public void setDTO(DataTransferObject<WebServiceCategoryIncludedService> dto) {
		this.setDTOEtc(dto);
	}

	/**
	 * Get the data from this entity as a populated dto
	 */
	@Override
	public WebServiceCategoryIncludedService_DTO getDTO() {
		
		this.verifyFreshState();
		
		WebServiceCategoryIncludedService_DTO dto = new WebServiceCategoryIncludedService_DTO();
		
		dto.setId(this.getId());
		dto.setPrimaryKeyValue1(primaryKeyValue1);
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(this.getVersion());
		// The DTO carries the maintenance object id, not the entity.
		dto.setMaintenanceObjectId(this._id_maintenanceObject);
		
		return dto;
	}

	/**
	 * Return the entity name for this entity.
	 */
	@Override
	public String entityName() {
		return "webServiceCategoryIncludedService";
	}

	/**
	 * Return the first part of the id. <br/><br/>
	 * This is the object whose life this object is tied to.
	 */
	@Override
	public WebServiceCategory fetchIdWebSvcCatCd() {
		// The id loads the category on first call and caches it.
		return this.getId().getWebSvcCatCd();
	}

	/**
	 * Return the second part of the id, the sequence.
	 */
	@Override
	public BigInteger fetchIdSequence() {
		return this.getId().getSequence();
	}
	
	/**
	 * Return the SimpleEntityLists that this object is a member of.
	 * 
	 * @return a list containing the owning category's included services, if the category exists.
	 */
	@Override
	public final List<SimpleEntityList<WebServiceCategoryIncludedService>> getOwningLists() {

		// The list holds the category's included services, or nothing when the category cannot be
		// loaded.
		List<SimpleEntityList<WebServiceCategoryIncludedService>> owners = new ArrayList<SimpleEntityList<WebServiceCategoryIncludedService>>();
		WebServiceCategory myWebServiceCategory = this.getId().getWebSvcCatCd();
		if(myWebServiceCategory != null) {
			owners.add( myWebServiceCategory.getIncludedServices() );
		}
		
		return owners;
	}
	
	/**
	 * Set the values on this bean from the supplied DTO.
	 * 
	 * @param	newDto  Dto to retrieve values from.
	 * @return the previous DTO, or null if the entity is being added or change handling is disabled.
	 */
	@Override
	public DataTransferObject<WebServiceCategoryIncludedService> setAbstractDTOValues(DataTransferObject<WebServiceCategoryIncludedService> newDto) {
		WebServiceCategoryIncludedService_DTO dto = (WebServiceCategoryIncludedService_DTO)newDto;
		
		// The entity is being added when it has no id yet
		Id id = this.getPrivateId();
		// An entity with no id, or with a NULL id, counts as being added.
		boolean beingAdded = ((id == null) || id.isNull());

		this.verifyFreshState();
		
		// Only keep the old values if we're not being added
		WebServiceCategoryIncludedService_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
		// An old DTO is only kept for an existing entity while change handling is on. Otherwise
		// the method returns null.
		if (!beingAdded && !(frameworkSession.isChangeHandlingDisabled())) {
			// This has to run before the fields below are overwritten, or the old DTO would hold
			// the new values.
			oldDTO = this.getDTO();
		}
		
		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, WebServiceCategoryIncludedService_Id.NULL, dto, persistenceStrategy);
		
		// Proposed id from the DTO
		Id proposedId = dto.getId();

		// When the strategy says no, neither the id nor any field changes, and only the old DTO is
		// returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// Must do before any fetch methods that use Id values:
			id = (proposedId == null) || proposedId.isNull() ? null : proposedId;
			this.setPrivateId(id);
			
			
			
			primaryKeyValue1 = dto.getPrimaryKeyValue1();
			customizationOwner = dto.getCustomizationOwner();
			_id_maintenanceObject = dto.getMaintenanceObjectId();
			// The foreign key is checked before the maintenance object is fetched.
			validateForeignKeyExists(_id_maintenanceObject);
			
			try {
				maintenanceObject = dto.fetchMaintenanceObject();
			} catch (EntityIsArchivedError error) {
				maintenanceObject = null;
			}

			touchVersion(dto.getVersion());
		}
		
		return oldDTO;
	}
}
