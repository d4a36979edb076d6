/*
 * Persistent form of a log parameter entity: it holds the message parameter value and type, and
 * the base class keeps its composite ID as the private ID. Getters check freshness before reading,
 * while setters assign directly. getDTO copies this state into a new DTO. setAbstractDTOValues
 * runs the reverse path: it first captures the old state when change handling is on, then copies
 * the DTO values back only when the persistence strategy asks for it.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class DataExportControlLogParameter_Per extends DataExportControlLogParameter_Impl implements DataExportControlLogParameter, FrameworkBusinessEntity<DataExportControlLogParameter>{
	private String messageParameterValue;
	private MessageParameterTypeLookup messageParameterType;

	public DataExportControlLogParameter_Per() {
		super();
		storePersistentFreshnessInfo(this);
	}

	/**
* Returns the ID associated to this object.
* This method must not return null, except when invoked during entity instantiation and initialization.
*/
	public DataExportControlLogParameter_Id getId() {
		return (DataExportControlLogParameter_Id)getPrivateId();
	}

	public void setId(DataExportControlLogParameter_Id newId) {
		setPrivateId(newId);
	}

	/**
* Returns the <code>messageParameterValue</code> property.
*
*/
	public String getMessageParameterValue() {
		// Freshness is checked before each read of persistent state: here, in the other getter, in
		// getDTO and in setAbstractDTOValues; setters skip the check.
		verifyFreshState();
		return messageParameterValue;
	}

	public void setMessageParameterValue(String value) {
		messageParameterValue = value;
	}

	/**
* Returns the <code>messageParameterType</code> property.
*
*/
	public MessageParameterTypeLookup getMessageParameterType() {
		verifyFreshState();
		return messageParameterType;
	}

	public void setMessageParameterType(MessageParameterTypeLookup value) {
		messageParameterType = value;
	}

	/**
* Set a DTO object in this business entity.
*
*/
	public void setDTO(DataTransferObject<DataExportControlLogParameter> dto) {
		setDTOEtc(dto);
	}

	/**
* Return a newly created DTO object for this entity.
*
*/
	public DataExportControlLogParameter_DTO getDTO() {
		verifyFreshState();
		DataExportControlLogParameter_DTO dto = new DataExportControlLogParameter_DTO();
		dto.setId(getId());
		dto.setMessageParameterValue(messageParameterValue);
		dto.setMessageParameterType(messageParameterType);
		dto.setVersion(getVersion());
		return dto;
	}

	public String entityName() {
		return "dataExportControlLogParameter";
	}

	public DataExportControlLog fetchIdDataExportControlLog() {
		return getId().getDataExportControlLog();
	}

	public java.math.BigInteger fetchIdMessageParameterSequence() {
		return getId().getMessageParameterSequence();
	}

	/**
	 * Owners come from the parent log reached through the ID. With no parent log the list is
	 * empty; otherwise it holds only that log's message parameter list.
	 */
	public final List<SimpleEntityList<DataExportControlLogParameter>> getOwningLists() {
		List<SimpleEntityList<DataExportControlLogParameter>> owners = new ArrayList<SimpleEntityList<DataExportControlLogParameter>>();
		
		DataExportControlLog myDataExportControlLog = getId().getDataExportControlLog();
		if (myDataExportControlLog != null) owners.add(myDataExportControlLog.getMessageParameters());
		return owners;
	}

	public DataTransferObject<DataExportControlLogParameter> setAbstractDTOValues(DataTransferObject<DataExportControlLogParameter> newDto) {
		DataExportControlLogParameter_DTO dto = (DataExportControlLogParameter_DTO) newDto;
		Id id = getPrivateId();
		// An ID that is null or reports isNull marks an entity not yet added, and in that case no
		// old DTO is built.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();
		DataExportControlLogParameter_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession)getSession();
		// The old DTO snapshot is what the method returns, so the result is null for an add or
		// when the session has change handling disabled.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = this.getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, DataExportControlLogParameter_Id.NULL, dto, persistenceStrategy);
		id = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// An ID that reports isNull is stored as plain null rather than as that ID object.
			id = (id != null && !id.isNull()) ? id : null;
			setPrivateId(id);
			messageParameterValue = dto.getMessageParameterValue();
			messageParameterType = dto.getMessageParameterType();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
