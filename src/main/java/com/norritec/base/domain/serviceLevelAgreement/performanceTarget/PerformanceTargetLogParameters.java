package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * Entity list of the parameters of a performance target log.
 */
public interface PerformanceTargetLogParameters extends SimpleEntityList<PerformanceTargetLogParameter>{

	/**
	 * This is the log whose parameters this list holds.
	 */
	public PerformanceTargetLog getOwner();


	public PerformanceTargetLogParameter_DTO newChildDTO();
	/**
	 * The child id is built from the owner's id and the given sequence.
	 */
	public PerformanceTargetLogParameter add(PerformanceTargetLogParameter_DTO childDTO, 
						BigInteger aMessageParameterSequence
												);
	public boolean add(PerformanceTargetLogParameter aPerformanceTargetLogParameter);
	/**
	 * @param aPerformanceTargetLogParameter
	 * @return true if the aPerformanceTargetLogParameter was removed.
	 */
	public boolean remove(PerformanceTargetLogParameter aPerformanceTargetLogParameter);
	/**
	 * The entity is looked up by id and then removed.
	 */
	public boolean remove(PerformanceTargetLogParameter_Id anId);

}//EOC
