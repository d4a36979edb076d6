package com.norritec.base.support.cobol.host;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Set;

/**
 * Abstract strategy for starting and executing remote requests.
 * 
 * 
 */
public abstract class RemoteInvocationStrategy {

  /**
   * Integer value representing the RMI backed strategy.
   */
  public static final int RMI_STRATEGY = 1;

  /**
   * Integer value representing the Java Optimized Socket strategy.
   */
  public static final int OPTIMIZED_SOCKET_STRATEGY = 2;

  private static final Logger logger = LoggerFactory.getLogger(RemoteInvocationStrategy.class);

  private static final String OVERRIDE_DEFAULT_STRATEGY_PROP = "spl.runtime.remote.strategy";

  /**
   * Evaluated once at class initialization. A non-numeric property value makes parseInt throw
   * there, and the class then fails to initialize.
   */
  private static int strategy = getDefaultStrategy();

  /**
   * Create a new instance of the strategy currently set.
   * 
   * @return a concrete sub-class of Remote Invocation Strategy that represents the current state
   *         of the strategies
   */
  public static RemoteInvocationStrategy create() {
    // The static value is read on each call, so setStrategy affects only instances created
    // afterwards.
    switch (strategy) {
      case RMI_STRATEGY:
        return new RmiInvocationStrategy();
      case OPTIMIZED_SOCKET_STRATEGY:
        return new OptimizedInvocationStrategy();
      default:
        // Values other than 1 or 2, whether from the property or setStrategy, are rejected only
        // here, not when they are set.
        throw LoggedException.raised(logger, "Unknown strategy: " + strategy);
    }
  }

  /**
   * Start the remote execution on the sub-process.
   * 
   * @param appServerPid
   *          identifier of the Application Server.
   * @param parentPort
   *          Port of the Parent JVM.
   * @param rmiExecutionContext
   *          specifies the execution context.
   */
  public abstract void startOnRemoteJvm(int appServerPid, int parentPort,
      RmiExecutionContext rmiExecutionContext);

  /**
   * Start the remote execution on the parent process.
   * 
   * @param serverPort
   *          Port of the Server.
   * @param rmiExecutionContext
   *          specifies the execution context.
   * @param registerIds
   *          Registered Ids for the JVM.
   * @return the strategy necessary to invoke the remote JVM.
   */
  public abstract RmiRemoteExecuter startOnParentJvm(int serverPort,
      RmiExecutionContext rmiExecutionContext, Set<Integer> registerIds);

  /**
   * Connect to the remote JVM through the strategy.
   * 
   * @param port
   *          port to connect to.
   * @param appServerPid
   *          PID to the remote JVM.
   * @param timeout
   *          timeout (in milliseconds) to wait until giving up.
   * @return the RmiRemoteExecuter which can invoke command objects on the other process.
   */
  public abstract RmiRemoteExecuter connectRemote(int port, int appServerPid, long timeout);

  /**
   * Set the strategy to one of the existing predefined strategies. Setting the invalid strategy may result in
   * unspecified behavior.
   * 
   * @param argStrategy
   *          integer representation of one of the available strategies
   */
  public static void setStrategy(int argStrategy) {
    // Not validated. An unknown value surfaces only at the next create call.
    strategy = argStrategy;
  }

  /**
   * Sets the Remote Invoker to the default strategy
   */
  public static void setToDefaultStrategy() {
    // Re-reads the property, so a property changed since class initialization takes effect here.
    setStrategy(getDefaultStrategy());
  }

  /**
   * Returns the default strategy. Unless sys property {@value #OVERRIDE_DEFAULT_STRATEGY_PROP} indicates otherwise,
   * the default strategy is going to be {@value #OPTIMIZED_SOCKET_STRATEGY}.
   * @return integer of the strategy that should be used.
   */
  private static int getDefaultStrategy() {
    String override = ApplicationProperties.getNullableProperty(OVERRIDE_DEFAULT_STRATEGY_PROP);
    if (override != null) {
      // Any integer text is accepted, e.g. "1" selects RMI. Surrounding spaces or other
      // non-numeric text throw NumberFormatException.
      return Integer.parseInt(override);
    }
    return OPTIMIZED_SOCKET_STRATEGY;
  }

  /**
   * Shutdown the Host JVM associated with this strategy
   */
  public abstract void shutdown();

  /**
   * Indicates whether the Host JVM is active/alive
   * @return true if the JVM is alive, false otherwise
   */
  public abstract boolean isActive();

  /**
   * Gets the port on which the server is listening
   * 
   * @return the port
   */
  public abstract int getPort();

  /**
   * Gets the currently set strategy. This does not take into account whether or not an invoker already exists; 
   * this is merely the state of the Remote Invoker. 
   * @return the strategy
   */
  public static int getStrategy() {
    return strategy;
  }

}
