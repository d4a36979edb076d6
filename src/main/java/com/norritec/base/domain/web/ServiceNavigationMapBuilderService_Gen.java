package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

/**
 * Declares the page's field names: the map of services by navigation key, as XML.
 */
abstract class ServiceNavigationMapBuilderService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
    }

    StringField F1_SERVICE_NAV_MAP = new StringField("F1_SERVICE_NAV_MAP");
  }
}
