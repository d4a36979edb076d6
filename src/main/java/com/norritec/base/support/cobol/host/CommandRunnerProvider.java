package com.norritec.base.support.cobol.host;

/**
 * Provides the runner of the next command (for example, the least loaded COBOL host JVM).
 */
public interface CommandRunnerProvider {

  CommandRunner getRunner();
}
