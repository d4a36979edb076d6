/*
 * Wraps one service call in a session. A subclass supplies executeService, and a doIt method wraps
 * it in a SessionExecutable. That SessionExecutable first initializes the request context's
 * display profile and then runs the call. Only the new-session path commits afterwards.
 * createDocument gives subclasses a shared XML parser that logs and rethrows parse failures.
 */
package com.norritec.serviceclient;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentException;

// Runs a service call inside a local session.
abstract class LocalServiceSessionHelper<T> {
    Logger logger = LoggerFactory.getLogger(LocalServiceSessionHelper.class);

    abstract public T executeService();

    /**
     * @param requestContext
     *            Note that default connection name will be used.
     * @return whatever returned from executeService()
     */
    @Deprecated
    protected T doItInNewSession(RequestContext requestContext) {
        return this.doItInNewSession(null, requestContext);
    }

    /**
     * connectionName is handed straight to doInNewSession; the deprecated overload passes null.
     */
    protected T doItInNewSession(String connectionName,
            final RequestContext requestContext) {
        return new SessionExecutable<T>() {

            public T execute() {
                requestContext.initializeDisplayProfile();

                T result = executeService();
                // The commit follows the call, so an exception from executeService skips it.
                getSession().commit();

                return result;
            }
        }.doInNewSession(connectionName, requestContext);
    }

    /**
     * @param reqCtx
     *            Note that default connection name will be used.
     * @return whatever returned from executeService();
     */
    @Deprecated
    protected T doItInReadOnlySession(final RequestContext reqCtx) {
        return this.doItInReadOnlySession(null, reqCtx);
    }

    protected T doItInReadOnlySession(String connectionName,
            final RequestContext reqCtx) {
        return new SessionExecutable<T>() {

            public T execute() {
                reqCtx.initializeDisplayProfile();
                // No commit is made on this path.
                return executeService();
            }
        }.doInReadOnlySession(connectionName, reqCtx);
    }
    
    protected Document createDocument(final String messageOK) {
        try {
            return Dom4JHelper.parseText(messageOK);
        } catch (DocumentException e) {
            // The whole input string is put into the logged message, so large requests produce
            // large log entries.
            throw LoggedException.wrap(logger, "Failed to parse xml String: '" + messageOK + "'", e);
        }
    }//createDocument(--)

}//class
