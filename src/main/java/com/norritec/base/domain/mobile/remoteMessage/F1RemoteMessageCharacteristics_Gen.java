/*
 * Holds the characteristic children of one F1RemoteMessage. The DTO-based adds build each child's
 * composite key from the owner's id plus a characteristic type and sequence, stamp that key on the
 * DTO, create the entity from it and pass it to safeAdd. The id-based removes look the entity up
 * first and then go through safeRemove.
 */
package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.context.SessionHolder;

public class F1RemoteMessageCharacteristics_Gen extends com.norritec.base.support.api.AbstractEntityList<F1RemoteMessageCharacteristic>
		implements F1RemoteMessageCharacteristics {
	
	public F1RemoteMessageCharacteristics_Gen(com.norritec.base.api.BusinessEntity owner, java.util.Set<F1RemoteMessageCharacteristic> theSet) {
		super(owner, theSet);
	}

	/**
	 * Get the owner of this list.
	 */
	public F1RemoteMessage getOwner(){
		return (F1RemoteMessage) getAbstractOwner();
	}
	
	/**
	 * Add a child built from the DTO with the given characteristic type and sequence.
	 */
	public F1RemoteMessageCharacteristic add(F1RemoteMessageCharacteristic_DTO dto, com.norritec.base.domain.common.characteristicType.CharacteristicType_Id
		prmCharacteristicType_Id, java.math.BigInteger prmSequence) {
		// The parent part of the key always comes from this list's owner, and any id already on
		// the DTO is overwritten at the next step.
		F1RemoteMessageCharacteristic_Id childId = new F1RemoteMessageCharacteristic_Id(this.getOwner().getId(), prmCharacteristicType_Id, prmSequence);
	
		dto.setId(childId);
		F1RemoteMessageCharacteristic object = dto.newEntity();
		add(object);
		return object;
	}

	public F1RemoteMessageCharacteristic add(DataTransferObject dto) {
		F1RemoteMessageCharacteristic_DTO childDTO = (F1RemoteMessageCharacteristic_DTO) dto;
		F1RemoteMessageCharacteristic_Id passedChildId = childDTO.getId();
		// A DTO without an id passes null for both type and sequence, so the new key carries only
		// the owner's id.
		return add(childDTO, 
		(passedChildId==null?null: passedChildId.getCharacteristicTypeId()),
				(passedChildId==null?null: passedChildId.getSequence()));
	}

	public boolean add(F1RemoteMessageCharacteristic object) {
		return safeAdd(object);
	}

	public boolean remove(F1RemoteMessageCharacteristic object) {
		return safeRemove(object);
	}
	
	public boolean remove(F1RemoteMessageCharacteristic_Id objectId) {
		return remove(objectId.getEntity());
	}
	
	public boolean remove(EntityId anId) {
		// The cast fails if the id resolves to an entity of another type.
		return remove((F1RemoteMessageCharacteristic) anId.getEntity());
	}
	
		
	public F1RemoteMessageCharacteristic_DTO newChildDTO() {
		return (F1RemoteMessageCharacteristic_DTO) SessionHolder.getSession().createDTO(F1RemoteMessageCharacteristic.class);
	}
			
}
