/*
 * Declares the constants that InboundWebserviceDefinitionQuery reads and writes. IN_SVC_NAME
 * appears twice: once as the header key and once as a body field. TRACE_SW, DEBUG_SW and ACTIVE_SW
 * are boolean body fields. The OPERATIONS list has eight string fields for each row. Unlike the
 * other page bases in this package, the class is public.
 */
package com.norritec.base.domain.webservices.inbound;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Field names of the inbound web service definition query, which is keyed by the service name:
 * the service's switches and its operations.
 */
public abstract class InboundWebserviceDefinitionQuery_Gen extends QueryPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField IN_SVC_NAME = new StringHeaderField("IN_SVC_NAME");
    }

    StringField IN_SVC_NAME = new StringField("IN_SVC_NAME");

    BooleanField TRACE_SW = new BooleanField("TRACE_SW");

    BooleanField DEBUG_SW = new BooleanField("DEBUG_SW");

    BooleanField ACTIVE_SW = new BooleanField("ACTIVE_SW");

    /**
     * Row fields, one row for each operation. SCHEMA_TYPE_FLG and TRANS_TYPE_FLG receive trimmed
     * lookup values, or null when the operation has none.
     */
    interface list_OPERATIONS {
      ServiceListConstant name = new ServiceListConstant("OPERATIONS");

      StringField OPERATION_NAME = new StringField("OPERATION_NAME");

      StringField SCHEMA_TYPE_FLG = new StringField("SCHEMA_TYPE_FLG");

      StringField SCHEMA_NAME = new StringField("SCHEMA_NAME");

      StringField REQUEST_SCHEMA = new StringField("REQUEST_SCHEMA");

      StringField RESPONSE_SCHEMA = new StringField("RESPONSE_SCHEMA");

      StringField REQUEST_XSL = new StringField("REQUEST_XSL");

      StringField RESPONSE_XSL = new StringField("RESPONSE_XSL");

      StringField TRANS_TYPE_FLG = new StringField("TRANS_TYPE_FLG");
    }
  }
}
