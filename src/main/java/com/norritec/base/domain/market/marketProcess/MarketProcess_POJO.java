package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.market.marketProcessType.MarketProcessType_POJO;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Plain data holder for one market process row, with one field per column and plain sets for the
 * child rows. Apart from the sets, nothing is checked or derived. The setters store what they get,
 * and the getters return it unchanged.
 */
public class MarketProcess_POJO {
	
	 /**
     * Holds mktproc_id
     */ 
    private MarketProcess_POJO_Id id;

    /**
     * Holds mktproc_status_flg
     */ 
    private String status;

    /**
     * Holds markt_org_cd
     */ 
    private String marketOrganization;

    /**
     * Holds mktpart_id
     */ 
    private String marketParticipant;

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
    private String marketServiceType;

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
    private String marketRegistrationNumber;

    /**
     * Holds mktjuri_id
     */ 
    private String marketJurisdiction;

    /**
     * Holds mktproc_type_id
     */ 
    private MarketProcessType_POJO marketProcessType;

    /**
     * Holds bo_cd
     */ 
    private BusinessObject_POJO businessObject;

    /**
     * Holds the 0-n related entities.
     */ 
    private Set relationships;
    
    /**
     * Holds the 0-n related entities.
     */ 
    private Set characteristics;
    
    /**
     * Holds the 0-n related entities.
     */ 
    private Set identifiers;
    
    /**
     * Holds the 0-n related entities.
     */ 
    private Set logs;
    
    /**
     * Holds the 0-n related entities.
     */ 
    private Set relatedObjects;
    
    /**
     * Hibernate version
     */ 
    public long version;
    
    /**
     * All five child sets start empty rather than null, so a new instance can take children
     * without a null check. The set setters can still put null back.
     */
    public MarketProcess_POJO(){
    	// A HashSet keeps no order and drops duplicates by equals/hashCode, so the child classes
    	// decide what counts as a repeat.
    	this.relationships = new HashSet();
    	this.characteristics = new HashSet();
    	this.identifiers = new HashSet();
    	this.logs = new HashSet();
    	this.relatedObjects = new HashSet();
    }
    
	/**
	 * @return the id
	 */
	public MarketProcess_POJO_Id getId() {
		// May be null until an id is assigned.
		return id;
	}

	/**
	 * @param newId 
	 *            the id to set
	 */
	public void setId(MarketProcess_POJO_Id newId) {
		this.id = newId;
	}

	/**
	 * Gets the status for the Field. 
	 * @return status
	 *     
     * The Status of the Market Process.
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the status for the Field. 
	 * @param value 
	 *     
     * The Status of the Market Process.
	 */
	public void setStatus(String value) {
		this.status = value;
	}

	/**
	 * Gets the marketOrganization for the Field. 
	 * @return marketOrganization
	 *     
     * The Market Orgnization associated to the Market Process.
	 */
	public String getMarketOrganization() {
		return marketOrganization;
	}

	/**
	 * Sets the marketOrganization for the Field. 
	 * @param value 
	 *     
     * The Market Orgnization associated to the Market Process.
	 */
	public void setMarketOrganization(String value) {
		this.marketOrganization = value;
	}

	/**
	 * Gets the marketParticipant for the Field. 
	 * @return marketParticipant
	 *     
     * The Market Particiapnt associated to the Market Process.
	 */
	public String getMarketParticipant() {
		return marketParticipant;
	}

	/**
	 * Sets the marketParticipant for the Field. 
	 * @param value 
	 *     
     * The Market Particiapnt associated to the Market Process.
	 */
	public void setMarketParticipant(String value) {
		this.marketParticipant = value;
	}

	/**
	 * Gets the actualEffectiveDateTime for the Field. 
	 * @return actualEffectiveDateTime
	 *     
     * The MEffective DateTime of the Market Process.
	 */
	public DateTime getActualEffectiveDateTime() {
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
	public String getMarketServiceType() {
		return marketServiceType;
	}

	/**
	 * Sets the marketServiceType for the Field. 
	 * @param value 
	 *     
     * The Service Type the Market Process is for.
	 */
	public void setMarketServiceType(String value) {
		this.marketServiceType = value;
	}

	/**
	 * Gets the ilmDate for the Field. 
	 * @return ilmDate
	 *     
     * The ILM Date on which Market Process's record should deleted.
	 */
	public Date getIlmDate() {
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
	public String getMarketRegistrationNumber() {
		return marketRegistrationNumber;
	}

	/**
	 * Sets the marketRegistrationNumber for the Field. 
	 * @param value 
	 *     
     * The Market Registration Number for this Market Process.
	 */
	public void setMarketRegistrationNumber(String value) {
		this.marketRegistrationNumber = value;
	}

	/**
	 * Gets the marketJurisdiction for the Field. 
	 * @return marketJurisdiction
	 *     
     * Market Jurisdiction  for this Market Process.
	 */
	public String getMarketJurisdiction() {
		return marketJurisdiction;
	}

	/**
	 * Sets the marketJurisdiction for the Field. 
	 * @param value 
	 *     
     * Market Jurisdiction  for this Market Process.
	 */
	public void setMarketJurisdiction(String value) {
		this.marketJurisdiction = value;
	}

	/**
     * Gets the marketProcessType for the association.
     * @return marketProcessType
     */
    public MarketProcessType_POJO getMarketProcessType() {
        // Holds the associated type object itself. No separate type id is kept here, so clearing
        // this also loses the key.
        return marketProcessType;
    }

    /**
     * Sets the marketProcessType for the association.
     * @param theValue
     */
    public void setMarketProcessType( MarketProcessType_POJO theValue) {
        // No check that the type matches the business object or the status. Null is accepted.
        marketProcessType = theValue;
    }

	/**
     * Gets the businessObject for the association.
     * @return businessObject
     */
    public BusinessObject_POJO getBusinessObject() {
        return businessObject;
    }

    /**
     * Sets the businessObject for the association.
     * @param theValue
     */
    public void setBusinessObject( BusinessObject_POJO theValue) {
        businessObject = theValue;
    }

    
	/**
     * Gets the 0-n related relationships from a Set.
     * @return relationships
     */
    public Set getRelationships() {
        // Returns the live set, not a copy. Adding or removing through it changes this entity's
        // relationships directly.
        return relationships;
    }

    /**
     * Sets the related relationships.
     * @param newSet Set of relationships
     */
    public void setRelationships(Set newSet) {
    	// Keeps the given set itself, not a copy, so later changes by the caller show up here.
    	// Passing null leaves no set at all, unlike a new instance.
    	relationships = newSet;
    }
    
    /**
     * Gets the 0-n related characteristics from a Set.
     * @return characteristics
     */
    public Set getCharacteristics() {
        // Live set, not a copy. Changes through it reach the entity.
        return characteristics;
    }

    /**
     * Sets the related characteristics.
     * @param newSet Set of characteristics
     */
    public void setCharacteristics(Set newSet) {
    	// Keeps the caller's set itself. Null is stored as given.
    	characteristics = newSet;
    }
  
    /**
     * Gets the 0-n related identifiers from a Set.
     * @return identifiers
     */
    public Set getIdentifiers() {
        // Live set, not a copy. Changes through it reach the entity.
        return identifiers;
    }

    /**
     * Sets the related identifiers.
     * @param newSet Set of identifiers
     */
    public void setIdentifiers(Set newSet) {
    	// Keeps the caller's set itself. Null is stored as given.
    	identifiers = newSet;
    }
    
    /**
     * Gets the 0-n related logs from a Set.
     * @return logs
     */
    public Set getLogs() {
        // Live set, not a copy. Changes through it reach the entity.
        return logs;
    }

    /**
     * Sets the related logs.
     * @param newSet Set of logs
     */
    public void setLogs(Set newSet) {
    	// Keeps the caller's set itself. Null is stored as given.
    	logs = newSet;
    }
    
    /**
     * Gets the 0-n related relatedObjects from a Set.
     * @return relatedObjects
     */
    public Set getRelatedObjects() {
        // Live set, not a copy. Changes through it reach the entity.
        return relatedObjects;
    }

    /**
     * Sets the related relatedObjects.
     * @param newSet Set of relatedObjects
     */
    public void setRelatedObjects(Set newSet) {
    	// Keeps the caller's set itself. Null is stored as given.
    	relatedObjects = newSet;
    }
    
    /**
     * Gets the version attribute
     */
    public long getVersion() {
        // The field is also public, so this value can change without going through setVersion.
        return version;
    }

    /**
     * Sets the version attribute
     */
    public void setVersion(long newVersion) {
        // Stores the number as given. Nothing here raises it or compares it with the old one.
        this.version = newVersion;
    }


	/**
	* {@inheritDoc}
	*/
	@Override
	public String toString() {
		// Shows only the id, so two instances with the same id print the same whatever their other
		// fields hold. Needs the id to be set first.
		return "Entity: " + this.id.toString();
	}
}
