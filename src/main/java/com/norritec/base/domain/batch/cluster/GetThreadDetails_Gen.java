package com.norritec.base.domain.batch.cluster;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Base class for the thread details service: the attributes of a batch thread running in the
 * batch cluster, its own (custom) ones and the standard ones.
 */
abstract class GetThreadDetails_Gen extends AbstractPageMaintenance {

  /**
   * Fields that deal with structure
   */
  public interface STRUCTURE {

    interface list_CUSTOM_ATTRIBUTES {

      ServiceListConstant name = new ServiceListConstant("CUSTOM_ATTRIBUTES");

      StringField AT_NAME = new StringField("AT_NAME");

      StringField ATT_VALUE = new StringField("ATT_VALUE");
    }

    interface list_STANDARD_ATTRIBUTES {

      ServiceListConstant name = new ServiceListConstant("STANDARD_ATTRIBUTES");

      StringField AT_NAME = new StringField("AT_NAME");

      StringField ATT_VALUE = new StringField("ATT_VALUE");
    }

    interface HEADER {

      StringHeaderField BATCH_CD = new StringHeaderField("BATCH_CD");

      BigIntegerHeaderField BATCH_THREAD_NBR = new BigIntegerHeaderField("BATCH_THREAD_NBR");
    }
  }

  /**
   * No defaults are defined.
   */
  public interface DEFAULTS {
  }
}
