/*
 * Implements the log's parameter list over an owner and a set handed in by the caller. Each add
 * and remove ends in the base list's safeAdd or safeRemove, after DTOs and IDs are turned into
 * entities.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

@SuppressWarnings("all")
/**
 * The list of message parameters owned by a CryptographyKeyRingLog.
 */
public class CryptographyKeyRingLogMessageParameters_Gen extends
		com.norritec.base.support.api.AbstractEntityList<CryptographyKeyRingLogParameter> implements
		CryptographyKeyRingLogMessageParameters {

	public CryptographyKeyRingLogMessageParameters_Gen(BusinessEntity owner,
			Set<CryptographyKeyRingLogParameter> theSet) {
		super(owner, theSet);
	}

	/** Getter for the owner. */
	public CryptographyKeyRingLog getOwner() {
		return (CryptographyKeyRingLog) getAbstractOwner();
	}

	public CryptographyKeyRingLogParameter add(CryptographyKeyRingLogParameter_DTO childDTO, java.math.BigInteger messageParameterSequence) {
		// The child ID always takes its owner part from this list's owner and only the sequence
		// from the caller; a sequence of 3, for example, gives the owner's log ID paired with 3.
		CryptographyKeyRingLogParameter_Id childId = new CryptographyKeyRingLogParameter_Id(getOwner().getId(), messageParameterSequence);

		// This overwrites any ID already set on the caller's DTO.
		childDTO.setId(childId);
		CryptographyKeyRingLogParameter newChild = childDTO.newEntity();

		// The boolean from add is ignored, and the new entity is returned either way.
		add(newChild);
		return newChild;
	}

	/** {@inheritDoc} */
	@Override
	public CryptographyKeyRingLogParameter add(DataTransferObject dto) {
		CryptographyKeyRingLogParameter_DTO childDTO = (CryptographyKeyRingLogParameter_DTO) dto;

		CryptographyKeyRingLogParameter_Id passedChildId = (CryptographyKeyRingLogParameter_Id) childDTO.getId();

		// A DTO without an ID yields a null sequence; a DTO with an ID keeps only its sequence, so
		// an ID that names another log is moved under this owner.
		return add(childDTO,
			(passedChildId == null ? null : passedChildId.getMessageParameterSequence()));
	}

	/** {@inheritDoc} */
	public boolean add(CryptographyKeyRingLogParameter child) {
		return safeAdd(child);
	}

	/** {@inheritDoc} */
	@Override
	public boolean remove(CryptographyKeyRingLogParameter child) {
		return safeRemove(child);
	}

	/** {@inheritDoc} */
	@Override
	public boolean remove(CryptographyKeyRingLogParameter_Id childId) {
		// The ID is first resolved to its entity, and removal then takes the entity path.
		return remove(childId.getEntity());
	}

	/** {@inheritDoc} */
	@Override
	public boolean remove(EntityId anId) {
		CryptographyKeyRingLogParameter entity = (CryptographyKeyRingLogParameter) anId.getEntity();

		return remove(entity);
	}

	/** {@inheritDoc} */
	@Override
	public CryptographyKeyRingLogParameter_DTO newChildDTO() {
		// Asks the session held by SessionHolder to create the DTO and casts the result to the
		// parameter DTO type.
		return (CryptographyKeyRingLogParameter_DTO) SessionHolder.getSession()
				.createDTO(CryptographyKeyRingLogParameter.class);
	}

}
