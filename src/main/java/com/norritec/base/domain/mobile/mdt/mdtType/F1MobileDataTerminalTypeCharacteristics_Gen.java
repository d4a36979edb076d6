/*
 * Holds the characteristics of one F1MobileDataTerminalType in the Set passed to the constructor.
 * Each add builds the child's id from the owner's id, a characteristic type id and a sequence,
 * writes that id onto the DTO, creates the entity from the DTO and hands it to safeAdd. Each
 * remove by id looks up the entity from the id and hands it to safeRemove.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.context.SessionHolder;

public class F1MobileDataTerminalTypeCharacteristics_Gen extends com.norritec.base.support.api.AbstractEntityList<F1MobileDataTerminalTypeCharacteristic>
		implements F1MobileDataTerminalTypeCharacteristics {
	
	public F1MobileDataTerminalTypeCharacteristics_Gen(com.norritec.base.api.BusinessEntity owner, java.util.Set<F1MobileDataTerminalTypeCharacteristic> theSet) {
		super(owner, theSet);
	}

	/**
	 * Get the owner of this list.
	 */
	public F1MobileDataTerminalType getOwner(){
		return (F1MobileDataTerminalType) getAbstractOwner();
	}
	
	/**
	 * Add a child built from the DTO with the given characteristic type and sequence.
	 */
	public F1MobileDataTerminalTypeCharacteristic add(F1MobileDataTerminalTypeCharacteristic_DTO dto, com.norritec.base.domain.common.characteristicType.CharacteristicType_Id
		prmCharacteristicType_Id, java.math.BigInteger prmSequence) {
		// The owner part always comes from this list's owner, so an owner named on the DTO's own
		// id is dropped. A null type id or sequence goes to the id constructor as it is.
		F1MobileDataTerminalTypeCharacteristic_Id childId = new F1MobileDataTerminalTypeCharacteristic_Id(this.getOwner().getId(), prmCharacteristicType_Id, prmSequence);
	
		// This changes the caller's DTO in place, so a DTO that is used again carries this child's
		// id.
		dto.setId(childId);
		F1MobileDataTerminalTypeCharacteristic object = dto.newEntity();
		// The boolean from safeAdd is dropped, so the new entity is returned even when safeAdd
		// reports false.
		add(object);
		return object;
	}

	public F1MobileDataTerminalTypeCharacteristic add(DataTransferObject dto) {
		F1MobileDataTerminalTypeCharacteristic_DTO childDTO = (F1MobileDataTerminalTypeCharacteristic_DTO) dto;
		F1MobileDataTerminalTypeCharacteristic_Id passedChildId = childDTO.getId();
		// A DTO with no id passes null for both parts. For example, an id of (owner X, type T,
		// sequence 3) keeps T and 3, and X is replaced by this list's owner.
		return add(childDTO, 
		(passedChildId==null?null: passedChildId.getCharacteristicTypeId()),
				(passedChildId==null?null: passedChildId.getSequence()));
	}

	public boolean add(F1MobileDataTerminalTypeCharacteristic object) {
		return safeAdd(object);
	}

	public boolean remove(F1MobileDataTerminalTypeCharacteristic object) {
		return safeRemove(object);
	}
	
	public boolean remove(F1MobileDataTerminalTypeCharacteristic_Id objectId) {
		return remove(objectId.getEntity());
	}
	
	public boolean remove(EntityId anId) {
		// Throws ClassCastException when the id's entity is not a characteristic of this kind.
		return remove((F1MobileDataTerminalTypeCharacteristic) anId.getEntity());
	}
	
		
	/**
	 * The DTO is not put in the list; fill it in and pass it to add to create a child.
	 */
	public F1MobileDataTerminalTypeCharacteristic_DTO newChildDTO() {
		return (F1MobileDataTerminalTypeCharacteristic_DTO) SessionHolder.getSession().createDTO(F1MobileDataTerminalTypeCharacteristic.class);
	}
			
}
