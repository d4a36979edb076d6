/*
 * Holds a static concurrent map shared by all threads, filled lazily by get and never emptied, so
 * every caller asking for one key gets the same instance.
 */
package com.norritec.base.support.context;

import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * One interceptor per business method key, created on first request.
 */
public final class BusinessMethodInterceptorRegistry {

  private static final ConcurrentMap<String, BusinessMethodInterceptor> INTERCEPTORS =
      new ConcurrentHashMap<String, BusinessMethodInterceptor>();

  private BusinessMethodInterceptorRegistry() {
  }

  /**
   * The interceptor of the method, e.g. "lookupField_getCorrespondingField()".
   */
  public static BusinessMethodInterceptor get(String methodKey) {
    // A plain lookup first, so an interceptor is built only when the key is missing.
    BusinessMethodInterceptor interceptor = INTERCEPTORS.get(methodKey);
    if (interceptor == null) {
      BusinessMethodInterceptor created = new BusinessMethodInterceptor(methodKey);
      // Two threads may both build one; putIfAbsent returns the one stored first, or null when
      // ours was stored, and the other is dropped.
      interceptor = INTERCEPTORS.putIfAbsent(methodKey, created);
      if (interceptor == null) {
        interceptor = created;
      }
    }
    return interceptor;
  }
}
