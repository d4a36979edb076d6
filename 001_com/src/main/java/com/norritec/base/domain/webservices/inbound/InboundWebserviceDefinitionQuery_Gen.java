package com.norritec.base.domain.webservices.inbound;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Field names of the inbound web service definition query, which is keyed by the service name.
 */
public abstract class InboundWebserviceDefinitionQuery_Gen extends QueryPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField IN_SVC_NAME = new StringHeaderField("IN_SVC_NAME");
    }
  }
}
