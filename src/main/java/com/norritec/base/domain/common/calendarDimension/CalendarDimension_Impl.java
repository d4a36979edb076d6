package com.norritec.base.domain.common.calendarDimension;

/**
 *
 * The CalendarDimension table contains information describing individual calendar days over specified date ranges.
 * @ilm na references=,,,,
 *
 */
public class CalendarDimension_Impl extends CalendarDimension_Gen{

}
