/*
 * Implements the characteristic collection on top of AbstractEntityList, which holds the owner and
 * backing set passed to the constructor. A child is created in three steps: the three-argument add
 * builds the child's id from the owner's id plus the characteristic type and sequence, sets that
 * id on the DTO, turns the DTO into an entity and adds it through safeAdd. Removal by id resolves
 * the entity from the id first and then goes through safeRemove.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class PerformanceTargetCharacteristics_Gen extends AbstractEntityList<PerformanceTargetCharacteristic>
	implements PerformanceTargetCharacteristics {

	public PerformanceTargetCharacteristics_Gen(
		BusinessEntity owner, Set<PerformanceTargetCharacteristic> theSet) {
		super(owner,theSet);
	}

	public PerformanceTarget getOwner() {
		return (PerformanceTarget)getAbstractOwner();
		}

	public PerformanceTargetCharacteristic add(
		PerformanceTargetCharacteristic_DTO childDTO, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		PerformanceTargetCharacteristic_Id childId = new PerformanceTargetCharacteristic_Id (getOwner().getId(),
	    characteristicTypeId, sequence);
		childDTO.setId(childId);
		PerformanceTargetCharacteristic child = childDTO.newEntity();
		this.add(child);
		return child;

		}
	/**
	 * Generic entry point. The DTO's own id supplies only the type and sequence, because the owner
	 * part is rebuilt from this list's owner. With no id on the DTO, both are passed on as null.
	 */
	public PerformanceTargetCharacteristic add(DataTransferObject dto) {
		PerformanceTargetCharacteristic_DTO childDTO = (PerformanceTargetCharacteristic_DTO) dto;
		PerformanceTargetCharacteristic_Id passedChildId = childDTO.getId();
		return this.add(childDTO, passedChildId == null ? null : passedChildId.getCharacteristicTypeId(), passedChildId == null ? null : passedChildId.getSequence());

		}

	public boolean add(PerformanceTargetCharacteristic child) {
		return safeAdd(child);
}

	public boolean remove(PerformanceTargetCharacteristic child) {
		return safeRemove(child);
}

	public boolean remove(PerformanceTargetCharacteristic_Id childId) {
		return remove(childId.getEntity());
		}

	@Override
	public boolean remove(EntityId anId) {
		return remove((PerformanceTargetCharacteristic)anId.getEntity());
		}

	/**
	 * Asks the session held by SessionHolder for a characteristic DTO and casts it to the concrete
	 * DTO type.
	 */
	public PerformanceTargetCharacteristic_DTO newChildDTO() {
		return(PerformanceTargetCharacteristic_DTO)SessionHolder.getSession().createDTO(PerformanceTargetCharacteristic.class)
;
		}

}
