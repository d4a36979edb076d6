/*
 * Makes the abstract stub class concrete without adding or overriding members.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

public class PerformanceTargetCharacteristic_Impl extends PerformanceTargetCharacteristic_Gen {
}
