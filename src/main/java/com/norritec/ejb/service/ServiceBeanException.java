package com.norritec.ejb.service;

import com.norritec.shared.common.ApplicationException;
import com.norritec.shared.common.LoggedException;

/**
 * ServiceBeanException is a wrapping exception for a RuntimeException. The wrapped exception can
 * be recovered through {@link #getOriginalException()}.
 */
public class ServiceBeanException extends Exception {
    public ServiceBeanException(ApplicationException original) {
        super(original);
    }

    public ServiceBeanException(LoggedException original) {
        super(original);
    }

    /**
     * The cause is fixed by the constructors and cannot be reset, so this returns the wrapped
     * argument, or null if null was wrapped.
     */
    public RuntimeException getOriginalException() {
        return (RuntimeException) getCause();
    }
}
