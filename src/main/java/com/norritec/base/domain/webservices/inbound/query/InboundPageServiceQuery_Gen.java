package com.norritec.base.domain.webservices.inbound.query;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Field names of the inbound page service query: one row for each page service exposed as a web
 * service, with its revision, owner and schemas.
 */
public abstract class InboundPageServiceQuery_Gen extends QueryPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface list_SERVICES {
      ServiceListConstant name = new ServiceListConstant("SERVICES");

      StringField XAI_IN_SVC_ID = new StringField("XAI_IN_SVC_ID");

      StringField XAI_IN_SVC_NAME = new StringField("XAI_IN_SVC_NAME");

      BigIntegerField SERVICE_REVISION = new BigIntegerField("SERVICE_REVISION");

      StringField OWNER_FLG = new StringField("OWNER_FLG");

      StringField REQUEST_SCHEMA = new StringField("REQUEST_SCHEMA");

      StringField RESPONSE_SCHEMA = new StringField("RESPONSE_SCHEMA");
    }

    interface HEADER {
    }
  }
}
