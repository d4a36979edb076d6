/*
 * Inherits everything from PerformanceTargetType_Gen and adds no members of its own;
 * PerformanceTargetType_Per extends it.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

public class PerformanceTargetType_Impl extends PerformanceTargetType_Gen {
}
