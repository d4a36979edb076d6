/*
 * Builds an in-memory maintenance object for tests, with no database behind it. The constructor
 * sets its id and adds the primary table. Each child call adds a table joined by a faked
 * constraint, and each nonMigrated call adds an option. build hands both sets to the object. The
 * sets keep insertion order, so the object gets its tables in exactly the order of the calls,
 * primary first.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.api.lookup.TableRoleLookup;
import com.norritec.base.domain.Fakes;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintFields;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A maintenance object as its rows would be read: its tables, in the order given, each joined by a
 * constraint, and its options.
 */
public final class MaintenanceObjectFixture {

	static {
		// A static initializer runs before any instance exists, so PRIMARY, CHILD and
		// NON_MIGRATED_TABLE are set up before the constructor or the builder methods use them.
		TableRoleLookup.constants.initialize();
		MaintenanceObjectOptionTypeLookup.constants.initialize();
	}

	private final MaintenanceObject_Per maintenanceObject = new MaintenanceObject_Per() {
		@Override
		public void verifyFreshState() {
			// read from no database: never stale
		}
	};

	/**
	 * Insertion order is kept so that tests can add children before their parents and check that
	 * the tree does not rely on that order.
	 */
	private final Set<MaintenanceObjectTable> tables = new LinkedHashSet<MaintenanceObjectTable>();
	private final Set<MaintenanceObjectOption> options = new LinkedHashSet<MaintenanceObjectOption>();

	public MaintenanceObjectFixture(String name, String primaryTable) {
		maintenanceObject.setId(new MaintenanceObject_Id(name));
		// The primary table gets a null constraint, because it joins to nothing and is the root
		// the others hang under.
		tables.add(table(primaryTable, TableRoleLookup.constants.PRIMARY, null));
	}

	/**
	 * A child table, joined by a constraint that the holding table has on the referenced one.
	 */
	public MaintenanceObjectFixture child(String table, String constraintHolder, String referencedTable) {
		// The fake constraint answers only the named methods: it is held by constraintHolder, it
		// references referencedTable, and it has null type and extra SQL. For child("CI_ACCT_EXT",
		// "CI_ACCT", "CI_ACCT_EXT") the holder is the parent, so the join runs from parent to
		// child.
		Constraint constraint = Fakes.of(Constraint.class, "getTableId", new Table_Id(constraintHolder),
				"fetchReferencedTable", table(referencedTable), "getFields", Fakes.list(ConstraintFields.class),
				"getConstraintType", null, "getAdditionalConditionalSQLText", null);
		tables.add(table(table, TableRoleLookup.constants.CHILD, constraint));
		return this;
	}

	public MaintenanceObjectFixture nonMigrated(String table) {
		// The option value is the table name, paired with the non-migrated option type.
		options.add(Fakes.of(MaintenanceObjectOption.class, "fetchIdMaintenanceObjectOptionType",
				MaintenanceObjectOptionTypeLookup.constants.NON_MIGRATED_TABLE, "fetchIdMaintenanceObjectOptionValue", table));
		return this;
	}

	/**
	 * build returns the same instance every time, so a second build shares the first one's state.
	 */
	public MaintenanceObject_Per build() {
		maintenanceObject.setRawTables(tables);
		maintenanceObject.setRawOptions(options);
		return maintenanceObject;
	}

	public static Table table(String name) {
		return Fakes.of(Table.class, "getId", new Table_Id(name));
	}

	private MaintenanceObjectTable table(String name, TableRoleLookup role, Constraint constraint) {
		// The key is built from the object's id, so the id must be set first; the constructor sets
		// it on the line before adding the primary table.
		return Fakes.of(MaintenanceObjectTable.class, "getId",
				new MaintenanceObjectTable_Id(maintenanceObject.getId(), new Table_Id(name)), "getTableRole", role,
				"fetchConstraint", constraint);
	}
}
