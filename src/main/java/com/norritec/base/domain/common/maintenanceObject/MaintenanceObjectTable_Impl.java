package com.norritec.base.domain.common.maintenanceObject;

/**
 * Empty extension point. All behaviour comes from MaintenanceObjectTable_Gen.
 */
public class MaintenanceObjectTable_Impl extends MaintenanceObjectTable_Gen {
}
