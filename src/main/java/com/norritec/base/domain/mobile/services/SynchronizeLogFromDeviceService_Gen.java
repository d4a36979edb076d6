/*
 * Declares the field names the log-sync service reads from its data element: log data, terminal ID
 * and file name; DEFAULTS and HEADER declare nothing.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

/**
 * Synchronize log from Mobile.
 */

abstract class SynchronizeLogFromDeviceService_Gen extends AbstractPageMaintenance {

  public static interface DEFAULTS {
  }

  public static interface STRUCTURE {
    static public final StringField F1_LOG_DATA = new StringField("F1_LOG_DATA");

    static public final StringField F1_MDT_ID = new StringField("F1_MDT_ID");

    static public final StringField FILENAME = new StringField("FILENAME");

    public static interface HEADER {
    }
  }

}
