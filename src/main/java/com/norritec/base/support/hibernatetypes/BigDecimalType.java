package com.norritec.base.support.hibernatetypes;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.domain.StandardMessages;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;

/**
 * Maps a Java <tt>BigDecimal</tt> to a numeric column in the database, with the scale
 * specified in the mapping parameters.
 */
public class BigDecimalType extends NullableType {

  private static final int[] SQL_TYPES = { Types.NUMERIC };
  private static final Logger logger = LoggerFactory.getLogger(BigDecimalType.class);
  private int scale = -1;

  /**
   * @see org.hibernate.type.Type#sqlType()
   */
  public int[] sqlTypes() {
    return SQL_TYPES;
  }

  /**
   * @see org.hibernate.type.Type#returnedClass()
   */
  @Override
  @SuppressWarnings("unchecked")
  public Class returnedClass() {
    return BigDecimal.class;
  }

  /**
   * @see org.hibernate.type.BigDecimalType#nullSafeGet(java.sql.ResultSet, java.lang.String[],
   * org.hibernate.engine.spi.SessionImplementor, Object)
   */
  public Object nullSafeGet(ResultSet rs, String[] names, SessionImplementor session,
      Object owner) throws HibernateException, SQLException {

    // Call the BigDecimalType.nullSafeGet() for a java.math.BigDecimal
    java.math.BigDecimal sqlNumber = (java.math.BigDecimal) org.hibernate.type.BigDecimalType.INSTANCE
        .nullSafeGet(rs, names[0], session);
    // The scale stays -1 until setParameterValues parses a "scale" mapping parameter, so every
    // read fails until that has happened.
    if (scale < 0) {
      throw LoggedException.raised(logger,
          "Improper hibernate mapping for BigDecimal type, missing scale");
    }
    if (sqlNumber == null) {
      if (isNullable()) {
        return null;
      }
      // A null in a non-nullable column is read as zero at the mapped scale. For example, with
      // scale 2 it is read as 0.00.
      return BigDecimal.ZERO.setScale(scale);
    } else {

      // See if the scale works out for this value - if not raise.
      try {
        // This setScale does no rounding. With scale 2, the value 1.2 becomes 1.20, while 1.234
        // throws ArithmeticException and is reported as an ApplicationError.
        return new BigDecimal(sqlNumber).setScale(scale);
      } catch (ArithmeticException e) {

        ServerMessage sm = StandardMessages.errorSettingDecimalScale(scale, names[0],
            new BigDecimal(sqlNumber));
        logger.error(sm.getMessageText(), e);
        throw new ApplicationError(sm);

      }
    }
  }

  /**
   * @see org.hibernate.type.Type#nullSafeSet(java.sql.PreparedStatement, java.lang.Object, int)
   */
  @Override
  public void privateNullSafeSet(PreparedStatement st, Object value, int index,
      SessionImplementor session) throws HibernateException, SQLException {
    java.math.BigDecimal javaDecimal = null;

    // Retrieve the internal num object - if it is null and the column is not nullable,
    // set a zero value.
    BigDecimal num = (BigDecimal) value;
    // A null on a nullable column is written as SQL null, and a null on a non-nullable column is
    // written as zero.
    if (num == null) {
      if (!isNullable()) {
        javaDecimal = BigDecimal.ZERO.toBigDecimal();
      }
    } else {
      javaDecimal = num.toBigDecimal();
    }

    // call the big decimal setter
    org.hibernate.type.BigDecimalType.INSTANCE.nullSafeSet(st, javaDecimal, index,
        session);
  }

  /**
   * @see org.hibernate.type.ParameterizedType#setParameterValues(java.util.Properties)
   */
  @Override
  public void setParameterValues(Properties parameters) {
    super.setParameterValues(parameters);
    // With null parameters the scale stays at -1, so reads later fail with the missing-scale
    // error.
    if (parameters == null) {
      return;
    }

    // get the scale
    String scaleString = parameters.getProperty("scale");
    try {
      // A missing "scale" property makes parseInt fail on null, which is reported the same way as
      // an unparsable value.
      this.scale = Integer.parseInt(scaleString);
    } catch (NumberFormatException e) {
      // Log an error here- this won't pick up the method/field name for the mapping but
      // it will print the
      // value that we were unable to parse.
      throw LoggedException.wrap(logger, "Error getting scale from: '" + scaleString
          + "'", e);
    }
  }
}
