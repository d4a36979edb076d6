package com.norritec.base.api.program;

import com.norritec.base.api.program.standard.StandardRecords;

/**
 * A program of the common template: main logic (AA000) made of initialization (CA000), the check
 * of its input (EA000) and its processing (GA000). Each section has user exit points, which by
 * default let the section go on.
 */
public abstract class AbstractCommonProgram extends AbstractProgram {

    protected AbstractCommonProgram(StandardRecords standardParameters) {
        super(standardParameters);
    }

    protected void perform_CA000_INITIALIZE() {
    }

    protected void perform_EA000_CHECK_INPUT() {
    }

    protected UserExitResult performExit_AA000_MAIN_EXIT_PROGRAM() {
        return UserExitResult.CONTINUE;
    }

    protected UserExitResult performExit_CA000_INITIALIZE_INITIALIZE() {
        return UserExitResult.CONTINUE;
    }

    protected UserExitResult performExit_EA000_CHECK_INPUT_CHECK_INPUT() {
        return UserExitResult.CONTINUE;
    }

    protected UserExitResult performExit_GA000_PERFORM_PROC_BEFORE_PROCESS() {
        return UserExitResult.CONTINUE;
    }
}
