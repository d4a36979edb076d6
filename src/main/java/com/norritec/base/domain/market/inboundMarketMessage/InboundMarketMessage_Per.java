/*
 * Persistent form of an inbound market message: it holds scalar columns, three reference ids with
 * lazily loaded referenced entities, one business object kept as both entity and id, and six child
 * sets, each with a wrapper list. Getters call verifyFreshState before reading; setters do not,
 * and write the fields directly. getDTO copies the current state into a new
 * InboundMarketMessage_DTO. setAbstractDTOValues does the reverse: it copies a DTO back into the
 * fields when the persistence strategy allows it, and returns the state as it was before for
 * change handling. Each child collection is kept both as a raw set and as a wrapper built on first
 * access, and the setRaw* methods keep the two in step.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.market.marketMessageType.F1MarketMessageType;
import com.norritec.base.domain.market.marketMessageType.F1MarketMessageType_Id;
import com.norritec.base.domain.market.marketProcess.MarketProcess;
import com.norritec.base.domain.market.marketProcess.MarketProcess_Id;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

public class InboundMarketMessage_Per extends InboundMarketMessage_Impl implements InboundMarketMessage, FrameworkBusinessEntity<InboundMarketMessage> {

	private String status;

	private String marketOrganization;

	private String marketParticipant;

	private DateTime actualEffectiveDateTime;

	private DateTime statusDateTime;

	private String marketServiceType;

	private Date ilmDate;

	private DateTime calculatedEffectiveDateTime;

	private Bool isEligibleForArchiving;

	private DateTime marketEffectiveDateTime;

	private DateTime creationDateTime;

	private String marketRegistrationNumber;

	private String marketJurisdiction;

	private String marketMessageSubType;

	/**
	 * Id of the business object, kept next to the entity field; getDTO exports this id rather than
	 * the entity, so it must change whenever businessObject changes.
	 */
	private BusinessObject_Id _id_businessObject;

	private BusinessObject businessObject;

	private MarketProcess_Id marketProcessId;

	/**
	 * Cache filled by fetchMarketProcess; setMarketProcessId clears it, so it never outlives the
	 * id it was loaded for.
	 */
	private MarketProcess _opt_marketProcess;

	private F1MarketMessageType_Id marketMessageTypeId;

	private F1MarketMessageType _opt_marketMessageType;

	private NotificationExternalId_Id notificationExternalId;

	private NotificationExternalId _opt_notificationExternal;

	/**
	 * Starts as an empty set so that the getters and the wrapper have a set to work on before any
	 * raw set is assigned.
	 */
	private Set<InboundMarketMessageCharacteristic> characteristics = new HashSet<InboundMarketMessageCharacteristic>();

	/**
	 * Wrapper over the characteristics set, built on the first call to getCharacteristics.
	 */
	private InboundMarketMessageCharacteristics characteristicsList;

	private Set<InboundMarketMessageExtReference> externalReferences = new HashSet<InboundMarketMessageExtReference>();

	private InboundMarketMessageExternalReferences externalReferencesList;

	private Set<InboundMarketMessageData> messageDetails = new HashSet<InboundMarketMessageData>();

	private InboundMarketMessageMessageDetails messageDetailsList;

	private Set<InboundMarketMessageIdentifier> identifiers = new HashSet<InboundMarketMessageIdentifier>();

	private InboundMarketMessageIdentifiers identifiersList;

	private Set<InboundMarketMessageLog> logs = new HashSet<InboundMarketMessageLog>();

	private InboundMarketMessageLogs logsList;

	private Set<InboundMarketMessageRelatedObject> relatedObjects = new HashSet<InboundMarketMessageRelatedObject>();

	private InboundMarketMessageRelatedObjects relatedObjectsList;

	public InboundMarketMessage_Per() {
		// Runs before any getter can be called, since every getter goes through verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public InboundMarketMessage_Id getId() {
		// The cast assumes setPrivateId was only ever given an InboundMarketMessage_Id; any other
		// Id type would throw ClassCastException here.
		return (InboundMarketMessage_Id) getPrivateId();
	}

	public void setId(InboundMarketMessage_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String getStatus() {
		verifyFreshState();
		return status;
	}

	public void setStatus(String value) {
		// Like every setter here, this skips verifyFreshState, so writes are never checked the way
		// reads are.
		this.status = value;
	}

	@Override
	public String getMarketOrganization() {
		verifyFreshState();
		return marketOrganization;
	}

	public void setMarketOrganization(String value) {
		this.marketOrganization = value;
	}

	@Override
	public String getMarketParticipant() {
		verifyFreshState();
		return marketParticipant;
	}

	public void setMarketParticipant(String value) {
		this.marketParticipant = value;
	}

	@Override
	public DateTime getActualEffectiveDateTime() {
		verifyFreshState();
		return actualEffectiveDateTime;
	}

	public void setActualEffectiveDateTime(DateTime value) {
		this.actualEffectiveDateTime = value;
	}

	@Override
	public DateTime getStatusDateTime() {
		verifyFreshState();
		return statusDateTime;
	}

	public void setStatusDateTime(DateTime value) {
		this.statusDateTime = value;
	}

	@Override
	public String getMarketServiceType() {
		verifyFreshState();
		return marketServiceType;
	}

	public void setMarketServiceType(String value) {
		this.marketServiceType = value;
	}

	@Override
	public Date getIlmDate() {
		verifyFreshState();
		return ilmDate;
	}

	public void setIlmDate(Date value) {
		this.ilmDate = value;
	}

	@Override
	public DateTime getCalculatedEffectiveDateTime() {
		verifyFreshState();
		return calculatedEffectiveDateTime;
	}

	public void setCalculatedEffectiveDateTime(DateTime value) {
		this.calculatedEffectiveDateTime = value;
	}

	@Override
	public Bool getIsEligibleForArchiving() {
		verifyFreshState();
		return isEligibleForArchiving;
	}

	public void setIsEligibleForArchiving(Bool value) {
		this.isEligibleForArchiving = value;
	}

	@Override
	public DateTime getMarketEffectiveDateTime() {
		verifyFreshState();
		return marketEffectiveDateTime;
	}

	public void setMarketEffectiveDateTime(DateTime value) {
		this.marketEffectiveDateTime = value;
	}

	@Override
	public DateTime getCreationDateTime() {
		verifyFreshState();
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	@Override
	public String getMarketRegistrationNumber() {
		verifyFreshState();
		return marketRegistrationNumber;
	}

	public void setMarketRegistrationNumber(String value) {
		this.marketRegistrationNumber = value;
	}

	@Override
	public String getMarketJurisdiction() {
		verifyFreshState();
		return marketJurisdiction;
	}

	public void setMarketJurisdiction(String value) {
		this.marketJurisdiction = value;
	}

	@Override
	public String getMarketMessageSubType() {
		verifyFreshState();
		return marketMessageSubType;
	}

	public void setMarketMessageSubType(String value) {
		this.marketMessageSubType = value;
	}

	@Override
	public BusinessObject getBusinessObject() {
		verifyFreshState();
		return businessObject;
	}

	public void setBusinessObject(BusinessObject theValue) {
		this.businessObject = theValue;
		// Clears or refreshes the id together with the entity, so getDTO never exports an id for
		// an entity that was replaced.
		if (theValue == null) {
			this._id_businessObject = null;
		} else {
			this._id_businessObject = theValue.getId();
		}
	}


	@Override
	public MarketProcess_Id getMarketProcessId() {
		verifyFreshState();
		return marketProcessId;
	}
	
	public void setMarketProcessId(MarketProcess_Id newId) {
		// Turns an id whose isNull() is true into Java null, so the fetch method and getDTO only
		// ever see plain null for "no reference"; for example, passing such an id makes
		// fetchMarketProcess return null.
		if ((newId) != (null)) {
			if ((newId).isNull()) {
				this.marketProcessId = null;
			} else {
				this.marketProcessId = newId;
			}
		} else {
			this.marketProcessId = newId;
		}
		// Always drops the cached entity, even when the same id is passed again, so the next fetch
		// loads it afresh.
		this._opt_marketProcess = null;
	}

	@Override
	public MarketProcess fetchMarketProcess() {
		verifyFreshState();

		// Loads the entity only on the first call after the id is set; if getEntity returns null,
		// nothing is cached and the next call looks it up again.
		if ((_opt_marketProcess) == (null)) {
			if ((marketProcessId) != (null)) {
				_opt_marketProcess = marketProcessId.getEntity();
			}
		}
		return _opt_marketProcess;
	}

	@Override
	public F1MarketMessageType_Id getMarketMessageTypeId() {
		verifyFreshState();
		return marketMessageTypeId;
	}
	
	public void setMarketMessageTypeId(F1MarketMessageType_Id newId) {
		// Same rule as setMarketProcessId: an id whose isNull() is true is stored as null, and the
		// cached type is always dropped.
		if ((newId) != (null)) {
			if ((newId).isNull()) {
				this.marketMessageTypeId = null;
			} else {
				this.marketMessageTypeId = newId;
			}
		} else {
			this.marketMessageTypeId = newId;
		}
		this._opt_marketMessageType = null;
	}

	@Override
	public F1MarketMessageType fetchMarketMessageType() {
		verifyFreshState();

		// Loaded lazily and cached, like fetchMarketProcess; with no id it returns null on every
		// call.
		if ((_opt_marketMessageType) == (null)) {
			if ((marketMessageTypeId) != (null)) {
				_opt_marketMessageType = marketMessageTypeId.getEntity();
			}
		}
		return _opt_marketMessageType;
	}

	@Override
	public NotificationExternalId_Id getNotificationExternalId() {
		verifyFreshState();
		return notificationExternalId;
	}
	
	public void setNotificationExternalId(NotificationExternalId_Id newId) {
		// Normalises an id whose isNull() is true to null and always clears the cached entity, as
		// the other reference setters do.
		if ((newId) != (null)) {
			if ((newId).isNull()) {
				this.notificationExternalId = null;
			} else {
				this.notificationExternalId = newId;
			}
		} else {
			this.notificationExternalId = newId;
		}
		this._opt_notificationExternal = null;
	}

	@Override
	public NotificationExternalId fetchNotificationExternal() {
		verifyFreshState();

		// Cached lookup; the cache is cleared each time setNotificationExternalId runs.
		if ((_opt_notificationExternal) == (null)) {
			if ((notificationExternalId) != (null)) {
				_opt_notificationExternal = notificationExternalId.getEntity();
			}
		}
		return _opt_notificationExternal;
	}

	@Override
	public void setDTO(DataTransferObject<InboundMarketMessage> dto) {
		// Hands the work to the inherited setDTOEtc.
		setDTOEtc(dto);
	}

	@Override
	public InboundMarketMessage_DTO getDTO() {
		verifyFreshState();
		// A new DTO on every call; the version and all three reference ids are copied too, and the
		// reference ids are read through their getters, which each call verifyFreshState again.
		InboundMarketMessage_DTO dto = new InboundMarketMessage_DTO();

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
		dto.setMarketRegistrationNumber(marketRegistrationNumber);
		dto.setMarketJurisdiction(marketJurisdiction);
		dto.setMarketMessageSubType(marketMessageSubType);
		dto.setVersion(getVersion());
		dto.setMarketProcessId(getMarketProcessId());
		dto.setMarketMessageTypeId(getMarketMessageTypeId());
		dto.setNotificationExternalId(getNotificationExternalId());
		// Only the business object id goes into the DTO, taken from the stored id field, not from
		// the entity.
		dto.setBusinessObjectId(this._id_businessObject);

		return dto;
	}

	@Override
	public String entityName() {
		return "inboundMarketMessage";
	}

	@Override
	public InboundMarketMessageCharacteristics getCharacteristics() {
		verifyFreshState();
		// The wrapper is built once, around whichever raw set is current; later raw-set changes
		// reach it through updateRawList.
		if (characteristicsList == null) {
			characteristicsList = new InboundMarketMessageCharacteristics_Gen(this, characteristics);
		}
		return characteristicsList;
	}

	/**
	 * Returns the live field itself, so changes made through it skip the wrapper.
	 */
	public Set<InboundMarketMessageCharacteristic> getRawCharacteristics() {
		return characteristics;
	}

	public void setRawCharacteristics(Set<InboundMarketMessageCharacteristic> newSet) {
		this.characteristics = newSet;
		// If no wrapper exists yet, nothing needs updating, because the next getCharacteristics
		// builds it from the new set.
		if (this.characteristicsList != null) {
			((EntityList<InboundMarketMessageCharacteristic>) this.characteristicsList)
					.updateRawList(this.characteristics);
		}
	}

	@Override
	public InboundMarketMessageExternalReferences getExternalReferences() {
		verifyFreshState();
		// Built once, lazily, from the current raw set, as with characteristics.
		if (externalReferencesList == null) {
			externalReferencesList = new InboundMarketMessageExternalReferences_Gen(this, externalReferences);
		}
		return externalReferencesList;
	}

	public Set<InboundMarketMessageExtReference> getRawExternalReferences() {
		return externalReferences;
	}

	public void setRawExternalReferences(Set<InboundMarketMessageExtReference> newSet) {
		this.externalReferences = newSet;
		// Keeps an existing wrapper pointed at the new set, so references already handed out stay
		// in step.
		if (this.externalReferencesList != null) {
			((EntityList<InboundMarketMessageExtReference>) this.externalReferencesList)
					.updateRawList(this.externalReferences);
		}
	}

	@Override
	public InboundMarketMessageMessageDetails getMessageDetails() {
		verifyFreshState();
		// Built once from the raw messageDetails set on first access.
		if (messageDetailsList == null) {
			messageDetailsList = new InboundMarketMessageMessageDetails_Gen(this, messageDetails);
		}
		return messageDetailsList;
	}

	public Set<InboundMarketMessageData> getRawMessageDetails() {
		return messageDetails;
	}

	public void setRawMessageDetails(Set<InboundMarketMessageData> newSet) {
		this.messageDetails = newSet;
		// Pushes the new set into the wrapper only if the wrapper already exists.
		if (this.messageDetailsList != null) {
			((EntityList<InboundMarketMessageData>) this.messageDetailsList).updateRawList(this.messageDetails);
		}
	}

	@Override
	public InboundMarketMessageIdentifiers getIdentifiers() {
		verifyFreshState();
		// Built once from the raw identifiers set on first access.
		if (identifiersList == null) {
			identifiersList = new InboundMarketMessageIdentifiers_Gen(this, identifiers);
		}
		return identifiersList;
	}

	public Set<InboundMarketMessageIdentifier> getRawIdentifiers() {
		return identifiers;
	}

	public void setRawIdentifiers(Set<InboundMarketMessageIdentifier> newSet) {
		this.identifiers = newSet;
		// Keeps an existing identifiers wrapper in step with the replaced set.
		if (this.identifiersList != null) {
			((EntityList<InboundMarketMessageIdentifier>) this.identifiersList).updateRawList(this.identifiers);
		}
	}

	@Override
	public InboundMarketMessageLogs getLogs() {
		verifyFreshState();
		// Built once from the raw logs set on first access.
		if (logsList == null) {
			logsList = new InboundMarketMessageLogs_Gen(this, logs);
		}
		return logsList;
	}

	public Set<InboundMarketMessageLog> getRawLogs() {
		return logs;
	}

	public void setRawLogs(Set<InboundMarketMessageLog> newSet) {
		this.logs = newSet;
		// Keeps an existing logs wrapper in step with the replaced set.
		if (this.logsList != null) {
			((EntityList<InboundMarketMessageLog>) this.logsList).updateRawList(this.logs);
		}
	}

	@Override
	public InboundMarketMessageRelatedObjects getRelatedObjects() {
		verifyFreshState();
		// Built once from the raw relatedObjects set on first access.
		if (relatedObjectsList == null) {
			relatedObjectsList = new InboundMarketMessageRelatedObjects_Gen(this, relatedObjects);
		}
		return relatedObjectsList;
	}

	public Set<InboundMarketMessageRelatedObject> getRawRelatedObjects() {
		return relatedObjects;
	}

	public void setRawRelatedObjects(Set<InboundMarketMessageRelatedObject> newSet) {
		this.relatedObjects = newSet;
		// Keeps an existing wrapper in step with the replaced set.
		if (this.relatedObjectsList != null) {
			((EntityList<InboundMarketMessageRelatedObject>) this.relatedObjectsList)
					.updateRawList(this.relatedObjects);
		}
	}

	@Override
	public void delete() {
		// Delegates to the inherited executeDelete.
		executeDelete();
	}

	@Override
	public DataTransferObject<InboundMarketMessage> setAbstractDTOValues(DataTransferObject<InboundMarketMessage> newDto) {
		// The caller must pass an InboundMarketMessage_DTO; any other DTO type throws
		// ClassCastException.
		InboundMarketMessage_DTO dto = (InboundMarketMessage_DTO) newDto;

		Id id = getPrivateId();
		// The entity counts as new when it has no id or only an id whose isNull() is true.
		boolean beingAdded = (id == null) || id.isNull();

		verifyFreshState();

		InboundMarketMessage_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// No old snapshot is taken for new entities or when the session has change handling turned
		// off; otherwise getDTO runs here, before any field is overwritten, so the caller can
		// compare old and new.
		if (beingAdded || frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = null;
		}

		else {
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		// The inherited step is given the new-entity flag, the null-id sentinel, the DTO and the
		// strategy before any internal value is copied.
		privateSetAbstractDTOValuesMiddle(beingAdded, InboundMarketMessage_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();

		// When the strategy says no, none of the fields below change, yet the old snapshot is
		// still returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// Normalises the proposed id the same way the reference setters do: an id whose
			// isNull() is true becomes null.
			if (proposedId == null || proposedId.isNull()) {
				id = null;
			} else {
				id = proposedId;
			}
			setPrivateId(id);

			// copy into internal representation
			this.status = dto.getStatus();

			this.marketOrganization = dto.getMarketOrganization();

			this.marketParticipant = dto.getMarketParticipant();

			this.actualEffectiveDateTime = dto.getActualEffectiveDateTime();

			this.statusDateTime = dto.getStatusDateTime();

			this.marketServiceType = dto.getMarketServiceType();

			this.ilmDate = dto.getIlmDate();

			this.calculatedEffectiveDateTime = dto.getCalculatedEffectiveDateTime();

			this.isEligibleForArchiving = dto.getIsEligibleForArchiving();

			this.marketEffectiveDateTime = dto.getMarketEffectiveDateTime();

			this.creationDateTime = dto.getCreationDateTime();

			this.marketRegistrationNumber = dto.getMarketRegistrationNumber();

			this.marketJurisdiction = dto.getMarketJurisdiction();

			this.marketMessageSubType = dto.getMarketMessageSubType();

			// Goes through the setters so the null-id rule applies and the cached entities are
			// cleared.
			setMarketProcessId(dto.getMarketProcessId());

			setMarketMessageTypeId(dto.getMarketMessageTypeId());

			setNotificationExternalId(dto.getNotificationExternalId());

			// Stored directly rather than through setBusinessObject, and then checked with
			// validateForeignKeyExists.
			this._id_businessObject = dto.getBusinessObjectId();

			validateForeignKeyExists(this._id_businessObject);

			// If the referenced business object is archived, the entity stays null while the id is
			// kept, so getDTO still exports the id but getBusinessObject returns null.
			try {
				this.businessObject = dto.fetchBusinessObject();
			} catch (EntityIsArchivedError ex) {

				this.businessObject = null;
			}

			// Passes the version carried by the DTO to touchVersion after all fields are copied.
			touchVersion(dto.getVersion());
		}

		// Null for new entities or when change handling is off; otherwise the state as it was
		// before this call.
		return oldDTO;

	}

}
