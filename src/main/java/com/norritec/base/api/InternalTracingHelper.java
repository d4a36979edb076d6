package com.norritec.base.api;

import com.norritec.base.support.ExtendableInstanceFactory;

/**
 * The class to provide internal API to wrap code for internal tracing inside framework.
 */
public class InternalTracingHelper {
  /**
   * Internal call information is additional and optional info for specific internal API call Example
   * metadata/DAS/resources calls.
   */
  public static interface InternalCallInfo {
  }

  /**
   * Functional interface for the wrapped call.
   */
  public static interface InternalCallable<T> {
    public T execute(InternalCallInfo callInfo)
        throws Exception;
  }

  // Value constants for internal called String value.
  public static final String INITIALIZE_SESSION = "initializeSession";

  public static class InternalCallInfoImpl implements InternalCallInfo {
  }

  /**
   * The default implementation simply runs the callable.
   */
  public static class InternalCallReporter {
    public <T> T execute(String moduleName, InternalCallable<T> callable)
        throws Exception {
      // Each call gets a new, empty call info. The default reporter adds nothing around the call,
      // and any exception propagates unchanged.
      InternalCallInfo callInfo = new InternalCallInfoImpl();
      return callable.execute(callInfo);
    }
  };

  /**
   * Resolved once when the class loads, so the same reporter serves every call. The lambda
   * supplies the default reporter.
   */
  private static final InternalCallReporter reporterCreator = new ExtendableInstanceFactory<InternalCallReporter>(
      "com.oracle.ouaf.internalTracingWrapperClass", InternalCallReporter.class, () -> { return new InternalCallReporter(); }).getInstance();

  /**
   * This is method to be used inside platform code.
   * @param moduleName - String for module using this
   * @param callable - functiona lambda to invoke the call itself
   * @return Object returned by original call. Null in case of no value
   * @throws Exception in case original call throws exception
   */
  public static <T> T executeInternalTracedCall(String moduleName, InternalCallable<T> callable)
      throws Exception {

    return reporterCreator.execute(moduleName, callable);
  }

}
