/*
 * Implements that child list over the owner's set by building on AbstractEntityList. The DTO-based
 * add stamps a composite id made from the owner's id, the characteristic type and the sequence,
 * turns the DTO into an entity and hands it to safeAdd. Removal by id resolves the entity first
 * and then goes through safeRemove.
 */
package com.norritec.base.domain.common.objectRevision;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the ObjectRevisionCharacteristic children of one ObjectRevision, over the owner's raw set.
 */
public class ObjectRevisionCharacteristics_Gen extends AbstractEntityList<ObjectRevisionCharacteristic> implements ObjectRevisionCharacteristics {

	public ObjectRevisionCharacteristics_Gen(BusinessEntity owner, Set<ObjectRevisionCharacteristic> theSet) {
		super(owner, theSet);
	}

	public ObjectRevision getOwner() {
		return (ObjectRevision) super.getAbstractOwner();
	}

	public ObjectRevisionCharacteristic add(ObjectRevisionCharacteristic_DTO childDTO, com.norritec.base.domain.common.characteristicType.CharacteristicType_Id characteristicTypeId, java.math.BigInteger sequence) {
		// The revision part of the key always comes from this list's owner, so any revision
		// already set in the DTO's id is replaced.
		childDTO.setId(new ObjectRevisionCharacteristic_Id(getOwner().getId(), characteristicTypeId, sequence));
		ObjectRevisionCharacteristic child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public ObjectRevisionCharacteristic add(DataTransferObject dto) {
		ObjectRevisionCharacteristic_DTO childDTO = (ObjectRevisionCharacteristic_DTO) dto;
		ObjectRevisionCharacteristic_Id passedChildId = childDTO.getId();
		// A DTO without an id gives null for both the characteristic type and the sequence in the
		// new key.
		return add(childDTO, passedChildId == null ? null : passedChildId.getCharacteristicTypeId(), passedChildId == null ? null : passedChildId.getSequence());
	}

	@Override
	public boolean add(ObjectRevisionCharacteristic child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(ObjectRevisionCharacteristic child) {
		return safeRemove(child);
	}

	public boolean remove(ObjectRevisionCharacteristic_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		// The resolved entity is cast, so an id of another entity type fails here with a
		// ClassCastException.
		return remove((ObjectRevisionCharacteristic) anId.getEntity());
	}

	public ObjectRevisionCharacteristic_DTO newChildDTO() {
		// The blank child DTO comes from the session that SessionHolder holds for the current
		// context.
		return (ObjectRevisionCharacteristic_DTO) SessionHolder.getSession().createDTO(ObjectRevisionCharacteristic.class);
	}
}
