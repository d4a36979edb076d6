/*
 * Holds one row of a query result as a map of values, filled when the row is built by having each
 * column's type helper read from the JDBC ResultSet's current row. Each typed getter looks up the
 * helper for the named column and has it convert that helper's entry in the map into the requested
 * type. An unknown column name raises a logged exception. getByFieldMDType picks one of these
 * getters from the field metadata registered under the column name, so the column name must match
 * a field name.
 */
package com.norritec.base.support.sql;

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
import com.norritec.base.support.api.FraweworkSQLResultRow;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.service.constants.SearchExtraSelectField;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.FieldMetaDataRepository;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SQLResultRowImpl implements FraweworkSQLResultRow {

  private static final Logger logger = 
    LoggerFactory.getLogger (SQLResultRowImpl.class); 

  /**
   * Filled only by the helpers' putValue calls, and each helper chooses its own entries. The
   * LinkedHashMap keeps insertion order, so keySet follows the order in which the helpers map is
   * iterated.
   */
  private Map<String, Object> values = new LinkedHashMap<String, Object>();
  private Map<String, SQLTypeHelper> helpers;
  
  public SQLResultRowImpl(PreparedStatementImpl theStatement,
      ResultSet resultSet, Map<String, SQLTypeHelper> theHelpers) {
    // The map is kept as passed in, not copied, so a caller that changes it later changes the
    // lookups of this row.
    helpers = theHelpers;
    Iterator<SQLTypeHelper> iter = helpers.values().iterator ();
    while (iter.hasNext ()) {
      SQLTypeHelper helper = iter.next ();
      try {
        // Reads from the ResultSet's current position, so the row must be built while the cursor
        // is on the row to copy. A SQLException is wrapped with the column name and the
        // statement's SQL.
        helper.putValue(values, resultSet);
      } catch (SQLException e) {
        throw LoggedException.wrap (logger, "Error getting " + helper.getColumnName() +
            " from result set for sql " + theStatement.getSQL(), e);
      }
    }
  }
  
  /**
   * @see com.norritec.base.api.sql.SQLResultRow#keySet()
   */
  public Set<String> keySet() {
    return values.keySet();
  }

  /**
   * @see com.norritec.base.api.sql.SQLResultRow#get(java.lang.String)
   */
  public Object get(String name) {
    // Existence is decided by the values map, not by helpers. This can differ from hasColumnNamed,
    // which checks the helpers map.
    if (!values.containsKey(name)) {
      throw LoggedException.raised(logger, "No such named result column " + name);
    }
    SQLTypeHelper typeHelper = helpers.get(name);
    if (typeHelper == null) {
      return values.get(name); // not sure if this ever happens
    }

    // The helper is given the whole map and picks out its own entry, so the raw value is whatever
    // that helper stored in putValue.
    return typeHelper.getRawValue(values);

  }

  /**
   * @see com.norritec.base.api.sql.SQLResultRow#get(com.norritec.base.support.service.constants.SearchExtraSelectField)
   */
  public Object get(SearchExtraSelectField field) {
    return get(field.getName ());
  }

  
  /**
   * Shared by every typed getter below. A missing name fails here with a message listing the valid
   * column names, so no getter ever reaches a null helper.
   */
  private SQLTypeHelper getHelper (String columnName) {
    SQLTypeHelper typeHelper = helpers.get(columnName);
    if (typeHelper == null) {
      throw LoggedException.raised(logger,
          "Error getting type helper for column " + columnName +
          ". Valid 'columns' are: " + helpers.keySet ());
    }
    return typeHelper;
  }
  
  /**
   * @see com.norritec.base.api.sql.SQLResultRow#hasColumnNamed(java.lang.String)
   */
  public boolean hasColumnNamed(String columnName) {
    // A column counts as present only when a helper is registered under that exact name; a
    // null-valued helper entry also counts as absent.
    return helpers.get (columnName) != null;
  }
  
  /**
   * @see com.norritec.base.api.sql.SQLResultRow#getString(java.lang.String)
   */
  public String getString(String columnName) {
    // Each typed getter delegates the same way: the conversion, and the result for a null database
    // value, are decided by the column's helper.
    return getHelper (columnName).getString (values);
  }

  /**
   * @see com.norritec.base.api.sql.SQLResultRow#getLookup(java.lang.String,
   *      java.lang.Class)
   */
  public <T extends Lookup>T getLookup(String columnName, 
      Class<T> lookupClass) {
    return getHelper (columnName).getLookup (values, lookupClass);
  }

  /**
   * @see com.norritec.base.api.sql.SQLResultRow#getBoolean(java.lang.String)
   */
  public Bool getBoolean(String columnName) {
    return getHelper (columnName).getBoolean (values);
  }

  /**
   * @see com.norritec.base.api.sql.SQLResultRow#getBigDecimal(java.lang.String)
   */
  public BigDecimal getBigDecimal(String columnName) {
    return getHelper (columnName).getBigDecimal (values);
  }

  /**
   * @see com.norritec.base.api.sql.SQLResultRow#getDate(java.lang.String)
   */
  public Date getDate(String columnName) {
    return getHelper (columnName).getDate (values);
  }

  /**
   * @see com.norritec.base.api.sql.SQLResultRow#getTime(java.lang.String)
   */
  public Time getTime(String columnName) {
    return getHelper (columnName).getTime (values);
  }

  /**
   * @see com.norritec.base.api.sql.SQLResultRow#getTimeInterval(java.lang.String)
   */
  public TimeInterval getTimeInterval(String columnName) {
    return getHelper (columnName).getTimeInterval (values);
  }

  /**
   * @see com.norritec.base.api.sql.SQLResultRow#getDateTime(java.lang.String)
   */
  public DateTime getDateTime(String columnName) {
    return getHelper (columnName).getDateTime (values);
  }

  /**
   * @see com.norritec.base.api.sql.SQLResultRow#getInteger(java.lang.String)
   */
  public BigInteger getInteger(String columnName) {
    return getHelper (columnName).getInteger (values);
  }

  /**
   * @see com.norritec.base.api.sql.SQLResultRow#getEntity(java.lang.String,
   *      java.lang.Class)
   */
  public <T extends BusinessEntity> T getEntity(String columnName, Class<T> className) {
    return getHelper (columnName).getEntity (values, className);
  }

  /**
   * @see com.norritec.base.api.sql.SQLResultRow#getId(java.lang.String,
   *      java.lang.Class)
   */
  public Id getId(String columnName, Class<? extends BusinessEntity> entityClass) {
    return getHelper (columnName).getId (values, entityClass);
  }

  /**
   * @see com.norritec.base.api.sql.SQLResultRow#getMoney(java.lang.String)
   */
  public Money getMoney(String columnName) {
    return getHelper (columnName).getMoney (values);
  }

  /**
   * @see com.norritec.base.api.sql.SQLResultRow#getDayInMonth(java.lang.String)
   */
  public DayInMonth getDayInMonth(String columnName) {
    return getHelper (columnName).getDayInMonth (values);
  }

  /**
   * @see com.norritec.base.api.sql.SQLResultRow#getMonthInYear(java.lang.String)
   */
  public MonthInYear getMonthInYear(String columnName) {
    return getHelper (columnName).getMonthInYear (values);
  }

  /**
   * @see com.norritec.base.api.sql.SQLResultRow#hasUnnamedSingleValue()
   */
  public boolean hasUnnamedSingleValue() {
    // Every value in this row is stored under its column name, so there is never an unnamed single
    // value.
    return false;
  }

  /**
   * @see com.norritec.base.support.api.SQLResultRow#getJavaDate(java.lang.String)
   */
  public java.util.Date getJavaDate(String columnName) {
    return getHelper (columnName).getJavaDate (values);
  }

  /**
   * Returns the column value typed according to the field's metadata.
   */
  public Object getByFieldMDType(String columnName) {
    // The column name doubles as the metadata field name, so an aliased column with no matching
    // field entry fails here.
    FieldMetaData fieldMD = FieldMetaDataRepository.getFieldMetaData(columnName);
    if (fieldMD == null) {      
      throw LoggedException.raised(logger, "There is no MD_FLD entry for '" + columnName + "'");
    }
    // The checks run in this order and the first true one decides the getter, so a field reporting
    // more than one type is read as the earliest match.
    if (fieldMD.isBoolean ()) {   
      return getBoolean (columnName);
    } else if (fieldMD.isDate ()) {
      return getDate (columnName);
    } else if (fieldMD.isDateTime ()) {
      return getDateTime (columnName);
    } else if (fieldMD.isDayOfMonth ()) {
      return getDayInMonth (columnName);
    } else if (fieldMD.isDecimal ()) {
      return getBigDecimal (columnName);
    } else if (fieldMD.isInteger()) {
      return getInteger (columnName);      
    } else if (fieldMD.isLookup ()) {
      // Lookups are resolved through the current context's container from the column's string
      // value, not through getLookup, because no lookup class is known here.
      return ContextHolder.getContext().getContainer().getLookupFor(columnName, getString(columnName));
    } else if (fieldMD.isMoney ()) {
      return getMoney (columnName);      
    } else if (fieldMD.isMonthInYear ()) {
      return getMonthInYear (columnName);      
    } else if (fieldMD.isTime ()) {
      return getTime (columnName);
    } else if (fieldMD.isVarChar() || fieldMD.isString() || fieldMD.isCurrencySourceString()) {
      return getString (columnName);
    } else {
      // Reached when no listed type matches. The message carries both the data type and the
      // extended data type to show which pair is unsupported.
      throw LoggedException.raised(logger, "Unhandled fieldMD type " + fieldMD.getDataType() + "/" + fieldMD.getExtendedDataType());
    }
  }

}
