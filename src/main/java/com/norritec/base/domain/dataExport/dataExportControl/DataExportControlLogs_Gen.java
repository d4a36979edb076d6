/*
 * Manages the log entries of one data export control as a child list, adding and removing through
 * the base list's safeAdd and safeRemove. New children get a key built from the owner's id and a
 * sequence, and removal by id first loads the entity.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Generated implementation for managing {@link DataExportControlLog} children.
 */
public class DataExportControlLogs_Gen extends AbstractEntityList<DataExportControlLog> implements DataExportControlLogs {

	/** Constructor */
	public DataExportControlLogs_Gen(BusinessEntity owner, Set<DataExportControlLog> theSet) {
		super(owner, theSet);
	}

	@Override
	public DataExportControl getOwner() {
		return (DataExportControl) getAbstractOwner();
	}

	public DataExportControlLog add(DataExportControlLog_DTO childDTO, BigInteger sequence) {
		// The DTO's id is replaced by one built from the owner's id, so a DTO for sequence 5
		// becomes the child (owner id, 5) whatever parent it held before.
		DataExportControlLog_Id childId = new DataExportControlLog_Id(getOwner().getId(), sequence);
		childDTO.setId(childId);
		DataExportControlLog child = childDTO.newEntity();
		add(child);
		return child;
	}

	public DataExportControlLog add(DataTransferObject dto) {
		DataExportControlLog_DTO childDTO = (DataExportControlLog_DTO) dto;
		DataExportControlLog_Id passedChildId = childDTO.getId();
		// With no id on the DTO the sequence passed on is null.
		return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
	}

	public boolean add(DataExportControlLog child) {
		return safeAdd(child);
	}

	public boolean remove(DataExportControlLog child) {
		return safeRemove(child);
	}

	public boolean remove(DataExportControlLog_Id childId) {
		// Loads the child by its id, then removes it as an entity.
		return remove(childId.getEntity());
	}

	public boolean remove(EntityId anId) {
		return remove((DataExportControlLog) anId.getEntity());
	}

	public DataExportControlLog_DTO newChildDTO() {
		return (DataExportControlLog_DTO) SessionHolder.getSession().createDTO(DataExportControlLog.class);
	}

}
