/*
 * Concrete maintenance class that takes all its behaviour from CalendarDimensionMaintenance_Gen.
 */
package com.norritec.base.domain.common.calendarDimension;

public class CalendarDimensionMaintenance extends CalendarDimensionMaintenance_Gen {
}
