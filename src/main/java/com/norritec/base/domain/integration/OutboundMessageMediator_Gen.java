/*
 * Declares, as constants, the field names of the outbound message mediator page service; the
 * abstract class adds no methods of its own. The request fields, error flags and message number
 * fields sit directly under STRUCTURE, while the message parameters form a list.
 */
package com.norritec.base.domain.integration;

import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Field names of the outbound message mediator service: the business object request to turn
 * into an outbound message, and the error it reports back when the send failed.
 */
abstract class OutboundMessageMediator_Gen extends AbstractPageMaintenance {

  /**
   * No default values are declared.
   */
  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    StringField businessObjectName = new StringField("businessObjectName");

    StringField businessObjectRequest = new StringField("businessObjectRequest");

    BooleanField persist = new BooleanField("persist");

    BooleanField F1_TRAP_ERROR_SW = new BooleanField("F1_TRAP_ERROR_SW");

    BooleanField F1_HAD_ERROR_SW = new BooleanField("F1_HAD_ERROR_SW");

    BigIntegerField MESSAGE_CAT_NBR = new BigIntegerField("MESSAGE_CAT_NBR");

    BigIntegerField MESSAGE_NBR = new BigIntegerField("MESSAGE_NBR");

    /**
     * The MSG_PARMS list: each row pairs a parameter type lookup with the parameter's value as
     * text.
     */
    interface list_MSG_PARMS {
      ServiceListConstant name = new ServiceListConstant("MSG_PARMS");

      LookupField<MessageParameterTypeLookup, MessageParameterTypeLookup> MSG_PARM_TYP_FLG =
          new LookupField<MessageParameterTypeLookup, MessageParameterTypeLookup>("MSG_PARM_TYP_FLG");

      StringField MSG_PARM_VAL = new StringField("MSG_PARM_VAL");
    }

    /**
     * Holds no header fields.
     */
    interface HEADER {
    }
  }
}
