/*
 * Defines the child list of one performance target, with methods to create child DTOs, to add a
 * child either as an entity or from a DTO plus the type and sequence that finish its key, and to
 * remove a child by entity or by id.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

/**
 * Performance Target Related Object
 */
public interface PerformanceTargetRelatedObjects extends
	com.norritec.base.api.SimpleEntityList<PerformanceTargetRelatedObject> {

	public PerformanceTarget getOwner();
	
	public PerformanceTargetRelatedObject_DTO newChildDTO();
	
	public PerformanceTargetRelatedObject add(PerformanceTargetRelatedObject_DTO childDTO, 
			com.norritec.base.api.lookup.PerformanceTargetRelatedObjectTypeLookup performanceTargetRelatedObjectType,
			java.math.BigInteger sequence);

	public boolean add(PerformanceTargetRelatedObject child);
	
	public boolean remove(PerformanceTargetRelatedObject child);
	
	public boolean remove(PerformanceTargetRelatedObject_Id childId);
}
