package com.norritec.base.support.cobol.host;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;

/**
 * Holds the provider of the runners of remote commands for this JVM. Until a provider is set
 * (COBOL running in remote host JVMs), commands run in this JVM.
 */
public final class CommandRunnerHolder {

  private static final Logger logger = LoggerFactory.getLogger(CommandRunnerHolder.class);

  /**
   * Runs commands in this JVM, on the calling thread.
   */
  private static final CommandRunner LOCAL_RUNNER = new CommandRunner() {
    @Override
    public Serializable invoke(RemoteCommand remoteCommand) {
      return remoteCommand.invoke();
    }

    @Override
    public void handleInvocationException(Throwable e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      if (e instanceof Error) {
        throw (Error) e;
      }
      throw LoggedException.wrap(logger, "Error invoking command", e);
    }

    @Override
    public boolean isRemoteRunner() {
      return false;
    }
  };

  private static final CommandRunnerProvider LOCAL_PROVIDER = new SingleRunnerProvider(LOCAL_RUNNER);

  private static volatile CommandRunnerProvider provider = LOCAL_PROVIDER;

  private CommandRunnerHolder() {
  }

  public static void setProvider(CommandRunnerProvider newProvider) {
    provider = newProvider == null ? LOCAL_PROVIDER : newProvider;
  }

  public static CommandRunnerProvider getProvider() {
    return provider;
  }

  public static CommandRunner getRunner() {
    return provider.getRunner();
  }

  /**
   * Returns whether commands run in another JVM.
   */
  public static boolean isRemoteRunner() {
    return provider != LOCAL_PROVIDER && getRunner().isRemoteRunner();
  }

  /**
   * Runs the command with a runner of the provider and returns its result.
   */
  @SuppressWarnings("unchecked")
  public static <T extends Serializable> T invoke(RemoteCommand remoteCommand) {
    return (T) getRunner().invoke(remoteCommand);
  }
}
