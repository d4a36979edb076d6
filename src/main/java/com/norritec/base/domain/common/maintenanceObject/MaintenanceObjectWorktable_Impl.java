package com.norritec.base.domain.common.maintenanceObject;

/**
 * Empty extension point. All behaviour comes from MaintenanceObjectWorktable_Gen.
 */
public class MaintenanceObjectWorktable_Impl extends MaintenanceObjectWorktable_Gen {
}
