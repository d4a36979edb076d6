package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Base maintenance of F1RemoteMessage. Its lists (characteristics, logs and their parameters) are
 * maintained by the framework's defaults; it adds no hooks of its own.
 */
abstract class F1RemoteMessageMaintenance_Gen extends EntityPageMaintenance<F1RemoteMessage> {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField F1_REMOTE_MSG_ID = new StringHeaderField("F1_REMOTE_MSG_ID");
    }
  }
}
