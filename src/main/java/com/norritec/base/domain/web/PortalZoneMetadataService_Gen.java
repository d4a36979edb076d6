package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Declares the page's field names: the zone in the header; the zone's code, width, handler class,
 * application service and zone type, and its parameters by name, in the body.
 */
abstract class PortalZoneMetadataService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField ZONE_CD = new StringHeaderField("ZONE_CD");
    }

    StringField zoneCode = new StringField("zoneCode");
    StringField width = new StringField("width");
    StringField className = new StringField("className");
    StringField appServiceId = new StringField("appServiceId");
    StringField zoneTypeCode = new StringField("zoneTypeCode");

    interface list_parameters {
      ServiceListConstant name = new ServiceListConstant("parameters");
      StringField parameterName = new StringField("parameterName");
      StringField parameterValue = new StringField("parameterValue");
    }
  }
}
