package com.norritec.base.domain.common.utilities;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.StringField;

abstract class FlushAllCachesService_Gen extends AbstractPageMaintenance {

  public static interface STRUCTURE {

    static interface HEADER {

    }


    // 1. Input/Outupt structure elements - those are used on page
    public static final StringField F1_FLUSH_ALL_EXCEPTION = new StringField("F1_FLUSH_ALL_EXCEPTION");
    /**
     * Set on every call. F1_FLUSH_ALL_EXCEPTION is filled only when this is false, and then holds
     * the log key message.
     */
    public static final BooleanField F1_FLUSH_ALL_SUCCEEDED = new BooleanField("F1_FLUSH_ALL_SUCCEEDED");

    // 2. Common structure elements - those are used only in java
    // NONE
  }


  public static interface DEFAULTS {

  }
}
