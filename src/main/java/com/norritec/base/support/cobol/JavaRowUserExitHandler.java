package com.norritec.base.support.cobol;

import com.norritec.base.cobol.zz.CobolCopybookCICZUXGN;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Arrays;
import java.util.Map;

/**
 * Runs one user exit of a row program called from COBOL (CIPZUXGN passes the exit's CICZUXGN and
 * the row). The exits of one row action come between CHIN, which starts them, and EXPR, which
 * ends them; the state of the action (the row as it was when the exits started, and the exits
 * run since) is kept on the thread for the row program.
 */
public final class JavaRowUserExitHandler {

    private static final Logger logger = LoggerFactory.getLogger(JavaRowUserExitHandler.class);

    private static final String START_EXITS = "CHIN";

    private static final String END_EXITS = "EXPR";

    /**
     * The state of the user exits of one row action of a row program.
     */
    public static class RowState {
        private char[] rowAtStart;
        private final StringBuilder exitsRun = new StringBuilder();

        /**
         * Whether the row's characters differ from those it had when the exits started.
         */
        boolean rowChanged(char[] row) {
            return rowAtStart != null && !Arrays.equals(rowAtStart, row);
        }
    }

    private JavaRowUserExitHandler() {
    }

    public static void handle(CobolCopybookCICZUXGN zugn, FromCobolCopybookWrapper rowCopyBookWrapper) {
        String programName = zugn.get_PROGRAM_NAME().trim();
        String exitType = zugn.get_USER_EXIT_TYPE_FLG().trim();
        Map<String, RowState> states = ThreadlocalStorage.getLinkedStorage().getRowStatesByCobolProgramName();
        char[] row = rowCopyBookWrapper.getBuffer() == null ? null : rowCopyBookWrapper.getBuffer().array().clone();
        if (START_EXITS.equals(exitType)) {
            RowState state = new RowState();
            state.rowAtStart = row;
            states.put(programName, state);
            return;
        }
        RowState state = states.get(programName);
        if (END_EXITS.equals(exitType)) {
            states.remove(programName);
            if (state != null && logger.isDebugEnabled()) {
                logger.debug("Row user exits " + state.exitsRun + " of " + programName + " ended; row "
                        + (state.rowChanged(row) ? "changed" : "unchanged"));
            }
            return;
        }
        if (state == null) {
            state = new RowState();
            state.rowAtStart = row;
            states.put(programName, state);
        }
        if (state.exitsRun.length() > 0) {
            state.exitsRun.append(',');
        }
        state.exitsRun.append(exitType);
    }
}
