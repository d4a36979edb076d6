/*
 * Holds the constants a deployed inbound web service query page uses to name its data: two header
 * fields, IN_SVC_NAME and XAI_IN_SVC_ID, and a list called SERVICES with one row per service.
 * Fields declared in an interface are implicitly public, static and final, so every user shares
 * the same instances.
 */
package com.norritec.base.domain.webservices.inbound.query;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Field names of the deployed inbound web service query: one row for each service, with its
 * revision, switches, deployment status and WSDL address.
 */
abstract class DeployedInboundWebserviceQuery_Gen extends QueryPageMaintenance {

  /**
   * Empty: the query declares no default values.
   */
  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface list_SERVICES {
      ServiceListConstant name = new ServiceListConstant("SERVICES");

      StringField IN_SVC_NAME = new StringField("IN_SVC_NAME");

      BigIntegerField SERVICE_REVISION = new BigIntegerField("SERVICE_REVISION");

      BooleanField TRACE_SW = new BooleanField("TRACE_SW");

      BooleanField DEBUG_SW = new BooleanField("DEBUG_SW");

      BooleanField ACTIVE_SW = new BooleanField("ACTIVE_SW");

      StringField DESCR = new StringField("DESCR");

      StringField F1_IWS_STATUS_DESCR = new StringField("F1_IWS_STATUS_DESCR");

      StringField WSDL_URL = new StringField("WSDL_URL");
    }

    /**
     * Header names are StringHeaderField rather than StringField, which keeps them apart from the
     * SERVICES row fields even where the name IN_SVC_NAME repeats.
     */
    interface HEADER {
      StringHeaderField IN_SVC_NAME = new StringHeaderField("IN_SVC_NAME");

      StringHeaderField XAI_IN_SVC_ID = new StringHeaderField("XAI_IN_SVC_ID");
    }
  }
}
