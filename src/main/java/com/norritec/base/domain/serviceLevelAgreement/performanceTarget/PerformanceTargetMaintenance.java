/*
 * Concrete maintenance class that adds nothing to PerformanceTargetMaintenance_Gen.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

public class PerformanceTargetMaintenance extends PerformanceTargetMaintenance_Gen {
}
