package com.norritec.base.domain.common.maintenanceObject;

/**
 * Empty extension point. All behaviour comes from MaintenanceObjectOption_Gen.
 */
public class MaintenanceObjectOption_Impl extends MaintenanceObjectOption_Gen {
}
