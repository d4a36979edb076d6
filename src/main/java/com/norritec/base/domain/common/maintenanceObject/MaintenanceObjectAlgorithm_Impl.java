package com.norritec.base.domain.common.maintenanceObject;

/**
 * Empty extension point. All behaviour comes from MaintenanceObjectAlgorithm_Gen.
 */
public class MaintenanceObjectAlgorithm_Impl extends MaintenanceObjectAlgorithm_Gen {
}
