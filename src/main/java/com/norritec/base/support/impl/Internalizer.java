package com.norritec.base.support.impl;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.HibernatePOJOIntegerId;
import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.MonthInYear;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;

/**
 * Converts framework values to the plain values stored in database columns: keys to their value,
 * lookups to their code, switches to "Y"/"N", dates and times to their JDBC types, money to its
 * amount.
 */
public final class Internalizer {

  private static final String YES = "Y";
  private static final String NO = "N";

  private Internalizer() {
  }

  /**
   * The stored form of the value; values without a framework type are returned unchanged.
   */
  @SuppressWarnings("deprecation")
  public static Object internalizeObject(Object value) {
    if (value instanceof SingleFieldId) {
      return ((SingleFieldId<?>) value).getIdValue();
    }
    if (value instanceof HibernatePOJOStringId) {
      return ((HibernatePOJOStringId) value).getIdValue();
    }
    if (value instanceof HibernatePOJOIntegerId) {
      return ((HibernatePOJOIntegerId) value).getIdValue();
    }
    if (value instanceof Lookup) {
      return ((Lookup) value).value();
    }
    if (value instanceof Bool) {
      return ((Bool) value).isTrue() ? YES : NO;
    }
    if (value instanceof DateTime) {
      return ((DateTime) value).toTimestamp();
    }
    if (value instanceof Date) {
      return ((Date) value).toSqlDate();
    }
    if (value instanceof Time) {
      return java.sql.Time.valueOf(((Time) value).toLocalTime());
    }
    if (value instanceof Money) {
      return ((Money) value).getAmount().toBigDecimal();
    }
    if (value instanceof com.ibm.icu.math.BigDecimal) {
      return ((com.ibm.icu.math.BigDecimal) value).toBigDecimal();
    }
    if (value instanceof MonthInYear) {
      return ((MonthInYear) value).toInternalString();
    }
    if (value instanceof DayInMonth) {
      return ((DayInMonth) value).toInternalString();
    }
    if (value instanceof TimeInterval) {
      return new java.math.BigDecimal(((TimeInterval) value).toSecondsString());
    }
    return value;
  }
}
