package com.norritec.base.support.grid.node;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.messageLogging.MessageLoggingStrategy;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * The sessions of one thread executing grid work: the work runs in a session of its own, bound to
 * the thread, which is committed or rolled back many times (each time going on in a new
 * transaction) and released at the end, when the thread's earlier session is current again.
 */
public class MultiSessionStrategy {

    private static final Logger logger = LoggerFactory.getLogger(MultiSessionStrategy.class);

    /** Request context variable naming the module a database connection works for. */
    private static final String PROGRAM_NAME_VARIABLE = "programName";

    private FrameworkSession session;
    private Session previousSession;
    private Runnable sessionAbortCommand;
    private volatile boolean inReplay = false;

    /**
     * Starts a transaction in a new session for the user and language, and binds it to the thread.
     * A session this strategy already holds is released first.
     */
    public synchronized void startTransaction(User_Id userId, Language_Id languageId, String connectionName) {
        if (session != null) {
            releaseThreadBoundSession();
        }
        ApplicationContext context = ContextHolder.getContext();
        if (context == null) {
            throw LoggedException.raised(logger, "No application context to start a grid work transaction in");
        }
        RequestContext requestContext = new RequestContext();
        if (languageId != null) {
            requestContext.setLanguageCode(languageId.getIdValue());
        }
        if (userId != null) {
            requestContext.setUserId(userId.getIdValue());
        }
        if (connectionName != null) {
            requestContext.setVariable(PROGRAM_NAME_VARIABLE, connectionName);
        }
        ThreadlocalStorage storage = ThreadlocalStorage.getLinkedStorage();
        previousSession = storage.getSession();
        session = new FrameworkSession(context, requestContext);
        session.isOnlineConnection(false);
        storage.setSession(session);
        if (sessionAbortCommand != null) {
            session.abortSession(sessionAbortCommand);
        }
    }

    /**
     * Commits the work done so far and goes on in a new transaction of the same session; the
     * session's process date and time are kept.
     */
    public synchronized void doCommit() {
        FrameworkSession current = currentSession("commit");
        DateTime processDateTime = current.getProcessDateTime();
        current.commit();
        reopen(current, processDateTime);
    }

    /**
     * Commits after units of the thread instance have been processed.
     */
    public synchronized void doCommit(BatchThreadInstance instance) {
        doCommit();
        if (logger.isDebugEnabled() && instance != null) {
            logger.debug("Committed work of batch thread instance " + instance.getId());
        }
    }

    /**
     * Rolls back the work done since the last commit and goes on in a new transaction. The new
     * transaction is in a new session without the abort command, so that the end of an aborted
     * work can still be recorded; the work's message logging goes on in it.
     */
    public synchronized void rollback() {
        FrameworkSession current = currentSession("rollback");
        DateTime processDateTime = current.getProcessDateTime();
        if (current.isOpen()) {
            current.rollback();
        } else if (!inReplay) {
            logger.warn("Rollback of a grid work session whose transaction had already ended");
        }
        sessionAbortCommand = null;
        session = new FrameworkSession(ContextHolder.getContext(), current.getRequestContext());
        session.isOnlineConnection(false);
        session.setMessageLoggingStrategy(current.getMessageLoggingStrategy());
        session.setProcessDateTime(processDateTime);
        ThreadlocalStorage storage = ThreadlocalStorage.getLinkedStorage();
        if (storage.getSession() == current) {
            storage.setSession(session);
        }
    }

    /**
     * Rolls back what is left uncommitted and unbinds the session from the thread.
     */
    public synchronized void releaseThreadBoundSession() {
        if (session == null) {
            return;
        }
        FrameworkSession released = session;
        session = null;
        try {
            if (released.isOpen()) {
                released.rollback();
            }
        } finally {
            ThreadlocalStorage storage = ThreadlocalStorage.getLinkedStorage();
            if (storage.getSession() == released) {
                storage.setSession(previousSession);
            }
            previousSession = null;
        }
    }

    /**
     * The command runs at the next use of the session, in the thread that uses it. It is kept for
     * sessions started later.
     */
    public synchronized void abortSession(Runnable theSessionAbortCommand) {
        sessionAbortCommand = theSessionAbortCommand;
        if (session != null) {
            session.abortSession(theSessionAbortCommand);
        }
    }

    /**
     * Replay mode is set while a failed transaction's units are rolled back and run again.
     */
    public void setInReplay(boolean inReplay) {
        this.inReplay = inReplay;
    }

    private FrameworkSession currentSession(String action) {
        if (session == null) {
            throw LoggedException.raised(logger, "Cannot " + action + ": no grid work transaction has been started");
        }
        return session;
    }

    /**
     * A new transaction starts with the default message logging; the work's own logging (a batch
     * thread's, bound to its thread instance) goes on in it.
     */
    private void reopen(FrameworkSession current, DateTime processDateTime) {
        MessageLoggingStrategy messageLoggingStrategy = current.getMessageLoggingStrategy();
        if (!current.isOpen()) {
            current.initialize();
        }
        current.setMessageLoggingStrategy(messageLoggingStrategy);
        current.setProcessDateTime(processDateTime);
    }
}
