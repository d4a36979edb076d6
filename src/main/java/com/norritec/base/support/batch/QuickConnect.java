package com.norritec.base.support.batch;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.context.ThreadlocalStorage;

/**
 * Base of the small batch helper programs that only read or update a few batch tables: it works in
 * the thread's session when there is one, else it connects to the database itself (making the
 * application context when there is none) in a session of the system user.
 */
public abstract class QuickConnect {

    private final Session session;

    protected QuickConnect() {
        Session current = SessionHolder.getSession();
        if (current != null) {
            session = current;
            return;
        }
        ApplicationContext context = ContextHolder.getContext();
        if (context == null) {
            context = new ContextFactory().createCobolWrapperContext();
        }
        FrameworkSession newSession = new FrameworkSession(context, RequestContext.buildSystemRequestContext());
        ThreadlocalStorage.getLinkedStorage().setSession(newSession);
        session = newSession;
    }

    protected final PreparedStatement createPreparedStatement(String sql, String comment) {
        return session.createPreparedStatement(sql, comment);
    }

    protected final DateTime getSystemDateTime() {
        return session.getSystemDateTime();
    }

    protected static boolean notNull(Object value) {
        return value != null;
    }

    /**
     * Commits the work done; the session goes on in a new transaction.
     */
    protected final void commit() {
        session.commit();
        if (!session.isOpen()) {
            session.initialize();
        }
    }
}
