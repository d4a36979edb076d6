package com.norritec.base.domain.common.phoneType;

/**
 * Page maintenance for phone types.
 */
public class PhoneTypeMaintenance extends PhoneTypeMaintenance_Gen {

}
