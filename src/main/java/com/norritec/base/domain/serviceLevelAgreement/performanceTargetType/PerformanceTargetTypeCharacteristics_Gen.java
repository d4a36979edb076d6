/*
 * Manages the characteristics owned by one performance target type, in a set handled by
 * AbstractEntityList. Each child's key is this list owner's id plus a characteristic type and a
 * sequence. The typed add writes that key onto the DTO, builds the entity and adds it through
 * safeAdd. The generic add takes the type and sequence from any id already on the DTO and drops
 * its owner part. Removal by object goes through safeRemove; removal by id first resolves the
 * entity.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.context.SessionHolder;

public class PerformanceTargetTypeCharacteristics_Gen extends com.norritec.base.support.api.AbstractEntityList<PerformanceTargetTypeCharacteristic>
		implements PerformanceTargetTypeCharacteristics {
	
	public PerformanceTargetTypeCharacteristics_Gen(com.norritec.base.api.BusinessEntity owner, java.util.Set<PerformanceTargetTypeCharacteristic> theSet) {
		super(owner, theSet);
	}

	/**
	 * Get the owner of this list.
	 */
	public PerformanceTargetType getOwner(){
		return (PerformanceTargetType) getAbstractOwner();
	}
	
	/**
	 * Add a child built from the DTO with the given characteristic type and sequence.
	 */
	public PerformanceTargetTypeCharacteristic add(PerformanceTargetTypeCharacteristic_DTO dto, com.norritec.base.domain.common.characteristicType.CharacteristicType_Id
		prmCharacteristicType_Id, java.math.BigInteger prmSequence) {
		// The owner part always comes from this list, so a child is always keyed to the type that
		// owns it.
		PerformanceTargetTypeCharacteristic_Id childId = new PerformanceTargetTypeCharacteristic_Id(this.getOwner().getId(), prmCharacteristicType_Id, prmSequence);
	
		// Any id already on the DTO is overwritten.
		dto.setId(childId);
		PerformanceTargetTypeCharacteristic object = dto.newEntity();
		// The child is returned even when safeAdd returns false, because that boolean is not
		// checked.
		add(object);
		return object;
	}

	public PerformanceTargetTypeCharacteristic add(DataTransferObject dto) {
		// A DTO of any other type throws ClassCastException; a DTO without an id passes null for
		// both key parts.
		PerformanceTargetTypeCharacteristic_DTO childDTO = (PerformanceTargetTypeCharacteristic_DTO) dto;
		PerformanceTargetTypeCharacteristic_Id passedChildId = childDTO.getId();
		return add(childDTO, 
		(passedChildId==null?null: passedChildId.getCharacteristicTypeId()),
				(passedChildId==null?null: passedChildId.getSequence()));
	}

	public boolean add(PerformanceTargetTypeCharacteristic object) {
		return safeAdd(object);
	}

	public boolean remove(PerformanceTargetTypeCharacteristic object) {
		return safeRemove(object);
	}
	
	public boolean remove(PerformanceTargetTypeCharacteristic_Id objectId) {
		return remove(objectId.getEntity());
	}
	
	public boolean remove(EntityId anId) {
		// An id whose entity is not a characteristic of this type throws ClassCastException here.
		return remove((PerformanceTargetTypeCharacteristic) anId.getEntity());
	}
	
		
	public PerformanceTargetTypeCharacteristic_DTO newChildDTO() {
		// The DTO comes from the current session's factory and is not built with a constructor.
		return (PerformanceTargetTypeCharacteristic_DTO) SessionHolder.getSession().createDTO(PerformanceTargetTypeCharacteristic.class);
	}
			
}
