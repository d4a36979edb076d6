/*
 * Runs four inserts through IntegerIdType.privateNullSafeSet into an in-memory H2 table. A proxy
 * session hands back each SQL type descriptor unchanged. The rows are read back sorted by name and
 * compared as "name=value" strings.
 */
package com.norritec.base.support.hibernatetypes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.domain.common.message.MessageCategory_Id;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.hibernate.engine.spi.SessionImplementor;
import org.junit.jupiter.api.Test;

/**
 * An integer id written to its column: a null id is SQL null where the mapping declares the column
 * nullable, else zero, the null key.
 */
class IntegerIdTypeTest {

  @Test
  void aNullIdIsWrittenAsNullOnlyWhereTheColumnIsNullable() throws Exception {
    try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:integerIdType")) {
      // REF is nullable in the table, so any 0 in the result was written by the type, not forced
      // by the column.
      connection.createStatement().execute("CREATE TABLE T (NAME VARCHAR(10), REF NUMERIC(10))");
      insert(connection, type(true), "A", null);
      // A zero id is the null key, and where the mapping is nullable it is written as SQL null
      // just like a missing id.
      insert(connection, type(true), "B", new MessageCategory_Id(BigInteger.ZERO));
      insert(connection, type(true), "C", new MessageCategory_Id(BigInteger.valueOf(11001)));
      // A missing id with a non-nullable mapping is written as 0.
      insert(connection, type(false), "D", null);

      List<String> rows = new ArrayList<String>();
      try (ResultSet result = connection.createStatement().executeQuery("SELECT NAME, REF FROM T ORDER BY NAME")) {
        while (result.next()) {
          // getString returns null for SQL null, and string concatenation renders it as "null".
          rows.add(result.getString(1) + "=" + result.getString(2));
        }
      }
      // Rows come back as A, B, C, D because the query sorts by NAME.
      assertEquals(Arrays.asList("A=null", "B=null", "C=11001", "D=0"), rows);
    }
  }

  /** A session that binds values with the standard SQL types. */
  private static final SessionImplementor SESSION = (SessionImplementor) Proxy.newProxyInstance(
      IntegerIdTypeTest.class.getClassLoader(), new Class<?>[] {SessionImplementor.class},
      (proxy, method, args) -> method.getName().equals("remapSqlTypeDescriptor") ? args[0] : null);

  /**
   * Configures the type through Properties, as a mapping would, naming the id class and whether
   * the column is nullable.
   */
  private static IntegerIdType type(boolean nullable) {
    Properties parameters = new Properties();
    parameters.setProperty(IntegerIdType.CLASS_PARAMETER, MessageCategory_Id.class.getName());
    parameters.setProperty(NullableType.NULLABLE_PARAMETER, String.valueOf(nullable));
    IntegerIdType type = new IntegerIdType();
    type.setParameterValues(parameters);
    return type;
  }

  private static void insert(Connection connection, IntegerIdType type, String name, Object id) throws Exception {
    try (PreparedStatement statement = connection.prepareStatement("INSERT INTO T VALUES (?, ?)")) {
      statement.setString(1, name);
      // Index 2 is the REF placeholder of the insert.
      type.privateNullSafeSet(statement, id, 2, SESSION);
      statement.executeUpdate();
    }
  }
}
