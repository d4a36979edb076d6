/*
 * Declares the typed field keys that NumberFormatService reads and writes on its data element: the
 * raw value, optional field name and scale, currency switch and code, zero-suppression flag and
 * the formatted result.
 */
package com.norritec.base.domain.common.utilities;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.CurrencyField;
import com.norritec.base.support.service.constants.StringField;

abstract class NumberFormatService_Gen extends AbstractPageMaintenance {

  public static interface STRUCTURE {

    static interface HEADER {

    }


    // 1. Input/Outupt structure elements - those are used on page
    public static final BooleanField APPLY_CURR_SW = new BooleanField("APPLY_CURR_SW");
    public static final CurrencyField CURRENCY_CD = new CurrencyField("CURRENCY_CD");
    public static final BooleanField F1_SUPPRESS_ZEROS = new BooleanField("F1_SUPPRESS_ZEROS");
    /**
     * Required by NumberFormatService; text that does not parse as a decimal adds a field-invalid
     * error.
     */
    public static final StringField F1_VALUE = new StringField("F1_VALUE");
    public static final StringField FLD_NAME = new StringField("FLD_NAME");
    /**
     * A value of -1 counts as absent, so the field's metadata scale or the input's own scale
     * applies instead.
     */
    public static final BigIntegerField FLD_SCALE = new BigIntegerField("FLD_SCALE");
    public static final StringField FORMATTED_VALUE = new StringField("FORMATTED_VALUE");

    // 2. Common structure elements - those are used only in java
    // NONE
  }


  public static interface DEFAULTS {

  }
}
