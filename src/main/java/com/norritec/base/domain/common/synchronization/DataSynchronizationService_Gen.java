/*
 * Declares the field and list names of the data synchronization page service for
 * AbstractPageMaintenance code. STRUCTURE holds the fields, plus list_ERRORS and list_MSG_PARMS,
 * each with its own name constant. HEADER and DEFAULTS have no members.
 */
package com.norritec.base.domain.common.synchronization;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.lookup.ResolveKeySourceLookup;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Page service that synchronizes a business object instance given as XML: it resolves its legacy
 * keys, validates it and runs its validation algorithms, and gives back the errors found.
 */
abstract class DataSynchronizationService_Gen extends AbstractPageMaintenance {

  public static interface STRUCTURE {

    public static final StringField BUS_OBJ_CD = new StringField("BUS_OBJ_CD");

    public static final StringField BO_DETAILS = new StringField("BO_DETAILS");

    public static final StringField NT_XID_CD = new StringField("NT_XID_CD");

    public static final StringField PROD_KEY = new StringField("PROD_KEY");

    /**
     * The four switches are BooleanFields, and F1_RESV_KEY_SRC_FLG holds a ResolveKeySourceLookup
     * value.
     */
    public static final BooleanField F1_CONV_MODE_SW = new BooleanField("F1_CONV_MODE_SW");

    public static final BooleanField F1_EXEC_VLD_ALG_SW = new BooleanField("F1_EXEC_VLD_ALG_SW");

    public static final BooleanField F1_VLD_SCHEMA_SW = new BooleanField("F1_VLD_SCHEMA_SW");

    public static final BooleanField F1_RESV_KEY_SW = new BooleanField("F1_RESV_KEY_SW");

    public static final LookupField<ResolveKeySourceLookup, ResolveKeySourceLookup> F1_RESV_KEY_SRC_FLG =
        new LookupField<ResolveKeySourceLookup, ResolveKeySourceLookup>("F1_RESV_KEY_SRC_FLG");

    /**
     * Each list interface carries its list name in name, with that list's column fields beside it.
     */
    public static interface list_ERRORS {
      public static final ServiceListConstant name = new ServiceListConstant("ERRORS");

      public static final BigIntegerField MESSAGE_CAT_NBR = new BigIntegerField("MESSAGE_CAT_NBR");

      public static final BigIntegerField MESSAGE_NBR = new BigIntegerField("MESSAGE_NBR");
    }

    public static interface list_MSG_PARMS {
      public static final ServiceListConstant name = new ServiceListConstant("MSG_PARMS");

      /**
       * The field is declared with Lookup and MessageParameterTypeLookup as its two type
       * arguments.
       */
      public static final LookupField<Lookup, MessageParameterTypeLookup> MSG_PARM_TYP_FLG =
          new LookupField<Lookup, MessageParameterTypeLookup>("MSG_PARM_TYP_FLG");

      public static final StringField MSG_PARM_VAL = new StringField("MSG_PARM_VAL");
    }

    /**
     * Empty interface; nothing here adds fields to it.
     */
    public static interface HEADER {
    }
  }

  public static interface DEFAULTS {
  }
}
