package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BooleanHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Declares the page's field names: whether external users are asked for in the header; the users'
 * language, id and security hash in the list.
 */
public abstract class RetrieveUserSecurityProfileService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
      BooleanHeaderField F1_IS_EXTUSER_SW = new BooleanHeaderField("F1_IS_EXTUSER_SW");
    }

    interface list_USR_PROFILE_DETAILS {
      ServiceListConstant name = new ServiceListConstant("USR_PROFILE_DETAILS");
      StringField USER_ID = new StringField("USER_ID");
      StringField LANGUAGE_CODE = new StringField("LANGUAGE_CODE");
      StringField F1_SECURITY_HASH = new StringField("F1_SECURITY_HASH");
    }
  }
}
