package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

/**
 * Declares the page's field names: the menus of the login information, as JSON.
 */
abstract class MenuLoginService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
    }

    StringField F1_MENU_SPEC = new StringField("F1_MENU_SPEC");
  }
}
