/*
 * Implements the key ring's child key list over a set owned by a key ring, handing storage to
 * safeAdd and safeRemove. The DTO-based adds build each child id from the owner's id and a
 * sequence before the entity is created. The id-based removes first resolve the id to its entity
 * and then remove by entity.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class CryptographyKeyRingKeys_Gen extends
        AbstractEntityList<CryptographyKey> implements CryptographyKeyRingKeys {

	/** Constructor */
	public CryptographyKeyRingKeys_Gen(BusinessEntity owner,
			Set<CryptographyKey> theSet) {
		super(owner, theSet);
	}

	public com.norritec.base.domain.cryptography.CryptographyKeyRing getOwner() {
		return (com.norritec.base.domain.cryptography.CryptographyKeyRing) getAbstractOwner();
	}

	/**
	 * For example, sequence 3 gives a CryptographyKey_Id made of the owner's id and 3; the id is
	 * set on the DTO before newEntity, so the entity is created with it, and the boolean from
	 * add(child) is discarded.
	 */
	public CryptographyKey add(CryptographyKey_DTO childDTO,
			BigInteger sequence) {
		CryptographyKey_Id childId = new CryptographyKey_Id(getOwner()
				.getId(), sequence);
		childDTO.setId(childId);
		CryptographyKey child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * A DTO without an id passes a null sequence to the two-argument add, so the child id is built
	 * with a null sequence.
	 */
	public CryptographyKey add(DataTransferObject dto) {
		CryptographyKey_DTO childDTO = (CryptographyKey_DTO) dto;
		CryptographyKey_Id passedChildId = childDTO.getId();
		return add(childDTO, passedChildId == null ? null : passedChildId
				.getSequence());
	}

	public boolean add(CryptographyKey child) {
		return safeAdd(child);
	}

	public boolean remove(CryptographyKey child) {
		return safeRemove(child);
	}

	/**
	 * Loads the entity for the id and then removes it by entity, as the EntityId overload below
	 * also does.
	 */
	public boolean remove(CryptographyKey_Id childId) {
		return remove(childId.getEntity());
	}

	public boolean remove(EntityId anId) {
		return remove((CryptographyKey) anId.getEntity());
	}

	/**
	 * The DTO is created through the current session, typed by the CryptographyKey class.
	 */
	public CryptographyKey_DTO newChildDTO() {
		return (CryptographyKey_DTO) SessionHolder.getSession().createDTO(
				CryptographyKey.class);
	}

}
