/*
 * Implements the option child list over AbstractEntityList, which keeps the owning
 * MaintenanceObject and its backing set. Both DTO add paths go through the four-argument add. That
 * method writes a new key into the DTO, creates the entity and adds it with safeAdd. Removals by
 * id resolve the entity first and then use safeRemove.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the MaintenanceObjectOption children of one MaintenanceObject, over the owner's raw set.
 */
public class MaintenanceObjectOptions_Gen extends AbstractEntityList<MaintenanceObjectOption> implements MaintenanceObjectOptions {

	public MaintenanceObjectOptions_Gen(BusinessEntity owner, Set<MaintenanceObjectOption> theSet) {
		super(owner, theSet);
	}

	public MaintenanceObject getOwner() {
		return (MaintenanceObject) super.getAbstractOwner();
	}

	public MaintenanceObjectOption add(MaintenanceObjectOption_DTO childDTO, com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup maintenanceObjectOptionType, java.math.BigInteger sequence, String maintenanceObjectOptionValue) {
		// The owner part always comes from this list, so any maintenance object named by the DTO's
		// id is replaced, and the passed DTO is changed as a side effect.
		childDTO.setId(new MaintenanceObjectOption_Id(getOwner().getId(), maintenanceObjectOptionType, sequence, maintenanceObjectOptionValue));
		MaintenanceObjectOption child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public MaintenanceObjectOption add(DataTransferObject dto) {
		MaintenanceObjectOption_DTO childDTO = (MaintenanceObjectOption_DTO) dto;
		MaintenanceObjectOption_Id passedChildId = childDTO.getId();
		// With no id on the DTO, null is passed for the option type, the sequence and the value
		// alike.
		return add(childDTO, passedChildId == null ? null : passedChildId.getMaintenanceObjectOptionType(), passedChildId == null ? null : passedChildId.getSequence(), passedChildId == null ? null : passedChildId.getMaintenanceObjectOptionValue());
	}

	@Override
	public boolean add(MaintenanceObjectOption child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(MaintenanceObjectOption child) {
		return safeRemove(child);
	}

	public boolean remove(MaintenanceObjectOption_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((MaintenanceObjectOption) anId.getEntity());
	}

	public MaintenanceObjectOption_DTO newChildDTO() {
		// Created by the session held in SessionHolder rather than with new.
		return (MaintenanceObjectOption_DTO) SessionHolder.getSession().createDTO(MaintenanceObjectOption.class);
	}
}
