package com.norritec.base.support.algorithm;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 
 * Invocation handler for algorithm plugins that are accessed via an interface.
 * 
 * Used here to introduce logging of the "invoke" method when the component is accessed via its interface type.
 */
class LogAlgInvokeInvocationHandler<T extends AlgorithmSpot> implements InvocationHandler {

    private static final Logger logger = LoggerFactory.getLogger(LogAlgInvokeInvocationHandler.class);

    private T algImpl;

    private String msg;

    public LogAlgInvokeInvocationHandler(T algImpl, String msg) {
        this.algImpl = algImpl;
        this.msg = msg;
    }

    @Override
    public Object invoke(
            Object proxy,
            Method method,
            Object[] args)
            throws Throwable {
        // Only calls to methods named "invoke" are timed. Every call is forwarded regardless.
        boolean shouldLog = method.getName().equals("invoke");
        long start = 0;

        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        // The deadline is checked on every proxied call, not only on invoke.
        session.assertDeadlineNotExceeded();
        if (shouldLog && session.getRequestContext().traceStandardOut()) {
            start = logger.infoStart("Start " + msg);
        }
        try {
            return method.invoke(algImpl, args);
        } catch (InvocationTargetException e) {
            // Unwrapping lets callers catch the component's own exception types instead of the
            // reflective wrapper.
            throw e.getCause(); // don't let this exception propagate up as is
        } finally {
            if (shouldLog && session.getRequestContext().traceStandardOut()) {
                logger.infoTime("End " + msg, start);
            }
        }
    }

}
