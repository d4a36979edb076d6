package com.norritec.base.api.program;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.data.RecordCICZMSGN;
import com.norritec.base.domain.common.data.RecordCICZMSGNFragment;
import com.norritec.base.domain.common.data.RecordCICZSTAT;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * A program converted from COBOL: it runs its sections on the standard records it is called with
 * (the status record ZSTAT and the message record ZMSGN) and its own records. EXIT PROGRAM ends
 * the program wherever it is; an error ends it with the error status and message in ZSTAT and
 * ZMSGN.
 */
public abstract class AbstractProgram {

    private static final Logger logger = LoggerFactory.getLogger(AbstractProgram.class);

    private static final int MAX_MESSAGE_PARAMETERS = 9;

    /**
     * Why a program reaches its exit section.
     */
    public enum ProgramExitCondition {
        /**
         * The main logic ran to its end.
         */
        END_OF_LOGIC,
        /**
         * A section asked to end the program.
         */
        EXIT_REQUESTED
    }

    /**
     * Ends the running program (EXIT PROGRAM / GOBACK): thrown by {@link #exitProgram()}, caught
     * by {@link #handleExitingException(AbstractProgram, RuntimeException)}.
     */
    protected static final class ProgramExit extends RuntimeException {

        private static final long serialVersionUID = 1L;

        ProgramExit() {
            super("Program exit", null, false, false);
        }
    }

    private final StandardRecords standardParameters;

    protected AbstractProgram(StandardRecords standardParameters) {
        this.standardParameters = standardParameters;
    }

    public StandardRecords getStandardParameters() {
        return standardParameters;
    }

    public RecordCICZSTAT getZSTAT() {
        return standardParameters.getRecordZSTAT();
    }

    public RecordCICZMSGN getZMSGN() {
        return standardParameters.getRecordZMSGN();
    }

    /**
     * The program's literals, its name among them.
     */
    public abstract WLitCommon getWLit();

    /**
     * The message number of the message record, as a field of the message number type of the
     * program's subsystem.
     */
    public abstract NumberField getSubSystemMessageNumber();

    /**
     * The program's exit section.
     */
    public abstract void perform_ZZ999_EXIT_PROGRAM();

    /**
     * Runs the exit section for the given reason.
     */
    protected void perform_ZZ999_EXIT_PROGRAM(ProgramExitCondition condition) {
        perform_ZZ999_EXIT_PROGRAM();
    }

    /**
     * Ends the program here.
     */
    protected void exitProgram() {
        throw new ProgramExit();
    }

    /**
     * Ends the program on an exception: an exit of the program ends it normally; an application
     * error leaves its message; any other exception is a system error.
     */
    protected static void handleExitingException(AbstractProgram program, RuntimeException exception) {
        if (exception instanceof ProgramExit) {
            return;
        }
        if (exception instanceof ApplicationError) {
            program.processError((ApplicationError) exception);
            return;
        }
        logger.error("A system error occurred in program " + program.getClass().getName(), exception);
        program.setError(StandardMessages.systemError(exception));
    }

    /**
     * Last steps of every run, whichever way it ended. A program whose status tells an error but
     * whose message record names no message gets the system error message.
     */
    protected void handleProgramExit() {
        if (getZSTAT().refProgramStatus().isStatusError() && getZMSGN().refMessageNbr().isZero()) {
            setError(StandardMessages.systemError(new IllegalStateException("Program "
                    + getClass().getName() + " ended in error without a message")));
        }
    }

    /**
     * Sets the error status and the error's message.
     */
    protected void processError(ApplicationError error) {
        setError(error.getServerMessage());
    }

    private void setError(ServerMessage message) {
        getZSTAT().refProgramStatus().setStatusError();
        RecordCICZMSGN zmsgn = getZMSGN();
        zmsgn.refMessageSeverity().setSeverityError();
        zmsgn.refMessageCatNbr().setValue(message.getCategory().longValue());
        zmsgn.refMessageNbr().setValue(message.getNumber().longValue());
        RecordCICZMSGNFragment.ParmGroup parmGroup = zmsgn.refParmGroup();
        List<Object> parameters = message.getMessageParameters().getRawParameters();
        int index = 0;
        for (Iterator<Object> iter = parameters.iterator(); iter.hasNext() && index < MAX_MESSAGE_PARAMETERS; index++) {
            parmGroup.refParmColl().get(index + 1).refMessageParm().setValue(String.valueOf(iter.next()));
        }
        parmGroup.refParmCount().setValue(index);
    }
}
