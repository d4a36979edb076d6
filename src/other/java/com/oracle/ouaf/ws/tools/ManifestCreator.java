package com.oracle.ouaf.ws.tools;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A utility class to generate a manifest file for weblogic and websphere from
 * command line java application.
 */
public final class ManifestCreator {

  private static final Logger logger = LoggerFactory.getLogger(ManifestCreator.class);

  // Arguments expected from command line (-j -m -w -s)
  private static final int ARGS_REQ_COUNT = 4;
  private static final String ARG_JAR_DIR = "-j";
  private static final String ARG_MANIFEST_DIR = "-m";
  private static final String ARG_WEB_TYPE = "-w";
  private static final String ARG_STUB_NAME = "-s";
  private static final Map<String, String> ARG_MAP = new HashMap<String, String>();

  // Manifest file contents constants
  private static final String MANIFEST_STD_HEADERS = "Manifest-Version: 1.0\nCreated-By: " + "Oracle Utilities Application Framework (4.2.0.2.0)\n";
  private static final String MANIFEST_JAR_HEADER = "Ignore-Scanning-Archives:";
  private static final String MANIFEST_FILE_NAME = "MANIFEST.MF";
  private static final String WEB_TYPE_WEBSPHERE = "WAS";
  private static final String WEB_TYPE_WEBLOGIC = "WLS";

  private ManifestCreator() {
  }

  /**
   * @param args  java com.oracle.ouaf.ws.tools.ManifestCreator -j <path to
   *              jars> -m <manifest file destination dir> -w WLS | WAS (local
   *              server type) -s <stub jar filename>
   */
  public static void main(String[] args) {
    // parse cmd line args
    parseArgs(args);

    // build the header using standard manifest headers
    StringBuilder headers = new StringBuilder(MANIFEST_STD_HEADERS);

    // add extra headers (if necessary)
    addExtraHeaders(headers);

    // write the file to the file system
    writeManifestFile(headers);

  }

  /**
   * Called from the command line. Parses the command line arguments and
   * populates a map containing the key/value pairs.
   * 
   * @param args Command line arguments.
   */
  private static void parseArgs(String[] args) {
    String nextToken = null;
    for (String arg : args) {
      // Each flag takes the very next argument as its value, even if that argument is itself a
      // flag. For example, "-j -m" sets -j to "-m". A repeated flag keeps its last value. A flag
      // given last with no value is dropped.
      if (nextToken != null) {
        ARG_MAP.put(nextToken, arg);
        nextToken = null;
      } else {
        if (ARG_JAR_DIR.equals(arg)) {
          nextToken = ARG_JAR_DIR;
        } else if (ARG_MANIFEST_DIR.equals(arg)) {
          nextToken = ARG_MANIFEST_DIR;
        } else if (ARG_WEB_TYPE.equals(arg)) {
          nextToken = ARG_WEB_TYPE;
        } else if (ARG_STUB_NAME.equals(arg)) {
          nextToken = ARG_STUB_NAME;
        } else {
          throw LoggedException.raised(logger, "Invalid parameter " + arg);
        }
      }
    }

    // The map can only hold the four flag keys, so a size of four means every flag got a value.
    // The map is static, so values stay for the life of the JVM.
    if (ARG_MAP.size() < ARGS_REQ_COUNT) {
      throw LoggedException.raised(logger, "Parameters " + ARG_JAR_DIR + ", " + ARG_MANIFEST_DIR
          + ", " + ARG_WEB_TYPE + ", " + ARG_STUB_NAME + " are required");
    }

  }

  /**
   * If webserver is Websphere, add a list of jar files (other than the stub
   * file) from the jar directory to this bucket.
   * 
   * @param headers The bucket being updated.
   */
  private static void addExtraHeaders(StringBuilder headers) {

    String webType = ARG_MAP.get(ARG_WEB_TYPE);
    // The match is exact and case-sensitive, so only "WLS" or "WAS" gets past this point. WLS
    // output keeps only the standard headers.
    if (!webType.matches("(" + WEB_TYPE_WEBLOGIC + "|" + WEB_TYPE_WEBSPHERE + ")")) {
      throw LoggedException
          .raised(logger, "Unsupported web type (" + ARG_WEB_TYPE + ") " + webType);
    }

    if (webType.trim().equalsIgnoreCase(WEB_TYPE_WEBSPHERE)) {
      addJarsToIgnore(headers);
    }
  }

  /**
   * Adds all the jars found in the jar directory, except the stub jar, to the
   * Ignore-Scanning-Archives header.
   * 
   * @param headers The bucket being updated.
   */
  private static void addJarsToIgnore(StringBuilder headers) {

    // get the directory from the property
    String jarDirName = ARG_MAP.get(ARG_JAR_DIR);
    File jarDir = new File(jarDirName);
    if (!jarDir.isDirectory()) {
      throw LoggedException.raised(logger, jarDirName + " is not a valid directory");
    }

    // list the jars in this directory
    String stubName = ARG_MAP.get(ARG_STUB_NAME);
    logger.info("Adding manifest header " + MANIFEST_JAR_HEADER + " from " + jarDir.getAbsolutePath()
        + ". Excluding jar name " + stubName);
    headers.append(MANIFEST_JAR_HEADER);
    // Each kept name is written as a space, the name and a comma, so the header ends with a comma
    // and has no newline. For example, a.jar and b.jar give "Ignore-Scanning-Archives: a.jar,
    // b.jar,". The order follows listFiles, which is not sorted.
    for (File file : jarDir.listFiles(new JarFilter(stubName))) {
      // A directory whose name ends in ".jar" passes the filter, so it is skipped here.
      if (file.isDirectory()) // ignore any files that are directories
      {
        continue;
      }
      headers.append(" " + file.getName() + ",");
    }
  }

  /**
   * Write the file created from the header contents.
   * 
   * @param headers The generated header (based on the server).
   */
  private static void writeManifestFile(StringBuilder headers) {

    // create the dir if it doesn't exist
    String manifestDirName = ARG_MAP.get(ARG_MANIFEST_DIR);
    File manifestDir = new File(manifestDirName);
    // An existing directory is fine and mkdirs leaves it unchanged. Only a plain file at this path
    // is rejected.
    if (manifestDir.isFile()) {
      throw LoggedException.raised(logger, "Directory " + manifestDir
          + " cannot be created because there is already a file with that name");
    }
    manifestDir.mkdirs();

    // create the file for writing
    File manifestFile = new File(manifestDir.getAbsolutePath() + File.separator + MANIFEST_FILE_NAME);
    logger.info("Creating manifest file " + manifestFile.getAbsolutePath());
    FileWriter writer = null;
    try {
      manifestFile.createNewFile();
      // FileWriter uses the platform default encoding and replaces any existing manifest in full.
      writer = new FileWriter(manifestFile);
      writer.write(headers.toString());
    } catch (IOException ex) {
      throw LoggedException.wrap(logger, "Error creating file " + manifestFile.getAbsolutePath(), ex);
    } finally // ensure that stream is closed.
    {
      try {
        if (writer != null) {
          writer.close();
        }
      } catch (IOException ex) {
        // A close failure is only logged, so the run still reports success.
        logger.warn("Could not close file " + manifestFile.getAbsolutePath());
      }
    }
    logger.info("Manifest file successfully created");
  }

  /**
   * The jar file filter to apply when determining which jar files the header will
   * list.
   */
  private static class JarFilter implements FilenameFilter {
    // the file filter for jar files
    private static final String JAR_REGEX = ".+\\.jar";
    private String stubName;

    public JarFilter(String stubName) {
      this.stubName = stubName;
    }

    /**
     * Checks to see if the file is a jar and not the stub.
     * @param dir the directory in which the file was found.
     * @param name the name of the file.
     * @return <code>true</code> if and only if the name should
     * be included in the file list; <code>false</code>
     * otherwise.
     */
    @Override
    public boolean accept(File dir, String name) {
      // The stub is excluded by exact, case-sensitive name. The regex needs at least one character
      // before ".jar" and is case-sensitive, so "X.JAR" and ".jar" are left out.
      if (stubName.equals(name)) {
        return false;
      }
      return name.matches(JAR_REGEX);
    }
  }
}
