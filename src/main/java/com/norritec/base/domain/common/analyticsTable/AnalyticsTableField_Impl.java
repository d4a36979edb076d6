/*
 * Empty subclass; all behaviour comes from AnalyticsTableField_Gen.
 */
package com.norritec.base.domain.common.analyticsTable;

public class AnalyticsTableField_Impl extends AnalyticsTableField_Gen {
}
