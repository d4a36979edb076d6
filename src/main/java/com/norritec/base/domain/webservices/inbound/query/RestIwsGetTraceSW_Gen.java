/*
 * Declares the field constants of a page-maintenance data structure: an input service name and a
 * boolean trace switch in the body, with the service name repeated as a header field.
 */
package com.norritec.base.domain.webservices.inbound.query;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class RestIwsGetTraceSW_Gen extends AbstractPageMaintenance {

  public static interface STRUCTURE {
    public final static StringField IN_SVC_NAME = new StringField("IN_SVC_NAME");

    public final static BooleanField TRACE_SW = new BooleanField("TRACE_SW");

    /**
     * Header copy of IN_SVC_NAME, typed as a header field rather than a body field.
     */
    public static interface HEADER {
      public final static StringHeaderField IN_SVC_NAME = new StringHeaderField("IN_SVC_NAME");
    }
  }

  public static interface DEFAULTS {
  }

}
