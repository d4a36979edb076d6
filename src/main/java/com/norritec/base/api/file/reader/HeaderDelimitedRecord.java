package com.norritec.base.api.file.reader;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DelimitedRecord in which the data values are mapped by the file's header record.
 */
public class HeaderDelimitedRecord implements DelimitedRecord {
  private static final Logger logger = LoggerFactory.getLogger(HeaderDelimitedRecord.class);
  
  /**
   * Maps column name to value. Names are unique and non-null, while values may be null.
   */
  private Map<String, Object> record;
  
  // this is almost redundant with the keyset in record, but we want to know the
  // order of the records so that our toString method always returns them in the
  // same order.
  private List<String> columnNames;
  /**
   * Construct a HeaderDelimitedRecord using a SimpleDelimitedRecord object as the
   * header and a List of Objects as the data records. The data elements are
   * not required to be Strings. The SimpleDelimitedRecord and List must be the same
   * length.
   * 
   * @param fieldNames
   *            the list of field names.
   * @param fieldValues
   *            the list of field values.
   */
  public HeaderDelimitedRecord(final SimpleDelimitedRecord fieldNames, final List<Object> fieldValues) {
    // Empty or mismatched input is rejected; a header of a, b with the single value 1 fails.
    if (null == fieldValues || fieldValues.isEmpty() || null == fieldNames || fieldNames.size() != fieldValues.size()) {
      throw LoggedException
          .raised(logger, "record cannot be empty and must be the same size as the header");
    }
    int max = fieldNames.size();
    columnNames = new ArrayList<String>(max);
    for (int i = 0; i < max; i++) {
      // Header fields become names through toString. A null field stays null and is rejected in
      // buildMap.
      String columnName = null == fieldNames.get(i) ? null : fieldNames.get(i).toString();
      columnNames.add(columnName);
    }
    buildMap(columnNames, fieldValues);
  }

 /**
   * Construct a HeaderDelimitedRecord using a List of Strings as the header and a List of Objects as the
   * data records. The data elements are not required to be Strings. The lists must be the same length.
   *
   * @param fieldNames the list of field names.
   * @param fieldValues the list of field values.
   */
  public HeaderDelimitedRecord(final List<String> fieldNames, final List<Object> fieldValues) {
    if (null == fieldValues || fieldValues.isEmpty() || null == fieldNames || fieldNames.size() != fieldValues.size()) {
      throw LoggedException.raised(logger,
          "record cannot be empty and must be the same size as the header");
    }
    // Copied before validation; the name order kept here drives toString.
    this.columnNames = new ArrayList<String>(fieldNames);
    buildMap(fieldNames, fieldValues);
  }
  
  private void buildMap(final List<String> fieldNames, final List<Object> fieldValues) {
    // Checked before any entry is stored, so this error never leaves a partly built map.
    if (fieldNames.contains(null)) {
      throw LoggedException.raised(logger, "null is not permitted as a column name.");
    }
    int max = fieldNames.size();
    record = new HashMap<String, Object>(max);
    for (int i = 0; i < max; i++) {
      // put returns the value already held under this name, and a non-null return means the name
      // appeared earlier.
      Object oldVal = record.put(fieldNames.get(i), fieldValues.get(i));
      if (null != oldVal) {
        throw LoggedException.raised(logger, "duplicate column name");
      }
    }
  }
  
  /**
   * Construct a HeaderDelimitedRecord from a Map of column names to values.
   *
   * @param thisRecord the Map for this record.
   */
  public HeaderDelimitedRecord(final Map<String, Object> thisRecord) {
    if (null == thisRecord || thisRecord.isEmpty()) {
      throw LoggedException.raised(logger, "map cannot be empty or null");
    }
    if (thisRecord.containsKey(null)) {
      throw LoggedException.raised(logger, "null is not permitted as a column name.");
    }
    
    // Copied, so later changes to the caller's map do not reach this record.
    record = new HashMap<String, Object>(thisRecord);
    // Column order is whatever order the given map iterates its keys in.
    columnNames = new ArrayList<String>(thisRecord.keySet());    
  }

  @Override
  public int size() {
    return record.size();
  }

  public String getString(final String columnName) {
    Object value = record.get(columnName);
    // A missing column and a null value both give null.
    return null == value ? null : value.toString();
  }

  public Object get(final String columnName) {
    return record.get(columnName);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("{");
    boolean isFirst = true;
    // Prints in column order, e.g. {a=1, b=null}.
    for (String columnName : columnNames) {
      if (isFirst) {
        isFirst = false;
      }
      else {
        sb.append(", ");
      }
      sb.append(columnName + "=" + String.valueOf(record.get(columnName)));
    }
    sb.append("}");
    return sb.toString();
  }
}
