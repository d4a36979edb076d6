package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.market.marketProcessType.MarketProcessType;
import com.norritec.base.domain.market.marketProcessType.MarketProcessType_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Persistent market process. Getters run verifyFreshState() first, but setters never do. Each
 * association is held both as an id and as the fetched object.
 */
public class MarketProcess_Per extends MarketProcess_Impl implements MarketProcess, FrameworkBusinessEntity <MarketProcess> {
	/**
     * Holds mktproc_status_flg
     */ 
    private java.lang.String status;

    /**
     * Holds markt_org_cd
     */ 
    private java.lang.String marketOrganization;

    /**
     * Holds mktpart_id
     */ 
    private java.lang.String marketParticipant;

    /**
     * Holds mktproc_actual_efdt
     */ 
    private DateTime actualEffectiveDateTime;

    /**
     * Holds mktproc_status_dttm
     */ 
    private DateTime statusDateTime;

    /**
     * Holds mktsvc_type
     */ 
    private java.lang.String marketServiceType;

    /**
     * Holds ilm_dt
     */ 
    private Date ilmDate;

    /**
     * Holds mktproc_calc_efdt
     */ 
    private DateTime calculatedEffectiveDateTime;

    /**
     * Holds is_elgbl_archive
     */ 
    private Bool isEligibleForArchiving;

    /**
     * Holds mktproc_efdt
     */ 
    private DateTime marketEffectiveDateTime;

    /**
     * Holds mktproc_creat_dttm
     */ 
    private DateTime creationDateTime;

    /**
     * Holds mktproc_bo_data_area
     */ 
    private Document businessObjectXMLDataArea;

    /**
     * Holds mktr_id
     */ 
    private java.lang.String marketRegistrationNumber;

    /**
     * Holds mktjuri_id
     */ 
    private java.lang.String marketJurisdiction;

    /**
     * Holds mktproc_type_id
     */ 
    private MarketProcessType_Id _id_marketProcessType;

    /**
     * Holds mktproc_type_id
     */ 
    private MarketProcessType marketProcessType;

    /**
     * Holds bo_cd
     */ 
    private BusinessObject_Id _id_businessObject;

    /**
     * Holds bo_cd
     */ 
    private BusinessObject businessObject;

    /**
     * Holds the 0-n related entities.
     */ 
    private Set<MarketProcessRelatedProcess> relationships;

    /**
     * Holds the 0-n related entities.
     */ 
    private MarketProcessRelationships relationshipsList;
    
    /**
     * Holds the 0-n related entities.
     */ 
    private Set<MarketProcessCharacteristic> characteristics;

    /**
     * Holds the 0-n related entities.
     */ 
    private MarketProcessCharacteristics characteristicsList;
    
    /**
     * Holds the 0-n related entities.
     */ 
    private Set<MarketProcessIdentifier> identifiers;

    /**
     * Holds the 0-n related entities.
     */ 
    private MarketProcessIdentifiers identifiersList;
    
    /**
     * Holds the 0-n related entities.
     */ 
    private Set<MarketProcessLog> logs;

    /**
     * Holds the 0-n related entities.
     */ 
    private MarketProcessLogs logsList;
    
    /**
     * Holds the 0-n related entities.
     */ 
    private Set<MarketProcessRelatedObject> relatedObjects;

    /**
     * Holds the 0-n related entities.
     */ 
    private MarketProcessRelatedObjects relatedObjectsList;
    
    /**
     * This is the constructor for the MarketProcess_Per
     */
    public MarketProcess_Per() {
    	// Sets start empty so the list wrappers built later always wrap a real set.
    	this.relationships = new HashSet<MarketProcessRelatedProcess>();
    	this.characteristics = new HashSet<MarketProcessCharacteristic>();
    	this.identifiers = new HashSet<MarketProcessIdentifier>();
    	this.logs = new HashSet<MarketProcessLog>();
    	this.relatedObjects = new HashSet<MarketProcessRelatedObject>();
        // Runs after the sets exist, so the freshness snapshot taken here sees a fully built
        // object.
        storePersistentFreshnessInfo(this);
    }

    /**
     * Gets the unique identifier for the entity.
	 * @return id
	 */
	public MarketProcess_Id getId() {
		// Reads the id without a freshness check, unlike the other getters.
		return (MarketProcess_Id) getPrivateId();
	}
	
	/**
	 * Sets the unique identifier for the entity.
	 * @param newId the id to set
	 */
	public void setId(MarketProcess_Id newId) {
		setPrivateId(newId);
	}

	/**
	 * Gets the status for the Field. 
	 * @return status
	 *     
     * The Status of the Market Process.
	 */
	public java.lang.String getStatus() {
		verifyFreshState();
		return status;
	}

	/**
	 * Sets the status for the Field. 
	 * @param value 
	 *     
     * The Status of the Market Process.
	 */
	public void setStatus(java.lang.String value) {
		this.status = value;
	}

	/**
	 * Gets the marketOrganization for the Field. 
	 * @return marketOrganization
	 *     
     * The Market Orgnization associated to the Market Process.
	 */
	public java.lang.String getMarketOrganization() {
		verifyFreshState();
		return marketOrganization;
	}

	/**
	 * Sets the marketOrganization for the Field. 
	 * @param value 
	 *     
     * The Market Orgnization associated to the Market Process.
	 */
	public void setMarketOrganization(java.lang.String value) {
		this.marketOrganization = value;
	}

	/**
	 * Gets the marketParticipant for the Field. 
	 * @return marketParticipant
	 *     
     * The Market Particiapnt associated to the Market Process.
	 */
	public java.lang.String getMarketParticipant() {
		verifyFreshState();
		return marketParticipant;
	}

	/**
	 * Sets the marketParticipant for the Field. 
	 * @param value 
	 *     
     * The Market Particiapnt associated to the Market Process.
	 */
	public void setMarketParticipant(java.lang.String value) {
		this.marketParticipant = value;
	}

	/**
	 * Gets the actualEffectiveDateTime for the Field. 
	 * @return actualEffectiveDateTime
	 *     
     * The MEffective DateTime of the Market Process.
	 */
	public DateTime getActualEffectiveDateTime() {
		verifyFreshState();
		return actualEffectiveDateTime;
	}

	/**
	 * Sets the actualEffectiveDateTime for the Field. 
	 * @param value 
	 *     
     * The MEffective DateTime of the Market Process.
	 */
	public void setActualEffectiveDateTime(DateTime value) {
		this.actualEffectiveDateTime = value;
	}

	/**
	 * Gets the statusDateTime for the Field. 
	 * @return statusDateTime
	 *     
     * The Status DateTime of the Market Process.
	 */
	public DateTime getStatusDateTime() {
		verifyFreshState();
		return statusDateTime;
	}

	/**
	 * Sets the statusDateTime for the Field. 
	 * @param value 
	 *     
     * The Status DateTime of the Market Process.
	 */
	public void setStatusDateTime(DateTime value) {
		this.statusDateTime = value;
	}

	/**
	 * Gets the marketServiceType for the Field. 
	 * @return marketServiceType
	 *     
     * The Service Type the Market Process is for.
	 */
	public java.lang.String getMarketServiceType() {
		verifyFreshState();
		return marketServiceType;
	}

	/**
	 * Sets the marketServiceType for the Field. 
	 * @param value 
	 *     
     * The Service Type the Market Process is for.
	 */
	public void setMarketServiceType(java.lang.String value) {
		this.marketServiceType = value;
	}

	/**
	 * Gets the ilmDate for the Field. 
	 * @return ilmDate
	 *     
     * The ILM Date on which Market Process's record should deleted.
	 */
	public Date getIlmDate() {
		verifyFreshState();
		return ilmDate;
	}

	/**
	 * Sets the ilmDate for the Field. 
	 * @param value 
	 *     
     * The ILM Date on which Market Process's record should deleted.
	 */
	public void setIlmDate(Date value) {
		this.ilmDate = value;
	}

	/**
	 * Gets the calculatedEffectiveDateTime for the Field. 
	 * @return calculatedEffectiveDateTime
	 *     
     * If the effective date falls outside of the start and end dates of the parent of this market process then the value of the field will be displayed in Bold. The reason code with the description of the log will be displayed next to the field.
	 */
	public DateTime getCalculatedEffectiveDateTime() {
		verifyFreshState();
		return calculatedEffectiveDateTime;
	}

	/**
	 * Sets the calculatedEffectiveDateTime for the Field. 
	 * @param value 
	 *     
     * If the effective date falls outside of the start and end dates of the parent of this market process then the value of the field will be displayed in Bold. The reason code with the description of the log will be displayed next to the field.
	 */
	public void setCalculatedEffectiveDateTime(DateTime value) {
		this.calculatedEffectiveDateTime = value;
	}

	/**
	 * Gets the isEligibleForArchiving for the Field. 
	 * @return isEligibleForArchiving
	 *     
     * This field
have 
value 
'Y' 
or 
'N' 
and 
when user locks the BO it's 
value 
will 
set 
to 
'N' 
and 
user 
can 
update 
this 
value 
to 
'Y' 
so 
the 
BO 
will 
become 
eligible 
for 
archiving
If this field is 
'N' 
Market 
Processes 
will 
not 
be 
archived 
at 
any 
stage.
	 */
	public Bool getIsEligibleForArchiving() {
		verifyFreshState();
		return isEligibleForArchiving;
	}

	/**
	 * Sets the isEligibleForArchiving for the Field. 
	 * @param value 
	 *     
     * This field
have 
value 
'Y' 
or 
'N' 
and 
when user locks the BO it's 
value 
will 
set 
to 
'N' 
and 
user 
can 
update 
this 
value 
to 
'Y' 
so 
the 
BO 
will 
become 
eligible 
for 
archiving
If this field is 
'N' 
Market 
Processes 
will 
not 
be 
archived 
at 
any 
stage.
	 */
	public void setIsEligibleForArchiving(Bool value) {
		this.isEligibleForArchiving = value;
	}

	/**
	 * Gets the marketEffectiveDateTime for the Field. 
	 * @return marketEffectiveDateTime
	 *     
     * The Market Process Effective Date Time.
	 */
	public DateTime getMarketEffectiveDateTime() {
		verifyFreshState();
		return marketEffectiveDateTime;
	}

	/**
	 * Sets the marketEffectiveDateTime for the Field. 
	 * @param value 
	 *     
     * The Market Process Effective Date Time.
	 */
	public void setMarketEffectiveDateTime(DateTime value) {
		this.marketEffectiveDateTime = value;
	}

	/**
	 * Gets the creationDateTime for the Field. 
	 * @return creationDateTime
	 *     
     * The date on which the Market Process was created. 
System Date by default.
	 */
	public DateTime getCreationDateTime() {
		verifyFreshState();
		return creationDateTime;
	}

	/**
	 * Sets the creationDateTime for the Field. 
	 * @param value 
	 *     
     * The date on which the Market Process was created. 
System Date by default.
	 */
	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	/**
	 * Gets the businessObjectXMLDataArea for the Field. 
	 * @return businessObjectXMLDataArea
	 *     
     * Data area where Business Object insatnce data gets stored in XML format.
	 */
	public Document getBusinessObjectXMLDataArea() {
		verifyFreshState();
		return businessObjectXMLDataArea;
	}

	/**
	 * Sets the businessObjectXMLDataArea for the Field. 
	 * @param value 
	 *     
     * Data area where Business Object insatnce data gets stored in XML format.
	 */
	public void setBusinessObjectXMLDataArea(Document value) {
		this.businessObjectXMLDataArea = value;
	}

	/**
	 * Gets the marketRegistrationNumber for the Field. 
	 * @return marketRegistrationNumber
	 *     
     * The Market Registration Number for this Market Process.
	 */
	public java.lang.String getMarketRegistrationNumber() {
		verifyFreshState();
		return marketRegistrationNumber;
	}

	/**
	 * Sets the marketRegistrationNumber for the Field. 
	 * @param value 
	 *     
     * The Market Registration Number for this Market Process.
	 */
	public void setMarketRegistrationNumber(java.lang.String value) {
		this.marketRegistrationNumber = value;
	}

	/**
	 * Gets the marketJurisdiction for the Field. 
	 * @return marketJurisdiction
	 *     
     * Market Jurisdiction  for this Market Process.
	 */
	public java.lang.String getMarketJurisdiction() {
		verifyFreshState();
		return marketJurisdiction;
	}

	/**
	 * Sets the marketJurisdiction for the Field. 
	 * @param value 
	 *     
     * Market Jurisdiction  for this Market Process.
	 */
	public void setMarketJurisdiction(java.lang.String value) {
		this.marketJurisdiction = value;
	}

	/**
     * Gets the marketProcessType for the association.
     * @return marketProcessType
     */
    public MarketProcessType getMarketProcessType() {
        // Can be null while _id_marketProcessType is not, when the type was archived during
        // setAbstractDTOValues.
        verifyFreshState();
        return marketProcessType;
    }

    /**
     * Sets the marketProcessType for the association.
     * @param theValue
     */
    public void setMarketProcessType( MarketProcessType theValue) {
        this.marketProcessType = theValue;
        // Keeps _id_marketProcessType in step with the object. getDTO copies the id field, not the
        // object, so a mismatch would reach the DTO.
        if (theValue == null) {
            this._id_marketProcessType = null;
        } else {
            this._id_marketProcessType = theValue.getId();
        }
    }

    /**
     * Gets the businessObject for the association.
     * @return businessObject
     */
    public BusinessObject getBusinessObject() {
        // Can be null while _id_businessObject is set, when the business object was archived.
        verifyFreshState();
        return businessObject;
    }

    /**
     * Sets the businessObject for the association.
     * @param theValue
     */
    public void setBusinessObject( BusinessObject theValue) {
        this.businessObject = theValue;
        // Keeps _id_businessObject in step with the object for getDTO.
        if (theValue == null) {
            this._id_businessObject = null;
        } else {
            this._id_businessObject = theValue.getId();
        }
    }

    
	/**
     * Gets the 0-n related relationships from a Set.
     * @return relationships
     */
    public MarketProcessRelationships getRelationships() {
    	verifyFreshState();
    	// The wrapper is built once, on first call, and is kept over this.relationships.
    	// setRawRelationships updates it later when the set is replaced.
    	if (relationshipsList == null) {
    		relationshipsList = new MarketProcessRelationships_Gen(this, this.relationships);
    	}
        return (relationshipsList);
    }

	/**
     * Gets the 0-n related relationships.
     * @return set of raw relationship
     */
    public Set<MarketProcessRelatedProcess> getRawRelationships() {
        // No freshness check. Returns the live set behind the wrapper.
        return relationships;
    }

    /**
     * Sets the set of relationships.
     * @param newSet
     */
    public void setRawRelationships(Set<MarketProcessRelatedProcess> newSet) {
    	// Replaces the backing set. If a wrapper already exists, it is pointed at the new set;
    	// otherwise it would go on showing the old one.
    	relationships = newSet;
    	if (relationshipsList != null) {
    		((EntityList)relationshipsList).updateRawList(relationships);
    	}
    }
    
    /**
     * Gets the 0-n related characteristics from a Set.
     * @return characteristics
     */
    public MarketProcessCharacteristics getCharacteristics() {
    	verifyFreshState();
    	// Built once, on first call, and kept. setRawCharacteristics keeps it pointed at the
    	// current set.
    	if (characteristicsList == null) {
    		characteristicsList = new MarketProcessCharacteristics_Gen(this, this.characteristics);
    	}
        return (characteristicsList);
    }

	/**
     * Gets the 0-n related characteristics.
     * @return set of raw characteristics
     */
    public Set<MarketProcessCharacteristic> getRawCharacteristics() {
        return characteristics;
    }

    /**
     * Sets the set of characteristics.
     * @param newSet
     */
    public void setRawCharacteristics(Set<MarketProcessCharacteristic> newSet) {
    	// Swaps the set, then moves any existing wrapper onto it so both see the same rows.
    	characteristics = newSet;
    	if (characteristicsList != null) {
    		((EntityList)characteristicsList).updateRawList(characteristics);
    	}
    }
    
    /**
     * Gets the 0-n related identifiers from a Set.
     * @return identifiers
     */
    public MarketProcessIdentifiers getIdentifiers() {
    	verifyFreshState();
    	// Built once, on first call, and kept. setRawIdentifiers keeps it pointed at the current
    	// set.
    	if (identifiersList == null) {
    		identifiersList = new MarketProcessIdentifiers_Gen(this, this.identifiers);
    	}
        return (identifiersList);
    }

	/**
     * Gets the 0-n related identifiers.
     * @return set of raw identifiers
     */
    public Set<MarketProcessIdentifier> getRawIdentifiers() {
        return identifiers;
    }

    /**
     * Sets the set of identifiers.
     * @param newSet
     */
    public void setRawIdentifiers(Set<MarketProcessIdentifier> newSet) {
    	// Swaps the set, then moves any existing wrapper onto it so both see the same rows.
    	identifiers = newSet;
    	if (identifiersList != null) {
    		((EntityList)identifiersList).updateRawList(identifiers);
    	}
    }
    
    /**
     * Gets the 0-n related logs from a Set.
     * @return logs
     */
    public MarketProcessLogs getLogs() {
    	verifyFreshState();
    	// Built once, on first call, and kept. setRawLogs keeps it pointed at the current set.
    	if (logsList == null) {
    		logsList = new MarketProcessLogs_Gen(this, this.logs);
    	}
        return (logsList);
    }

	/**
     * Gets the 0-n related logs.
     * @return set of raw logs
     */
    public Set<MarketProcessLog> getRawLogs() {
        return logs;
    }

    /**
     * Sets the set of logs.
     * @param newSet
     */
    public void setRawLogs(Set<MarketProcessLog> newSet) {
    	// Swaps the set, then moves any existing wrapper onto it so both see the same rows.
    	logs = newSet;
    	if (logsList != null) {
    		((EntityList)logsList).updateRawList(logs);
    	}
    }
    
    /**
     * Gets the 0-n related relatedObjects from a Set.
     * @return relatedObjects
     */
    public MarketProcessRelatedObjects getRelatedObjects() {
    	verifyFreshState();
    	// Built once, on first call, and kept. setRawRelatedObjects keeps it pointed at the
    	// current set.
    	if (relatedObjectsList == null) {
    		relatedObjectsList = new MarketProcessRelatedObjects_Gen(this, this.relatedObjects);
    	}
        return (relatedObjectsList);
    }

	/**
     * Gets the 0-n related relatedObjects.
     * @return set of raw relatedObjects
     */
    public Set<MarketProcessRelatedObject> getRawRelatedObjects() {
        return relatedObjects;
    }

    /**
     * Sets the set of relatedObjects.
     * @param newSet
     */
    public void setRawRelatedObjects(Set<MarketProcessRelatedObject> newSet) {
    	// Swaps the set, then moves any existing wrapper onto it so both see the same rows.
    	relatedObjects = newSet;
    	if (relatedObjectsList != null) {
    		((EntityList)relatedObjectsList).updateRawList(relatedObjects);
    	}
    }
    
	/**
     * Deletes this entity.
     */
    public void delete() {
        executeDelete();
    }

    /**
     * Gets the dto for the entity.
     */
    public MarketProcess_DTO getDTO() {
	    // Copies the scalar fields and the two association ids, but none of the child sets. The
	    // references are handed over as they are, so the DTO shares the same Document instance.
	    verifyFreshState();

	    MarketProcess_DTO dto = new MarketProcess_DTO();
	    dto.setId(getId());
	    dto.setStatus(status);
	    dto.setMarketOrganization(marketOrganization);
	    dto.setMarketParticipant(marketParticipant);
	    dto.setActualEffectiveDateTime(actualEffectiveDateTime);
	    dto.setStatusDateTime(statusDateTime);
	    dto.setMarketServiceType(marketServiceType);
	    dto.setIlmDate(ilmDate);
	    dto.setCalculatedEffectiveDateTime(calculatedEffectiveDateTime);
	    dto.setIsEligibleForArchiving(isEligibleForArchiving);
	    dto.setMarketEffectiveDateTime(marketEffectiveDateTime);
	    dto.setCreationDateTime(creationDateTime);
	    dto.setBusinessObjectXMLDataArea(businessObjectXMLDataArea);
	    dto.setMarketRegistrationNumber(marketRegistrationNumber);
	    dto.setMarketJurisdiction(marketJurisdiction);
	    dto.setVersion(this.getVersion());
	    // Takes the stored ids, not the objects, so an association cleared because it was archived
	    // still carries its key.
	    dto.setMarketProcessTypeId(_id_marketProcessType);
	    dto.setBusinessObjectId(_id_businessObject);


	    return dto;
    }

    /**
     * Sets the dto for the entity.
     * @param dto DataTransferObject for this entity
     */
    public void setDTO(DataTransferObject<MarketProcess> dto) {
        setDTOEtc(dto);
    }

    /**
     * Sets the dto for the entity. 
     * @param newDto DataTransferObject for this entity
     */
    @Override
    public DataTransferObject<MarketProcess> setAbstractDTOValues(DataTransferObject<MarketProcess> newDto) {
        MarketProcess_DTO dto = (MarketProcess_DTO) newDto;

        FrameworkSession frameworkSession;
        boolean fetchOldDto;
        Id id = getPrivateId();
        // A missing id and a null id both mean the entity has not been added yet.
        boolean beingAdded = ((id == null) || id.isNull());
        verifyFreshState();
        MarketProcess_DTO oldDTO = null;
        frameworkSession = (FrameworkSession) getSession();
        // A snapshot of the old values is only needed when an existing entity changes and change
        // handling is on. New entities have nothing to compare against.
        fetchOldDto = (!(beingAdded || frameworkSession.isChangeHandlingDisabled()));
        if (fetchOldDto) {
        	// Must run before any field is overwritten below, or the "old" DTO would already hold
        	// the new values.
        	oldDTO = this.getDTO();
        }
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // Called with the before-values still in place, since the fields are only replaced further
        // down.
        privateSetAbstractDTOValuesMiddle(beingAdded, MarketProcess_Id.NULL, dto, persistenceStrategy);

        Id proposedId = dto.getId();

        // When the strategy says no, the fields are left unchanged, but oldDTO is still returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
	        // A null id in the DTO is stored as plain null, the same form beingAdded checks for.
	        id = ( (( proposedId == null )|| proposedId.isNull() )) ? null : proposedId;
	        setPrivateId(id);
	        status = dto.getStatus();
	        marketOrganization = dto.getMarketOrganization();
	        marketParticipant = dto.getMarketParticipant();
	        actualEffectiveDateTime = dto.getActualEffectiveDateTime();
	        statusDateTime = dto.getStatusDateTime();
	        marketServiceType = dto.getMarketServiceType();
	        ilmDate = dto.getIlmDate();
	        calculatedEffectiveDateTime = dto.getCalculatedEffectiveDateTime();
	        isEligibleForArchiving = dto.getIsEligibleForArchiving();
	        marketEffectiveDateTime = dto.getMarketEffectiveDateTime();
	        creationDateTime = dto.getCreationDateTime();
	        businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
	        marketRegistrationNumber = dto.getMarketRegistrationNumber();
	        marketJurisdiction = dto.getMarketJurisdiction();
	        _id_marketProcessType = dto.getMarketProcessTypeId();
	        // The id is stored before the check, so the key is in place even if the check rejects
	        // it.
	        validateForeignKeyExists(_id_marketProcessType);
	        try {
	            // An archived type is not an error here. The object becomes null, but
	            // _id_marketProcessType keeps the key.
	            this.marketProcessType = dto.fetchMarketProcessType();
	        } catch (EntityIsArchivedError error) {
	            this.marketProcessType = null;
	        }
	        _id_businessObject = dto.getBusinessObjectId();
	        // Same order as for the type: store the key, validate it, then fetch.
	        validateForeignKeyExists(_id_businessObject);
	        try {
	            this.businessObject = dto.fetchBusinessObject();
	        } catch (EntityIsArchivedError error) {
	            // An archived business object leaves only its id. getBusinessObject then returns
	            // null.
	            this.businessObject = null;
	        }
	        // The DTO's version goes to touchVersion() instead of being assigned directly.
	        touchVersion(dto.getVersion());
        } 
        // Null for a new entity or when change handling is disabled. Otherwise these are the
        // values from before this call.
        return oldDTO;
    }

	/**
     * Returns the entities name.
     */
    public java.lang.String entityName() {
        return "marketProcess";
    }

}
