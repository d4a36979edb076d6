package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the page's field names: the external user id in the header; the user, its external id
 * and its security hash in the body.
 */
public abstract class RetrieveUserId_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField EXT_USER_ID = new StringHeaderField("EXT_USER_ID");
    }

    StringField EXT_USER_ID = new StringField("EXT_USER_ID");
    StringField USER_ID = new StringField("USER_ID");
    StringField F1_SECURITY_HASH = new StringField("F1_SECURITY_HASH");
  }
}
