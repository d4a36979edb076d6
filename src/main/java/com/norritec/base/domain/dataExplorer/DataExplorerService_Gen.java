package com.norritec.base.domain.dataExplorer;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the page's field names: the data explorer zone whose data is read.
 */
abstract class DataExplorerService_Gen extends AbstractPageMaintenance {

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField ZONE_CD = new StringHeaderField("ZONE_CD");
    }
  }

  public interface DEFAULTS {
  }
}
