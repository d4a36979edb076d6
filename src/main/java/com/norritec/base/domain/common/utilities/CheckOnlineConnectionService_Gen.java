package com.norritec.base.domain.common.utilities;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;

abstract class CheckOnlineConnectionService_Gen extends AbstractPageMaintenance {

  /**
   * The string passed to each field is the element ID under which its value appears in the page
   * data.
   */
  public static interface STRUCTURE {

    static interface HEADER {

    }


    // 1. Input/Outupt structure elements - those are used on page
    public static final BooleanField F1_IS_ONLINE_CON = new BooleanField("F1_IS_ONLINE_CON");

    // 2. Common structure elements - those are used only in java
    // NONE
  }


  public static interface DEFAULTS {

  }
}
