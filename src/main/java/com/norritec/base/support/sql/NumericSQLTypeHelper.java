package com.norritec.base.support.sql;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/**
 * Reads a numeric column of the given scale. A column without decimals reads as an integer, one
 * with decimals as a decimal; either can also be read as money, as a duration in seconds, or as
 * the numeric id of an entity.
 */
class NumericSQLTypeHelper extends SQLTypeHelper {

  private static final Logger logger = LoggerFactory.getLogger(NumericSQLTypeHelper.class);

  private final int scale;

  NumericSQLTypeHelper(int scale) {
    this.scale = scale;
  }

  @Override
  Object getFromResultSet(ResultSet resultSet) throws SQLException {
    return resultSet.getBigDecimal(getIndex());
  }

  @Override
  String getTypeDescription() {
    return "numeric(scale " + scale + ")";
  }

  private java.math.BigDecimal getNumber(Map<String, Object> values) {
    return (java.math.BigDecimal) values.get(getColumnName());
  }

  /**
   * The standard representation: an integer for a column without decimals, otherwise a decimal.
   */
  @Override
  Object getRawValue(Map<String, Object> values) {
    return (scale == 0) ? getInteger(values) : getBigDecimal(values);
  }

  /**
   * A value with a fraction is not an integer and fails rather than being cut.
   */
  @Override
  BigInteger getInteger(Map<String, Object> values) {
    java.math.BigDecimal number = getNumber(values);
    if (number == null) {
      return null;
    }
    try {
      return number.toBigIntegerExact();
    } catch (ArithmeticException e) {
      throw LoggedException.wrap(logger, "The value " + number + " of column " + getColumnName()
          + " is not an integer", e);
    }
  }

  @Override
  BigDecimal getBigDecimal(Map<String, Object> values) {
    java.math.BigDecimal number = getNumber(values);
    return (number == null) ? null : new BigDecimal(number);
  }

  @Override
  Money getMoney(Map<String, Object> values) {
    BigDecimal amount = getBigDecimal(values);
    return (amount == null) ? null : new Money(amount);
  }

  /**
   * The column holds the duration's number of seconds.
   */
  @Override
  public TimeInterval getTimeInterval(Map<String, Object> values) {
    BigInteger seconds = getInteger(values);
    return (seconds == null) ? null : TimeInterval.fromSecondsString(seconds.toString());
  }

  /**
   * Builds the id with the id class's BigInteger constructor; a null column gives no id.
   */
  @Override
  <T extends BusinessEntity> EntityId<T> getId(Map<String, Object> values, Class<T> entityClassName) {
    BigInteger number = getInteger(values);
    if (number == null) {
      return null;
    }
    Class<? extends EntityId<T>> idClass = IdHelper.getIdClassForEntityClass(entityClassName);
    try {
      return idClass.getConstructor(BigInteger.class).newInstance(number);
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Unable to create an id of " + idClass.getName() + " from " + number
          + " in column " + getColumnName(), e);
    }
  }
}
