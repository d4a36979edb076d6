/*
 * Binds framework values through SQLType subclasses into an in-memory H2 table and reads the
 * stored columns back with plain JDBC. Each type is given one or more 1-based statement indices
 * with addBindingIndex. bindAllIndices then writes the value at each of them, so one LookupSQLType
 * fills both FLG and FLG2. A fresh database opens before each test and closes after it. The last
 * test checks which StringSQLType variants canBeReplacedBy accepts.
 */
package com.norritec.base.support.sql.type;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.lookup.IwsTransactionTypeLookup;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Framework values bound to a JDBC statement in the form their columns store, at every place the
 * named parameter stands.
 */
class SQLTypeTest {

  /**
   * Six placeholders for six columns; bindRow fills them with five types because FLG and FLG2
   * share one lookup binding.
   */
  private static final String INSERT = "INSERT INTO T (SW, FLG, DUR, AMT, DT, FLG2) VALUES (?, ?, ?, ?, ?, ?)";

  private Connection connection;

  @BeforeEach
  void openDatabase() throws Exception {
    // An H2 in-memory database lives only while a connection to it is open, so closing this one in
    // closeDatabase drops table T before the next test creates it again.
    connection = DriverManager.getConnection("jdbc:h2:mem:sqltype");
    try (Statement statement = connection.createStatement()) {
      statement.execute("CREATE TABLE T (SW CHAR(1), FLG CHAR(4), DUR NUMERIC(12,3), AMT NUMERIC(15,2), DT DATE, "
          + "FLG2 CHAR(4))");
    }
  }

  @AfterEach
  void closeDatabase() throws Exception {
    connection.close();
  }

  private void bindRow(PreparedStatement statement, Object bool, Object lookup, Object duration, Object amount,
      Object date) throws Exception {
    bind(new BooleanSQLType(null, "sw"), statement, bool, 1);
    // Indices 2 and 6 both receive the lookup's value.
    bind(new LookupSQLType(null, "flg"), statement, lookup, 2, 6);
    bind(new TimeIntervalSQLType(null, "dur"), statement, duration, 3);
    bind(new DecimalSQLtype(null, "amt"), statement, amount, 4);
    bind(new DateSQLType(null, "dt"), statement, date, 5);
  }

  /**
   * Every index must be added before bindAllIndices, which binds the one value at each of them.
   */
  private static void bind(SQLType<?, ?> type, PreparedStatement statement, Object value, int... indices)
      throws Exception {
    for (int each : indices) {
      type.addBindingIndex(each);
    }
    type.bindAllIndices(statement, value);
  }

  @Test
  void valuesAreBoundInTheirStoredFormAtEveryIndex() throws Exception {
    try (PreparedStatement insert = connection.prepareStatement(INSERT)) {
      // Trace: Bool.TRUE is stored as Y; lookup ADD in CHAR(4) reads back padded as 'ADD ';
      // TimeInterval 90999 reads back as 90.000; 12.5 becomes 12.50 in a two-decimal column;
      // Date(2024, 2, 29) is 29 February 2024.
      bindRow(insert, Bool.TRUE, LookupHelper.getLookupInstance(IwsTransactionTypeLookup.class, "ADD"),
          new TimeInterval(90999), new com.ibm.icu.math.BigDecimal("12.5"), new Date(2024, 2, 29));
      insert.executeUpdate();
    }
    try (Statement select = connection.createStatement();
        ResultSet row = select.executeQuery("SELECT SW, FLG, DUR, AMT, DT, FLG2 FROM T")) {
      assertTrue(row.next());
      assertEquals("Y", row.getString("SW"));
      assertEquals("ADD ", row.getString("FLG"));
      assertEquals(new BigDecimal("90.000"), row.getBigDecimal("DUR"));
      assertEquals(new BigDecimal("12.50"), row.getBigDecimal("AMT"));
      assertEquals(java.sql.Date.valueOf("2024-02-29"), row.getDate("DT"));
      assertEquals("ADD ", row.getString("FLG2"));
    }
  }

  @Test
  void nullValuesAreBoundAsSQLNull() throws Exception {
    try (PreparedStatement insert = connection.prepareStatement(INSERT)) {
      // Every value is null, the lookup included, so all six columns, FLG2 too, must be SQL NULL.
      bindRow(insert, null, null, null, null, null);
      insert.executeUpdate();
    }
    try (Statement select = connection.createStatement();
        ResultSet row = select.executeQuery("SELECT SW, FLG, DUR, AMT, DT, FLG2 FROM T")) {
      assertTrue(row.next());
      for (int column = 1; column <= 6; column++) {
        assertNull(row.getObject(column));
      }
      // Exactly one row was inserted.
      assertFalse(row.next());
    }
  }

  @Test
  void aRebindReusesTheStatementOnlyForTheSameKindOfBinding() {
    // A plain string type; the third argument names its binding kind.
    StringSQLType plain = new StringSQLType(null, "name", "string");

    // The same name and kind can be replaced; a likableString kind given x%, or a fixed-char type,
    // cannot, even under the same name.
    assertTrue(plain.canBeReplacedBy(new StringSQLType(null, "name", "string"), "x"));
    assertFalse(plain.canBeReplacedBy(new StringSQLType(null, "name", "likableString"), "x%"));
    assertFalse(plain.canBeReplacedBy(new FixedCharStringSQLType(null, "name"), "x"));
  }
}
