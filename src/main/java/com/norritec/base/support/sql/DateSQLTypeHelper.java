/*
 * Reads a date or timestamp column as a java.sql.Timestamp and stores it under the column name.
 * getJavaDate fetches that stored Timestamp, and getDateTime wraps it. The raw value and the date
 * or time parts are all derived from getDateTime, so every accessor sees the same value.
 */
package com.norritec.base.support.sql;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Map;

/**
 * Reads a date or timestamp column, as a date-time, its date or its time of day, or as the raw
 * timestamp.
 */
public class DateSQLTypeHelper extends SQLTypeHelper {

  @Override
  Object getFromResultSet(ResultSet resultSet) throws SQLException {
    // JDBC's getTimestamp returns null for SQL NULL.
    return resultSet.getTimestamp(getIndex());
  }

  @Override
  String getTypeDescription() {
    return "date/time";
  }

  @Override
  Object getRawValue(Map<String, Object> values) {
    // Overrides the raw value, so callers get a DateTime and not the stored Timestamp.
    return getDateTime(values);
  }

  @Override
  DateTime getDateTime(Map<String, Object> values) {
    return DateTime.fromTimestamp(getJavaDate(values));
  }

  @Override
  Date getDate(Map<String, Object> values) {
    DateTime dateTime = getDateTime(values);
    // Guards against a null DateTime before taking its date part.
    return (dateTime == null) ? null : dateTime.getDate();
  }

  @Override
  Time getTime(Map<String, Object> values) {
    DateTime dateTime = getDateTime(values);
    return (dateTime == null) ? null : dateTime.getTime();
  }

  @Override
  Timestamp getJavaDate(Map<String, Object> values) {
    // The map holds the Timestamp exactly as getFromResultSet read it, keyed by column name.
    return (Timestamp) values.get(getColumnName());
  }
}
