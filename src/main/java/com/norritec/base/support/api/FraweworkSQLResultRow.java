package com.norritec.base.support.api;

import com.norritec.base.api.sql.SQLResultRow;

/**
 * A row of an SQL result as the framework reads it: besides the typed getters, a column can be
 * read as a Java date or converted by the data type of its field.
 */
public interface FraweworkSQLResultRow extends SQLResultRow {

  java.util.Date getJavaDate(String columnName);

  /**
   * The column's value converted to the Java type of the field of the same name.
   */
  Object getByFieldMDType(String columnName);
}
