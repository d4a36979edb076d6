package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Message Parameter Type <br>
 *
 */
public class MessageParameterTypeLookup_Gen extends AbstractRootLookup implements MessageParameterTypeLookup {

  /**
   * The deprecated accessor returns this, typed as MessageParameterTypeLookup.
   */
  @Deprecated
  protected MessageParameterTypeLookup getLookup(){
    return this;
  }  

  /**
   * @return The name of the field that corresponds to this lookup.
   */
  public String fieldName() {
    // Trailing blanks are part of the returned field name, so comparisons must trim or match the
    // padding.
    return "MSG_PARM_TYP_FLG              ";
  }

  /**
   * Datetime format parameter <br>
   *
   * @return Whether the value of this enumeration instance is 'Datetime format parameter'.
   */
  public boolean isDatetimeFormatParameter() {
    // Datetime, date, time, duration and month-day formats are five separate values. A datetime
    // instance answers false to isDateFormatParameter and isTimeFormatParameter.
    return equals(constants.DATETIME_FORMAT_PARAMETER);
  }

  /**
   * Field name parameter <br>
   *
   * @return Whether the value of this enumeration instance is 'Field name parameter'.
   */
  public boolean isFieldNameParameter() {
    return equals(constants.FIELD_NAME_PARAMETER);
  }

  /**
   * Time format parameter <br>
   *
   * @return Whether the value of this enumeration instance is 'Time format parameter'.
   */
  public boolean isTimeFormatParameter() {
    return equals(constants.TIME_FORMAT_PARAMETER);
  }

  /**
   * Date format parameter <br>
   *
   * @return Whether the value of this enumeration instance is 'Date format parameter'.
   */
  public boolean isDateFormatParameter() {
    // Matches only Date format parameter, not the datetime or month-day variants.
    return equals(constants.DATE_FORMAT_PARAMETER);
  }

  /**
   * Service name parameter <br>
   *
   * @return Whether the value of this enumeration instance is 'Service name parameter'.
   */
  public boolean isServiceNameParameter() {
    return equals(constants.SERVICE_NAME_PARAMETER);
  }

  /**
   * Duration format parameter <br>
   *
   * @return Whether the value of this enumeration instance is 'Duration format parameter'.
   */
  public boolean isDurationFormatParameter() {
    return equals(constants.DURATION_FORMAT_PARAMETER);
  }

  /**
   * Amount parameter <br>
   *
   * @return Whether the value of this enumeration instance is 'Amount parameter'.
   */
  public boolean isAmountParameter() {
    // Amount parameter and Numeric parameter are distinct values. Code accepting any number-like
    // parameter has to check both.
    return equals(constants.AMOUNT_PARAMETER);
  }

  /**
   * Message parameter <br>
   *
   * @return Whether the value of this enumeration instance is 'Message parameter'.
   */
  public boolean isMessageParameter() {
    // Message parameter is a value of its own, separate from the field, service and table name
    // parameters.
    return equals(constants.MESSAGE_PARAMETER);
  }

  /**
   * Numeric parameter <br>
   *
   * @return Whether the value of this enumeration instance is 'Numeric parameter'.
   */
  public boolean isNumericParameter() {
    return equals(constants.NUMERIC_PARAMETER);
  }

  /**
   * Month day format parameter <br>
   *
   * @return Whether the value of this enumeration instance is 'Month day format parameter'.
   */
  public boolean isMonthDayForMatParameter() {
    return equals(constants.MONTH_DAY_FOR_MAT_PARAMETER);
  }

  /**
   * Table name parameter <br>
   *
   * @return Whether the value of this enumeration instance is 'Table name parameter'.
   */
  public boolean isTableNameParameter() {
    return equals(constants.TABLE_NAME_PARAMETER);
  }


}
