/*
 * Holds the characteristics of one insight group, whose key is the owner's id plus a
 * characteristic type and a sequence. Adding from a DTO builds that key, sets it on the DTO, makes
 * the entity and adds it through safeAdd. Removing by id first loads the entity.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.context.SessionHolder;

public class InsightGroupCharacteristics_Gen extends com.norritec.base.support.api.AbstractEntityList<InsightGroupCharacteristic>
		implements InsightGroupCharacteristics {
	
	public InsightGroupCharacteristics_Gen(com.norritec.base.api.BusinessEntity owner, java.util.Set<InsightGroupCharacteristic> theSet) {
		super(owner, theSet);
	}

	/**
	 * Get the owner of this list.
	 */
	public InsightGroup getOwner(){
		return (InsightGroup) getAbstractOwner();
	}
	
	/**
	 * Add a child built from the DTO with the given characteristic type and sequence.
	 */
	public InsightGroupCharacteristic add(InsightGroupCharacteristic_DTO dto, com.norritec.base.domain.common.characteristicType.CharacteristicType_Id
		prmCharacteristicType_Id, java.math.BigInteger prmSequence) {
		// The owner part of the key always comes from this list's owner, whatever id the DTO
		// carried.
		InsightGroupCharacteristic_Id childId = new InsightGroupCharacteristic_Id(this.getOwner().getId(), prmCharacteristicType_Id, prmSequence);
	
		// The key is set before newEntity so that the new entity is made under it.
		dto.setId(childId);
		InsightGroupCharacteristic object = dto.newEntity();
		add(object);
		return object;
	}

	public InsightGroupCharacteristic add(DataTransferObject dto) {
		InsightGroupCharacteristic_DTO childDTO = (InsightGroupCharacteristic_DTO) dto;
		InsightGroupCharacteristic_Id passedChildId = childDTO.getId();
		// With no id on the DTO, type and sequence go on as null, leaving only the owner in the
		// key.
		return add(childDTO, 
		(passedChildId==null?null: passedChildId.getCharacteristicTypeId()),
				(passedChildId==null?null: passedChildId.getSequence()));
	}

	public boolean add(InsightGroupCharacteristic object) {
		return safeAdd(object);
	}

	public boolean remove(InsightGroupCharacteristic object) {
		return safeRemove(object);
	}
	
	public boolean remove(InsightGroupCharacteristic_Id objectId) {
		// Loads the entity for the id, then removes it as an object.
		return remove(objectId.getEntity());
	}
	
	public boolean remove(EntityId anId) {
		return remove((InsightGroupCharacteristic) anId.getEntity());
	}
	
		
	public InsightGroupCharacteristic_DTO newChildDTO() {
		return (InsightGroupCharacteristic_DTO) SessionHolder.getSession().createDTO(InsightGroupCharacteristic.class);
	}
			
}
