package com.norritec.base.support.interception;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands for one business method of an entity, e.g.
 * "lookupField_getValueByValueName(java.lang.String)". The persistent class tells the session when
 * the method is entered and left, so that validation is deferred until the outermost business
 * method returns.
 */
public final class BusinessMethodInterceptor {

  private final String methodKey;
  private final AtomicLong invocationCount = new AtomicLong();

  public BusinessMethodInterceptor(String methodKey) {
    this.methodKey = methodKey;
  }

  /**
   * The entity name, method name and parameter types, as registered.
   */
  public String getMethodKey() {
    return methodKey;
  }

  /**
   * How many times the method was entered in this process.
   */
  public long getInvocationCount() {
    return invocationCount.get();
  }

  void countInvocation() {
    invocationCount.incrementAndGet();
  }

  @Override
  public String toString() {
    return methodKey;
  }
}
