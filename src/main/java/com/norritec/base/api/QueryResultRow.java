package com.norritec.base.api;

import com.ibm.icu.math.BigDecimal;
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
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.service.constants.SearchExtraSelectField;

import java.math.BigInteger;
import java.util.Set;

/**
 * Single row in a <code> QueryResult </code>.
 */
public interface QueryResultRow {
  /*
   * Key of a single unnamed value
   */
  public static final String UNNAMED_KEY = "UNNAMED_KEY";

  /**
   * Returns a value indicating whether this row holds only a single, unnamed value.
   * @return true if this row holds only a single, unnamed value.
   */
  public boolean hasUnnamedSingleValue();

  /**
   * Returns the set of keys (field names) present in this row.
   */
  public Set<String> keySet();

  /**
   * Returns the standard representation of the value in the field whose name is <code>fieldName</code>.
   * <p>
   * Care should be taken to cast the result value appropriately if the type of property is known. Example
   * <code>(String)row.get("SOME_FIELD")</code>.
   * <p>
   * If the data type of the field is known, use the <code>getXyz()</code> methods (where getXyz represents a type)
   * instead.
   * @param fieldName The name of the database column in the initiating select.
   */
  public Object get(String fieldName);

  /**
   * Returns the standard representation of the value in the given extra select field.
   * <p>
   * Care should be taken to cast the result value appropriately if the type of property is known. Example
   * <code>(String)row.get(SearchExtraSelectField.SOME_FIELD)</code>.
   * <p>
   * @param extraSelectField The extra select field.
   */
  public Object get(SearchExtraSelectField extraSelectField);

  /**
   * Gets the value of the field/property in <code>fieldName</code> as a String.
   * @param fieldName The field in the database which is the source of this value.
   * @see #get(String)
   */
  public String getString(String fieldName);

  /**
   * Gets the value of the field/property in <code>fieldName</code> as an instance of the specified <code>Lookup</code>
   * class.
   * @param fieldName The field in the database which is the source of this value.
   * @see #get(String)
   */
  public <T extends Lookup> T getLookup(String fieldName, Class<T> lookupClass);

  /**
   * Gets the value of the field/property in <code>fieldName</code> as a boolean value.
   * @param fieldName The field in the database which is the source of this value.
   * @see #get(String)
   */
  public Bool getBoolean(String fieldName);

  /**
   * Gets the value of the field/property in <code>fieldName</code> as an integer.
   * @param fieldName The field in the database which is the source of this value.
   * @see #get(String)
   */
  public BigInteger getInteger(String fieldName);

  /**
   * Gets the value of the field/property in <code>fieldName</code> as an BigDecimal.
   * @param fieldName The field in the database which is the source of this value.
   * @see #get(String)
   */
  public BigDecimal getBigDecimal(String fieldName);

  /**
   * Gets the value of the field/property in <code>fieldName</code> as an Money.
   * @param fieldName The field in the database which is the source of this value.
   * @see #get(String)
   */
  @Deprecated
  public Money getMoney(String fieldName);

  /**
   * Gets the value of the field/property in <code>fieldName</code> as an Money.
   * @param fieldName The field in the database which is the source of this value.
   * @param moneyCurrencyId The currency of the amount.
   * @see #get(String)
   */
  public Money getMoney(String fieldName, Currency_Id moneyCurrencyId);

  /**
   * Gets the value of the field/property in <code>fieldName</code> as an Money.
   * @param fieldName The field in the database which is the source of this value.
   * @param currencyCode The currency code of the amount.
   * @see #get(String)
   */
  public Money getMoney(String fieldName, String currencyCode);

  /**
   * Gets the value of the field/property in <code>fieldName</code> as an Date.
   * @param fieldName The field in the database which is the source of this value.
   * @see #get(String)
   */
  public Date getDate(String fieldName);

  /**
   * Gets the value of the field/property in <code>fieldName</code> as an Time.
   * @param fieldName The field in the database which is the source of this value.
   * @see #get(String)
   */
  public Time getTime(String fieldName);

  /**
   * Gets the value of the field/property in <code>fieldName</code> as an DateTime.
   * @param fieldName The field in the database which is the source of this value.
   * @see #get(String)
   */
  public DateTime getDateTime(String fieldName);

  /**
   * Gets the value of the field/property in <code>fieldName</code> as an TimeInterval.
   * @param fieldName The field in the database which is the source of this value.
   * @see #get(String)
   */
  public TimeInterval getTimeInterval(String fieldName);

  /**
   * Gets the value of the field/property in <code>fieldName</code> as an DayInMonth.
   * @param fieldName The field in the database which is the source of this value.
   * @see #get(String)
   */
  public DayInMonth getDayInMonth(String fieldName);

  /**
   * Gets the value of the field/property in <code>fieldName</code> as an MonthInYear.
   * @param fieldName The field in the database which is the source of this value.
   * @see #get(String)
   */
  public MonthInYear getMonthInYear(String fieldName);

  /**
   * Gets the value of the field/property in <code>fieldName</code> as an Entity.
   * @param fieldName The field in the database which is the source of this value.
   * @param entityClass The entity class that the returned object represents.
   * @see #get(String)
   */
  public <T extends BusinessEntity> T getEntity(String fieldName, Class<T> entityClass);

  /**
   * Gets the Id for <code>fieldName</code> which represents a <code>BusinessEntity</code> of class
   * <code>entityClass</code>.
   * @param fieldName The field in the database which is the source of this value.
   * @param entityClass The entity class that the Id passed in represents.
   * @see #get(String)
   */
  public Id getId(String fieldName, Class<? extends BusinessEntity> entityClass);

  /**
   * Checks if the <i>columnName</i> is present in this results row.
   * @return true if a field with name <i>columnName</i> is present in this row, otherwise false.
   */
  public boolean hasColumnNamed(String columnName);
}
