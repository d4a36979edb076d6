/*
 * Defines the zone parameter type lookup: six data-type tests and a Constants holder whose fields
 * are set from four-character codes by LookupHelper.getLookupInstance. The holder is shared
 * through the constants field and stays empty until initialize() is called, so any comparison made
 * before then sees null fields.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ZoneParameterTypeLookup extends Lookup {
  public static final ZoneParameterTypeLookup.Constants constants = new ZoneParameterTypeLookup.Constants();

  boolean isString();

  boolean isTime();

  boolean isDatetime();

  boolean isMoney();

  boolean isDate();

  boolean isNumber();

  class Constants {
    public ZoneParameterTypeLookup STRING;
    public ZoneParameterTypeLookup TIME;
    public ZoneParameterTypeLookup DATETIME;
    public ZoneParameterTypeLookup MONEY;
    public ZoneParameterTypeLookup DATE;
    public ZoneParameterTypeLookup NUMBER;

    /**
     * Shorter codes such as "STR " and "MON " carry a trailing space to reach four characters.
     */
    public void initialize() {
      this.STRING = LookupHelper.getLookupInstance(ZoneParameterTypeLookup.class, "STR ");
      this.TIME = LookupHelper.getLookupInstance(ZoneParameterTypeLookup.class, "TIME");
      this.DATETIME = LookupHelper.getLookupInstance(ZoneParameterTypeLookup.class, "DTTM");
      this.MONEY = LookupHelper.getLookupInstance(ZoneParameterTypeLookup.class, "MON ");
      this.DATE = LookupHelper.getLookupInstance(ZoneParameterTypeLookup.class, "DATE");
      this.NUMBER = LookupHelper.getLookupInstance(ZoneParameterTypeLookup.class, "NBR ");
    }
  }
}
