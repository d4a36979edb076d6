/*
 * Writes the configuration files that a separately launched batch JVM reads, into a work directory
 * under java.io.tmpdir. The static initializer resolves that directory from SPLEBASE once per
 * class load and deletes whatever an earlier run left there. A setup method first creates the
 * cluster's directories and then calls each gen method in turn. Each gen method tags the handler
 * with its file type, rebuilds the shared propsBuff through append, lets the handler add extra
 * entries, and writes the buffer through handler.replaceProperties. The returned paths are kept in
 * fields for the getters, so the getters return null until a setup method has run.
 */
package com.norritec.base.api.testers.remoteBatch;

import com.norritec.base.api.testers.remoteBatch.BatchJVMPropertyHandler.BatchJVMType;
import com.norritec.base.api.testers.remoteBatch.BatchJVMPropertyHandler.PropertyFileType;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.util.List;

/**
 * File: BatchJVMPropertiesGenerator
 */
public final class BatchJVMPropertiesGenerator {
  /**
   * Checked first by getJunitWorkDir; the SPLEBASE environment variable is used only when this
   * property is absent.
   */
  private static final String SPLEBASE_PROP = "spl.runtime.environ.SPLEBASE";
  /**
   * Relative path of the form "~~junitwork" plus SPLEBASE, resolved against TEMP_DIR; all clusters
   * share this root.
   */
  private static final String JUNIT_WORK_DIR;
  /**
   * Class path of this JVM, captured at class load and reused for the child JVM's -cp.
   */
  private static final String CURRENT_CLASS_PATH = System.getProperty("java.class.path");
  /**
   * Always ends with File.separator, so sub-directory names can be concatenated directly onto it.
   */
  private static final String TEMP_DIR;
  private static final Logger logger = LoggerFactory.getLogger(BatchJVMPropertiesGenerator.class);
  private static final String NL = System.getProperty("line.separator");
  private static final String TPW_LOG_FILE_NAME_PFX = "threadpoolworker";
  private static final String SB_LOG_FILE_NAME_PFX = "submitbatch";
  // Resolves the work directory and clears files left from earlier runs
  static {
    // A missing SPLEBASE throws here, so the class fails to load and no generator can be built.
    JUNIT_WORK_DIR = getJunitWorkDir();
    String tmpdir = System.getProperty("java.io.tmpdir");
    if (tmpdir == null) {
      throw LoggedException.raised(BatchJVMPropertiesGenerator.logger, "java.io.tmpdir is null - need this directory for the JUnit work files");
    }
    // Without this, TEMP_DIR + JUNIT_WORK_DIR would run the two names together, for example
    // "/tmp~~junitwork/...".
    if (!tmpdir.endsWith(File.separator)) {
      tmpdir += File.separator;
    }
    TEMP_DIR = tmpdir;
    File dir = new File(TEMP_DIR + JUNIT_WORK_DIR);
    logger.info("Deleting directory " + dir.getAbsolutePath());
    // The whole root is removed, including every cluster's sub-tree, but only once per class load;
    // later generators reuse and overwrite the tree.
    delete(dir);
  }
  /**
   * Names ending in SubDirName are relative to TEMP_DIR, while names ending in DirPath are
   * absolute and end with a separator; only the props path for the handler's JVM type gets set.
   */
  private String junitWorkSubDirName;
  private String tpwPropsSubDirName;
  private String sbPropsSubDirName;
  private String logsSubDirName;
  private String tpwPropsDirPath;
  private String sbPropsDirPath;
  private String logsDirPath;
  /**
   * Each file path stays null until the setup method that writes that file has run.
   */
  private String splPropertiesFilePath = null;
  private String tpwPropertiesFilePath = null;
  private String sbPropertiesFilePath = null;
  private String tpwLog4jPropertiesFilePath = null;
  private String sbLog4jPropertiesFilePath = null;
  private String hibernatePropertiesFilePath = null;
  private String tangosolCoherenceOverrideFilePath = null;
  private BatchJVMCluster cluster;
  private BatchJVMPropertyHandler handler;
  /**
   * Shared by all gen methods and replaced at the start of each, so gen methods must not run
   * interleaved on one instance.
   */
  private StringBuilder propsBuff = new StringBuilder();

  @SuppressWarnings("synthetic-access")
  public BatchJVMPropertiesGenerator(final BatchJVMCluster cluster, final BatchJVMPropertyHandler handler) {
    super();
    this.cluster = cluster;
    this.handler = handler;
  }

  /**
   * Worked example: on Windows "C:\spl\base\" loses its drive prefix, giving "\spl\base\"; it
   * already starts with a separator, and the trailing one is stripped, giving
   * "~~junitwork\spl\base". On Linux "/u01/spl" gives "~~junitwork/u01/spl".
   */
  private static String getJunitWorkDir() {
    String splebase = ApplicationProperties.getNullableProperty(BatchJVMPropertiesGenerator.SPLEBASE_PROP);
    if (splebase == null) {
      splebase = System.getenv("SPLEBASE");
    }
    if (splebase == null) {
      throw LoggedException.raised(BatchJVMPropertiesGenerator.logger, "SPLEBASE is required - specify either through " + BatchJVMPropertiesGenerator.SPLEBASE_PROP + " or SPLEBASE environment variable");
    }
    String os = System.getProperty("os.name");
    if (os != null && os.toUpperCase().startsWith("WINDOWS")) {
      // ".*" is greedy, so everything up to and including the last colon is removed.
      splebase = splebase.replaceFirst(".*\\:", "");
    }
    // A leading separator keeps the prefix and the path apart, so "spl" becomes "/spl" on Linux.
    if (!splebase.matches("^(\\\\|/).*")) {
      splebase = File.separator + splebase;
    }
    // Only a single trailing slash or backslash is removed.
    return "~~junitwork" + splebase.trim().replaceFirst("(\\\\|/)$", "");
  }

  /**
   * Depth-first: children are deleted before their directory, because a directory must be empty
   * before File.delete can remove it. The boolean results are ignored, so a path that does not
   * exist or cannot be deleted is passed over silently.
   */
  private static void delete(final File fileOrDir) {
    if (fileOrDir.isDirectory()) {
      File files[] = fileOrDir.listFiles();
      for (final File afile : files) {
        delete(afile);
      }
    }
    fileOrDir.delete();
  }

  /**
   * @return the currentClassPath
   */
  public static String getCurrentClassPath() {
    return BatchJVMPropertiesGenerator.CURRENT_CLASS_PATH;
  }

  @SuppressWarnings("synthetic-access")
  public void setupThreadPoolWorkerProperties() {
    // Must come first, because genSPLProperties and genBatchLog4jProperties read logsDirPath.
    // tpwPropsDirPath is only filled when the handler's type is THREADPOOLWORKER.
    setupDirectories();
    splPropertiesFilePath = genSPLProperties(tpwPropsDirPath);
    tpwPropertiesFilePath = genThreadPoolWorkerProperties(tpwPropsDirPath);
    // The log name carries the current millisecond time, for example
    // "threadpoolworker_<millis>.log", so repeated launches write to different files.
    tpwLog4jPropertiesFilePath = genBatchLog4jProperties(tpwPropsDirPath, TPW_LOG_FILE_NAME_PFX + "_" + System.currentTimeMillis() + ".log");
    hibernatePropertiesFilePath = genHibernateProperties(tpwPropsDirPath);
    tangosolCoherenceOverrideFilePath = genTangosolCoherenceOverride(tpwPropsDirPath);
  }

  @SuppressWarnings("synthetic-access")
  public void setupSubmitBatchProperties() {
    // sbPropsDirPath is filled only when the handler's type is anything other than
    // THREADPOOLWORKER.
    setupDirectories();
    splPropertiesFilePath = genSPLProperties(sbPropsDirPath);
    sbPropertiesFilePath = genSubmitBatchProperties(sbPropsDirPath);
    sbLog4jPropertiesFilePath = genBatchLog4jProperties(sbPropsDirPath, SB_LOG_FILE_NAME_PFX + "_" + System.currentTimeMillis() + ".log");
    hibernatePropertiesFilePath = genHibernateProperties(sbPropsDirPath);
    tangosolCoherenceOverrideFilePath = genTangosolCoherenceOverride(sbPropsDirPath);
  }

  @SuppressWarnings("synthetic-access")
  private void setupDirectories() {
    // For example "~~junitwork/u01/spl/<cluster name>/tpw" for the worker properties; the logs
    // directory is a sibling of it.
    junitWorkSubDirName = JUNIT_WORK_DIR + File.separator + cluster.getName();
    tpwPropsSubDirName = junitWorkSubDirName + File.separator + "tpw";
    sbPropsSubDirName = junitWorkSubDirName + File.separator + "submitjob";
    logsSubDirName = junitWorkSubDirName + File.separator + "logs";
    // Only the props directory for the handler's JVM type is created, but the logs directory is
    // created every time.
    if (handler.getBatchJVMType().equals(BatchJVMType.THREADPOOLWORKER)) {
      tpwPropsDirPath = makeSubDir(tpwPropsSubDirName);
    } else {
      sbPropsDirPath = makeSubDir(sbPropsSubDirName);
    }
    logsDirPath = makeSubDir(logsSubDirName);
  }

  private String makeSubDir(final String subDirName) {
    String dirPath = TEMP_DIR + subDirName + File.separator;
    File dir = new File(dirPath);
    // mkdirs also returns false when the directory already exists, so the warning can appear on a
    // rerun without any failure. The path is returned in every case.
    if (dir.mkdirs()) {
      logger.info("Created batch work directory " + subDirName);
    } else {
      logger.warn("Could not create directory " + subDirName);
    }
    return dirPath;
  }

  @SuppressWarnings("synthetic-access")
  private String genSPLProperties(final String filePath) {
    // The file type is set before any append, so the handler knows which file each entry belongs
    // to.
    handler.setPropertyFileType(PropertyFileType.SPL);
    propsBuff = new StringBuilder();
    // This is the only required input; a null value stops generation with a logged exception
    // before any file is written.
    String apps = ApplicationProperties.getNullableProperty("spl.tools.loaded.applications");
    if (apps == null) {
      throw LoggedException.raised(logger, "Property spl.tools.loaded.applications is null - it is required");
    }
    append("spl.tools.loaded.applications", apps);
    append("spl.runtime.cobol.cobrcall", "false");
    append("spl.runtime.oracle.statementCacheSize", "50");
    // Backslashes become forward slashes, because the properties format treats a backslash as an
    // escape character.
    append("spl.runtime.environ.SPLOUTPUT", logsDirPath.replaceAll("\\\\", "/"));

    append("spl.runtime.sql.highValue", "\\u00A7");
    String ks = ApplicationProperties.getNullableProperty("com.oracle.ouaf.system.keystore.file");
    // The keystore entries are written only when the corresponding property is set in the current
    // JVM.
    if (ks != null) {
      append("com.oracle.ouaf.system.keystore.file", ks.replaceAll("\\\\", "/"));
    }
    String kspw = ApplicationProperties.getNullableProperty("com.oracle.ouaf.system.keystore.passwordFileName");
    if (kspw != null) {
      append("com.oracle.ouaf.system.keystore.passwordFileName", kspw.replaceAll("\\\\", "/"));
    }
    append("com.oracle.ouaf.flush.jms.disabled", "true");
    // Handler extras are added after the fixed entries, so they end up at the end of the file.
    appendCustomProperties();
    String filename = filePath + "spl.properties";
    saveToFile(filename);
    return filename;
  }

  @SuppressWarnings("synthetic-access")
  private String genThreadPoolWorkerProperties(final String filePath) {
    // The ${COMPUTERNAME} placeholders below are stored as plain text; the whole buffer passes
    // through handler.replaceProperties when it is saved.
    handler.setPropertyFileType(PropertyFileType.THREADPOOLWORKER);
    propsBuff = new StringBuilder();
    append("com.norritec.grid.executionMode", "CLUSTERED");
    append("com.norritec.grid.distThreadPool.threads.${COMPUTERNAME}", "5");
    append("com.norritec.batch.scheduler.daemon", "false");
    append("com.norritec.threadPoolWorker.self.destruct.mins", "20");
    append("spl.runtime.management.rmi.port", "9999");
    append("oracle.ouaf.jmx.remote.startPort", "9999");
    append("spl.runtime.management.connector.url.default", "service:jmx:rmi:///jndi/rmi://{host}:{port}/oracle/ouaf/batchConnector");
    append("spl.runtime.batch.L2CacheMode", "OFF");
    appendCustomProperties();
    String filename = filePath + "threadpoolworker.properties";
    saveToFile(filename);
    return filename;
  }

  @SuppressWarnings("synthetic-access")
  private String genSubmitBatchProperties(final String filePath) {
    handler.setPropertyFileType(PropertyFileType.SUBMITBATCH);
    propsBuff = new StringBuilder();
    append("com.norritec.grid.executionMode", "CLUSTERED");
    append("com.norritec.batch.submitter.distThreadPool", "${COMPUTERNAME}");
    append("com.norritec.batch.submitter.promptForValues", "true");
    append("com.norritec.batch.submitter.rerunNumber", "0");
    append("com.norritec.batch.submitter.threadNumber", "0");
    append("com.norritec.batch.submitter.threadCount", "1");
    append("com.norritec.batch.submitter.maximumCommitRecords", "200");
    append("com.norritec.batch.submitter.userId", "SYSUSER");
    append("com.norritec.batch.submitter.languageCd", "ENG");
    append("tangosol.coherence.distributed.localstorage", "false");
    appendCustomProperties();
    String filename = filePath + "submitbatch.properties";
    saveToFile(filename);
    return filename;
  }

  @SuppressWarnings("synthetic-access")
  private String genBatchLog4jProperties(final String filePath, final String logFileName) {
    // Two appenders, console A1 and file F1, are both attached to the root logger. F1 writes into
    // the logs directory under the given name, and append=false starts the file fresh.
    handler.setPropertyFileType(PropertyFileType.LOG4J);
    propsBuff = new StringBuilder();
    append("packages", "com.norritec.shared.logging,com.norritec.base.support.batch.logging");
    append("appender.A1.type", "Console");
    append("appender.A1.name", "A1");
    append("appender.A1.layout.type", "PatternLayout");
    append("appender.A1.layout.charset", "UTF-8");
    append("appender.A1.layout.pattern", "%X{userId} - %X{transactionId} %d [%t] %-5p (%c{3}) %m%n");
    append("appender.F1.type", "File");
    append("appender.F1.name", "F1");
    append("appender.F1.filename", logsDirPath.replaceAll("\\\\", "/") + logFileName);
    append("appender.F1.append", "false");
    append("appender.F1.layout.type", "PatternLayout");
    append("appender.F1.layout.charset", "UTF-8");
    append("appender.F1.layout.pattern", "%X{userId} - %X{transactionId} %d [%t] %-5p (%c{3}) %m%n");
    append("rootLogger.level", "info");
    append("rootLogger.appenderRef.A1.ref", "A1");
    append("rootLogger.appenderRef.F1.ref", "F1");
    append("logger.spl.name", "com.norritec");
    append("logger.spl.level", "info");
    append("logger.hibernate.name", "org.hibernate");
    append("logger.hibernate.level", "info");
    append("logger.hibernatecfg.name", "org.hibernate.cfg");
    append("logger.hibernatecfg.level", "warn");
    append("logger.hibernatesql.name", "org.hibernate.SQL");
    append("logger.hibernatesql.level", "debug");
    append("logger.hibernatetypes.name", "com.norritec.base.support.hibernatetypes");
    append("logger.hibernatetypes.level", "debug");
    append("logger.types.name", "org.hibernate.type");
    append("logger.types.level", "debug");
    append("logger.registry.name", "org.hibernate.type.BasicTypeRegistry");
    append("logger.registry.level", "info");
    append("logger.sql.name", "spl.org.hibernate.SQL");
    append("logger.sql.level", "info");
    append("logger.binder.name", "spl.org.hibernate.type.descriptor.sql.BasicBinder");
    append("logger.binder.level", "info");
    append("logger.extractor.name", "spl.org.hibernate.type.descriptor.sql.BasicExtractor");
    append("logger.extractor.level", "info");
    append("logger.splhibernatetypes.name", "spl.com.norritec.base.support.hibernatetypes");
    append("logger.splhibernatetypes.level", "info");
    appendCustomProperties();
    String filename = filePath + "batchlog4j.properties";
    saveToFile(filename);
    return filename;
  }

  @SuppressWarnings("synthetic-access")
  private String genHibernateProperties(final String filePath) {
    handler.setPropertyFileType(PropertyFileType.HIBERNATE);
    // The resource is opened with FileReader through its URL path, so it must resolve to a file on
    // disk.
    URL url = ClassLoader.getSystemResource("hibernate.properties");
    if (url == null) {
      throw LoggedException.raised(logger, "Unable to load hibernate.properties from classpath - ClassLoader.getSystemResource returned null");
    }
    String hibpath = url.getPath();
    if (hibpath == null) {
      throw LoggedException.raised(logger, "Unable to determine hibernate.properties path - url.getPath returned null for URL " + url);
    }
    propsBuff = new StringBuilder();
    FileReader fr = null;
    BufferedReader br = null;
    try {
      fr = new FileReader(hibpath);
      br = new BufferedReader(fr);
      int lc = 0;
      String line = null;
      while ((line = br.readLine()) != null) {
        lc++;
        // Blank lines and lines starting with # are dropped. Other lines are split at the first
        // '=', and both sides are trimmed: "a.b = c=d" gives name "a.b" and value "c=d". A line
        // with no '=' is passed on whole, with a null value.
        if (!StringUtilities.isBlankOrNull(line) && !line.trim().startsWith("#")) {
          int idx = line.indexOf("=");
          if (idx == -1) {
            append(line);
          } else {
            String propname = line.substring(0, idx).trim();
            String propvalue = line.substring(idx + 1).trim();
            append(propname, propvalue);
          }
        }
      }
      // lc counts every line read, including blank and comment lines, so this fires only for a
      // file with no lines at all.
      if (lc == 0) {
        throw LoggedException.raised(logger, hibpath + " file is empty - it must contain the hibernate properties");
      }
      appendCustomProperties();
      String filename = filePath + "hibernate.properties";
      saveToFile(filename);
      return filename;
    } catch (FileNotFoundException e) {
      throw LoggedException.wrap(logger, "Unexpected FileNotFoundException - " + hibpath, e);
    } catch (IOException e) {
      throw LoggedException.wrap(logger, "Unexpected IOException - " + hibpath, e);
    } finally {
      try {
        if (br != null) {
          br.close();
        }
        if (fr != null) {
          fr.close();
        }
      } catch (IOException e) {
        logger.warn("Error closing file/buffered reader for " + hibpath, e);
      }
    }
  }

  @SuppressWarnings("synthetic-access")
  private String genTangosolCoherenceOverride(final String filePath) {
    // XML lines go through the single-argument append, so each is handed to the handler as a name
    // with a null value.
    handler.setPropertyFileType(PropertyFileType.COHERENCE_TANGOSOL_OVERRIDE);
    propsBuff = new StringBuilder();
    append("<coherence>");
    append("    <cluster-config>");
    append("        <member-identity>");
    // The cluster name and port come from the cluster, so each cluster gets its own member
    // identity.
    append("            <cluster-name>" + cluster.getName() + "</cluster-name>");
    append("        </member-identity>");
    append("        <multicast-listener>");
    // A multicast time-to-live of 0 keeps packets on the local host.
    append("            <time-to-live>0</time-to-live>");
    append("        </multicast-listener>");
    append("        <unicast-listener>");
    // The listener and its only well-known address share the loopback address and the cluster
    // port, so members join locally through that port.
    append("            <address>127.0.0.1</address>");
    append("            <port>" + cluster.getPort() + "</port>");
    append("            <well-known-addresses>");
    append("                <socket-address id=\"1\">");
    append("                    <address>127.0.0.1</address>");
    append("                    <port>" + cluster.getPort() + "</port>");
    append("                </socket-address>");
    append("            </well-known-addresses>");
    append("        </unicast-listener>");
    append("        <service-guardian>");
    append("            <service-failure-policy>logging</service-failure-policy>");
    append("            <timeout-milliseconds>86400000</timeout-milliseconds>");
    append("        </service-guardian>");
    append("        <shutdown-listener>");
    append("            <enabled>none</enabled>");
    append("        </shutdown-listener>");
    append("    </cluster-config>");
    append("    <logging-config>");
    append("        <destination>log4j</destination>");
    append("        <severity-level>5</severity-level>");
    append("    </logging-config>");
    append("    <license-config>");
    append("        <license-mode>dev</license-mode>");
    append("    </license-config>");
    append("</coherence>");
    appendCustomProperties();
    String filename = filePath + "tangosol-coherence-override.xml";
    saveToFile(filename);
    return filename;
  }

  /**
   * Adds the JDWP debug agent options to the command list through the handler. With suspend true
   * the option reads "suspend=y", and the JVM waits for a debugger before it runs; port 7114 gives
   * "address=7114".
   */
  public void openDebugPort(final List<String> cmdlist, final int portNumber, final boolean suspend) {
    String yn = suspend ? "y" : "n";
    cmdlist.add(handler.appendProperty("-Xdebug", null));
    cmdlist.add(handler.appendProperty("-Xnoagent", null));
    cmdlist.add(handler.appendProperty("-Djava.compiler", "NONE"));
    cmdlist.add(handler.appendProperty("-Xrunjdwp:transport=dt_socket,server=y,suspend=" + yn + ",address=" + portNumber, null));
  }

  private void append(final String propName, final String propValue) {
    // The handler may return null to drop an entry; otherwise the rendered text is added followed
    // by the platform line separator.
    String prop = handler.appendProperty(propName, propValue);
    if (prop != null) {
      propsBuff.append(prop + NL);
    }
  }

  private void append(final String value) {
    append(value, null);
  }

  private void appendCustomProperties() {
    String newProp;
    // Calls the no-argument appendProperty until it returns null; each result is appended as
    // returned, with no separator added.
    while ((newProp = handler.appendProperty()) != null) {
      propsBuff.append(newProp);
    }
  }

  private void saveToFile(final String filename) {
    FileWriter fw = null;
    BufferedWriter bw = null;
    try {
      fw = new FileWriter(filename);
      bw = new BufferedWriter(fw);
      // The handler's substitutions apply to the finished text just before it is written, and any
      // existing file is overwritten.
      bw.write(handler.replaceProperties(propsBuff.toString()));
      bw.close();
      fw.close();
    } catch (IOException e) {
      // Write failures are wrapped in a logged exception, so a caller never receives a partly
      // written path.
      throw LoggedException.wrap(logger, "Error creating file " + filename, e);
    } finally {
      try {
        if (bw != null) {
          bw.close();
        }
        if (fw != null) {
          fw.close();
        }
      } catch (IOException e) {
        logger.warn("Error closing file/buffered writer for " + filename, e);
      }
    }
  }

  /**
   * @return the splPropertiesFilePath
   */
  public String getSplPropertiesFilePath() {
    return splPropertiesFilePath;
  }

  /**
   * @return the tpwPropertiesFilePath
   */
  public String getTpwPropertiesFilePath() {
    return tpwPropertiesFilePath;
  }

  /**
   * @return the sbPropertiesFilePath
   */
  public String getSbPropertiesFilePath() {
    return sbPropertiesFilePath;
  }

  /**
   * @return the tpwLog4jPropertiesFilePath
   */
  public String getTpwLog4jPropertiesFilePath() {
    return tpwLog4jPropertiesFilePath;
  }

  /**
   * @return the sbLog4jPropertiesFilePath
   */
  public String getSbLog4jPropertiesFilePath() {
    return sbLog4jPropertiesFilePath;
  }

  /**
   * @return the hibernatePropertiesFilePath
   */
  public String getHibernatePropertiesFilePath() {
    return hibernatePropertiesFilePath;
  }

  /**
   * @return the tangosolCoherenceOverrideFilePath
   */
  public String getTangosolCoherenceOverrideFilePath() {
    return tangosolCoherenceOverrideFilePath;
  }

  /**
   * @return the tpwPropsDirPath
   */
  public String getTpwPropsDirPath() {
    // Null unless setupThreadPoolWorkerProperties ran with a THREADPOOLWORKER handler.
    return tpwPropsDirPath;
  }

  /**
   * @return the sbPropsDirPath
   */
  public String getSbPropsDirPath() {
    // Null unless setupSubmitBatchProperties ran with a handler whose type is not
    // THREADPOOLWORKER.
    return sbPropsDirPath;
  }

  /**
   * @return the logsDirPath
   */
  public String getLogsDirPath() {
    return logsDirPath;
  }
}
