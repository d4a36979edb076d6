package com.norritec.base.api;

/**
 * A cache registered with the application context by name, so that it can be flushed on request.
 */
public interface ApplicationCache {

  String getName();

  /**
   * Discards the cached content; it is read again on next use.
   */
  void flush();
}
