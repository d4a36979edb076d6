package com.norritec.base.domain.dataExplorer;

import com.norritec.base.api.service.CodeDescriptionQuery;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Code-description query over the sub-zones of a multi-query zone; the criterion is the zone.
 */
abstract class MultiQueryCodeDescriptionQuery_Gen extends CodeDescriptionQuery {

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField ZONE_CD = new StringHeaderField("ZONE_CD");
    }
  }
}
