/*
 * Runs the SQL that FKErrorInsertionSQLHelper builds for a foreign key constraint and for lookup,
 * switch and day-in-month columns against an in-memory H2 database. It then reads back the error
 * rows each statement inserted. Each test gets fresh tables from createTables. The constraint,
 * tables and fields handed to the helper are built with Fakes by the table, column and
 * accountToCustomer methods. errors() turns each CI_ACCT error into one string, and every
 * assertion compares those strings.
 */
package com.norritec.base.domain.database.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.base.domain.Fakes;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.shared.common.LoggedException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The statements of the foreign key validation batch, run on a database: each copies the rows that
 * fail its check into CI_VAL_FK_ERR, with their key, the offending fields and values, and error
 * numbers that go on from the table's last one.
 */
class FKErrorInsertionSQLHelperTest {

	/**
	 * A field whose isString answers true, used as the field of the foreign key in
	 * accountToCustomer.
	 */
	private static final Field TEXT = Fakes.of(Field.class, "isString", true);

	private final FKErrorInsertionSQLHelper helper = FKErrorInsertionSQLHelper.Factory.newInstance();

	private Connection connection;

	@BeforeEach
	void createTables() throws SQLException {
		// The unnamed in-memory URL gives this connection a database of its own, so no test sees
		// another's rows.
		connection = DriverManager.getConnection("jdbc:h2:mem:");
		// Ten groups of key value, field name and field value follow the error number, PK_VALUE1
		// to FK_VALUE10; errors() reads only the first group.
		StringBuilder errors = new StringBuilder("CREATE TABLE CI_VAL_FK_ERR (TBL_NAME VARCHAR(30), VAL_FK_ERR_ID INT");
		for (int i = 1; i <= 10; i++) {
			errors.append(", PK_VALUE").append(i).append(" VARCHAR(254), FK_FLD_NAME").append(i)
					.append(" VARCHAR(18), FK_VALUE").append(i).append(" VARCHAR(254)");
		}
		run(errors.append(", VERSION INT)").toString());
		run("CREATE TABLE CI_CUST (CUST_ID CHAR(10))");
		// The only customer, so any CI_ACCT row that refers to a CUST_ID other than 'A' has no
		// parent.
		run("INSERT INTO CI_CUST VALUES ('A')");
		run("CREATE TABLE CI_ACCT (ACCT_ID INT, CUST_ID CHAR(10), STATUS_FLG CHAR(4), ACTIVE_SW CHAR(1), BILL_DAY CHAR(4))");
		run("CREATE TABLE CI_LOOKUP_VAL (FIELD_NAME CHAR(18), FIELD_VALUE CHAR(4))");
		// '10' is the only valid STATUS_FLG. ACTIVE_SW has a row only for 'Y', yet the switch
		// check below also accepts 'N'.
		run("INSERT INTO CI_LOOKUP_VAL VALUES ('STATUS_FLG', '10'), ('ACTIVE_SW', 'Y')");
	}

	@AfterEach
	void dropDatabase() throws SQLException {
		// Closing the connection drops its unnamed database.
		connection.close();
	}

	private void run(String sql) throws SQLException {
		try (Statement statement = connection.createStatement()) {
			statement.execute(sql);
		}
	}

	/**
	 * Returns the update count, which is the number of error rows that one INSERT of the helper
	 * wrote.
	 */
	private int runCounting(String sql) throws SQLException {
		try (Statement statement = connection.createStatement()) {
			return statement.executeUpdate(sql);
		}
	}

	/**
	 * Gives CI_ACCT errors in error number order as 'number key field=value'; for example, account
	 * 2 with CUST_ID 'Z' as error 1 reads '1 2 CUST_ID=Z'.
	 */
	private List<String> errors() throws SQLException {
		List<String> result = new ArrayList<String>();
		try (Statement statement = connection.createStatement();
				ResultSet rows = statement.executeQuery("SELECT VAL_FK_ERR_ID, PK_VALUE1, FK_FLD_NAME1, FK_VALUE1"
						+ " FROM CI_VAL_FK_ERR WHERE TBL_NAME = 'CI_ACCT' ORDER BY VAL_FK_ERR_ID")) {
			while (rows.next()) {
				// A null value and a blank CHAR value both end up as an empty string, so '3 3
				// CUST_ID=' matches either.
				String value = rows.getString(4);
				result.add(rows.getInt(1) + " " + rows.getString(2) + " " + rows.getString(3) + "=" + (value == null ? "" : value.trim()));
			}
		}
		return result;
	}

	/**
	 * Builds a table with the given id whose prime key constraint has one constraint field per key
	 * column, in argument order.
	 */
	private static Table table(String name, String... keyColumns) {
		List<ConstraintField> fields = new ArrayList<ConstraintField>();
		for (String each : keyColumns) {
			fields.add(Fakes.of(ConstraintField.class, "getFieldId", new Field_Id(each)));
		}
		Constraint primeKey = Fakes.of(Constraint.class, "getFields",
				Fakes.list(ConstraintFields.class, fields.toArray(new ConstraintField[0])));
		return Fakes.of(Table.class, "getId", new Table_Id(name), "fetchPrimeKeyConstraint", primeKey);
	}

	/**
	 * A string-typed column of the table, in the form the lookup, switch and day-in-month checks
	 * take.
	 */
	private static TableField column(Table table, String name) {
		Field field = Fakes.of(Field.class, "getId", new Field_Id(name), "isString", true);
		return Fakes.of(TableField.class, "fetchIdTable", table, "fetchIdField", field);
	}

	/**
	 * The constraint from CI_ACCT.CUST_ID to the CUST_ID key of CI_CUST, with no extra SQL
	 * condition.
	 */
	private static Constraint accountToCustomer(Table accounts) {
		ConstraintField referenced = Fakes.of(ConstraintField.class, "getFieldId", new Field_Id("CUST_ID"));
		ConstraintField field = Fakes.of(ConstraintField.class, "getFieldId", new Field_Id("CUST_ID"), "fetchField", TEXT,
				"getReferencedConstraintField", referenced);
		return Fakes.of(Constraint.class, "fetchTable", accounts, "fetchReferencedTable", table("CI_CUST", "CUST_ID"),
				"getFields", Fakes.list(ConstraintFields.class, field), "getAdditionalConditionalSQLText", null);
	}

	@Test
	void rowsWithoutTheirReferencedRowAreRecordedAndNumberedOn() throws SQLException {
		// Account 1 has its customer, account 2 refers to the missing 'Z', and account 3 holds a
		// blank CUST_ID.
		run("INSERT INTO CI_ACCT (ACCT_ID, CUST_ID) VALUES (1, 'A'), (2, 'Z'), (3, ' ')");
		Constraint constraint = accountToCustomer(table("CI_ACCT", "ACCT_ID"));

		// With false, only account 2 is recorded, as error 1, because the blank value of account 3
		// is not checked.
		assertEquals(1, runCounting(helper.getConstraintValidationSQL(constraint, false)));
		assertEquals(List.of("1 2 CUST_ID=Z"), errors());

		// With true, the blank counts too, so accounts 2 and 3 are added. They are numbered 2 and
		// 3, on from the last error 1, and account 2 appears twice because error 1 stays.
		assertEquals(2, runCounting(helper.getConstraintValidationSQL(constraint, true)));
		assertEquals(List.of("1 2 CUST_ID=Z", "2 2 CUST_ID=Z", "3 3 CUST_ID="), errors());
	}

	@Test
	void lookupSwitchAndDayInMonthValuesAreChecked() throws SQLException {
		// Row 2 holds lookup value '99'. Row 3 has a blank flag and switch 'X'. Row 4 has a null
		// switch and day '0431'. The blank day of row 6 is not checked.
		run("INSERT INTO CI_ACCT (ACCT_ID, STATUS_FLG, ACTIVE_SW, BILL_DAY) VALUES (1, '10', 'Y', '0229'),"
				+ " (2, '99', 'N', '0230'), (3, ' ', 'X', '1231'), (4, '10', NULL, '0431'), (5, '10', 'Y', '1301'), (6, '10', 'Y', ' ')");
		Table accounts = table("CI_ACCT", "ACCT_ID");

		runCounting(helper.getLookupValidationSQL(column(accounts, "STATUS_FLG")));
		assertEquals(List.of("1 2 STATUS_FLG=99"), errors());
		// Emptying the error table makes the next check number its errors from 1 again.
		run("DELETE FROM CI_VAL_FK_ERR");

		runCounting(helper.getBooleanValidationSQL(column(accounts, "ACTIVE_SW")));
		// 'N' passes even without a lookup row, while 'X' and a null switch are both errors.
		assertEquals(List.of("1 3 ACTIVE_SW=X", "2 4 ACTIVE_SW="), errors());
		run("DELETE FROM CI_VAL_FK_ERR");

		runCounting(helper.getDayInMonthValidationSQL(column(accounts, "BILL_DAY")));
		// Days are read as MMDD: February 29 passes, while February 30, April 31 and month 13
		// fail.
		assertEquals(List.of("1 2 BILL_DAY=0230", "2 4 BILL_DAY=0431", "3 5 BILL_DAY=1301"), errors());
	}

	@Test
	void metadataCodeThatIsNotACodeIsRefused() {
		Table accounts = table("CI_ACCT", "ACCT_ID");
		// A column name that holds quotes and SQL text makes getBooleanValidationSQL throw
		// LoggedException instead of returning a statement.
		assertThrows(LoggedException.class,
				() -> helper.getBooleanValidationSQL(column(accounts, "X') OR ('1'='1")));
	}
}
