package com.norritec.base.api.batch;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Recovery from the errors of an Oracle database: an error that the database raises because of
 * the moment (a lost or failed-over connection, a deadlock, a busy resource, an outdated snapshot)
 * is worth replaying the transaction for; any other error belongs to the work unit, which is
 * skipped.
 */
class OracleExceptionRecoveryStrategy implements DbExceptionRecoveryStrategy {

    /** Error codes of a lost, broken or failed-over connection. */
    private static final Set<Integer> CONNECTION_ERRORS = new HashSet<Integer>(Arrays.asList(
        1012, 1033, 1034, 1089, 1090, 1092, 3113, 3114, 3135, 12153, 12514, 12537, 12541, 12571, 17002, 17008, 17410,
        25401, 25402, 25403, 25404, 25405, 25406, 25407, 25408, 25409));

    /** Error codes of transient contention: deadlock, busy resource, snapshot too old, serialization. */
    private static final Set<Integer> CONTENTION_ERRORS = new HashSet<Integer>(Arrays.asList(60, 54, 1555, 8177, 30006));

    /** SQL state class of connection exceptions. */
    private static final String CONNECTION_SQL_STATE_CLASS = "08";

    public RecoveryAction examine(Exception exception) {
        Throwable cause = exception;
        while (cause != null) {
            if (cause instanceof SQLException && isTransient((SQLException) cause)) {
                return RecoveryAction.REPLAY;
            }
            cause = cause.getCause();
        }
        return RecoveryAction.SKIP;
    }

    private static boolean isTransient(SQLException exception) {
        for (SQLException each = exception; each != null; each = each.getNextException()) {
            int code = each.getErrorCode();
            if (CONNECTION_ERRORS.contains(code) || CONTENTION_ERRORS.contains(code)) {
                return true;
            }
            String state = each.getSQLState();
            if (state != null && state.startsWith(CONNECTION_SQL_STATE_CLASS)) {
                return true;
            }
        }
        return false;
    }
}
