/*
 * Implements the persistent market process event with its scalar fields, two relations and three
 * child collections. Most reads call verifyFreshState first, while setters assign without it. The
 * market process is held by id and fetched lazily into a cache that every id change clears. The
 * business object is held both as an entity and as its id. getDTO copies the fields into a
 * MarketProcessEvent_DTO, and setAbstractDTOValues writes a DTO back when the persistence strategy
 * allows, returning the earlier snapshot.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MarketExecutionTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.market.marketProcess.MarketProcess;
import com.norritec.base.domain.market.marketProcess.MarketProcess_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

public class MarketProcessEvent_Per extends MarketProcessEvent_Impl implements MarketProcessEvent, FrameworkBusinessEntity<MarketProcessEvent> {

	public MarketProcessEvent_Per()
	{
		super();
		// Freshness information is stored at construction, before any getter can run its
		// verifyFreshState check.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Casts the inherited private id. Unlike the field getters, this one does no freshness check.
	 */
	public MarketProcessEvent_Id getId() {
		return ((MarketProcessEvent_Id)(getPrivateId()));
	}

	public void setId(MarketProcessEvent_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String getStatusReason() {
		verifyFreshState();
		return statusReason;
	}

	public void setStatusReason(String value) {
		statusReason = value;
	}

	@Override
	public String getStatus() {
		verifyFreshState();
		return status;
	}

	public void setStatus(String value) {
		status = value;
	}

	@Override
	public DateTime getStatusDateTime() {
		verifyFreshState();
		return statusDateTime;
	}

	public void setStatusDateTime(DateTime value) {
		statusDateTime = value;
	}

	@Override
	public Date getIlmDate() {
		verifyFreshState();
		return ilmDate;
	}

	public void setIlmDate(Date value) {
		ilmDate = value;
	}

	@Override
	public Bool getIsEligibleForArchiving() {
		verifyFreshState();
		return isEligibleForArchiving;
	}

	public void setIsEligibleForArchiving(Bool value) {
		isEligibleForArchiving = value;
	}

	@Override
	public DateTime getCreationDateTime() {
		verifyFreshState();
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		creationDateTime = value;
	}

	@Override
	public Document getBusinessObjectXMLDataArea() {
		verifyFreshState();
		return businessObjectXMLDataArea;
	}

	public void setBusinessObjectXMLDataArea(Document value) {
		businessObjectXMLDataArea = value;
	}

	@Override
	public String getMarketRegistrationNumber() {
		verifyFreshState();
		return marketRegistrationNumber;
	}

	public void setMarketRegistrationNumber(String value) {
		marketRegistrationNumber = value;
	}

	@Override
	public MarketExecutionTypeLookup getMarketExecutionType() {
		verifyFreshState();
		return marketExecutionType;
	}

	public void setMarketExecutionType(MarketExecutionTypeLookup value) {
		marketExecutionType = value;
	}

	@Override
	public String getMarketMessageId() {
		verifyFreshState();
		return marketMessageId;
	}

	public void setMarketMessageId(String value) {
		marketMessageId = value;
	}

	@Override
	public BigInteger getSequence() {
		verifyFreshState();
		return sequence;
	}

	public void setSequence(BigInteger value) {
		sequence = value;
	}

	public BusinessObject getBusinessObject() {
		verifyFreshState();
		return businessObject;
	}

	/**
	 * Keeps _id_businessObject in step with the entity, because getDTO exports the id rather than
	 * the entity. Null clears both.
	 */
	public void setBusinessObject(BusinessObject theValue) {
		businessObject = theValue;
		if (theValue == null)
			_id_businessObject = null;
		else
			_id_businessObject = theValue.getId();
	}

	public MarketProcess_Id getMarketProcessId() {
		verifyFreshState();
		return marketProcessId;
	}

	/**
	 * Turns an id object whose isNull() is true into a real null, so fetchMarketProcess and getDTO
	 * see a single form of absence. The cached process is always dropped, so the next fetch loads
	 * the entity for the new id.
	 */
	public void setMarketProcessId(MarketProcess_Id newId) {
		if (newId != null && (newId.isNull())) 
			marketProcessId = null;
		else 
			marketProcessId = newId;
		_opt_marketProcess = null;
	}

	@Override
	public MarketProcess fetchMarketProcess() {
		verifyFreshState();
		if (_opt_marketProcess==null && marketProcessId != null) 
			_opt_marketProcess = marketProcessId.getEntity();
		return _opt_marketProcess;
	}

	@Override
	public void setDTO(DataTransferObject<MarketProcessEvent> dto) {
		setDTOEtc(dto);
	}

	@SuppressWarnings("unchecked")
	@Override
	public MarketProcessEvent_DTO getDTO() {
		verifyFreshState();
		MarketProcessEvent_DTO dto = new MarketProcessEvent_DTO();
		dto.setId(getId());
		dto.setStatusReason(statusReason);
		dto.setStatus(status);
		dto.setStatusDateTime(statusDateTime);
		dto.setIlmDate(ilmDate);
		dto.setIsEligibleForArchiving(isEligibleForArchiving);
		dto.setCreationDateTime(creationDateTime);
		dto.setBusinessObjectXMLDataArea(businessObjectXMLDataArea);
		dto.setMarketRegistrationNumber(marketRegistrationNumber);
		dto.setMarketExecutionType(marketExecutionType);
		dto.setMarketMessageId(marketMessageId);
		dto.setSequence(sequence);
		dto.setVersion(getVersion());
		dto.setMarketProcessId(getMarketProcessId());
		dto.setBusinessObjectId(_id_businessObject);
		return dto;
	}

	public String entityName() {
		return "marketProcessEvent";
	}

	/**
	 * The wrapper is created on first access around the current raw set and then reused.
	 */
	public MarketProcessEventCharacteristics getCharacteristics() {
		verifyFreshState();
		if (characteristicsList == null) 
			characteristicsList = new MarketProcessEventCharacteristics_Gen (this, characteristics);
		return characteristicsList;
	}

	public Set<MarketProcessEventCharacteristic> getRawCharacteristics() {
		return characteristics;
	}

	/**
	 * An existing wrapper is pointed at the new set; without this step it would keep showing the
	 * old one. If no wrapper exists yet, the next getCharacteristics builds one around the new
	 * set. The raw setters for logs and related objects follow the same pattern.
	 */
	public void setRawCharacteristics(Set<MarketProcessEventCharacteristic> newSet) {
		characteristics = newSet;
		if (characteristicsList!=null) 
			((EntityList <MarketProcessEventCharacteristic>) characteristicsList).updateRawList (characteristics);;
	}

	public MarketProcessEventLogs getLogs() {
		verifyFreshState();
		if (logsList == null) 
			logsList = new MarketProcessEventLogs_Gen (this, logs);
		return logsList;
	}

	public Set<MarketProcessEventLog> getRawLogs() {
		return logs;
	}

	public void setRawLogs(Set<MarketProcessEventLog> newSet) {
		logs = newSet;
		if (logsList!=null) 
			((EntityList <MarketProcessEventLog>) logsList).updateRawList (logs);;
	}

	public MarketProcessEventRelatedObjects getRelatedObjects() {
		verifyFreshState();
		if (relatedObjectsList == null) 
			relatedObjectsList = new MarketProcessEventRelatedObjects_Gen (this, relatedObjects);
		return relatedObjectsList;
	}

	public Set<MarketProcessEventRelatedObject> getRawRelatedObjects() {
		return relatedObjects;
	}

	public void setRawRelatedObjects(Set<MarketProcessEventRelatedObject> newSet) {
		relatedObjects = newSet;
		if (relatedObjectsList!=null) 
			((EntityList <MarketProcessEventRelatedObject>) relatedObjectsList).updateRawList (relatedObjects);;
	}

	public void delete() {
		executeDelete();
	}   


	@SuppressWarnings("unchecked")
	public DataTransferObject<MarketProcessEvent> setAbstractDTOValues (DataTransferObject<MarketProcessEvent> newDto) {
		MarketProcessEvent_DTO dto = (MarketProcessEvent_DTO)newDto;
		MarketProcessEvent_DTO oldDTO = null;
		Id id = getPrivateId();
		boolean beingAdded = (id == null || id.isNull());
		verifyFreshState();
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
			oldDTO = getDTO();
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle (beingAdded, MarketProcessEvent_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// When the strategy declines, no field changes, but the old snapshot is still returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed null id is stored as a real null, so the entity keeps counting as new on
			// later calls.
			id = (proposedId==null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			statusReason = dto.getStatusReason();
			status = dto.getStatus();
			statusDateTime = dto.getStatusDateTime();
			ilmDate = dto.getIlmDate();
			isEligibleForArchiving = dto.getIsEligibleForArchiving();
			creationDateTime = dto.getCreationDateTime();
			businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
			marketRegistrationNumber = dto.getMarketRegistrationNumber();
			marketExecutionType = dto.getMarketExecutionType();
			marketMessageId = dto.getMarketMessageId();
			sequence = dto.getSequence();
			// Goes through the setter so that null ids are normalised and the cached process is
			// cleared.
			setMarketProcessId(dto.getMarketProcessId());
			_id_businessObject = dto.getBusinessObjectId();
			// The foreign key is checked before the business object entity is fetched.
			validateForeignKeyExists(_id_businessObject);
		 		try {
		 			businessObject = dto.fetchBusinessObject();
		 		} catch (EntityIsArchivedError frameworkRuntimeError) {
		 			businessObject = null;
		 		}
			// The version from the DTO is applied last, after every field has been copied.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}

	private String statusReason;
	private String status;
	private DateTime statusDateTime;
	private Date ilmDate;
	private Bool isEligibleForArchiving;
	private DateTime creationDateTime;
	private Document businessObjectXMLDataArea;
	private String marketRegistrationNumber;
	private MarketExecutionTypeLookup marketExecutionType;
	private String marketMessageId;
	private BigInteger sequence;
	/**
	 * Id of the business object, set alongside the entity field below; it can be non-null while
	 * that entity is null.
	 */
	private BusinessObject_Id _id_businessObject;
	private BusinessObject businessObject;
	private MarketProcess_Id marketProcessId;
	/**
	 * Cache for fetchMarketProcess. It is cleared whenever marketProcessId is set.
	 */
	private MarketProcess _opt_marketProcess;
	private Set <MarketProcessEventCharacteristic> characteristics = new HashSet <MarketProcessEventCharacteristic> ();
	/**
	 * Wrapper around the characteristics set, created lazily. The logs and related objects
	 * wrappers below work the same way.
	 */
	private MarketProcessEventCharacteristics characteristicsList;
	private Set <MarketProcessEventLog> logs = new HashSet <MarketProcessEventLog> ();
	private MarketProcessEventLogs logsList;
	private Set <MarketProcessEventRelatedObject> relatedObjects = new HashSet <MarketProcessEventRelatedObject> ();
	private MarketProcessEventRelatedObjects relatedObjectsList;
}
