/*
 * Only names are declared here. DEFAULTS and HEADER are empty, and the body has five string
 * fields, each built with its own name as its string value.
 */
package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

/**
 * Declares the page's field names: the parts of the application's web address.
 */
abstract class EnvironIniHelperService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
    }

    StringField F1_WLPROTOCOL = new StringField("F1_WLPROTOCOL");
    StringField WLHOST = new StringField("WLHOST");
    StringField WLPORT = new StringField("WLPORT");
    StringField WEB_CONTEXT_ROOT = new StringField("WEB_CONTEXT_ROOT");
    StringField SPLWAS = new StringField("SPLWAS");
  }
}
