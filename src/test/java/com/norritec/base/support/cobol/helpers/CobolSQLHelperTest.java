/*
 * Checks the CobolSQL helper types, each wrapping one bind value with a null flag. Equality and
 * hash code follow kind, value and null flag, so lists of helpers compare element by element and
 * can key a cache. Also checked are the text, number and date views of a value, with null read as
 * empty or zero. A last test binds values and SQL null into an H2 prepared statement and reads
 * them back.
 */
package com.norritec.base.support.cobol.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.icu.math.BigDecimal;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class CobolSQLHelperTest {

    @Test
    void helpersOfTheSameKindAndValueAreEqual() {
        assertEquals(new CobolSQLStringHelper("A", false), new CobolSQLStringHelper("A", false));
        // Equal helpers must also have equal hash codes, which is what lets them serve as map
        // keys.
        assertEquals(new CobolSQLStringHelper("A", false).hashCode(), new CobolSQLStringHelper("A", false).hashCode());
        assertNotEquals(new CobolSQLStringHelper("A", false), new CobolSQLStringHelper("B", false));
        // Same value, different kind: a string and a char helper holding "A" are not equal.
        assertNotEquals(new CobolSQLStringHelper("A", false), new CobolSQLCharHelper("A", false));
    }

    @Test
    void decimalsOfTheSameNumberAreEqualWhateverTheirScale() {
        // These are ICU BigDecimals; 1.50 and 1.5 differ in scale but must still be equal and hash
        // alike.
        CobolSQLDecimalHelper a = new CobolSQLDecimalHelper(new BigDecimal("1.50"), false);
        CobolSQLDecimalHelper b = new CobolSQLDecimalHelper(new BigDecimal("1.5"), false);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
    }

    @Test
    void nullHelpersEqualOnlyNullHelpers() {
        // With the null flag set the value is ignored: a null helper holding "ignored" equals one
        // holding null.
        assertEquals(new CobolSQLStringHelper(null, true), new CobolSQLStringHelper("ignored", true));
        // Neither an unflagged empty string nor an unflagged decimal zero is equal to SQL null.
        assertNotEquals(new CobolSQLStringHelper("", false), new CobolSQLStringHelper(null, true));
        assertNotEquals(new CobolSQLDecimalHelper(BigDecimal.ZERO, false), new CobolSQLDecimalHelper(null, true));
    }

    @Test
    void listsOfBindHelpersCanKeyACache() {
        // The two lists differ only in the decimal's scale, 2.0 against 2; List equality and hash
        // code are built from the elements', so the lists match.
        List<CobolSQLHelper> first = Arrays.asList(new CobolSQLStringHelper("X", false),
                new CobolSQLIntegerHelper(7, false), new CobolSQLDecimalHelper(new BigDecimal("2.0"), false));
        List<CobolSQLHelper> second = Arrays.asList(new CobolSQLStringHelper("X", false),
                new CobolSQLIntegerHelper(7, false), new CobolSQLDecimalHelper(new BigDecimal("2"), false));
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
    }

    @Test
    void aMissingOrBlankDateIsSqlNull() {
        // A date of only spaces counts as null without the null flag, and so does a null value.
        assertTrue(new CobolSQLDateHelper("   ", false).isNull());
        assertTrue(new CobolSQLDateHelper(null, false).isNull());
        assertFalse(new CobolSQLDateHelper("2024-02-29", false).isNull());
    }

    @Test
    void nullValuesReadAsEmptyTextAndZero() {
        CobolSQLHelper helper = new CobolSQLStringHelper(null, true);
        assertEquals("", helper.stringValue());
        assertEquals(0, helper.longValue());
        // signum is checked rather than equals, so a zero of any scale passes.
        assertEquals(0, new CobolSQLDecimalHelper(null, true).decimalValue().signum());
    }

    @Test
    void numbersReadFromText() {
        // The spaces around 42 are dropped before the text is read as a number.
        assertEquals(42, new CobolSQLCharHelper(" 42 ", false).longValue());
        assertEquals(new BigDecimal("3.25"), new CobolSQLStringHelper("3.25", false).decimalValue());
        assertEquals(12, new CobolSQLIntegerHelper(12, false).longValue());
    }

    @Test
    void bindsValuesAndSqlNull() throws Exception {
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:cobolSqlHelperTest")) {
            try (Statement statement = connection.createStatement()) {
                // One column for each helper kind: string, decimal, integer and date.
                statement.execute("create table T (S varchar(10), N decimal(9,2), I bigint, D date)");
            }
            try (PreparedStatement insert = connection.prepareStatement("insert into T values (?, ?, ?, ?)")) {
                new CobolSQLStringHelper("ABC", false).bindTo(insert, 1);
                new CobolSQLDecimalHelper(new BigDecimal("12.34"), false).bindTo(insert, 2);
                new CobolSQLIntegerHelper(99, false).bindTo(insert, 3);
                new CobolSQLDateHelper("2024-02-29", false).bindTo(insert, 4);
                insert.executeUpdate();
                // The second row binds SQL null in every column, each in a different way.
                new CobolSQLStringHelper(null, true).bindTo(insert, 1);
                new CobolSQLDecimalHelper(null, true).bindTo(insert, 2);
                // The null flag wins over the value 0, so the column is null rather than zero.
                new CobolSQLIntegerHelper(0, true).bindTo(insert, 3);
                // A blank date without the null flag still binds null, matching isNull above.
                new CobolSQLDateHelper(" ", false).bindTo(insert, 4);
                insert.executeUpdate();
            }
            try (Statement statement = connection.createStatement();
                    ResultSet rows = statement.executeQuery("select S, N, I, D from T order by S nulls last")) {
                assertTrue(rows.next());
                assertEquals("ABC", rows.getString(1));
                // A java.math BigDecimal, compared with compareTo so the check does not depend on
                // how the driver scales the read value.
                assertEquals(0, new java.math.BigDecimal("12.34").compareTo(rows.getBigDecimal(2)));
                assertEquals(99, rows.getLong(3));
                assertEquals(java.sql.Date.valueOf("2024-02-29"), rows.getDate(4));
                assertTrue(rows.next());
                assertNull(rows.getString(1));
                assertNull(rows.getBigDecimal(2));
                assertNull(rows.getObject(3));
                assertNull(rows.getDate(4));
            }
        }
    }
}
