/*
 * Maps an entity id onto several key columns as a Hibernate composite type. setParameterValues
 * loads the id class, gets its column description from EntityIdColumns, and picks which of those
 * columns this mapping holds and where each one sits in the full column order. Every other method
 * reads the three fields it fills, so it must run first. Reads build the id from the mapped column
 * values through EntityIdColumns.fromValues, writes split the id with toValues, and ids are
 * treated as immutable values throughout.
 */
package com.norritec.base.support.hibernatetypes;

import com.norritec.base.common.ClassUtils;
import com.norritec.base.support.hibernate.EntityIdColumns;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.type.BigDecimalType;
import org.hibernate.type.BigIntegerType;
import org.hibernate.type.StringType;
import org.hibernate.type.Type;
import org.hibernate.usertype.CompositeUserType;
import org.hibernate.usertype.ParameterizedType;

/**
 * Maps the key columns of an entity id, named by the mapping parameter "class", to the id; used
 * for ids of several columns. The columns follow the order of the id's toMap. A null id is
 * written as blanks and zeros; columns that are all null read as no id.
 */
public class EntityIdType implements CompositeUserType, ParameterizedType {

  private static final Logger logger = LoggerFactory.getLogger(EntityIdType.class);

  public static final String CLASS_PARAMETER = "class";

  /**
   * Optional mapping parameter: the key columns of the id that the mapped columns hold, separated
   * by commas, for a key that holds part of another entity's key.
   */
  public static final String COLUMNS_PARAMETER = "columns";

  /**
   * Every key column of the id class, in the order in which toValues produces values.
   */
  private EntityIdColumns columns;
  /**
   * The columns this mapping holds, in mapping order: either all of columns, or the subset named
   * by the columns parameter.
   */
  private List<EntityIdColumns.Column> mappedColumns;
  /**
   * For each mapped column, its position in the full column list; for columns A, B, C with
   * columns="C, A" this is [2, 0].
   */
  private int[] mappedIndexes;

  @Override
  public void setParameterValues(Properties parameters) {
    String className = parameters == null ? null : parameters.getProperty(CLASS_PARAMETER);
    if (className == null) {
      throw LoggedException.raised(logger, "Missing '" + CLASS_PARAMETER + "' parameter for " + getClass().getName());
    }
    try {
      columns = EntityIdColumns.of(ClassUtils.loadClass(className.trim()));
    } catch (ClassNotFoundException e) {
      throw LoggedException.wrap(logger, "Unable to use id class " + className, e);
    }
    mappedColumns = new ArrayList<EntityIdColumns.Column>();
    String names = parameters.getProperty(COLUMNS_PARAMETER);
    if (names == null) {
      mappedColumns.addAll(columns.getColumns());
    } else {
      Map<String, EntityIdColumns.Column> byName = columns.getColumnsByName();
      // Names are split on commas and trimmed, so "C, A" selects C and then A, in that order.
      for (String each : names.split(",")) {
        mappedColumns.add(byName.get(each.trim()));
      }
    }
    mappedIndexes = new int[mappedColumns.size()];
    for (int i = 0; i < mappedIndexes.length; i++) {
      mappedIndexes[i] = columns.getColumns().indexOf(mappedColumns.get(i));
    }
  }

  private List<EntityIdColumns.Column> getColumns() {
    return mappedColumns;
  }

  private Object[] mappedValues(Object id) {
    // Continuing the example, full values [a, b, c] become [c, a], one per mapped column.
    Object[] all = columns.toValues(id);
    Object[] values = new Object[mappedIndexes.length];
    for (int i = 0; i < values.length; i++) {
      values[i] = all[mappedIndexes[i]];
    }
    return values;
  }

  @Override
  public String[] getPropertyNames() {
    String[] names = new String[getColumns().size()];
    for (int i = 0; i < names.length; i++) {
      names[i] = getColumns().get(i).getName();
    }
    return names;
  }

  @Override
  public Type[] getPropertyTypes() {
    Type[] types = new Type[getColumns().size()];
    for (int i = 0; i < types.length; i++) {
      types[i] = columnType(i);
    }
    return types;
  }

  /**
   * The type of the JDBC values of a column.
   */
  private Type columnType(int index) {
    // NUMBER columns use BigIntegerType, DATE columns use Hibernate's DateType, and every other
    // kind is carried as a string.
    switch (getColumns().get(index).getKind()) {
      case NUMBER:
        return BigIntegerType.INSTANCE;
      case DATE:
        return org.hibernate.type.DateType.INSTANCE;
      default:
        return StringType.INSTANCE;
    }
  }

  private boolean isNumber(int index) {
    return getColumns().get(index).getKind() == EntityIdColumns.Kind.NUMBER;
  }

  @Override
  public Object getPropertyValue(Object component, int property) throws HibernateException {
    return mappedValues(component)[property];
  }

  @Override
  public void setPropertyValue(Object component, int property, Object value) throws HibernateException {
    throw new UnsupportedOperationException("Entity ids are immutable");
  }

  @Override
  public Class returnedClass() {
    return columns.getIdClass();
  }

  @Override
  public boolean equals(Object x, Object y) throws HibernateException {
    // Two values that NullableType counts as null are equal even when they are different objects;
    // hashCode returns 0 for both so that it stays consistent with this.
    return (NullableType.isNullValue(x) && NullableType.isNullValue(y)) || Objects.equals(x, y);
  }

  @Override
  public int hashCode(Object x) throws HibernateException {
    return NullableType.isNullValue(x) ? 0 : Objects.hashCode(x);
  }

  @Override
  public Object nullSafeGet(ResultSet rs, String[] names, SharedSessionContractImplementor session, Object owner)
      throws HibernateException, SQLException {
    Object[] values = new Object[names.length];
    // names must line up with mappedColumns, since the kind of column i decides how names[i] is
    // read.
    for (int i = 0; i < names.length; i++) {
      if (isNumber(i)) {
        // Number columns are read as BigDecimal and truncated to an integer, so 12.7 becomes 12.
        BigDecimal number = BigDecimalType.INSTANCE.nullSafeGet(rs, names[i], session);
        values[i] = number == null ? null : number.toBigInteger();
      } else {
        values[i] = ((org.hibernate.type.AbstractStandardBasicType<?>) columnType(i)).nullSafeGet(rs, names[i], session);
      }
    }
    return columns.fromValues(mappedColumns, values);
  }

  @Override
  public void nullSafeSet(PreparedStatement st, Object value, int index, SharedSessionContractImplementor session)
      throws HibernateException, SQLException {
    Object[] values = mappedValues(value);
    // Column i binds to JDBC parameter index + i, so the columns take consecutive positions
    // starting at index.
    for (int i = 0; i < values.length; i++) {
      if (isNumber(i)) {
        // A missing number is written as zero, not as SQL null.
        BigIntegerType.INSTANCE.nullSafeSet(st, values[i] == null ? BigInteger.ZERO : values[i], index + i, session);
      } else if (getColumns().get(i).getKind() == EntityIdColumns.Kind.DATE) {
        // Date columns bind their value as is, so a missing date becomes SQL null.
        org.hibernate.type.DateType.INSTANCE.nullSafeSet(st, values[i], index + i, session);
      } else {
        // Missing or empty text is written as a single blank.
        String text = values[i] == null ? "" : values[i].toString();
        StringType.INSTANCE.nullSafeSet(st, text.length() == 0 ? " " : text, index + i, session);
      }
    }
  }

  @Override
  public Object deepCopy(Object value) throws HibernateException {
    // Returning the same instance is enough, because isMutable is false and setPropertyValue
    // refuses every change.
    return value;
  }

  @Override
  public boolean isMutable() {
    return false;
  }

  @Override
  public Serializable disassemble(Object value, SharedSessionContractImplementor session) throws HibernateException {
    // The id class must implement Serializable, or this cast fails.
    return (Serializable) value;
  }

  @Override
  public Object assemble(Serializable cached, SharedSessionContractImplementor session, Object owner)
      throws HibernateException {
    return cached;
  }

  @Override
  public Object replace(Object original, Object target, SharedSessionContractImplementor session, Object owner)
      throws HibernateException {
    return original;
  }
}
