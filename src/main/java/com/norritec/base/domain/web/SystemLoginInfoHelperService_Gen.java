package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the page's field names: the help root address in the header; the login information in
 * the body.
 */
abstract class SystemLoginInfoHelperService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField HELP_ROOT_URL = new StringHeaderField("HELP_ROOT_URL");
    }

    StringField F1_SYS_LOGIN_INFO = new StringField("F1_SYS_LOGIN_INFO");
  }
}
