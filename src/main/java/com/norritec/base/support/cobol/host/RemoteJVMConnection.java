package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.host.management.JvmConnectionMBean;

/**
 * A connection to one COBOL host JVM started by the application JVM.
 */
public interface RemoteJVMConnection {

  long getConnectionId();

  int getJvmNumber();

  int getRmiPort();

  RemoteRunner getRemoteRunner();

  JvmConnectionMBean getMBean();

  /**
   * Stops sending new requests to the JVM, which shuts down once idle.
   */
  void shunConnection();

  /**
   * Shuns the JVM because it reached its configured lifetime or request count.
   */
  void scheduledShunConnection();

  boolean isBeingShunned();

  /**
   * Returns when the connection was shunned, or 0 when it was not.
   */
  long getShunnedDateMillis();

  boolean safeToShutdownConnection();

  /**
   * Stops the JVM and releases the connection.
   */
  void shutdown();

  boolean isReadyToHandleCommands();

  void markReady();

  long getLifetimeMillis();

  long getRequestCount();

  byte[] getServerCredential();

  byte[] getRemoteJvmCredential();

  void addShunListener(ShunListener listener);
}
