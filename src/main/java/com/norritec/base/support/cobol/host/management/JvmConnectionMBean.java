package com.norritec.base.support.cobol.host.management;

/**
 * The management view of a connection to a COBOL host JVM.
 */
public interface JvmConnectionMBean {

  int getJvmNumber();

  long getConnectionId();

  int getInflightRequestCount();

  long getTotalRequests();

  long getLifetimeMillis();

  boolean isBeingShunned();

  String[] getInflightRequestDescriptions();

  /**
   * Stops sending new requests to the JVM, which shuts down once idle.
   */
  void shun();
}
