package com.norritec.base.support.api;

/**
 * Code run as a Runnable (e.g. through the session's call stack jump) that keeps a result for the
 * caller: run() sets it with setResult.
 */
public abstract class RunnableWithResult<T> implements Runnable {

  private T result;

  public T getResult() {
    return result;
  }

  protected void setResult(T result) {
    this.result = result;
  }
}
