package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

/**
 * Performance target related object.
 */
public class PerformanceTargetRelatedObject_Impl extends
		PerformanceTargetRelatedObject_Gen {
}
