/*
 * Concrete subclass that adds no members and inherits everything from AnalyticsTable_Gen
 * unchanged.
 */
package com.norritec.base.domain.common.analyticsTable;

public class AnalyticsTable_Impl extends com.norritec.base.domain.common.analyticsTable.AnalyticsTable_Gen {

}
