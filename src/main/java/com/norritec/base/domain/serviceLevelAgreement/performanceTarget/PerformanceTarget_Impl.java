package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

/**
 * Implementation class for PerformanceTarget.
 */
public class PerformanceTarget_Impl extends PerformanceTarget_Gen {
}
