package com.norritec.base.domain.dataExplorer;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the page's field names: the zone and its hidden filter values in the header, their
 * display texts in the body.
 */
abstract class DataExplorerHiddenFilterService_Gen extends AbstractPageMaintenance {

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField ZONE_CD = new StringHeaderField("ZONE_CD");
      StringHeaderField F1_HIDDEN_FILTER_VALUES = new StringHeaderField("F1_HIDDEN_FILTER_VALUES");
    }

    StringField F1_HIDDEN_FILTER_VALUES = new StringField("F1_HIDDEN_FILTER_VALUES");
  }

  public interface DEFAULTS {
  }
}
