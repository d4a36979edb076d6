/*
 * Holds the persistent state of a market process type: category and status lookups, an XML data
 * area, two business object references, and sets of characteristics and events. Most accessors
 * call verifyFreshState before reading. The setters write fields directly, with each business
 * object reference kept next to its id. getDTO copies the fields, foreign ids and language
 * description into a MarketProcessType_DTO. setAbstractDTOValues does the reverse and returns the
 * snapshot taken before the change. Language data goes through a separate language entity fetched
 * from the superclass.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MarketProcessTypeCategoryLookup;
import com.norritec.base.api.lookup.MarketProcessTypeStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Persistent class for the abstract entity - MarketProcessType
 *
 */
public class MarketProcessType_Per extends MarketProcessType_Impl implements MarketProcessType,
	FrameworkBusinessEntity<MarketProcessType> {

	private MarketProcessTypeCategoryLookup marketProcessTypeCategory;
	
	private Document								businessObjectXMLDataArea;
	
	private MarketProcessTypeStatusLookup marketProcessTypeStatus;
	
	/**
	 * Id kept beside the reference so getDTO can export the foreign key without loading the
	 * object.
	 */
	private BusinessObject_Id											_id_marketProcessBO;
	private BusinessObject												marketProcessBO;
	
	private BusinessObject_Id											_id_businessObject;
	private BusinessObject												businessObject;
	
	private Set<MarketProcessTypeCharacteristic> characteristics = new HashSet();
	private MarketProcessTypeCharacteristics characteristicsList;

	private Set<MarketProcessTypeEvent> events = new HashSet();
	private MarketProcessTypeEvents eventsList;


	/*Constructor*/
	public MarketProcessType_Per() {
		super();
		storePersistentFreshnessInfo(this);
	}

	@Override
	public MarketProcessType_Id getId() {
		// Unlike the other getters, this one skips verifyFreshState.
		return (MarketProcessType_Id)getPrivateId();
	}


	public void setId(MarketProcessType_Id newId) {
		setPrivateId(newId);
	}



	@Override
	public MarketProcessTypeCategoryLookup getMarketProcessTypeCategory() {
		verifyFreshState();
		return this.marketProcessTypeCategory;
	}


	public void setMarketProcessTypeCategory(
		MarketProcessTypeCategoryLookup value) {
		this.marketProcessTypeCategory = value;
	}



	@Override
	public Document getBusinessObjectXMLDataArea() {
		verifyFreshState();
		return this.businessObjectXMLDataArea;
	}


	public void setBusinessObjectXMLDataArea(Document value) {
		this.businessObjectXMLDataArea = value;
	}



	@Override
	public MarketProcessTypeStatusLookup getMarketProcessTypeStatus() {
		verifyFreshState();
		return this.marketProcessTypeStatus;
	}


	public void setMarketProcessTypeStatus(
		MarketProcessTypeStatusLookup value) {
		this.marketProcessTypeStatus = value;
	}



	@Override
	public BusinessObject getMarketProcessBO() {
		verifyFreshState();
		return this.marketProcessBO;
	}


	/**
	 * Keeps _id_marketProcessBO in step with the reference. A null value clears the id; otherwise
	 * the id comes from theValue.getId(), so a later getDTO reports the matching foreign key.
	 */
	public void setMarketProcessBO(BusinessObject theValue) {
		this.marketProcessBO = theValue;
		
		if (theValue == null) {
			this._id_marketProcessBO = null;
		} else {
			this._id_marketProcessBO = theValue.getId();
		}
	}



	@Override
	public BusinessObject getBusinessObject() {
		verifyFreshState();
		return this.businessObject;
	}


	/**
	 * Same sync rule as setMarketProcessBO: null clears _id_businessObject, otherwise it takes the
	 * object's id.
	 */
	public void setBusinessObject(BusinessObject theValue) {
		this.businessObject = theValue;
		
		if (theValue == null) {
			this._id_businessObject = null;
		} else {
			this._id_businessObject = theValue.getId();
		}
	}



	@Override
	public void setDTO(DataTransferObject<MarketProcessType> dto) {
		setDTOEtc(dto);
	}


	@Override
	public MarketProcessType_DTO getDTO() {
		verifyFreshState();
		MarketProcessType_DTO dto = new MarketProcessType_DTO();

		dto.setId(getId());

		dto.setMarketProcessTypeCategory(marketProcessTypeCategory);
		dto.setBusinessObjectXMLDataArea(businessObjectXMLDataArea);
		dto.setMarketProcessTypeStatus(marketProcessTypeStatus);
		dto.setVersion(getVersion());
	
		// The DTO gets foreign ids, not the referenced objects.
		dto.setMarketProcessBOId(_id_marketProcessBO);
		dto.setBusinessObjectId(_id_businessObject);
		
		dto.setLanguageDescription(fetchLanguageDescription());
		return dto;
	}



	@Override
	public String entityName() {
		return "marketProcessType";
	}

	@Override
	public MarketProcessTypeCharacteristics getCharacteristics() {
		verifyFreshState();
		// The wrapper is built once, on first access, over the current raw set. It is reused
		// afterwards, so callers share one list object.
		if (this.characteristicsList == null) {
			this.characteristicsList = new MarketProcessTypeCharacteristics_Gen(this, this.characteristics);
		}
		return this.characteristicsList;
	}
	
	public Set<MarketProcessTypeCharacteristic> getRawCharacteristics() {
		return this.characteristics;
	}
	/**
	 * Replacing the set also repoints any existing wrapper via updateRawList. Without that, a list
	 * already handed out would keep editing the old set.
	 */
	public void setRawCharacteristics(Set<MarketProcessTypeCharacteristic> newSet) {
		this.characteristics = newSet;
		if (this.characteristicsList != null) {
			((EntityList)this.characteristicsList).updateRawList(this.characteristics);
		}
	}

	@Override
	public MarketProcessTypeEvents getEvents() {
		verifyFreshState();
		if (this.eventsList == null) {
			this.eventsList = new MarketProcessTypeEvents_Gen(this, this.events);
		}
		return this.eventsList;
	}
	
	public Set<MarketProcessTypeEvent> getRawEvents() {
		return this.events;
	}
	/**
	 * Same rule as setRawCharacteristics: an existing events wrapper is repointed to the new set.
	 */
	public void setRawEvents(Set<MarketProcessTypeEvent> newSet) {
		this.events = newSet;
		if (this.eventsList != null) {
			((EntityList)this.eventsList).updateRawList(this.events);
		}
	}


	@Override
	public Class getLanguageEntityIdClass() {
		return MarketProcessType_LanguageId.class;
	}

	@Override
	public MarketProcessType_Language fetchLanguageEntity() {
		verifyFreshState();
		return (MarketProcessType_Language)super.fetchAbstractLanguageEntity();
	}

	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		MarketProcessType_DTO thisNewDTO = (MarketProcessType_DTO)newDTO;
		// The id is stamped on the new DTO before the language entity reads it, so the language
		// row gets this entity's id.
		thisNewDTO.setId(getId());
		MarketProcessType_Language languageEntity = fetchLanguageEntity();
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	@Override
	public String fetchLanguageDescription() {
		verifyFreshState();
		MarketProcessType_Language languageEntity = fetchLanguageEntity();
		// Null when there is no language entity, so getDTO can carry a null description.
		return (languageEntity == null ? null : languageEntity.getDescription());
	}

	@Override
	public void delete() {
        executeDelete();
	}

	@Override
	public DataTransferObject<MarketProcessType> setAbstractDTOValues(DataTransferObject<MarketProcessType> newDto) {
		MarketProcessType_DTO dto = (MarketProcessType_DTO)newDto;
		Id id = getPrivateId(); /* default if not present in DTO */
		// An entity counts as new when it has no id or its id reports isNull.
		boolean beingAdded = ((id == null) || (id.isNull()));
		
		verifyFreshState();
        MarketProcessType_DTO oldDTO = null;
        FrameworkSession	frameworkSession	=	(FrameworkSession) getSession();
        // A before-image is taken only for existing entities while change handling is on. In every
        // other case the method returns null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }
		
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
	
		// Handle the Set/Reference DTO values.
		this.privateSetAbstractDTOValuesMiddle(beingAdded, MarketProcessType_Id.NULL, dto, persistenceStrategy);
		
		Id proposedId = dto.getId();
		// When the strategy says no, only the middle step runs, and the fields, id and version
		// stay as they were.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
	
			// A null-valued proposed id is stored as plain null, matching the beingAdded test
			// above.
			id = ((proposedId == null) || (proposedId.isNull()) ? null : proposedId);
			setPrivateId(id);
	
			marketProcessTypeCategory =  dto.getMarketProcessTypeCategory();
			businessObjectXMLDataArea =  dto.getBusinessObjectXMLDataArea();
			marketProcessTypeStatus =  dto.getMarketProcessTypeStatus();
	
			_id_marketProcessBO =  dto.getMarketProcessBOId();
			// The foreign key is validated before the fetch. If the referenced object is archived,
			// the reference becomes null but the id stays, so getDTO still exports it.
			validateForeignKeyExists(_id_marketProcessBO);
			try {
				marketProcessBO =  dto.fetchMarketProcessBO();
			} catch (EntityIsArchivedError error) {
				marketProcessBO =  null;
			}
	
			_id_businessObject =  dto.getBusinessObjectId();
			validateForeignKeyExists(_id_businessObject);
			try {
				businessObject =  dto.fetchBusinessObject();
			} catch (EntityIsArchivedError error) {
				businessObject =  null;
			}
	
			// The version is taken from the incoming DTO after all fields are set.
			touchVersion(dto.getVersion());
		}
		
		return oldDTO;
	}

}
