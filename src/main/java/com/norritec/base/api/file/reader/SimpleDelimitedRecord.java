/*
 * Holds one record's field values as an ordered list that is read only by zero-based position,
 * with range checks that reject any index outside the list.
 */
package com.norritec.base.api.file.reader;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple delimited record - one that does not have labeled fields. The only way to access
 * the individual fields is by the members' positional index.
 */
public class SimpleDelimitedRecord implements DelimitedRecord {
  private static final Logger logger = LoggerFactory.getLogger(SimpleDelimitedRecord.class);

  private List<Object> record;

  /**
   * Copies the values into its own ArrayList, so later changes to the caller's list do not alter
   * this record; a null or empty list is rejected.
   */
  SimpleDelimitedRecord(final List<Object> thisRecord) {
    if (null == thisRecord || thisRecord.isEmpty()) {
      throw LoggedException.raised(logger, "list of values cannot be empty");
    }
    this.record = new ArrayList<Object>(thisRecord);
  }

  @Override
  public int size() {
    return record.size();
  }

  /**
   * A null value stays null rather than becoming the text "null"; for a record of three values,
   * colNum may be 0 to 2.
   */
  public String getString(final int colNum) {
    if (colNum < 0 || colNum >= record.size()) {
      throw LoggedException.raised(logger, "colNum is invalid");
    }
    Object value = record.get(colNum);
    return null == value ? null : value.toString();
  }

  public Object get(final int colNum) {
    if (colNum < 0 || colNum >= record.size()) {
      throw LoggedException.raised(logger, "colNum is invalid");
    }
    return record.get(colNum);
  }

  @Override
  public String toString() {
    return record.toString();
  }
}
