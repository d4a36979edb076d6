package com.norritec.base.support.cobol.host;

/**
 * Provides always the same runner (in a COBOL host JVM, the runner of the calls back to the
 * application JVM).
 */
public class SingleRunnerProvider implements CommandRunnerProvider {

  private final CommandRunner runner;

  public SingleRunnerProvider(CommandRunner runner) {
    this.runner = runner;
  }

  @Override
  public CommandRunner getRunner() {
    return runner;
  }
}
