package com.norritec.base.api.testers;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.context.ThreadlocalStorage;

/**
 * Base class of the tests that need the framework: before each test the application context is
 * made (once for the JVM) and a session is opened on the test's thread; after each test the session
 * is rolled back, so that a test leaves no data behind (work that must be committed is done in a
 * session of its own, see SessionExecutable).
 */
public abstract class ContextTestCase extends TestCase {

    public ContextTestCase() {
        super();
    }

    public ContextTestCase(String name) {
        super(name);
    }

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        ApplicationContext context = ContextHolder.getContext();
        if (context == null || !context.isActive()) {
            context = new ContextFactory().createDefaultContext();
        }
        ThreadlocalStorage.getLinkedStorage().setSession(new FrameworkSession(context, createRequestContext()));
    }

    /**
     * @return the request context of the test's session: the system user's
     */
    protected RequestContext createRequestContext() {
        return RequestContext.buildSystemRequestContext();
    }

    @Override
    protected void tearDown() throws Exception {
        try {
            Session session = SessionHolder.getSession();
            if (session instanceof FrameworkSession && ((FrameworkSession) session).isOpen()) {
                session.rollback();
            }
        } finally {
            ThreadlocalStorage.getLinkedStorage().setSession(null);
            super.tearDown();
        }
    }
}
