package com.norritec.base.domain.batch;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.BatchLevelOfServiceLookup;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Base class for the batch level of service service: the level of service of a batch control,
 * with its reason as a message and the message's parameters.
 */
abstract class BatchLevelOfServiceService_Gen extends AbstractPageMaintenance {

  /**
   * Fields that deal with structure
   */
  public interface STRUCTURE {

    LookupField<BatchLevelOfServiceLookup, BatchLevelOfServiceLookup> F1_BATCH_LEVEL_OF_SERVICE_FLG =
        new LookupField<BatchLevelOfServiceLookup, BatchLevelOfServiceLookup>("F1_BATCH_LEVEL_OF_SERVICE_FLG");

    StringField LEVEL_OF_SERVICE_REASON = new StringField("LEVEL_OF_SERVICE_REASON");

    BigIntegerField MESSAGE_CAT_NBR = new BigIntegerField("MESSAGE_CAT_NBR");

    BigIntegerField MESSAGE_NBR = new BigIntegerField("MESSAGE_NBR");

    /**
     * The parameters of the reason message, with their types.
     */
    interface list_MSG_PARMS {

      ServiceListConstant name = new ServiceListConstant("MSG_PARMS");

      LookupField<Lookup, Lookup> MSG_PARM_TYP_FLG = new LookupField<Lookup, Lookup>("MSG_PARM_TYP_FLG");

      StringField MSG_PARM_VAL = new StringField("MSG_PARM_VAL");
    }

    interface HEADER {

      StringHeaderField BATCH_CD = new StringHeaderField("BATCH_CD");
    }
  }

  /**
   * No defaults are defined.
   */
  public interface DEFAULTS {
  }
}
