/*
 * Shows one RemoteJVMConnection as a managed bean. Every getter asks the connection, or the remote
 * runner the connection returns, at the moment of the call, so the values are live rather than
 * cached. shun hands the request on to shunConnection.
 */
package com.norritec.base.support.cobol.host.management;

import com.norritec.base.support.cobol.host.RemoteJVMConnection;
import com.norritec.base.support.management.ManagedResource;

/**
 * Managed bean of a connection to a COBOL host JVM.
 */
public class JvmConnection extends ManagedResource implements JvmConnectionMBean {

  private final RemoteJVMConnection connection;

  public JvmConnection(RemoteJVMConnection connection) {
    this.connection = connection;
  }

  @Override
  protected String getParameters() {
    // JVM number 3 with connection id 17 gives type=RemoteJVM,name=JVM3,id=17. The id keeps the
    // name distinct when the same JVM number appears more than once.
    return "type=RemoteJVM,name=JVM" + connection.getJvmNumber() + ",id=" + connection.getConnectionId();
  }

  @Override
  public int getJvmNumber() {
    return connection.getJvmNumber();
  }

  @Override
  public long getConnectionId() {
    return connection.getConnectionId();
  }

  @Override
  public int getInflightRequestCount() {
    // The runner is fetched again on each call instead of being kept in a field.
    return connection.getRemoteRunner().countInflightRequests();
  }

  @Override
  public long getTotalRequests() {
    return connection.getRemoteRunner().getTotalRequests();
  }

  @Override
  public long getLifetimeMillis() {
    return connection.getRemoteRunner().getLifetimeMillis();
  }

  @Override
  public boolean isBeingShunned() {
    return connection.isBeingShunned();
  }

  @Override
  public String[] getInflightRequestDescriptions() {
    return connection.getRemoteRunner().getInflightRequestDescriptions();
  }

  @Override
  public void shun() {
    connection.shunConnection();
  }
}
