/*
 * Shows the pool of COBOL host JVMs as a managed bean. The JVM goal and both wait times are read
 * and written through the RotatingCommandRunnerProvider. The connection count is the size of the
 * RemoteJVMFactory's connection list at the moment of the call. The bean holds no state of its own
 * beyond these two references.
 */
package com.norritec.base.support.cobol.host.management;

import com.norritec.base.support.cobol.host.RemoteJVMFactory;
import com.norritec.base.support.cobol.host.RotatingCommandRunnerProvider;
import com.norritec.base.support.management.ManagedResource;

/**
 * Managed bean of the pool of COBOL host JVMs: the number of JVMs to keep and the timeouts of the
 * pool's housekeeping.
 */
public class RemoteExecution extends ManagedResource implements RemoteExecutionMBean {

  private final RotatingCommandRunnerProvider provider;

  private final RemoteJVMFactory factory;

  public RemoteExecution(RotatingCommandRunnerProvider provider, RemoteJVMFactory factory) {
    this.provider = provider;
    this.factory = factory;
  }

  @Override
  protected String getParameters() {
    // No value of the instance enters the name, so every instance gets this same name string.
    return "type=RemoteExecution,name=RemoteJVMPool";
  }

  @Override
  public int getActiveJvmGoal() {
    return provider.getActiveJvmGoal();
  }

  @Override
  public void setActiveJvmGoal(int activeJvmGoal) {
    // The value is passed to the provider without any check here.
    provider.setActiveJvmGoal(activeJvmGoal);
  }

  @Override
  public int getConnectionCount() {
    // Counts every connection the factory lists when called, so the result can differ from the
    // active JVM goal.
    return factory.getRemoteJVMConnections().size();
  }

  @Override
  public long getWaitSecondsForShunnedJvmToExit() {
    return provider.getWaitSecondsForShunnedJvmToExit();
  }

  @Override
  public void setWaitSecondsForShunnedJvmToExit(long seconds) {
    // Passed on unchanged, like the zombie detection time below.
    provider.setWaitSecondsForShunnedJvmToExit(seconds);
  }

  @Override
  public long getWaitSecondsForZombieThreadDetection() {
    return provider.getWaitSecondsForZombieThreadDetection();
  }

  @Override
  public void setWaitSecondsForZombieThreadDetection(long seconds) {
    provider.setWaitSecondsForZombieThreadDetection(seconds);
  }
}
