/*
 * Compares imported table rows of a maintenance object with existing ones through compareData. The
 * compare class is subclassed so that each handler call is appended as a string to a list. The
 * maintenance object, with CI_ACCT as its primary table and CI_ACCT_PER as a child, is put into an
 * in-memory session. The rows helper builds the row maps from flat argument lists.
 */
package com.norritec.base.support.migration.comparison;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.XML;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.InMemorySession;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectFixture;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Per;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.migration.MOTableRowData;
import com.norritec.base.support.migration.TableRowData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * An imported maintenance object against the one in the database: new and changed rows come from
 * the primary table down, rows that are gone from the leaves up, and values that differ only in
 * trailing blanks, scale or XML layout are not changes.
 */
class CompareMOTableRowsTest {

	/**
	 * The primary table of the fixture object.
	 */
	private static final Table_Id ACCOUNT = new Table_Id("CI_ACCT");
	/**
	 * The child table, listed under CI_ACCT in the fixture.
	 */
	private static final Table_Id PERSON = new Table_Id("CI_ACCT_PER");

	/**
	 * Holds the handler calls in call order; JUnit creates a new test instance per test, so each
	 * test starts with an empty list.
	 */
	private final List<String> reported = new ArrayList<String>();

	private final CompareMOTableRows recorder = new CompareMOTableRows() {
		@Override
		protected void handleNewRow(Table_Id tableId, Id id, TableRowData sourceRow) {
			reported.add("new " + tableId.getTrimmedValue() + " " + id);
		}

		@Override
		protected void handleUpdatedRow(Table_Id tableId, Id id, TableRowData sourceRow, TableRowData targetRow,
				Map<Field_Id, ChangedFieldValue> changes) {
			List<String> fields = new ArrayList<String>();
			for (Map.Entry<Field_Id, ChangedFieldValue> each : changes.entrySet()) {
				// Each change is shown as the existing (target) value, an arrow, then the imported
				// (source) value.
				fields.add(each.getKey().getTrimmedValue() + " " + each.getValue().getTarget() + "->" + each.getValue().getSource());
			}
			reported.add("changed " + tableId.getTrimmedValue() + " " + id + " " + fields);
		}

		@Override
		protected void handleDeletedRow(Table_Id tableId, Id id, TableRowData targetRow) {
			reported.add("gone " + tableId.getTrimmedValue() + " " + id);
		}

		@Override
		protected void postProcess(MOTableRowData importedData, MOTableRowData existingData) {
			reported.add("done");
		}
	};

	private InMemorySession session;
	private MaintenanceObject_Per account;

	@BeforeEach
	void openSession() {
		session = InMemorySession.open(RequestContext.buildSystemRequestContext());
		// Builds an object with CI_ACCT as its primary table and CI_ACCT_PER as a child of
		// CI_ACCT, then stores it in the session under its id.
		account = new MaintenanceObjectFixture("ACCOUNT", "CI_ACCT").child("CI_ACCT_PER", "CI_ACCT_PER", "CI_ACCT").build();
		session.put(account.getId(), account);
	}

	@AfterEach
	void closeSession() {
		session.close();
	}

	/**
	 * A plain Id whose equals and hash code use only its string, so an imported and an existing
	 * row with the same key match. Its toString gives the bare key for the reported text.
	 */
	private static final class Key implements Id {
		private final String value;

		Key(String value) {
			this.value = value;
		}

		@Override
		public void appendContents(StringBuilder builder) {
			builder.append(value);
		}

		@Override
		public boolean isNull() {
			return false;
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof Key && ((Key) other).value.equals(value);
		}

		@Override
		public int hashCode() {
			return value.hashCode();
		}

		@Override
		public String toString() {
			return value;
		}
	}

	/**
	 * Rows of the given table: key, then field name and value pairs, each row ending with null.
	 */
	private static void rows(Map<Table_Id, Map<Id, TableRowData>> data, Table_Id table, Object... keysAndValues) {
		// Trace for "p1", "NAME", "Ann", null: the key is read at index 0 and the pair NAME=Ann at
		// 1 and 2. The loop stops on the null at 3, and the outer i++ moves to the next key at 4.
		Map<Id, TableRowData> rows = new LinkedHashMap<Id, TableRowData>();
		for (int i = 0; i < keysAndValues.length; i++) {
			Key key = new Key((String) keysAndValues[i++]);
			Map<Field_Id, Object> values = new LinkedHashMap<Field_Id, Object>();
			for (; keysAndValues[i] != null; i += 2) {
				values.put(new Field_Id((String) keysAndValues[i]), keysAndValues[i + 1]);
			}
			rows.put(key, new TableRowData(table, values));
		}
		data.put(table, rows);
	}

	@Test
	void rowsAreReportedParentsFirstAndRemovedLeavesFirst() {
		Map<Table_Id, Map<Id, TableRowData>> imported = new LinkedHashMap<Table_Id, Map<Id, TableRowData>>();
		// The child table is listed first here, yet the report starts with CI_ACCT, so the order
		// comes from the table tree and not from the map.
		rows(imported, PERSON, "p1", "NAME", "Ann", null, "p2", "NAME", "Bob", null);
		rows(imported, ACCOUNT, "a1", "DESCR", "Main", null, "a2", "DESCR", "New", null);
		Map<Table_Id, Map<Id, TableRowData>> existing = new LinkedHashMap<Table_Id, Map<Id, TableRowData>>();
		rows(existing, PERSON, "p2", "NAME", "Rob", null, "p3", "NAME", "Old", null);
		rows(existing, ACCOUNT, "a1", "DESCR", "Main", null, "a3", "DESCR", "Closed", null);

		recorder.compareData(new MOTableRowData(account.getId(), imported, null),
				new MOTableRowData(account.getId(), existing, null));

		// a1 matches and is not reported. a2 and p1 are new and p2 changed. p3 is gone, and a3 is
		// gone only after its child rows; "done" comes last.
		assertEquals(List.of("new CI_ACCT a2", "new CI_ACCT_PER p1", "changed CI_ACCT_PER p2 [NAME Rob->Bob]",
				"gone CI_ACCT_PER p3", "gone CI_ACCT a3", "done"), reported);
	}

	@Test
	void trailingBlanksScaleAndXmlLayoutAreNoChange() {
		Map<Table_Id, Map<Id, TableRowData>> imported = new LinkedHashMap<Table_Id, Map<Id, TableRowData>>();
		// DESCR differs only in trailing blanks and NOTE is blank and absent from the existing
		// row. AMT and PCT differ only in scale, and XML parses to the same document. CODE differs
		// by a leading blank.
		rows(imported, ACCOUNT, "a1", "DESCR", "Main  ", "NOTE", "   ", "AMT", new BigDecimal("1.50"), "PCT",
				new java.math.BigDecimal("2.0"), "XML", XML.stringToDocument("<a><b>1</b></a>"), "CODE", "X", null);
		Map<Table_Id, Map<Id, TableRowData>> existing = new LinkedHashMap<Table_Id, Map<Id, TableRowData>>();
		rows(existing, ACCOUNT, "a1", "DESCR", "Main", "AMT", new BigDecimal("1.5"), "PCT", new java.math.BigDecimal("2"),
				"XML", XML.stringToDocument("<a><b>1</b></a>"), "CODE", " X", null);

		recorder.compareData(new MOTableRowData(account.getId(), imported, null),
				new MOTableRowData(account.getId(), existing, null));

		// Only the leading blank of CODE counts, shown as " X" changing to "X", hence the double
		// space.
		assertEquals(List.of("changed CI_ACCT a1 [CODE  X->X]", "done"), reported);
	}
}
