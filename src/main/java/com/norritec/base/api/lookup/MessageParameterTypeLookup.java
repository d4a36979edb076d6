/*
 * Lists the eleven kinds of parameter a message may carry, as yes/no checks on the interface and
 * as eleven fields of a nested Constants class. Constants.initialize() fills each field by asking
 * LookupHelper.getLookupInstance for this interface and a four-character code. The single shared
 * constants instance keeps those fields null until that call. The is* checks in
 * MessageParameterTypeLookup_Gen compare a held value against these fields, so initialize() must
 * run before them.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * The parameter types allowed for the message.
 * 
 * 
 * MessageParameterTypeLookup interface.
 * 
 */
public interface MessageParameterTypeLookup extends Lookup {
  /**
   * MessageParameterTypeLookup_Gen answers this and each of the following checks with an equality
   * test against the constant of the same name.
   */
  public abstract boolean isDateFormatParameter();

  public abstract boolean isDurationFormatParameter();

  public abstract boolean isNumericParameter();

  public abstract boolean isMessageParameter();

  public abstract boolean isAmountParameter();

  public abstract boolean isFieldNameParameter();

  public abstract boolean isMonthDayForMatParameter();

  public abstract boolean isTimeFormatParameter();

  public abstract boolean isServiceNameParameter();

  public abstract boolean isDatetimeFormatParameter();

  public abstract boolean isTableNameParameter();


  /* @formatter:off */
  public static class Constants {

    /**
     * Date format parameter.
     */
    public MessageParameterTypeLookup DATE_FORMAT_PARAMETER;

    /**
     * Duration format parameter.
     */
    public MessageParameterTypeLookup DURATION_FORMAT_PARAMETER;

    /**
     * Numeric parameter.
     */
    public MessageParameterTypeLookup NUMERIC_PARAMETER;

    /**
     * Message parameter.
     */
    public MessageParameterTypeLookup MESSAGE_PARAMETER;

    /**
     * Amount parameter.
     */
    public MessageParameterTypeLookup AMOUNT_PARAMETER;

    /**
     * Field name parameter.
     */
    public MessageParameterTypeLookup FIELD_NAME_PARAMETER;

    /**
     * Month day format parameter.
     */
    public MessageParameterTypeLookup MONTH_DAY_FOR_MAT_PARAMETER;

    /**
     * Time format parameter.
     */
    public MessageParameterTypeLookup TIME_FORMAT_PARAMETER;

    /**
     * Service name parameter.
     */
    public MessageParameterTypeLookup SERVICE_NAME_PARAMETER;

    /**
     * Date time format parameter.
     */
    public MessageParameterTypeLookup DATETIME_FORMAT_PARAMETER;

    /**
     * Table name parameter.
     */
    public MessageParameterTypeLookup TABLE_NAME_PARAMETER;


    /**
     * Each code is exactly four characters; shorter ones such as "DUR " and "TBL " carry a
     * trailing space to reach that width. Calling this again reassigns every field with whatever
     * getLookupInstance returns at that time.
     */
    public void initialize() {
      this.DATE_FORMAT_PARAMETER =
          LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "DATE");
      this.DURATION_FORMAT_PARAMETER =
          LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "DUR ");
      this.NUMERIC_PARAMETER =
          LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "NBR ");
      this.MESSAGE_PARAMETER =
          LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "MSG ");
      this.AMOUNT_PARAMETER =
          LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "AMT ");
      this.FIELD_NAME_PARAMETER =
          LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "FLD ");
      this.MONTH_DAY_FOR_MAT_PARAMETER =
          LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "MMDD");
      this.TIME_FORMAT_PARAMETER =
          LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "TIME");
      this.SERVICE_NAME_PARAMETER =
          LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "SRVC");
      this.DATETIME_FORMAT_PARAMETER =
          LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "DTTM");
      // Assignment order has no effect on the results, since each field is set independently of
      // the others.
      this.TABLE_NAME_PARAMETER =
          LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "TBL ");
    }
  }

  /**
   * Created when the interface is initialized, but its fields remain null until
   * constants.initialize() is called explicitly.
   */
  public static final Constants constants = new Constants();

}

/* @formatter:on */
