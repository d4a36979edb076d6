package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

/**
 * @BusinessEntity(PerformanceTargetTypeCharacteristic)
 */
public class PerformanceTargetTypeCharacteristic_Impl
  extends
    PerformanceTargetTypeCharacteristic_Gen
{
  
}
