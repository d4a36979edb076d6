package com.norritec.base.domain.batch.request;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.requestType.RequestType;
import com.norritec.base.domain.common.requestType.RequestType_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.HashSet;
import java.util.Set;

/**
 * Persistent implementation object for the Request
 * business entity.
*/

public class Request_Per extends Request_Impl
	implements Request, FrameworkBusinessEntity<Request> {

	/**
	 * Default Constructor.
	 */
	public Request_Per() {
		// Records freshness info when the object is built; every getter below calls
		// verifyFreshState before it returns a field.
		storePersistentFreshnessInfo(this);
	}

	/** $.id */
	public Request_Id getId() {
		return (Request_Id)getPrivateId();
	}

	/** $.id */
	public void setId(Request_Id newId) {
		setPrivateId(newId);
	}

	/** $.status */
	private String status;
	/** $.status */
	public String getStatus() {
		verifyFreshState(); return status;
	}
	/** $.status */
	public void setStatus(String value) {
		// Setters skip verifyFreshState; only reads are checked.
		status = value;
	}
	/** $.statusDateTime */
	private DateTime statusDateTime;
	/** $.statusDateTime */
	public DateTime getStatusDateTime() {
		verifyFreshState(); return statusDateTime;
	}
	/** $.statusDateTime */
	public void setStatusDateTime(DateTime value) {
		statusDateTime = value;
	}
	/** $.businessObjectDataArea */
	private String businessObjectDataArea;
	/** $.businessObjectDataArea */
	public String getBusinessObjectDataArea() {
		verifyFreshState(); return businessObjectDataArea;
	}
	/** $.businessObjectDataArea */
	public void setBusinessObjectDataArea(String value) {
		businessObjectDataArea = value;
	}
	/** $.requestTypeId */
	private RequestType_Id requestTypeId;
	/** $.requestTypeId */
	public RequestType_Id getRequestTypeId() {
		verifyFreshState(); return requestTypeId;
	}
	/** $.requestTypeId */
	public void setRequestTypeId(RequestType_Id newId) {
		// A null id is kept as null, and a non-null id whose isNull() is true is also stored as
		// null, so fetchRequestType treats both as "no request type".
		if( newId == null || !newId.isNull()) {
			requestTypeId = newId;
		}
		else {
			requestTypeId = null;
		}
		// Drops the cached entity so the next fetchRequestType resolves the new id instead of
		// returning the one for the old id.
		_opt_requestType = null;
	}

	/** For optional many-to-one $.requestType */
	private RequestType _opt_requestType;
	/** For optional many-to-one $.requestType */
	public RequestType fetchRequestType() {
		verifyFreshState();

		// Resolves once and caches. If getEntity returns null, the cache stays null and the lookup
		// is retried on the next call.
		if(_opt_requestType == null && requestTypeId != null)
			_opt_requestType = requestTypeId.getEntity();

		return _opt_requestType;
	}

	/** $.businessObjectId */
	private BusinessObject_Id businessObjectId;
	/** $.businessObjectId */
	public BusinessObject_Id getBusinessObjectId() {
		verifyFreshState(); return businessObjectId;
	}
	/** $.businessObjectId */
	public void setBusinessObjectId(BusinessObject_Id newId) {
		// Same normalisation as setRequestTypeId: an id whose isNull() is true becomes null.
		if( newId == null || !newId.isNull()) {
			businessObjectId = newId;
		}
		else {
			businessObjectId = null;
		}
		_opt_businessObject = null;
	}

	/** For optional many-to-one $.businessObject */
	private BusinessObject _opt_businessObject;
	/** For optional many-to-one $.businessObject */
	public BusinessObject fetchBusinessObject() {
		verifyFreshState();

		if(_opt_businessObject == null && businessObjectId != null)
			_opt_businessObject = businessObjectId.getEntity();

		return _opt_businessObject;
	}

	/**
	 * Sets the entity's properties using the values from the DTO.
	 * @param dto the DTO containing values to set.
	 */
	public void setDTO(DataTransferObject<Request> dto) {
		setDTOEtc(dto);
	}

	/**
	 * Returns a DTO object which is constructed using the values from
	 * this entity.
	 */
	public Request_DTO getDTO() {
		verifyFreshState();
		Request_DTO dto = new Request_DTO();
		// Id and version come through the base class; the other fields are read directly because
		// verifyFreshState has already run.
		dto.setId(getId());
		dto.setStatus(status);
		dto.setStatusDateTime(statusDateTime);
		dto.setBusinessObjectDataArea(businessObjectDataArea);
		dto.setVersion(getVersion());
		dto.setRequestTypeId(getRequestTypeId());
		dto.setBusinessObjectId(getBusinessObjectId());
		return dto;
	}

	public String entityName() {
		return "request";
	}

	/** $.characteristics */
	// Note that characteristicsList is lazy-loaded.  
	private Set<RequestCharacteristic> characteristics = new HashSet<RequestCharacteristic>();
	private RequestCharacteristics characteristicsList;

	public RequestCharacteristics getCharacteristics() {
		verifyFreshState();

		if (characteristicsList == null) {
			// Built on first use over the current raw set, so edits through the list and the raw
			// set touch the same collection.
			characteristicsList = new RequestCharacteristics_Gen(this, characteristics);
		}

		return characteristicsList;
	}

	/**
	 * Returns the raw set of characteristics.
	 */
	public Set<RequestCharacteristic> getRawCharacteristics() {
		// Returns the live field without verifyFreshState, so changes made by the caller go
		// straight into the entity.
		return characteristics;
	}

	/**
	 * Replaces the raw set of characteristics, keeping an already
	 * created list view in step.
	 */
	public void setRawCharacteristics(Set<RequestCharacteristic> newSet) {
		characteristics = newSet;
		// A list view created earlier still wraps the old set and must be pointed at the new one.
		// If no view exists yet, getCharacteristics will wrap the new set.
		if (characteristicsList != null) {
			((EntityList<RequestCharacteristic>) characteristicsList).updateRawList(characteristics);
		}

	}

	/** $.logs */
	// Note that logsList is lazy-loaded.  
	private Set<RequestLog> logs = new HashSet<RequestLog>();
	private RequestLogs logsList;

	public RequestLogs getLogs() {
		verifyFreshState();

		if (logsList == null) {
			logsList = new RequestLogs_Gen(this, logs);
		}

		return logsList;
	}

	/**
	 * Returns the raw set of logs.
	 */
	public Set<RequestLog> getRawLogs() {
		return logs;
	}

	/**
	 * Replaces the raw set of logs, keeping an already
	 * created list view in step.
	 */
	public void setRawLogs(Set<RequestLog> newSet) {
		logs = newSet;
		// Keeps an existing logs view in step with the replaced set, as for characteristics.
		if (logsList != null) {
			((EntityList<RequestLog>) logsList).updateRawList(logs);
		}

	}

	/** 
	 * Deletes the business entity.
	 */
	public void delete() {
		executeDelete();
	}

	/**
	 * Sets the DTO's values into the entity and returns the previous
	 * DTO, or null when the entity is being added or change handling
	 * is disabled.
	 */
	@Override
	public DataTransferObject<Request> setAbstractDTOValues(
			DataTransferObject<Request> newDto) {
		Request_DTO dto = (Request_DTO) newDto;
		Id id = getPrivateId();
		// A null id, or one whose isNull() is true, marks a new entity.
		boolean beingAdded = (id == null || id.isNull());
        verifyFreshState();

		Request_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old values are captured before anything changes, and only for existing entities with
		// change handling on. Otherwise the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded,
				Request_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();

        // When the strategy declines, only the middle step runs and the fields below keep their
        // prior values.
        if(persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id whose isNull() is true is stored as null, matching the beingAdded
			// test.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			status = dto.getStatus();
			statusDateTime = dto.getStatusDateTime();
			businessObjectDataArea = dto.getBusinessObjectDataArea();
			// Goes through the setters so null-valued ids are normalised and cached referenced
			// entities are dropped.
			setRequestTypeId(dto.getRequestTypeId());
			setBusinessObjectId(dto.getBusinessObjectId());
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
