package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

/**
 * Child entity of the Performance Target Log.  The id of this child consists of the parent PerformanceTargetLog
 * and the sequence number of this message parameter.
 */
public class PerformanceTargetLogParameter_Impl
	extends PerformanceTargetLogParameter_Gen
{
	
} //EOC
