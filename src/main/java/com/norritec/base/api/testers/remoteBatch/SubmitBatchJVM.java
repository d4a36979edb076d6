/*
 * Launches a child JVM that runs the batch submitter for one batch code, and returns the child's
 * exit code. Each submitJob call builds a fresh instance. That instance marks the handler
 * SUBMITBATCH, has BatchJVMPropertiesGenerator write the config files, and builds the java command
 * line through the same handler. It then starts the process in the logs directory, while a
 * LogKeeper thread drains the merged output until the process exits.
 */
package com.norritec.base.api.testers.remoteBatch;

import com.norritec.base.api.testers.remoteBatch.BatchJVMPropertyHandler.BatchJVMType;
import com.norritec.base.api.testers.remoteBatch.BatchJVMPropertyHandler.PropertyFileType;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * File: SubmitBatchJVM
 */
public final class SubmitBatchJVM {

  private static final Logger logger = LoggerFactory.getLogger(SubmitBatchJVM.class);

  /**
   * Shared by every launch and used only to give each log-draining thread a distinct name.
   */
  private static int sequence = 1;

  private Process proc = null;

  /**
   * With a null handler a DefaultBatchJVMPropertyHandler is used, so the short submitJob overloads
   * need none.
   */
  private SubmitBatchJVM(final BatchJVMCluster cluster, final BatchJVMPropertyHandler handler) {
    super();
    this.cluster = cluster;
    if (handler == null) {
      this.handler = new DefaultBatchJVMPropertyHandler();
    } else {
      this.handler = handler;
    }
  }
  private LogKeeper logKeeper;
  private BatchJVMCluster cluster;
  private BatchJVMPropertyHandler handler;

  /**
   * Blocks until the child JVM exits and returns its exit value; hideLogOutput is handed to
   * LogKeeper.
   */
  public static int submitJob(final BatchJVMCluster batchJVMCluster, final String batchCode, final String options, final boolean hideLogOutput, final BatchJVMPropertyHandler handler) {
    return new SubmitBatchJVM(batchJVMCluster, handler).privateSubmitJob(batchCode, options, hideLogOutput);
  }

  public static int submitJob(final BatchJVMCluster batchJVMCluster, final String batchCode, final String options) {
    return new SubmitBatchJVM(batchJVMCluster, null).privateSubmitJob(batchCode, options, false);
  }

  public static int submitJob(final BatchJVMCluster batchJVMCluster, final String batchCode) {
    return new SubmitBatchJVM(batchJVMCluster, null).privateSubmitJob(batchCode, null, false);
  }

  private int privateSubmitJob(final String batchCode, final String options, final boolean hideLog) {
    logger.info("Submitting job " + batchCode);

    /*
     * First generate all the needed property files, etc.
     */
    handler.setBatchJVMType(BatchJVMType.SUBMITBATCH);
    // The type must be set before this, because setupDirectories reads it to pick the submitjob
    // directory.
    BatchJVMPropertiesGenerator generator = new BatchJVMPropertiesGenerator(cluster, handler);
    generator.setupSubmitBatchProperties();
    // From here on, the handler's appendProperty calls render JVM command-line arguments instead
    // of file entries.
    handler.setPropertyFileType(PropertyFileType.JVMCMDLINE);

    /*
     * Build the java command line
     */
    List<String> cmdlist = new ArrayList<>();
    cmdlist.add(handler.appendProperty("java", null));
    cmdlist.add(handler.appendProperty("-Xms128m", null));
    cmdlist.add(handler.appendProperty("-Xmx512m", null));
    cmdlist.add(handler.appendProperty("-Dcom.norritec.submitBatch.defaultPropertiesFile", generator.getSbPropertiesFilePath()));
    cmdlist.add(handler.appendProperty("-Dcom.norritec.submitBatch.batchCodePropertiesDir", generator.getSbPropsDirPath()));
    cmdlist.add(handler.appendProperty("-Dcom.norritec.submitBatch.showPropertiesForRun", "true"));
    cmdlist.add(handler.appendProperty("-Dlog4j.configurationFile", "file:/" + generator.getSbLog4jPropertiesFilePath()));
    // Remote debugging is enabled only when the system property ouaf.debug.sb is "true"; the port
    // defaults to 7114.
    if (Boolean.getBoolean("ouaf.debug.sb")) {
      int port = ApplicationProperties.getNumericPropertyValue("ouaf.debug.sb.port", "SubmitBatchJVM remote debug port number", 7114);
      boolean suspend = Boolean.getBoolean("ouaf.debug.sb.suspend");
      generator.openDebugPort(cmdlist, port, suspend);
    }
    String newProp;
    // Handler extras are placed before -cp, so they are read as JVM options, not as arguments to
    // the main class.
    while ((newProp = handler.appendProperty()) != null) {
      cmdlist.add(newProp);
    }
    cmdlist.add("-cp");
    // The props directory comes first on the class path, so files in it are found ahead of
    // same-named resources on this JVM's class path.
    cmdlist.add(generator.getSbPropsDirPath() + File.pathSeparator + BatchJVMPropertiesGenerator.getCurrentClassPath());
    cmdlist.add("com.norritec.base.api.batch.SubmitBatch");
    cmdlist.add("-b");
    cmdlist.add(batchCode);

    /*
     * Add the options, if any
     */
    if (options != null) {
      // The options are split on single spaces, so an option value cannot contain a space.
      String[] opts = options.split(" ");
      for (String opt : opts) {
        cmdlist.add(opt);
      }
    }

    /*
     * Now run it
     */
    try {

      ProcessBuilder pb = new ProcessBuilder(cmdlist);
      // The child runs in the logs directory, and stderr is merged into stdout, so one LogKeeper
      // reads all of its output.
      pb.directory(new File(generator.getLogsDirPath()));
      pb.redirectErrorStream(true);
      proc = pb.start();

      /*
       * Must follow below rule to avoid deadlock - see Process javadoc:
       * Because some native platforms only provide limited buffer size for standard input and output
       * streams, failure to promptly write the input stream or read the output stream of the
       * subprocess may cause the subprocess to block, and even deadlock.
       */
      logKeeper = new LogKeeper(logger, proc.getInputStream(), hideLog, false);
      // Thread names look like "<batch code> 3"; the thread must be running before waitFor, or a
      // full output pipe could stall the child.
      new Thread(logKeeper, batchCode + " " + sequence++).start();

      return proc.waitFor();
    } catch (IOException e) {
      throw LoggedException.wrap(logger, "Unexpected IOException", e);
    } catch (InterruptedException e) {
      throw LoggedException.wrap(logger, "Unexpected InterruptedException", e);
    }

  }

  /**
   * logKeeper is set only after the process has been started by privateSubmitJob.
   */
  public List<String> getLoglines() {
    return logKeeper.getLoglines();
  }

}
