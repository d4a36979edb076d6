/*
 * Reports the parameter data type a component holds. Each is-method tests getLookup() with equals
 * against one ZoneParameterTypeLookup constant, and fieldName() gives the field name padded with
 * trailing spaces.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ZoneParameterTypeLookup_Gen extends AbstractComponentLookup<ZoneParameterTypeLookup> {

  @Override
  public String fieldName() {
    return "ZONE_PRM_TYPE_FLG             ";
  }

  /**
   * If initialize() has not run, STRING is null, and under the equals contract this test is false.
   */
  public boolean isString() {
    return getLookup().equals(ZoneParameterTypeLookup.constants.STRING);
  }

  public boolean isTime() {
    return getLookup().equals(ZoneParameterTypeLookup.constants.TIME);
  }

  public boolean isDatetime() {
    return getLookup().equals(ZoneParameterTypeLookup.constants.DATETIME);
  }

  public boolean isMoney() {
    return getLookup().equals(ZoneParameterTypeLookup.constants.MONEY);
  }

  public boolean isDate() {
    return getLookup().equals(ZoneParameterTypeLookup.constants.DATE);
  }

  public boolean isNumber() {
    return getLookup().equals(ZoneParameterTypeLookup.constants.NUMBER);
  }

}
