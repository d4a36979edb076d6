/*
 * Logs at info level that a program exited, with the right-trimmed status from its ZSTAT, only
 * when a session exists and its request context asks to trace program exits.
 */
package com.norritec.base.api.program.standard;

import com.norritec.base.api.program.AbstractProgram;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Traces the exit of a program (CICZDBGX), with its status, when the request traces program
 * exits.
 */
public final class SubprogramCICZDBGX {

    private static final Logger logger = LoggerFactory.getLogger(SubprogramCICZDBGX.class);

    private SubprogramCICZDBGX() {
    }

    public static void invoke(AbstractProgram program) {
        // Without a session or request context nothing is logged and the status record is not
        // read.
        if (SessionHolder.getSession() != null && SessionHolder.getSession().getRequestContext() != null
                && SessionHolder.getSession().getRequestContext().traceProgramExit()) {
            logger.info("Program " + SubprogramCICZDBGP.nameOf(program) + " exited with status '"
                    + program.getZSTAT().refProgramStatus().getRightTrimmedStringValue() + "'");
        }
    }
}
