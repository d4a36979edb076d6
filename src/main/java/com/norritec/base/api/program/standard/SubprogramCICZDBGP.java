/*
 * Logs at info level that a program started, only when a session exists and its request context
 * asks to trace program starts; nameOf supplies the name, which SubprogramCICZDBGX uses too.
 */
package com.norritec.base.api.program.standard;

import com.norritec.base.api.program.AbstractProgram;
import com.norritec.base.api.program.LoggingProgram;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Traces the start of a program (CICZDBGP), when the request traces program starts.
 */
public final class SubprogramCICZDBGP {

    private static final Logger logger = LoggerFactory.getLogger(SubprogramCICZDBGP.class);

    private SubprogramCICZDBGP() {
    }

    public static void invoke(AbstractProgram program) {
        // The session and its request context are checked for null first, so a call outside a
        // request logs nothing.
        if (SessionHolder.getSession() != null && SessionHolder.getSession().getRequestContext() != null
                && SessionHolder.getSession().getRequestContext().traceProgramStart()) {
            logger.info("Program " + nameOf(program) + " started");
        }
    }

    static String nameOf(AbstractProgram program) {
        // A LoggingProgram is named by its right-trimmed program name literal; any other program
        // by its class's simple name.
        if (program instanceof LoggingProgram) {
            return ((LoggingProgram) program).getWLit().refProgramName().getRightTrimmedStringValue();
        }
        return program.getClass().getSimpleName();
    }
}
