/*
 * Builds an ACCOUNT object whose children are added out of order, with constraints held at either
 * end. It then checks paths from the root and node lookups in its tree. A fresh session is opened
 * before each test and closed after it.
 */
package com.norritec.base.domain.common.maintenanceObject;

import static com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectFixture.table;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.InMemorySession;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.shared.common.LoggedException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The table tree of a maintenance object: the primary table at the root and each other table under
 * the table at the other end of its constraint, whatever the order the tables are read in.
 */
class MaintenanceObjectTableTreeNodeTest {

	private InMemorySession session;
	private MaintenanceObject_Per account;

	@BeforeEach
	void openSession() {
		session = InMemorySession.open(RequestContext.buildSystemRequestContext());
		// CI_ACCT_PER_PHN is added before its parent CI_ACCT_PER. CI_ACCT_EXT's constraint is held
		// by CI_ACCT. CI_STRAY references CI_ELSEWHERE, which is not a table of this object.
		// CI_ACCT_CHAR is marked non-migrated.
		account = new MaintenanceObjectFixture("ACCOUNT", "CI_ACCT")
				.child("CI_ACCT_PER_PHN", "CI_ACCT_PER_PHN", "CI_ACCT_PER")
				.child("CI_ACCT_PER", "CI_ACCT_PER", "CI_ACCT")
				.child("CI_ACCT_CHAR", "CI_ACCT_CHAR", "CI_ACCT")
				.child("CI_ACCT_EXT", "CI_ACCT", "CI_ACCT_EXT")
				.child("CI_STRAY", "CI_STRAY", "CI_ELSEWHERE")
				.nonMigrated("CI_ACCT_CHAR")
				.build();
	}

	@AfterEach
	void closeSession() {
		session.close();
	}

	private List<String> pathTo(String table) {
		List<String> result = new ArrayList<String>();
		// Looks the table up by an id-only fake and turns each node of the path into its trimmed
		// table name, root first.
		for (MaintenanceObjectTableTreeNode each : account.getPathTo(table(table))) {
			result.add(each.getTableId().getTrimmedValue());
		}
		return result;
	}

	@Test
	void eachTableHangsUnderTheTableAtTheOtherEndOfItsConstraint() {
		// CI_ACCT_PER_PHN references CI_ACCT_PER, which references CI_ACCT, so the path has three
		// names even though the grandchild was read first.
		assertEquals(List.of("CI_ACCT", "CI_ACCT_PER", "CI_ACCT_PER_PHN"), pathTo("CI_ACCT_PER_PHN"));
		assertEquals(List.of("CI_ACCT", "CI_ACCT_EXT"), pathTo("CI_ACCT_EXT"));
		// CI_STRAY's other end is not in the object, so no path reaches it and the list is empty.
		assertEquals(List.of(), pathTo("CI_STRAY"));
	}

	@Test
	void nonMigratedOptionMarksItsTableAndAMissingRequiredTableIsAnError() {
		MaintenanceObjectTableTreeNode tree = account.getTableRelationshipTree();
		// The node found for CI_ACCT_CHAR carries the non-migrated option, while the root,
		// CI_ACCT, does not.
		assertTrue(tree.getNodeWithUniqueTable(new Table_Id("CI_ACCT_CHAR"), true).isTableNonMigrateable());
		assertFalse(tree.isTableNonMigrateable());
		// With true as the second argument, asking for a table that hangs nowhere in the tree
		// throws instead of returning a node.
		assertThrows(LoggedException.class, () -> tree.getNodeWithUniqueTable(new Table_Id("CI_STRAY"), true));
	}
}
