/*
 * Identifies which of the eleven message parameter types a held value is, with one is* method per
 * MessageParameterTypeLookup constant, each comparing getLookup() against that constant with
 * equals. The methods keep no state of their own, so they can be called in any order once
 * MessageParameterTypeLookup.constants.initialize() has run.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class MessageParameterTypeLookup_Gen extends
    AbstractComponentLookup<MessageParameterTypeLookup> {

  @Override
  public String fieldName() {
    // The column name keeps its trailing spaces; code matching it against other names must keep or
    // trim them.
    return "MSG_PARM_TYP_FLG              ";
  }

  public boolean isDateFormatParameter() {
    // Because getLookup() is the receiver of equals, a null held lookup throws
    // NullPointerException, while a constant that is not yet initialized is simply passed in as
    // null.
    return this.getLookup().equals(MessageParameterTypeLookup.constants.DATE_FORMAT_PARAMETER);
  }

  public boolean isDurationFormatParameter() {
    return this.getLookup().equals(MessageParameterTypeLookup.constants.DURATION_FORMAT_PARAMETER);
  }

  public boolean isNumericParameter() {
    return this.getLookup().equals(MessageParameterTypeLookup.constants.NUMERIC_PARAMETER);
  }

  public boolean isMessageParameter() {
    return this.getLookup().equals(MessageParameterTypeLookup.constants.MESSAGE_PARAMETER);
  }

  public boolean isAmountParameter() {
    return this.getLookup().equals(MessageParameterTypeLookup.constants.AMOUNT_PARAMETER);
  }

  public boolean isFieldNameParameter() {
    return this.getLookup().equals(MessageParameterTypeLookup.constants.FIELD_NAME_PARAMETER);
  }

  public boolean isMonthDayForMatParameter() {
    return this.getLookup().equals(MessageParameterTypeLookup.constants.MONTH_DAY_FOR_MAT_PARAMETER);
  }

  public boolean isTimeFormatParameter() {
    return this.getLookup().equals(MessageParameterTypeLookup.constants.TIME_FORMAT_PARAMETER);
  }

  public boolean isServiceNameParameter() {
    return this.getLookup().equals(MessageParameterTypeLookup.constants.SERVICE_NAME_PARAMETER);
  }

  public boolean isDatetimeFormatParameter() {
    return this.getLookup().equals(MessageParameterTypeLookup.constants.DATETIME_FORMAT_PARAMETER);
  }

  public boolean isTableNameParameter() {
    return this.getLookup().equals(MessageParameterTypeLookup.constants.TABLE_NAME_PARAMETER);
  }
}
