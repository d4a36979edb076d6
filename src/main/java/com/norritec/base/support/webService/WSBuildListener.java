/*
 * Routes Ant build events to named loggers. Build start, end and elapsed time go to the echo
 * logger, and target and task boundaries go to the "all" logger at debug level. Each logged
 * message goes to a logger named after the innermost running task. taskStarted and taskFinished
 * push and pop task names on a stack, so messageLogged charges each message to the task started
 * most recently and not yet finished. Per-task loggers are created on first use and cached, and
 * after setVerboseLogging each new one also shares the echo logger's console appender.
 */
package com.norritec.base.support.webService;

import com.norritec.shared.logging.LogHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.appender.ConsoleAppender;
import org.apache.tools.ant.BuildEvent;
import org.apache.tools.ant.BuildListener;

/**
 * Logs Web Services build progress to the build loggers.
 */
public class WSBuildListener implements BuildListener {
  private static final String LOGGER_PFX = "com.oracle.ouaf.iwsbuild.";
  private static final String ECHO_LOGGER_NAME = LOGGER_PFX + "echo";
  private static final String ALL_LOGGER_NAME = LOGGER_PFX + "all";

  private static final Logger logger = LoggerFactory.getLogger(ALL_LOGGER_NAME);
  private static final Logger echoLogger = LoggerFactory.getLogger(ECHO_LOGGER_NAME);

  /**
   * Static and volatile, so one call to setVerboseLogging affects every listener, but only for
   * task loggers created after the call.
   */
  private static volatile boolean verbose = false;
 
  // Names of the running tasks; the most recently started task is last.
  private final Deque<String> taskStack = new LinkedList<String>();

  /**
   * Keyed by the full logger name (prefix plus task name), so LoggerFactory is asked for each
   * task's logger only once per listener.
   */
  private final Map<String,Logger> taskLoggers = new HashMap<>();
  
  private long startTime;

  /** @see org.apache.tools.ant.BuildListener#buildStarted(org.apache.tools.ant.BuildEvent) */
  public void buildStarted(BuildEvent event) {
    startTime = System.currentTimeMillis();
    echoLogger.info("BUILD STARTED");
  }
    
  /** @see org.apache.tools.ant.BuildListener#buildFinished(org.apache.tools.ant.BuildEvent) */
  public void buildFinished(BuildEvent event) {
    Throwable error = event.getException();
    
    if (error == null){

      echoLogger.info("BUILD SUCCESSFUL");
    }
    else {

      echoLogger.info("BUILD FAILED");
    }
    
    // Integer division truncates, so 2999 ms is reported as "2 seconds".
    echoLogger.info("Total time: " + (System.currentTimeMillis() - startTime) / 1000 + " seconds");
  }
   
  /** @see org.apache.tools.ant.BuildListener#targetStarted(org.apache.tools.ant.BuildEvent) */
  public void targetStarted(BuildEvent event) {
    logger.debug("Start target: " + event.getTarget().getName());  
  }
    
  /** @see org.apache.tools.ant.BuildListener#targetFinished(org.apache.tools.ant.BuildEvent) */
  public void targetFinished(BuildEvent event) {
    logger.debug("Finished target: " + event.getTarget().getName());
  }
    
  /** @see org.apache.tools.ant.BuildListener#taskStarted(org.apache.tools.ant.BuildEvent) */
  public void taskStarted(BuildEvent event) {
    String taskName = event.getTask().getTaskName();
    taskStack.addLast(taskName);
    logger.debug("Task started: " + taskName);
    
  }
    
  /** @see org.apache.tools.ant.BuildListener#taskFinished(org.apache.tools.ant.BuildEvent) */
  public void taskFinished(BuildEvent event) {
    String taskName = event.getTask().getTaskName();
    // Pops without comparing names, relying on Ant to send start and finish events in nested
    // order; on an empty deque removeLast throws NoSuchElementException.
    taskStack.removeLast();
    logger.debug("Task finished: " + taskName);
  }
    
  /** @see org.apache.tools.ant.BuildListener#messageLogged(org.apache.tools.ant.BuildEvent) */
  public void messageLogged(BuildEvent event) {
    String msg = event.getMessage();
    logForTask(msg);
  }
    
  private void logForTask(String msg) {
    // Messages logged while no task is running, such as target-level output, go to the "all"
    // logger at debug level.
    if(taskStack.isEmpty()) {
      logger.debug(msg);
      return;
    }
    String taskName = taskStack.getLast();
    String loggerName = LOGGER_PFX + taskName;
    Logger taskLogger = taskLoggers.get(loggerName);
    if(taskLogger == null) {
      taskLogger = LoggerFactory.getLogger(loggerName);
      taskLoggers.put(loggerName, taskLogger);
      // The appender is added only when the logger is first created, so loggers cached before
      // verbose mode was enabled never get console output.
      if(verbose) {
        addConsoleAppender(loggerName);
      }
    }
    taskLogger.info(msg);
  }

  private void addConsoleAppender(String loggerName) {
    org.apache.logging.log4j.Logger newLogger = LogManager.getLogger(loggerName);
    if(Level.OFF.equals(newLogger.getLevel())) {
      return;
    }
    // Returning here avoids attaching a second console appender, which would print each message
    // twice.
    Appender existingAppender = getConsoleAppender(loggerName);
    if(existingAppender != null) {
      // Already has a console appender
      return;
    }
    // The echo logger's own console appender is reused so task output shares its console and
    // layout.
    Appender echoAppender = getConsoleAppender(ECHO_LOGGER_NAME);
    if(echoAppender == null) {
      System.out.println(String.format("WARNING: Unable to set verbose mode: %s does not have a ConsoleAppender", ECHO_LOGGER_NAME));
      return;
    }
    LogHelper.addAppend(newLogger, echoAppender);
  }

  public static void setVerboseLogging() {
    verbose = true;
  }
  
  private Appender getConsoleAppender(String loggerName) {
    return LogHelper.getFirstAppenderOfTypeOn(loggerName, ConsoleAppender.class);
  }

}
