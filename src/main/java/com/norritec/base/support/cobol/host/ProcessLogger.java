package com.norritec.base.support.cobol.host;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Copies what a COBOL host JVM process writes on its standard output and error into this JVM's
 * log, each line marked with the JVM number, until the process ends or logging is shut down.
 */
public class ProcessLogger {

  private static final Logger logger = LoggerFactory.getLogger(ProcessLogger.class);

  private final Thread outThread;

  private final Thread errThread;

  private volatile boolean shutdown;

  public ProcessLogger(Process process, int jvmNumber) {
    this.outThread = startCopying(process.getInputStream(), "JVM " + jvmNumber + " out", false);
    this.errThread = startCopying(process.getErrorStream(), "JVM " + jvmNumber + " err", true);
  }

  private Thread startCopying(final InputStream stream, final String prefix, final boolean isError) {
    Thread thread = new Thread(new Runnable() {
      @Override
      public void run() {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charset.defaultCharset()));
        try {
          String line;
          while (!shutdown && (line = reader.readLine()) != null) {
            if (isError) {
              logger.warn(prefix + ": " + line);
            } else {
              logger.info(prefix + ": " + line);
            }
          }
        } catch (IOException e) {
          if (!shutdown) {
            logger.warn(prefix + ": stopped reading output", e);
          }
        }
      }
    }, prefix + " logger");
    thread.setDaemon(true);
    thread.start();
    return thread;
  }

  /**
   * Stops copying once the current line is done.
   */
  public void shutdown() {
    shutdown = true;
  }

  /**
   * Waits (a few seconds at most) for the copying threads to end.
   */
  public void waitUntilShutdownComplete() {
    try {
      outThread.join(5000L);
      errThread.join(5000L);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
