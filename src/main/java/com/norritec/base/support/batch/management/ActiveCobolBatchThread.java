package com.norritec.base.support.batch.management;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.support.context.ThreadlocalStorage;

/**
 * A running COBOL batch thread. It keeps the thread-local storage of the thread that runs the
 * program, whose session a cancel has to reach.
 */
public class ActiveCobolBatchThread extends ActiveBatchThread {

    private final transient ThreadlocalStorage localStorage;

    public ActiveCobolBatchThread(SubmissionParameters submissionParameters, ThreadlocalStorage localStorage) {
        super(submissionParameters);
        this.localStorage = localStorage;
        setProgramType(PROGRAM_TYPE_COBOL);
    }

    /**
     * @return the MBean id; COBOL threads use the same ids as Java threads
     */
    public static String getMBeanId(SubmissionParameters submissionParameters) {
        return ActiveJavaBatchThread.getMBeanId(submissionParameters);
    }

    public ThreadlocalStorage getLocalStorage() {
        return localStorage;
    }
}
