/*
 * Keeps the set of MigrationObjectData children that belong to one MigrationObject. Adds that
 * start from a DTO give the child an id made of the owner's id plus a sequence, turn the DTO into
 * an entity and pass it to the guarded add. Removals by id first look up the entity, then take the
 * same guarded path.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class MigrationObjectDatas_Gen extends
		AbstractEntityList<MigrationObjectData> implements
		MigrationObjectDatas {

	public MigrationObjectDatas_Gen(BusinessEntity owner,
		Set<MigrationObjectData> theSet) {
		super(owner, theSet);
	}

	@Override
	public MigrationObject getOwner() {
		return (MigrationObject) getAbstractOwner();
	}

	@Override
	public MigrationObjectData add(
		MigrationObjectData_DTO childDTO, BigInteger sequence) {

		// The owner part of the id always comes from this list's owner and replaces any id the DTO
		// carried, so the child is keyed under this owner; the sequence may be null.
		MigrationObjectData_Id childId = new 
			MigrationObjectData_Id(getOwner().getId(), sequence);
		childDTO.setId(childId);
		MigrationObjectData child = childDTO.newEntity();
		add(child);
		return child;
	}

	@Override
	public MigrationObjectData add(DataTransferObject dto) {
		MigrationObjectData_DTO childDTO = (MigrationObjectData_DTO) dto;
		MigrationObjectData_Id passedChildId = childDTO.getId();
		// Only the sequence of a passed id is reused; a DTO without an id passes a null sequence.
		return add(childDTO, passedChildId == null ? null: 
			passedChildId.getSequence());
	}
		
	@Override
	public boolean add(MigrationObjectData child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(MigrationObjectData child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(MigrationObjectData_Id childId) {
		return remove((MigrationObjectData) childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove( (MigrationObjectData) anId.getEntity());
	}

	@Override
	public MigrationObjectData_DTO newChildDTO() {
		return (MigrationObjectData_DTO) SessionHolder.getSession().
			createDTO(MigrationObjectData.class);
	}
	
}
