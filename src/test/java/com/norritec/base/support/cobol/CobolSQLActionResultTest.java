/*
 * Checks how CobolSQLActionResult holds rows of CobolSQLHelper values, a status and a cache hit
 * count, and how cacheCopy copies them. It also checks how CobolSQLStatus gives its code and error
 * flag, including when built from an SQLException.
 */
package com.norritec.base.support.cobol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.support.cobol.helpers.CobolSQLHelper;
import com.norritec.base.support.cobol.helpers.CobolSQLStringHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class CobolSQLActionResultTest {

    @Test
    void aCacheCopyHasRowListsOfItsOwn() {
        // One row of one string column, marked closed.
        CobolSQLActionResult original = new CobolSQLActionResult(new CobolSQLStatus(CobolSQLStatus.OK));
        original.addRow(new ArrayList<CobolSQLHelper>(Arrays.asList(new CobolSQLStringHelper("A", false))));
        original.setClosed(true);

        // The copy gets new row lists: clearing its first row and adding a second leaves the
        // original with 1 row of 1 value, while the copy has 2 rows and keeps the closed flag and
        // the very same status object.
        CobolSQLActionResult copy = original.cacheCopy();
        copy.getReturnValueHelpers().get(0).clear();
        copy.addRow(new ArrayList<CobolSQLHelper>());

        assertEquals(1, original.getReturnedRowCount());
        assertEquals(1, original.getReturnValueHelpers().get(0).size());
        assertEquals(2, copy.getReturnedRowCount());
        assertTrue(copy.wasClosed());
        assertSame(original.getStatus(), copy.getStatus());
    }

    @Test
    void aCacheCopyStartsWithoutCacheHits() {
        // Two hits on the original; the copy starts again at 0.
        CobolSQLActionResult original = new CobolSQLActionResult();
        original.addCacheHit();
        original.addCacheHit();
        assertEquals(2, original.getCacheHits());
        assertEquals(0, original.cacheCopy().getCacheHits());
    }

    @Test
    void theSqlCodeComesFromTheStatus() {
        assertEquals(CobolSQLStatus.END_OF_ROWS,
                new CobolSQLActionResult(new CobolSQLStatus(CobolSQLStatus.END_OF_ROWS)).getSqlCode());
        // Without a status the result reports OK.
        assertEquals(CobolSQLStatus.OK, new CobolSQLActionResult().getSqlCode());
    }

    @Test
    void onlyFailuresAreErrors() {
        // OK, end of rows and more than one row are not errors, while -1 and JAVA_ERROR are.
        assertFalse(new CobolSQLStatus(CobolSQLStatus.OK).isError());
        assertFalse(new CobolSQLStatus(CobolSQLStatus.END_OF_ROWS).isError());
        assertFalse(new CobolSQLStatus(CobolSQLStatus.MORE_THAN_ONE_ROW).isError());
        assertTrue(new CobolSQLStatus(-1).isError());
        assertTrue(new CobolSQLStatus(CobolSQLStatus.JAVA_ERROR).isError());
    }

    @Test
    void aDatabaseFailureGivesANegativeCode() {
        // A vendor code of 1 comes out as -1, and a missing code, 0, also gives -1, while the
        // negative -904 is kept; the SQL state and message come from the exception.
        CobolSQLStatus status = CobolSQLStatus.fromException(new SQLException("duplicate", "23000", 1));
        assertEquals(-1, status.getSqlCode());
        assertEquals("23000", status.getSqlState());
        assertEquals("duplicate", status.getErrorDescription());
        assertTrue(status.isError());
        assertEquals(-904, CobolSQLStatus.fromException(new SQLException("x", "S1000", -904)).getSqlCode());
        assertEquals(-1, CobolSQLStatus.fromException(new SQLException("no code")).getSqlCode());
    }

    @Test
    void rowsKeepTheirColumnOrder() {
        CobolSQLActionResult result = new CobolSQLActionResult();
        List<CobolSQLHelper> row = Arrays.asList(new CobolSQLStringHelper("1", false),
                new CobolSQLStringHelper("2", false));
        result.addRow(row);
        // Index 1 of row 0 is the second column, "2".
        assertEquals("2", result.getReturnValueHelpers().get(0).get(1).stringValue());
    }
}
