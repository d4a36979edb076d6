/*
 * Holds the named values of one query row in insertion order and converts them on request into the
 * framework's data types. Every typed getter goes through get, which refuses unknown names. A null
 * value gives null, a value already of the asked type passes through, and other forms are tried in
 * a fixed order.
 */
package com.norritec.base.support.impl;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.PersistentEntity;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.MonthInYear;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.service.constants.SearchExtraSelectField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A row of a query with several named results. The typed getters convert the stored value to the
 * type asked for; asking for a result the query does not have is an error.
 */
public class QueryResultRowImpl implements QueryResultRow {

  private static final Logger logger = LoggerFactory.getLogger(QueryResultRowImpl.class);

  private final Map<String, Object> values;

  public QueryResultRowImpl(Map<String, Object> values) {
    // The map is copied, so later changes to the caller's map do not reach the row; the copy keeps
    // the given map's iteration order.
    this.values = new LinkedHashMap<String, Object>(values);
  }

  @Override
  public boolean hasUnnamedSingleValue() {
    // True only when the row's single key is UNNAMED_KEY; any extra value makes it false.
    return values.size() == 1 && values.containsKey(UNNAMED_KEY);
  }

  @Override
  public Set<String> keySet() {
    return Collections.unmodifiableSet(values.keySet());
  }

  @Override
  public boolean hasColumnNamed(String columnName) {
    return values.containsKey(columnName);
  }

  @Override
  public Object get(String fieldName) {
    // A name that is present with a null value returns null; only an absent name is an error, and
    // its message lists the valid names.
    if (!values.containsKey(fieldName)) {
      throw LoggedException.raised(logger, "No result named " + fieldName + ". Valid results are: " + values.keySet());
    }
    return values.get(fieldName);
  }

  @Override
  public Object get(SearchExtraSelectField extraSelectField) {
    return get(extraSelectField.getName());
  }

  @SuppressWarnings("deprecation")
  @Override
  public String getString(String fieldName) {
    Object value = get(fieldName);
    if (value == null || value instanceof String) {
      return (String) value;
    }
    // A lookup gives its value() text and an id gives its id value's text, not their own toString;
    // anything else uses toString.
    if (value instanceof Lookup) {
      return ((Lookup) value).value();
    }
    if (value instanceof SingleFieldId) {
      Object idValue = ((SingleFieldId<?>) value).getIdValue();
      return idValue == null ? null : idValue.toString();
    }
    return value.toString();
  }

  @Override
  public <T extends Lookup> T getLookup(String fieldName, Class<T> lookupClass) {
    Object value = get(fieldName);
    if (value == null) {
      return null;
    }
    // A value already of the class passes through; another lookup is converted, and any other
    // value is looked up by its text.
    if (lookupClass.isInstance(value)) {
      return lookupClass.cast(value);
    }
    if (value instanceof Lookup) {
      return LookupHelper.getLookupInstance(lookupClass, (Lookup) value);
    }
    return LookupHelper.getLookupInstance(lookupClass, value.toString());
  }

  @Override
  public Bool getBoolean(String fieldName) {
    Object value = get(fieldName);
    if (value == null || value instanceof Bool) {
      return (Bool) value;
    }
    if (value instanceof Boolean) {
      return Bool.valueOf((Boolean) value);
    }
    // Text counts as true only when it is "Y" after trimming; "N", "y", "1" and "" all give false.
    return Bool.valueOf("Y".equals(value.toString().trim()));
  }

  @Override
  public BigInteger getInteger(String fieldName) {
    Object value = get(fieldName);
    if (value == null || value instanceof BigInteger) {
      return (BigInteger) value;
    }
    if (value instanceof java.math.BigDecimal) {
      // Decimals lose their fraction: 12.9 gives 12, and -12.9 gives -12.
      return ((java.math.BigDecimal) value).toBigInteger();
    }
    if (value instanceof BigDecimal) {
      return ((BigDecimal) value).toBigInteger();
    }
    if (value instanceof Number) {
      // Other numbers go through long, so a Double 3.7 gives 3.
      return BigInteger.valueOf(((Number) value).longValue());
    }
    // Text is trimmed and parsed; text that is not an integer throws NumberFormatException.
    return new BigInteger(value.toString().trim());
  }

  @Override
  public BigDecimal getBigDecimal(String fieldName) {
    Object value = get(fieldName);
    if (value == null || value instanceof BigDecimal) {
      return (BigDecimal) value;
    }
    if (value instanceof java.math.BigDecimal) {
      // JDBC decimals are wrapped in the ICU decimal type this getter returns.
      return new BigDecimal((java.math.BigDecimal) value);
    }
    if (value instanceof BigInteger) {
      return new BigDecimal((BigInteger) value);
    }
    if (value instanceof Money) {
      // A Money value gives only its amount, and the currency is dropped.
      return ((Money) value).getAmount();
    }
    // Text is trimmed and parsed as a decimal; " 12.50 " gives 12.50.
    return new BigDecimal(value.toString().trim());
  }

  @Deprecated
  @Override
  public Money getMoney(String fieldName) {
    Object value = get(fieldName);
    if (value == null || value instanceof Money) {
      return (Money) value;
    }
    // A value that is not Money is read as an amount and turned into Money through the
    // one-argument constructor.
    return new Money(getBigDecimal(fieldName));
  }

  @Override
  public Money getMoney(String fieldName, Currency_Id moneyCurrencyId) {
    BigDecimal amount = getBigDecimal(fieldName);
    // A Money value is reduced to its amount, so the currency given here replaces the value's own
    // currency; a null amount gives null.
    return amount == null ? null : new Money(amount, moneyCurrencyId);
  }

  @Override
  public Money getMoney(String fieldName, String currencyCode) {
    return getMoney(fieldName, new Currency_Id(currencyCode));
  }

  @Override
  public Date getDate(String fieldName) {
    Object value = get(fieldName);
    if (value == null || value instanceof Date) {
      return (Date) value;
    }
    if (value instanceof DateTime) {
      return ((DateTime) value).getDate();
    }
    if (value instanceof java.sql.Date) {
      return Date.fromLocalDate(((java.sql.Date) value).toLocalDate());
    }
    if (value instanceof Timestamp) {
      // A timestamp keeps only its date part; any other value is parsed from its text as an ISO
      // date.
      return DateTime.fromTimestamp((Timestamp) value).getDate();
    }
    return Date.fromIso(value.toString());
  }

  @Override
  public Time getTime(String fieldName) {
    Object value = get(fieldName);
    if (value == null || value instanceof Time) {
      return (Time) value;
    }
    if (value instanceof DateTime) {
      return ((DateTime) value).getTime();
    }
    if (value instanceof java.sql.Time) {
      java.time.LocalTime time = ((java.sql.Time) value).toLocalTime();
      // Only hours, minutes and seconds are carried over.
      return new Time(time.getHour(), time.getMinute(), time.getSecond());
    }
    if (value instanceof Timestamp) {
      return DateTime.fromTimestamp((Timestamp) value).getTime();
    }
    return Time.fromIso(value.toString());
  }

  @Override
  public DateTime getDateTime(String fieldName) {
    Object value = get(fieldName);
    if (value == null || value instanceof DateTime) {
      return (DateTime) value;
    }
    if (value instanceof Timestamp) {
      return DateTime.fromTimestamp((Timestamp) value);
    }
    if (value instanceof Date) {
      // A plain date becomes the start of that day.
      return ((Date) value).startOfDay();
    }
    return DateTime.fromIso(value.toString());
  }

  @Override
  public TimeInterval getTimeInterval(String fieldName) {
    Object value = get(fieldName);
    if (value == null || value instanceof TimeInterval) {
      return (TimeInterval) value;
    }
    return TimeInterval.fromSecondsString(value.toString());
  }

  @Override
  public DayInMonth getDayInMonth(String fieldName) {
    Object value = get(fieldName);
    if (value == null || value instanceof DayInMonth) {
      return (DayInMonth) value;
    }
    return DayInMonth.fromInternalString(value.toString());
  }

  @Override
  public MonthInYear getMonthInYear(String fieldName) {
    Object value = get(fieldName);
    if (value == null || value instanceof MonthInYear) {
      return (MonthInYear) value;
    }
    return MonthInYear.fromInternalString(value.toString().trim());
  }

  @Override
  public <T extends BusinessEntity> T getEntity(String fieldName, Class<T> entityClass) {
    Object value = get(fieldName);
    if (value == null) {
      return null;
    }
    if (value instanceof EntityId) {
      // An id is turned into its entity through getEntity(); the cast then throws
      // ClassCastException if the entity is not of the asked class.
      value = ((EntityId<?>) value).getEntity();
    }
    return entityClass.cast(value);
  }

  @Override
  public Id getId(String fieldName, Class<? extends BusinessEntity> entityClass) {
    Object value = get(fieldName);
    if (value == null || value instanceof Id) {
      return (Id) value;
    }
    if (value instanceof PersistentEntity) {
      // An entity gives its id through IdHelper; entityClass is used only in the error message for
      // other values.
      return IdHelper.getIdFrom((PersistentEntity) value);
    }
    throw LoggedException.raised(logger, "Result " + fieldName + " holds no id of " + entityClass.getName() + ": " + value);
  }

  @Override
  public String toString() {
    return values.toString();
  }
}
