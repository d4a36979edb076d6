package com.norritec.base.api.sql;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.MonthInYear;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.support.service.constants.SearchExtraSelectField;

import java.math.BigInteger;
import java.util.Set;

/**
 * One row read by a {@link PreparedStatement}. Values are keyed by the column names of the select
 * list; each typed getter converts the column's value to that type, and fails when the column is
 * not in the row.
 */
public interface SQLResultRow {

  /**
   * Returns the names of the selected columns, in select-list order.
   */
  Set<String> keySet();

  /**
   * Returns the value of the column in its standard representation.
   */
  Object get(String columnName);

  /**
   * Returns the value of the column named by the extra select field.
   */
  Object get(SearchExtraSelectField field);

  /**
   * Returns true if the row has a column of that name.
   */
  boolean hasColumnNamed(String columnName);

  /**
   * A SQL row always has named columns, so this is false.
   */
  boolean hasUnnamedSingleValue();

  String getString(String columnName);

  <T extends Lookup> T getLookup(String columnName, Class<T> lookupClass);

  Bool getBoolean(String columnName);

  BigDecimal getBigDecimal(String columnName);

  BigInteger getInteger(String columnName);

  Money getMoney(String columnName);

  Date getDate(String columnName);

  Time getTime(String columnName);

  DateTime getDateTime(String columnName);

  TimeInterval getTimeInterval(String columnName);

  DayInMonth getDayInMonth(String columnName);

  MonthInYear getMonthInYear(String columnName);

  /**
   * Returns the entity whose id is held in the column.
   */
  <T extends BusinessEntity> T getEntity(String columnName, Class<T> entityClass);

  /**
   * Returns the id of the given entity class held in the column.
   */
  Id getId(String columnName, Class<? extends BusinessEntity> entityClass);
}
