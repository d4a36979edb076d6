package com.norritec.base.api.service;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;

/**
 * Runs one kind of search of a search service with SQL instead of the entity query language.
 */
public interface SQLSearchExecutionHelper {
  PreparedStatement createPreparedStatement();

  void populateExtraResultFields(SQLResultRow rawRow, DataElement resultRow);
}
