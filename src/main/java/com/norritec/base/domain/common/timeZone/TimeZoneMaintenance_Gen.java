package com.norritec.base.domain.common.timeZone;

import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;

/**
 * Page maintenance of a time zone: its shift from the base time zone, the Java time zone it follows
 * and its seasonal time shift.
 */
public abstract class TimeZoneMaintenance_Gen extends EntityPageMaintenance<TimeZone> {

  public interface STRUCTURE {

    static final StringRowField TIME_ZONE_CD = new StringRowField("TIME_ZONE_CD");
    static final StringRowField DESCR = new StringRowField("DESCR");
    static final BigIntegerRowField MINUTE_FR_BASE_TZ = new BigIntegerRowField("MINUTE_FR_BASE_TZ");
    static final StringRowField F1_TIMEZONE_NAME = new StringRowField("F1_TIMEZONE_NAME");
    static final StringRowField SEASTM_SHIFT_CD = new StringRowField("SEASTM_SHIFT_CD");
    static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    interface HEADER {

      static final StringHeaderField TIME_ZONE_CD = new StringHeaderField("TIME_ZONE_CD");
    }
  }
}
