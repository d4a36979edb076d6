/*
 * Constants for GetServerMCPVersion: STRUCTURE names the one string field its read result carries,
 * while DEFAULTS and HEADER declare nothing.
 */
package com.norritec.base.domain.mobile.deployment;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

abstract class GetServerMCPVersion_Gen extends AbstractPageMaintenance {

  public static interface DEFAULTS {
  }

  public static interface STRUCTURE {
    public final static StringField F1_CLIENT_VERSION = new StringField("F1_CLIENT_VERSION");

    public static interface HEADER {
    }

  }
}
