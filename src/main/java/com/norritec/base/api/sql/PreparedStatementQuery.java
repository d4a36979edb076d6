package com.norritec.base.api.sql;

import com.norritec.base.api.SimpleBindableQuery;

/**
 * The binding and reading side of a SQL statement: named parameters are bound, then the rows are
 * read with iterate, list or firstRow.
 */
public interface PreparedStatementQuery extends SimpleBindableQuery<SQLResultRow> {

  /**
   * Binds a string value to a marked field, sized to the field's length.
   */
  void bindString(String marker, String value, String fieldname);
}
