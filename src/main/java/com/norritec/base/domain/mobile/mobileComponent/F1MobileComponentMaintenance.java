package com.norritec.base.domain.mobile.mobileComponent;

/**
 * Maintenance object F1MobileComponent
 */
public class F1MobileComponentMaintenance extends F1MobileComponentMaintenance_Gen {
}
