/*
 * Collection of the parameters owned by one cube view log, backed by the set handed to the base
 * list class. Adding from a DTO builds a key from the owner's id and the given sequence, sets it
 * on the DTO, creates the entity from the DTO and adds it, so any parent part already on the DTO
 * is replaced. Removal by id resolves the entity first, and newChildDTO asks the current session
 * for a new DTO.
 */
package com.norritec.base.domain.cubeViewer;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class CubeViewLogParameters_Gen extends AbstractEntityList<CubeViewLogParameter> implements
		CubeViewLogParameters {

	public CubeViewLogParameters_Gen(BusinessEntity owner, Set<CubeViewLogParameter> theSet) {
		super(owner, theSet);
	}

	// This is the method you use to get the entity owner.
	public CubeViewLog getOwner() {
		return (CubeViewLog) super.getAbstractOwner();
	}

	/**
	 * For example, with an owner whose id is P and sequence 3, the child gets id (P, 3) whatever
	 * id the DTO held before.
	 */
	public CubeViewLogParameter add(CubeViewLogParameter_DTO childDTO, BigInteger aMessageParameterSequence) {
		CubeViewLogParameter_Id childId = new CubeViewLogParameter_Id(getOwner().getId(),
				aMessageParameterSequence);
		childDTO.setId(childId);
		CubeViewLogParameter child = (CubeViewLogParameter) (childDTO.newEntity());
		add(child);
		return child;
	}

	public CubeViewLogParameter add(DataTransferObject dto) {
		CubeViewLogParameter_DTO childDTO = (CubeViewLogParameter_DTO) dto;
		CubeViewLogParameter_Id passedChildId = (CubeViewLogParameter_Id) childDTO.getId();
		// Keeps only the sequence from any id already on the DTO; with no id, null is passed on as
		// the sequence.
		return add(childDTO, passedChildId == null ? null : passedChildId.getMessageParameterSequence());
	}

	public boolean add(CubeViewLogParameter child) {
		// Delegates to safeAdd from the base list class and returns its result.
		return safeAdd(child);
	}

	public boolean remove(CubeViewLogParameter child) {
		return safeRemove(child);
	}

	public boolean remove(CubeViewLogParameter_Id compositeId) {
		return remove((CubeViewLogParameter) compositeId.getEntity());
	}

	public boolean remove(EntityId anId) {
		return remove((CubeViewLogParameter) anId.getEntity());
	}

	public CubeViewLogParameter_DTO newChildDTO() {
		return (CubeViewLogParameter_DTO) SessionHolder.getSession().createDTO(CubeViewLogParameter.class);
	}
}
