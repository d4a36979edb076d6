package com.norritec.base.api.messageLogging;

/**
 * The logging strategy of a test run of a batch job: messages are logged as in a real run, and a
 * test run never commits them, whatever the commit strategy asks.
 */
public class TestMessageLoggingStrategy extends BatchMessageLoggingStrategy {
  @Override
  public void setShouldCommit(boolean shouldCommit) {
    super.setShouldCommit(false);
  }
}
