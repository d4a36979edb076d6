/*
 * Supplies the socket-based invocation strategy: each start method creates one
 * OptimizedRemoteExecuterSkel listening on a port, and connection requests produce
 * OptimizedRemoteExecuterStub instances for a port. The remote side builds its thread pool with
 * the JVM number and a true flag, and the parent side uses false and 0. The parent also picks a
 * free port and returns a stub for its own skeleton. Shutdown and status calls act on whichever
 * skeleton was created last.
 */
package com.norritec.base.support.cobol.host;

import java.util.Set;

public class OptimizedInvocationStrategy extends RemoteInvocationStrategy {
  
  private OptimizedRemoteExecuterSkel skeleton;

  @Override
  public void startOnRemoteJvm(int jvmNumber,int port, RmiExecutionContext rmiExecutionContext ) {
    SocketThreadPool socketThreadPool = new SocketThreadPool(true, jvmNumber);
    // The skeleton constructor binds the port and starts its listener thread, so the remote JVM is
    // serving requests once this returns.
    skeleton = new OptimizedRemoteExecuterSkel(port, rmiExecutionContext,socketThreadPool);
  }

  @Override
  public RmiRemoteExecuter startOnParentJvm(int startingPort, RmiExecutionContext rmiExecutionContext, 
      Set<Integer> portsToExclude) {
    // Ports already in use are excluded so that they are not re-used.
    int port = RmiHelper.getUnusedPort(startingPort, RemoteJVMFactoryImpl.MAX_PORT_TO_TRY,portsToExclude);
    SocketThreadPool socketThreadPool = new SocketThreadPool(false, 0);
    skeleton = new OptimizedRemoteExecuterSkel(port,rmiExecutionContext,socketThreadPool);
    
    // The stub targets the same port the skeleton above was just bound to.
    return new OptimizedRemoteExecuterStub(port);
  }

  @Override
  public RmiRemoteExecuter connectRemote(int port,int jvmNumber,long connectionTimeout) {
    // No connection attempt is made here; jvmNumber and connectionTimeout are not used, and only
    // the port reaches the stub.
    return new OptimizedRemoteExecuterStub(port);
  }
  
  @Override
  public void shutdown() {
    if (skeleton != null) {
      skeleton.shutdown();
    }
  }
  
  @Override
  public boolean isActive() {
    return (skeleton != null) && skeleton.isActive();
  }
  
  @Override
  public int getPort() {
    // Requires a prior start call, since skeleton is only assigned in the two start methods.
    return skeleton.getPort();
  }

}
