/*
 * Declares the keys of the DBMS scheduler schedule page. The header's SCHEDULE_NAME picks the
 * schedule to read; the element carries the action flag, schedule name, description and repeat
 * interval that DBMSSchedule reads and fills.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.lookup.DbmsActionLookup;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class DBMSSchedule_Gen extends AbstractPageMaintenance {

  public interface STRUCTURE {
    public interface HEADER {
      public static final StringHeaderField SCHEDULE_NAME = new StringHeaderField("SCHEDULE_NAME");

    }

    /**
     * DBMSSchedule.change trims and upper-cases this value to choose READ, ADD, CHNG or DEL.
     */
    public static final LookupField<DbmsActionLookup, DbmsActionLookup> DBMS_ACTION_FLG =
        new LookupField<DbmsActionLookup, DbmsActionLookup>("DBMS_ACTION_FLG");

    public static final StringField SCHEDULE_NAME = new StringField("SCHEDULE_NAME");

    /**
     * Holds the schedule's comments, filled from the COMMENTS column and sent as the comments
     * argument.
     */
    public static final StringField DESCR254 = new StringField("DESCR254");

    public static final StringField REPEAT_INTERVAL = new StringField("REPEAT_INTERVAL");

  }

  public interface DEFAULTS {
  }

}
