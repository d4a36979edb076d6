/*
 * Adds cancellation and a JMX info listing to the batch resource state kept by its superclass. A
 * management client calls cancelThread, which records who asked and sets a flag that the running
 * thread polls through isCancelRequested.
 */
package com.norritec.base.support.batch.management;

import com.norritec.base.api.batch.SubmissionParameters;

import java.security.AccessController;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.management.remote.JMXPrincipal;
import javax.security.auth.Subject;

/**
 * A running batch thread as a managed resource; it can be asked to cancel.
 */
public abstract class ActiveBatchThread extends ActiveBatchResource implements ActiveBatchMBean {

    /**
     * Written by the management caller's thread and read by the batch thread, so volatile makes
     * the change visible without locking.
     */
    private volatile boolean cancelRequested;
    private volatile String cancelRequestedBy;

    protected ActiveBatchThread(SubmissionParameters submissionParameters) {
        super(submissionParameters);
    }

    @Override
    protected String getParameters() {
        return getMBeanId();
    }

    /**
     * Marks the thread as to be cancelled; it stops when it next checks. The requester is the JMX
     * client's principal when there is one.
     */
    public void cancelThread() {
        // The requester is written before the flag, so a thread that sees the flag as true also
        // sees who asked.
        cancelRequestedBy = requester();
        cancelRequested = true;
        setStatus(STATUS_CANCEL_IN_PROGRESS);
    }

    public boolean isCancelRequested() {
        return cancelRequested;
    }

    public String getCancelRequestedBy() {
        return cancelRequestedBy;
    }

    public String[] getJMXInfo() {
        List<String> info = new ArrayList<String>();
        info.add("batchCd=" + getBatchCd());
        info.add("batchNumber=" + getBatchNumber());
        // Shown as, for example, "threadNumber=3/10" for the third of ten threads.
        info.add("threadNumber=" + getThreadNumber() + "/" + getThreadCount());
        info.add("status=" + getStatus());
        info.add("programType=" + getProgramType());
        info.add("programName=" + getProgramName());
        info.add("started=" + getDateTimeStarted());
        info.add("elapsed=" + getElapsedTime());
        return info.toArray(new String[info.size()]);
    }

    @SuppressWarnings("removal")
    private static String requester() {
        try {
            // The name is that of the first JMX principal of the caller's subject; "JMX" is used
            // when there is no subject or principal, or when the lookup throws.
            Subject subject = Subject.getSubject(AccessController.getContext());
            if (subject != null) {
                Set<JMXPrincipal> principals = subject.getPrincipals(JMXPrincipal.class);
                if (!principals.isEmpty()) {
                    return principals.iterator().next().getName();
                }
            }
        } catch (RuntimeException e) {
            // no caller identity available
        }
        return "JMX";
    }
}
