/*
 * Keeps the set of parameter entities that belong to one performance target log and builds new
 * ones from DTOs. Adding by DTO and sequence builds a composite id from the owner log's id plus
 * that sequence, puts it on the DTO, makes the entity from the DTO and passes it to the boolean
 * add, which calls safeAdd. The generic DTO add reuses the sequence from any id already on the
 * DTO. Removal by id first looks up the entity from the id and then calls safeRemove.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Child Entity List implementation.
 */
public class PerformanceTargetLogParameters_Gen extends AbstractEntityList<PerformanceTargetLogParameter>
	implements PerformanceTargetLogParameters {

	public PerformanceTargetLogParameters_Gen(
			BusinessEntity owner,
			Set<PerformanceTargetLogParameter> theSet){
		super(owner, theSet);
	}



	@Override
	public PerformanceTargetLog getOwner(){
		return (PerformanceTargetLog)getAbstractOwner();
	}

	/**
	 *  Adds a PerformanceTargetLogParameter to this list.
	 */
	@Override
	public PerformanceTargetLogParameter add(PerformanceTargetLogParameter_DTO childDTO
							, BigInteger aMessageParameterSequence
													) { 
		// The child id always takes the owner log's own id, even if the DTO already carries an id
		// that names a different parent; only the sequence comes from the caller.
		PerformanceTargetLogParameter_Id childId = new PerformanceTargetLogParameter_Id( getOwner().getId()
			, aMessageParameterSequence
			);
		// The id has to be on the DTO before newEntity runs, so the new entity is created with the
		// composite id.
		childDTO.setId(childId);
		PerformanceTargetLogParameter child = childDTO.newEntity();
		// This call goes to the boolean overload, which passes the child to safeAdd.
		add(child);
		return child;
	}



	/**
	 * Adds a DTO.
	 */
	@Override
	public PerformanceTargetLogParameter add(DataTransferObject dto){
		PerformanceTargetLogParameter_DTO childDTO = (PerformanceTargetLogParameter_DTO)dto;
			PerformanceTargetLogParameter_Id passedChildId = childDTO.getId();

			// When the DTO has no id, the sequence passed on is null, and the child id becomes the
			// owner's id with a null sequence.
			return add(childDTO
			, (passedChildId==null ? null : passedChildId.getMessageParameterSequence())
			);

	}

	/**
	 * Adds a PerformanceTargetLogParameter.
	 */
	@Override
	public boolean add(PerformanceTargetLogParameter aPerformanceTargetLogParameter) {
		return safeAdd(aPerformanceTargetLogParameter);
	}


	/**
	 * Removes a PerformanceTargetLogParameter directly from the list.
	 */
	@Override
	public boolean remove(PerformanceTargetLogParameter aPerformanceTargetLogParameter) {
		return safeRemove(aPerformanceTargetLogParameter);
	}

	/**
	 * Remove using an Id.
	 */
	@Override
	public boolean remove(PerformanceTargetLogParameter_Id anId){
		// anId must not be null. The entity is looked up from the id and then removed by value.
		return remove(anId.getEntity());
	}

	/**
	 * Remove using an EntityId.
	 */
	@Override
	public boolean remove(EntityId anId){
		return remove((PerformanceTargetLogParameter)anId.getEntity());
	}


	/**
	 *  Returns a DTO of a Child.
	 */
	@Override
	public PerformanceTargetLogParameter_DTO newChildDTO(){
		// The empty child DTO comes from the current session's createDTO, not from a direct
		// constructor call.
		return (PerformanceTargetLogParameter_DTO )SessionHolder.getSession().createDTO(PerformanceTargetLogParameter.class);
	}

}//EOC
