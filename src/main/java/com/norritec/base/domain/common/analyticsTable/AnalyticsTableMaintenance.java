/*
 * Empty subclass; all behaviour comes from AnalyticsTableMaintenance_Gen.
 */
package com.norritec.base.domain.common.analyticsTable;

public class AnalyticsTableMaintenance extends AnalyticsTableMaintenance_Gen {

}
