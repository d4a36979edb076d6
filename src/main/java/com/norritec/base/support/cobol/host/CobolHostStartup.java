/*
 * Starts and stops remote COBOL execution. startup reads the spl.runtime.cobol.remote.* properties
 * and, only when the remote switch is TRUE, builds a RemoteJVMFactoryImpl from the java command,
 * JVM options and starting RMI port. It wraps that factory in a RotatingCommandRunnerProvider
 * sized by the JVM count and publishes it through CommandRunnerHolder. shutdown shuts the provider
 * down if one was made, then shuts down NewCobolThreadExecuter. It then polls ThreadUsageMonitor
 * until no monitored threads remain or 30 seconds pass. The provider field is the only instance
 * state.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.base.support.batch.NewCobolThreadExecuter;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CobolHostStartup {
  private static final Logger logger = LoggerFactory.getLogger(CobolHostStartup.class);
  
  /**
   * Upper bound on the whole shutdown wait; once the clock passes start plus 30000 ms,
   * waitForThreadsToEnd logs the still active monitors and returns.
   */
  private static final int TIMEOUT_FOR_NO_ACTIVE_THREADS_DURING_SHUTDOWN_MILLIS = 30000;
  
  private static final int WAIT_FOR_NO_ACTIVE_THREADS_DURING_SHUTDOWN_MILLIS = 500;
  
  /**
   * Set only by a startup that completed; it stays null when remote execution is off or a required
   * property was missing, so shutdown and getProvider must allow for null.
   */
  private RotatingCommandRunnerProvider provider;
  
  /**
   * Startup services.
   */
  public void startup() {
    // Remote execution is opt-in: with the switch off nothing is created and CommandRunnerHolder
    // is left untouched.
    if (!isRemoteCommandRunner())
      return;
    
    // Java evaluates these arguments left to right, so a missing jvmoptions or rmiStartPort
    // property throws before the factory exists and the JVM count is never read.
    RemoteJVMFactoryImpl remoteJvmFactory = new RemoteJVMFactoryImpl(getJavaCommand(), getJavaOptions(), getStartingRmiPort());
    provider = new RotatingCommandRunnerProvider(remoteJvmFactory, getActiveJvmCount());
    // Publishing comes last, so when any property check throws, the holder is never given a
    // provider.
    CommandRunnerHolder.setProvider(provider);
  }

  private int getStartingRmiPort() {
    String startingRmiPortString = ApplicationProperties.getProperty("spl.runtime.cobol.remote.rmiStartPort");
    if (StringUtilities.isBlankOrNull(startingRmiPortString))
      throw LoggedException.raised(logger, "The spl.runtime.cobol.remote.rmiStartPort property must be set with appropriate starting port number to use for remote cobol execution.");
    
    Integer startingPortInteger = null;
    try {
      // A value that is not a whole number, such as "8000x", fails here and is rethrown with the
      // bad text in the message.
      startingPortInteger = new Integer(startingRmiPortString);
    } catch (NumberFormatException e) {
      throw LoggedException.wrap(logger, "Invalid value of the spl.runtime.cobol.remote.rmiStartPort property: " + startingRmiPortString, e);
    }
    int result = startingPortInteger.intValue();
    logger.info("Using starting port number " + result + " for remote cobol execution.");
    return result;
  }

  private int getActiveJvmCount() {
    String jvmCountString = ApplicationProperties.getNullableProperty("spl.runtime.cobol.remote.jvmcount");
    if (StringUtilities.isBlankOrNull(jvmCountString))
      throw LoggedException.raised(logger, "The spl.runtime.cobol.remote.jvmcount property must be set with appropriate number of JVMs to use for remote cobol execution.");
    
    Integer activeJVMInteger = null;
    try {
      // Only non-numeric text is rejected here; the parsed count goes straight to the provider
      // constructor.
      activeJVMInteger = new Integer(jvmCountString);
    } catch (NumberFormatException e) {
      throw LoggedException.wrap(logger, "Invalid value of the spl.runtime.cobol.remote.jvmcount property: " + jvmCountString, e);
    }
    int result = activeJVMInteger.intValue();
    logger.info("Using active JVM count of " + result + " for remote cobol execution.");
    return result;
  }

  private String getJavaOptions() {
    String options = ApplicationProperties.getNullableProperty("spl.runtime.cobol.remote.jvmoptions");
    
    if (!StringUtilities.isBlankOrNull(options)) {
      logger.info("Using provided java command options for remote cobol execution: " + options);
      return options;
    }
    
    // Unlike the java command, the options have no default, so a blank or absent value stops
    // startup.
    throw LoggedException.raised(logger, "The spl.runtime.cobol.remote.jvmoptions property must be set with appropriate JVM options for remote cobol execution.");
  }

  private String getJavaCommand() {
    String command = ApplicationProperties.getNullableProperty("spl.runtime.cobol.remote.jvmcommand");
    
    if (!StringUtilities.isBlankOrNull(command)) {
      logger.info("Using provided java command for remote cobol execution: " + command);
      return command;
    }
    
    // A blank or absent jvmcommand falls back to the java executable under the running JVM's
    // java.home.
    command = createDefaultJavaCommand();
    logger.info("Using default java command for remote cobol execution: " + command);
    return command;
  }

  public static String createDefaultJavaCommand() {
    logger.info("Building up default java command for remote cobol execution");
    
    File javaHome = new File(ApplicationProperties.getSystemProperty("java.home"));
    File binDir = new File(javaHome, "bin");
    File[] binFileArray = binDir.listFiles();
    Map<String, File> binFileMap = new HashMap<String, File>();
    // Indexes the bin directory by exact file name so both launcher spellings can be looked up
    // below.
    for (int i = 0; i < binFileArray.length; i++) {
      binFileMap.put(binFileArray[i].getName(), binFileArray[i]);
    }
    
    // java.exe is tried first, so a Windows-style bin directory wins; otherwise the plain java
    // launcher is used.
    File executableFile = (File)binFileMap.get("java.exe");
    if (executableFile == null)
      executableFile = (File)binFileMap.get("java");
    
    String result = executableFile.getPath();
    return result;
  }

  private boolean isRemoteCommandRunner() {
    String useRemoteString = ApplicationProperties.getNullableProperty("spl.runtime.cobol.remote.jvm");
    
    if (StringUtilities.isBlankOrNull(useRemoteString)) {
      return false;
    }
    
    // The comparison ignores case with a fixed locale: "true" and "True" enable, "false" disables,
    // and anything else, such as "yes", logs a warning and counts as false.
    String upperValue = useRemoteString.toUpperCase(Locale.ENGLISH);
    if (upperValue.equals("TRUE"))
      return true;
    
    if (upperValue.equals("FALSE"))
      return false;
    
    logger.warn("Unexpected value of system property spl.runtime.cobol.remote.jvm. Expected TRUE or FALSE but found: " + useRemoteString);
    return false;
  }
  
  public RotatingCommandRunnerProvider getProvider() {
    return provider;
  }
  
  /**
   * Shutdown services.
   */
  public void shutdown() {
    // The provider step is skipped when startup did not create one; the executor shutdown and the
    // thread wait always run.
    if (provider != null) {
      provider.shutdown();
    }
    
    NewCobolThreadExecuter.shutdown();
    waitForThreadsToEnd();
  }
  
  /**
   * Waits until no more monitored threads are active before returning. A timeout of
   * TIMEOUT_FOR_NO_ACTIVE_THREADS_DURING_SHUTDOWN_MILLIS is used; if threads are still active
   * after that amount of time a warning is logged.
   */
  public static void waitForThreadsToEnd() {
    long startThreadShutdownWait = new Date().getTime();
    // Polls the number of active ThreadUsageMonitor instances, such as the one LocalLogServer's
    // listener thread holds, until it reaches zero or the timeout is hit.
    while(ThreadUsageMonitor.countActiveMonitors() > 0) {
      if (isTimedOut(startThreadShutdownWait)) {
        logger.warn("Not all remote JVM threads have stopped after waiting " + TIMEOUT_FOR_NO_ACTIVE_THREADS_DURING_SHUTDOWN_MILLIS +  "ms\n" + ThreadUsageMonitor.describeActiveMonitors());
        break;
      }
      waitABit();
    }
  }

  private static void waitABit() {
    try {
      Thread.currentThread().wait(WAIT_FOR_NO_ACTIVE_THREADS_DURING_SHUTDOWN_MILLIS);
    } catch (InterruptedException e) {
      Thread.interrupted();
    } catch (IllegalMonitorStateException e) {
      // Nothing, just dont wait.
    }
  }

  private static boolean isTimedOut(long startThreadShutdownWait) {
    // The comparison is strictly greater: with a start of 1000 ms the wait times out only once the
    // clock passes 31000 ms.
    return new Date().getTime() > startThreadShutdownWait + TIMEOUT_FOR_NO_ACTIVE_THREADS_DURING_SHUTDOWN_MILLIS;
  }
}
