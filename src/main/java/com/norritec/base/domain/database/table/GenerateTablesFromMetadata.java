/*
 * Generates database tables and their security from metadata in one batch run. It reads the rows
 * flagged ready to generate for the current owner and groups their index codes by table. It writes
 * two rule files, then handles each table in turn: it writes a per-table input file, runs the
 * OraSchUpg Java program as a child process, marks the table generated, and runs OraGenSec once
 * for each entry of the JSON runs array. A table whose child process fails is counted as in error
 * and skipped. Any other exception aborts the thread. Settings come from application properties
 * and from a JSON file named by a property.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.batch.DefaultJobWork;
import com.norritec.base.api.batch.DefaultThreadWork;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.GenerationStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class GenerateTablesFromMetadata extends GenerateTablesFromMetadata_Gen {
  /**
   * Names of the loaded applications, read once when the class loads; the CM check in
   * executeWorkUnitDetailedResult looks for allowedEnvironmentForCM among them.
   */
  private static String[] applicationNames = ApplicationProperties.getLoadedApplications();

  /**
   * Logger for this class.
   */
  private static final Logger logger = LoggerFactory
      .getLogger("com.norritec.base.api.database.table.GenerateTablesFromMetadata");

  /**
   * May be null, because it comes from a nullable property; it is only used to build JAVA_CMD.
   */
  private static final String JAVA_HOME = ApplicationProperties.getNullableProperty("com.oracle.ouaf.javaHome");

  /**
   * Path of the java launcher that starts each child process, for example "/opt/jdk/bin/java" when
   * JAVA_HOME is "/opt/jdk".
   */
  private static final String JAVA_CMD = JAVA_HOME + "/bin/java";

  private static final String BLUEPRINT_JARFILES_DIR = ApplicationProperties
      .getNullableProperty("com.oracle.ouaf.oradbi.lib.dir");

  /**
   * Exported to each child process as LOG4J_CONFIGURATION_FILE in runBlueprintCommand.
   */
  private static final String LOG4J_CONFIG_FILE = ApplicationProperties
      .getNullableProperty("com.oracle.ouaf.tablegen.log4j.config");

  /**
   * Builds a job with one thread work holding a single empty work unit, so
   * executeWorkUnitDetailedResult runs once per run and handles every ready table itself.
   */
  @Override
  public JobWork getJobWork() {
    DefaultJobWork newJobWork = new DefaultJobWork();
    DefaultThreadWork tempThreadWork = new DefaultThreadWork();
    ThreadWorkUnit newUnit = new ThreadWorkUnit();
    tempThreadWork.addThreadWorkUnit(newUnit);
    newJobWork.add(tempThreadWork);
    return newJobWork;
  }

  /**
   * The framework creates this worker class to process the single unit built by getJobWork.
   */
  @Override
  public Class<GenerateTablesFromMetadataWorker> getThreadWorkerClass() {
    return GenerateTablesFromMetadataWorker.class;
  }

  /**
   *
   * Worker class implementation for the batch
   *
   */
  public static class GenerateTablesFromMetadataWorker
      extends GenerateTablesFromMetadataWorker_Gen {
    /**
     * Property key, not a path: its value is the location of the JSON file read by
     * getJsonObjectFromDBPropertiesFile.
     */
    private static final String dbPropertiesConfigFile = "com.oracle.ouaf.cmTableConfigFile";
    /**
     * Property key whose value is the directory that receives the rule files and the per-table
     * input file, and that is passed to OraSchUpg after "-c".
     */
    private static final String ruleFilesLocationDir = "com.oracle.ouaf.cmTableRuleFiles.dir";
    /**
     * Must appear in applicationNames for a CM system owner to pass the check in
     * executeWorkUnitDetailedResult.
     */
    private static final String allowedEnvironmentForCM = "csf";

    // Json object constants
    private static final String schemaName = "schemaName";
    /**
     * Keys 93 to 102 are looked up in the databaseParameters object or in each oraGenSecRuns
     * entry.
     */
    private static final String schemaPW = "schemaPW";
    private static final String connectString = "connectString";
    private static final String tablespaceName = "tablespaceName";
    private static final String readOnlyRole = "readOnlyRole";
    private static final String readOnlyUserName = "readOnlyUserName";
    private static final String readOnlyUserPW = "readOnlyUserPW";
    private static final String userRole = "userRole";
    private static final String userName = "userName";
    private static final String userPW = "userPW";

    /**
     * Top-level JSON key of the object that holds the schema upgrade connection settings.
     */
    private static final String databaseParameters = "databaseParameters";
    /**
     * Top-level JSON key of an array; OraGenSec runs once per element of it, for each table.
     */
    private static final String oraGenSecRuns = "oraGenSecRuns";

    /**
     * Tags 107 to 109 start the three lines of the OraSchUpg.inp file, each joined to its value by
     * a colon.
     */
    private static final String table = "TABLE";
    private static final String index = "INDEX";
    private static final String owner = "OWNER";

    /**
     * Charset used to decode the JSON properties file.
     */
    private static final String charSetName = "UTF-8";
    private static final String colon = ":";
    private static final String singleQuote = "'";
    private static final String lineSeparator = System.lineSeparator();
    /**
     * Written to and deleted from the rule files directory once per table.
     */
    private static final String schemaUpgInpFile = "OraSchUpg.inp";
    private static final String storageOptsXMLFile = "StorageOpts.xml";
    private static final String igDbErrFile = "IgDbErr";

    /**
     * Reads the table generation parameters file and convert the file contents to a JSON
     * object
     *
     * @throws FileNotFoundException if the table generation properties file cannot be found
     */
    private JSONObject getJsonObjectFromDBPropertiesFile()
        throws FileNotFoundException {
      // The property value is used as a file path as it stands.
      String syncDBPropertiesFile = ApplicationProperties
          .getNullableProperty(dbPropertiesConfigFile);

      // Opened outside the try, so a missing file raises FileNotFoundException to the caller
      // instead of being logged here.
      InputStream inputStream = new FileInputStream(syncDBPropertiesFile);
      JSONObject dbPropertiesObject = null;

      try {
        BufferedReader streamReader =
            new BufferedReader(new InputStreamReader(inputStream, charSetName));
        StringBuilder responseStrBuilder = new StringBuilder();

        String inputStr;
        // Lines are joined without separators; JSON does not need line breaks, so parsing is
        // unaffected.
        while ((inputStr = streamReader.readLine()) != null)
          responseStrBuilder.append(inputStr);
        dbPropertiesObject = new JSONObject(responseStrBuilder.toString());
        streamReader.close();
      } catch (JSONException | IOException e) {
        logger.error("Unable to access the JSON file", e);
        // After a read or parse failure the error is reported and the method returns null.
        addError(BatchMessages.unableToAccessDBPropertiesFile());
      }
      return dbPropertiesObject;
    }

    /*
     * This routine returns an array of string with all arguments for Schema Upgrade Utility
     */
    private String[] populateSchemaUpgradeArgs(JSONObject schemaUpgradeParameters, String systemOwner,
        String bluePrintJarFilesDir) throws JSONException {
      // Each missing key reports the same message, once per missing key; the getString calls below
      // still raise JSONException for an absent key.
      List<String> requiredParams = Arrays.asList(schemaName, schemaPW, connectString, tablespaceName);

      for (String requiredParam : requiredParams) {
        if (!schemaUpgradeParameters.has(requiredParam)) {
          addError(BatchMessages.requiredDBConnectionParamsMissing());
        }
      }

      // For schemaName "S", schemaPW "P" and connectString "db:1521/x", the -d value becomes
      // "S,P,db:1521/x".
      String dbArgString = schemaUpgradeParameters.getString(schemaName) + "," +
          schemaUpgradeParameters.getString(schemaPW) + "," +
          schemaUpgradeParameters.getString(connectString);
      // Reads the same property as ruleFilesDir in executeWorkUnitDetailedResult, so "-c" points
      // at the directory where the rule files were just written.
      String ruleFilesLocation = ApplicationProperties.getNullableProperty(ruleFilesLocationDir);

      List<String> oraSchUpgArgsList = new ArrayList<String>();
      oraSchUpgArgsList.add(JAVA_CMD);
      oraSchUpgArgsList.add("-Xms1500M");
      oraSchUpgArgsList.add("-Xmx1500M");
      oraSchUpgArgsList.add("-XX:ParallelGCThreads=2");
      oraSchUpgArgsList.add("-cp");
      oraSchUpgArgsList.add(bluePrintJarFilesDir + "/*");
      oraSchUpgArgsList.add("com.oracle.ouaf.oem.install.OraSchUpg");
      oraSchUpgArgsList.add("-d");
      oraSchUpgArgsList.add(dbArgString);
      oraSchUpgArgsList.add("-q");
      oraSchUpgArgsList.add("-u");
      oraSchUpgArgsList.add("-m");
      // The owner string follows "-m"; the same value is written to the OWNER line of the input
      // file.
      oraSchUpgArgsList.add(systemOwner);
      oraSchUpgArgsList.add("-c");
      oraSchUpgArgsList.add(ruleFilesLocation);
      oraSchUpgArgsList.add("-o");
      oraSchUpgArgsList.add(schemaUpgradeParameters.getString(tablespaceName));

      // The argument array does not depend on the table, because the table and index names reach
      // OraSchUpg through the input file.
      String[] oraSchUpgArgs = new String[oraSchUpgArgsList.size()];
      oraSchUpgArgs = oraSchUpgArgsList.toArray(oraSchUpgArgs);
      return oraSchUpgArgs;
    }

    /*
     * This routine returns an array of string with all arguments for Generate Security utility
     */
    private String[] populateGenerateSecurityArgs(JSONObject oraGenSecParameters,
        JSONObject schemaUpgradeParameters, String tableIndexesParams, String bluePrintJarFilesDir)
        throws JSONException {

      // Each run entry must supply its own schema login and the user, read-only user and role
      // pairs; every missing key reports an error.
      List<String> requiredParams = Arrays.asList(schemaName, schemaPW,
          readOnlyRole, readOnlyUserName, readOnlyUserPW, userRole, userName, userPW);

      for (String requiredParam : requiredParams) {
        if (!oraGenSecParameters.has(requiredParam)) {
          addError(BatchMessages.requiredDBConnectionParamsMissing());
        }
      }


      // Only the schema login comes from the run entry; the connect string always comes from
      // databaseParameters, so every run targets the same connection.
      String dbArgString = oraGenSecParameters.get(schemaName) + "," +
          oraGenSecParameters.get(schemaPW) + "," + schemaUpgradeParameters.getString(connectString);
      // Users, roles and passwords are all paired in the same order, normal first and read-only
      // second, for example "APPUSER,READUSER" for -u.
      String usersArgString =
          oraGenSecParameters.get(userName) + "," + oraGenSecParameters.get(readOnlyUserName);
      String rolesArgString =
          oraGenSecParameters.get(userRole) + "," + oraGenSecParameters.get(readOnlyRole);
      String pwArgString =
          oraGenSecParameters.get(userPW) + "," + oraGenSecParameters.get(readOnlyUserPW);

      List<String> oraGenSecArgsList = new ArrayList<String>();
      oraGenSecArgsList.add(JAVA_CMD);
      oraGenSecArgsList.add("-Xms1500M");
      oraGenSecArgsList.add("-Xmx1500M");
      oraGenSecArgsList.add("-XX:ParallelGCThreads=2");
      oraGenSecArgsList.add("-cp");
      oraGenSecArgsList.add(bluePrintJarFilesDir + "/*");
      oraGenSecArgsList.add("com.oracle.ouaf.oem.install.OraGenSec");
      oraGenSecArgsList.add("-d");
      oraGenSecArgsList.add(dbArgString);
      oraGenSecArgsList.add("-u");
      oraGenSecArgsList.add(usersArgString);
      oraGenSecArgsList.add("-q");
      oraGenSecArgsList.add("-r");
      oraGenSecArgsList.add(rolesArgString);
      oraGenSecArgsList.add("-p");
      oraGenSecArgsList.add(pwArgString);
      oraGenSecArgsList.add("-o");
      // Receives the table name followed by its index codes, for example "T1,I1,I2".
      oraGenSecArgsList.add(tableIndexesParams);

      String[] oraGenSecArgs = new String[oraGenSecArgsList.size()];
      oraGenSecArgs = oraGenSecArgsList.toArray(oraGenSecArgs);
      return oraGenSecArgs;
    }

    /*
     * This routine returns a map of lists of indexes for each table to be generated
     */
    private Map<String, ArrayList<String>> fetchListOfTablesForGeneration(
        CustomizationOwnerLookup systemOwner) {
      // Query to fetch list of tables & its indexes for which table structure needs to be generated
      // This query creates a map of list.
      // Key of the map is Table Name and Value is the list of indexes for that particular table
      StringBuilder queryString = new StringBuilder();
      // Inner join: a table appears only if it has at least one CI_MD_IDX row, and each row yields
      // one table and index code pair.
      queryString.append(
          "SELECT trim(IDX.TBL_NAME) as TBL_NAME, trim(IDX.IDX_CD) as IDX_CD ");
      queryString.append("FROM CI_MD_IDX IDX, CI_MD_TBL_ADDTL ADDATTR ");
      queryString.append(
          "WHERE trim(ADDATTR.TBL_GEN_STATUS_FLG)= trim(:readyToGenerate) AND ");
      queryString.append("ADDATTR.TBL_NAME = IDX.TBL_NAME AND ");
      queryString.append("trim(ADDATTR.OWNER_FLG) = trim(:ownerFlag) ");
      queryString.append("ORDER BY IDX.TBL_NAME");
      // The second argument labels the statement with the class and method name.
      PreparedStatement query = createPreparedStatement(queryString.toString(),
          this.getClass().getName() + " - fetchListOfTablesForGeneration()");
      query.bindLookup("readyToGenerate",
          GenerationStatusLookup.constants.READY_TO_GENERATE);
      // Only tables whose owner flag matches the running system owner are selected.
      query.bindLookup("ownerFlag", systemOwner);
      // A HashMap does not keep the ORDER BY order, so the tables are processed in no particular
      // order.
      Map<String, ArrayList<String>> tableIndexesMap = new HashMap<>();
      QueryIterator<SQLResultRow> iterator = query.iterate();
      while (iterator.hasNext()) {
        SQLResultRow resultRow = iterator.next();
        String tableName = resultRow.getString("TBL_NAME");
        String indexCode = resultRow.getString("IDX_CD");
        // Groups the rows by table: the first row for a table creates its list and later rows
        // append to it, so each list has at least one code.
        if (tableIndexesMap.containsKey(tableName)) {
          ArrayList<String> indexesListForTable = tableIndexesMap.get(tableName);
          indexesListForTable.add(indexCode);
        } else {
          ArrayList<String> newIndexesListForTable = new ArrayList<>();
          newIndexesListForTable.add(indexCode);
          tableIndexesMap.put(tableName, newIndexesListForTable);
        }
      }
      return tableIndexesMap;
    }

    /*
     * This routine creates an input file for Blueprint Schema Upgrader which contains the details
     * of properties for which the table needs to be generated
     */
    private void createSchemaUpgraderInputFile(String tableName, String indexes,
        String schemaUpgraderInputFilePath, String systemOwner) {
      // Any earlier file at this path is deleted and an empty one created; either failure aborts
      // the thread.
      File schemaUpgraderInputFile = new File(schemaUpgraderInputFilePath);
      try {
        Files.deleteIfExists(schemaUpgraderInputFile.toPath());
        schemaUpgraderInputFile.createNewFile();
      } catch (IOException e) {
        logger.error("Unable to successfully create input file for Schema Upgrade", e);
        throw new ThreadAbortedException(BatchMessages.errorRunningGenerationPrograms(), e);
      }

      // FileWriter replaces the file content, and try-with-resources closes it even when the write
      // fails.
      try (FileWriter writer = new FileWriter(schemaUpgraderInputFile);) {
        // For table T1, indexes "'I1','I2'" and owner X, the file reads TABLE:'T1', then
        // INDEX:'I1','I2', then OWNER:'X', on three lines.
        String tableInputString = table + colon + singleQuote + tableName + singleQuote;
        String indexInputString = index + colon + indexes;
        String ownerInputString = owner + colon + singleQuote + systemOwner + singleQuote;
        // Joined with the platform line separator, with no separator after the last line.
        String schemaUpgraderInput =
            tableInputString + lineSeparator + indexInputString + lineSeparator + ownerInputString;
        writer.write(schemaUpgraderInput);
      } catch (IOException e) {
        logger.error("Unable to successfully write to input file for Schema Upgrade", e);
        throw new ThreadAbortedException(BatchMessages.errorRunningGenerationPrograms(), e);
      }
    }

    /*
     * This routine creates rule file for Blueprint Schema Upgrader which contains the details of
     * Storage options
     */
    private void createStorageOptionsRuleFile(String ruleFileDir) {
      // Rewritten with the same fixed content on every run that reaches this step.
      String storageOptsFilePath = ruleFileDir + "/" + storageOptsXMLFile;
      File storageOptsFile = new File(storageOptsFilePath);
      try {
        // Recreating the file makes sure the fixed content below fully replaces any older file.
        Files.deleteIfExists(storageOptsFile.toPath());
        storageOptsFile.createNewFile();
      } catch (IOException e) {
        logger.error(
            "Unable to successfully create Storage Options rule file for Schema Upgrade", e);
        throw new ThreadAbortedException(BatchMessages.errorRunningGenerationPrograms(), e);
      }

      // The XML text uses CRLF line endings on every platform, unlike the input file, which uses
      // the platform separator.
      try (FileWriter writer = new FileWriter(storageOptsFile);) {

        String storageOptsXmlContent =
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n"
                + "<STORAGE_OPTS>\r\n" + "<STORAGE_SEMANTICS>\r\n"
                + "  <TABLE>  [TABLESPACE] [STORAGE] [PARALLEL] [COMPRESS] </TABLE>\r\n"
                + "  <INDEX>  [PCTHRESHOLD] [OVERFLOW] [TABLESPACE] [STORAGE] [PARALLEL] </INDEX>\r\n"
                + "  <LOB> LOB ( [COLUMN] ) STORE AS [SECUREFILE] ([TABLESPACE] [STORAGE] [INROW] [CHUNK] [COMPRESS] [CACHE] [LOGGING]) </LOB>\r\n"
                + "</STORAGE_SEMANTICS>\r\n" + "<STORAGE_OPTIONS>\r\n"
                + "  <TABLE>\r\n"
                + "   <TABLESPACE><TYPE>STRING</TYPE><RSTR>Tablespace</RSTR></TABLESPACE>\r\n"
                + "   <PARALLEL><TYPE>STRING</TYPE><RSTR>Parallel</RSTR></PARALLEL>   \r\n"
                + "   <STORAGE><TYPE>STRING</TYPE><RSTR>STORAGE</RSTR></STORAGE>   \r\n"
                + "  </TABLE>\r\n" + "  <INDEX>\r\n"
                + "   <PCTHRESHOLD><TYPE>STRING</TYPE><RSTR>PctThreshold</RSTR></PCTHRESHOLD>\r\n"
                + "   <OVERFLOW><TYPE>BOOLEAN</TYPE><Y>Overflow</Y><N></N></OVERFLOW>\r\n"
                + "   <TABLESPACE><TYPE>STRING</TYPE><RSTR>Tablespace</RSTR></TABLESPACE>\r\n"
                + "   <PARALLEL><TYPE>STRING</TYPE><RSTR>Parallel</RSTR></PARALLEL>   \r\n"
                + "   <STORAGE><TYPE>STRING</TYPE><RSTR>STORAGE</RSTR></STORAGE>   \r\n"
                + "  </INDEX>  \r\n" + "  <LOB>\r\n"
                + "   <TABLESPACE><TYPE>STRING</TYPE><RSTR>Tablespace</RSTR></TABLESPACE>\r\n"
                + "   <SECUREFILE><TYPE>BOOLEAN</TYPE><Y>SECUREFILE</Y><N>BASICFILE</N></SECUREFILE>   \r\n"
                + "   <INROW><TYPE>BOOLEAN</TYPE><Y>ENABLE STORAGE IN ROW</Y><N></N></INROW>      \r\n"
                + "   <STORAGE><TYPE>STRING</TYPE><RSTR>STORAGE</RSTR></STORAGE>   \r\n"
                + "   <CACHE><TYPE>BOOLEAN</TYPE><Y>CACHE</Y><N>NOCACHE</N></CACHE>  \r\n"
                + "   <COMPRESS><TYPE>BOOLEAN</TYPE><Y>COMPRESS</Y><N>NOCOMPRESS</N></COMPRESS>      \r\n"
                + "   <CHUNK><TYPE>STRING</TYPE><RSTR>CHUNK</RSTR></CHUNK>      \r\n"
                + "   <LOGGING><TYPE>BOOLEAN</TYPE><Y>LOGGING</Y><N>NOLOGGING</N></LOGGING>          \r\n"
                + "  </LOB>  \r\n" + "</STORAGE_OPTIONS>\r\n" + "</STORAGE_OPTS>";
        writer.write(storageOptsXmlContent);
      } catch (IOException e) {
        logger.error(
            "Unable to successfully write to Storage Options rule file for Schema Upgrade", e);
        throw new ThreadAbortedException(BatchMessages.errorRunningGenerationPrograms(), e);
      }
    }

    /*
     * This routine creates rule file of schema upgrader which specify which errors to be ignored
     */
    private void createIgDbErrRuleFile(String ruleFileDir) {
      // The local File below shadows the igDbErrFile name constant for the rest of this method.
      String igDbErrFilePath = ruleFileDir + "/" + igDbErrFile;
      File igDbErrFile = new File(igDbErrFilePath);
      try {
        Files.deleteIfExists(igDbErrFile.toPath());
        igDbErrFile.createNewFile();
      } catch (IOException e) {
        logger.error("Unable to successfully create IgDbErr rule file for Schema Upgrade", e);
        throw new ThreadAbortedException(BatchMessages.errorRunningGenerationPrograms(), e);
      }

      try (FileWriter writer = new FileWriter(igDbErrFile);) {
        // One colon-separated entry per line, written exactly as listed, with CRLF between entries
        // and none after the last.
        String igDbErrContent = "ORACLE:C:1408:Such column list already indexed by a customer's index.\r\n"
            + "ORACLE:DR:1418:Specified index does not exist.\r\n"
            + "ORACLE:DR:2441:Cannot drop nonexistent primary key\r\n"
            + "ORACLE:DR:25188:Cannot drop primary key constraints for IOTs";
        writer.write(igDbErrContent);
      } catch (IOException e) {
        logger.error("Unable to successfully write to IgDbErr rule file for Schema Upgrade", e);
        throw new ThreadAbortedException(BatchMessages.errorRunningGenerationPrograms(), e);
      }
    }

    /**
     * Run the blueprint command using process builder and return its exit code.
     * 
     * @param commandLineParameters command line of the process to run
     * @throws Exception if the process cannot be started
     */
    private int runBlueprintCommand(String[] commandLineParameters, StringBuilder infoLog,
        StringBuilder errorLog) throws Exception {
      // Starts the child, drains both of its streams on background threads, and blocks until it
      // exits.
      logger.info("About to execute blueprint command");
      ProcessBuilder pb = new ProcessBuilder();
      // Removes JAVA_TOOL_OPTIONS from the copied environment, so JVM options set for this process
      // are not picked up by the child JVM.
      pb.environment().remove("JAVA_TOOL_OPTIONS");
      // The child reads its logging configuration from this variable.
      pb.environment().put("LOG4J_CONFIGURATION_FILE", LOG4J_CONFIG_FILE);
      ProcessBuilder builder = pb.command(commandLineParameters);
      Process blueprintProc;
      try {
        blueprintProc = builder.start();
      } catch (IOException e) {
        throw new Exception("Error while running generate table process", e);
      }
      // Each line the child prints is logged and also appended, with a separator, to the caller's
      // buffers.
      ProcessBuilderLogger outputGobbler =
          new ProcessBuilderLogger(logger, "Generate Table output",
              blueprintProc.getInputStream(), line -> infoLog.append(line + lineSeparator));
      ProcessBuilderLogger errorGobbler =
          new ProcessBuilderLogger(logger, "Generate Table error", blueprintProc.getErrorStream(),
              line -> errorLog.append(line + lineSeparator));
      // Reading both pipes concurrently keeps the child from blocking when a pipe buffer fills
      // while waitFor is waiting.
      new Thread(outputGobbler).start();
      new Thread(errorGobbler).start();
      // Returns the child's exit code; waitFor can raise InterruptedException to the caller.
      return blueprintProc.waitFor();
    }

    /**
     * Runs one child command, writes its buffered output to the log, and turns a non-zero exit
     * into TableGenerationException.
     */
    private void executeBluePrintCommand(String commandArgs[]) throws Exception {
      try {
        StringBuilder infoLog = new StringBuilder();
        StringBuilder errorLog = new StringBuilder();
        // Each call gets fresh buffers, so the logged output belongs to this command only.
        int exitCode = runBlueprintCommand(commandArgs, infoLog, errorLog);
        logger.info("Info logs from process" + lineSeparator);
        // Splits on the same separator the gobblers appended, so each logged entry is one line of
        // child output.
        for (String infoLine : infoLog.toString().split(lineSeparator)) {
          logger.info(infoLine);
        }
        logger.error("Error logs from process" + lineSeparator);
        for (String errorLine : errorLog.toString().split(lineSeparator)) {
          logger.error(errorLine);
        }
        // Any non-zero exit code, for example 1, counts as failure; the exception is caught by the
        // catch below, logged and rethrown.
        if (exitCode != 0) {
          logger.error("Error exit code: " + exitCode);
          throw new TableGenerationException(" failed with non-zero (" + exitCode + ") exit code.");
        }
      } catch (final InterruptedException e) {
        logger.error("InterruptedException while running command", e);
        Thread.currentThread().interrupt();
        throw new TableGenerationException("Interrupted while running command");
      } catch (final Exception e) {
        logger.error("Exception while running command", e);
        throw e;
      }
    }

    /*
     * This routine updates the status of table generation after individual table structure
     * generation.
     */
    private void updateTableGenerationStatus(String tableName,
        CustomizationOwnerLookup systemOwner) {
      // Only for a non-CM owner are the session user id and SR info set from the batch parameters
      // before the update.
      if (!systemOwner.isCm()) {
        // Set user id of session
        String currentUser = getParameters().getUserId().getTrimmedValue();
        ((FrameworkSession) SessionHolder.getSession()).getRequestContext()
            .setUserId(currentUser);
        // Set SR information
        String batchControlId = getParameters().getBatchControlId().getIdValue();
        ((FrameworkSession) SessionHolder.getSession()).setSRInfo(batchControlId);
      }

      // Update table addtl table to set the status to generated.
      StringBuilder updateQueryString = new StringBuilder();
      // Marks one table generated; other tables keep their status.
      updateQueryString.append("UPDATE CI_MD_TBL_ADDTL ");
      updateQueryString.append("SET TBL_GEN_STATUS_FLG = :generatedStatus ");
      // Both sides are trimmed, matching the trimming used by the selecting query.
      updateQueryString.append("WHERE trim(TBL_NAME) = trim(:tableName) ");
      PreparedStatement updateTableGenStatusStatement =
          createPreparedStatement(updateQueryString.toString(),
              this.getClass().getName() + " - updateTableGenerationStatus()");

      // The finally block closes the statement even when binding or the update fails.
      try {
        updateTableGenStatusStatement.bindLookup("generatedStatus",
            GenerationStatusLookup.constants.GENERATED);
        updateTableGenStatusStatement.bindString("tableName", tableName, "TBL_NAME");
        updateTableGenStatusStatement.executeUpdate();
      } finally {
        updateTableGenStatusStatement.close();
      }
    }

    /**
     * Routine which is responsible for generating table structure
     * 
     */
    @SuppressWarnings("null")
    @Override
    public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
        throws ThreadAbortedException, RunAbortedException {
      // recsProcessed counts each table tried, whether it succeeded or failed; recsError counts
      // only the failed ones.
      int recsProcessed = 0;
      int recsError = 0;
      try {
        ApplicationContext applicationContext = ContextHolder.getContext();
        CustomizationOwnerLookup systemOwnerLookupVal = applicationContext.getSystemOwner();
        // A CM owner is checked against the loaded application names before anything is generated.
        if (systemOwnerLookupVal.isCm() && !(Arrays.asList(GenerateTablesFromMetadata.applicationNames).contains(allowedEnvironmentForCM))) {
          addError(BatchMessages.environmentNotAllowedForCMTableGeneration());
        }
        // The owner as a string, used for the -m argument and the OWNER line of the input file.
        String systemOwner = applicationContext.getSystemOwnerString();

        // Fetch list of tables & its indexes for which table structure needs to be generated
        // This query creates a map of list.
        // Key of the map is Table Name and Value is the list of indexes for that particular table
        Map<String, ArrayList<String>> tableIndexesMap =
            fetchListOfTablesForGeneration(systemOwnerLookupVal);

        // If no indexes are fetched, it means there are no tables ready to be generated
        if (tableIndexesMap.isEmpty()) {
          // With no ready tables the run ends with zero counts, before the JSON file or rule files
          // are touched.
          logger.info("No tables ready to be generated. Exiting the batch job execution");
          logger.info("**** BATCH FINISHED ****");
          WorkUnitResult result = new WorkUnitResult(true);
          result.setUnitsProcessed(0);
          result.setUnitsInError(0);
          return result;
        }

        // Read only once tables are found, and shared by every table in the loop.
        JSONObject dbProperties = getJsonObjectFromDBPropertiesFile();
        // Both top-level keys are required; one error is reported if either is missing.
        if (!(dbProperties.has(databaseParameters) && dbProperties.has(oraGenSecRuns))) {
          addError(BatchMessages.requiredDBConnectionParamsMissing());
        }

        String bluePrintJarFilesDir = BLUEPRINT_JARFILES_DIR;

        // Populate Schema Upgrade arguments
        JSONObject schemaUpgradeParameters = dbProperties.getJSONObject(databaseParameters);
        // Built once and reused for every table.
        String[] oraSchUpgArgs = populateSchemaUpgradeArgs(schemaUpgradeParameters, systemOwner,
            bluePrintJarFilesDir);

        // Create rule file for Blueprint schema upgrader programs
        String ruleFilesDir = ApplicationProperties.getNullableProperty(ruleFilesLocationDir);
        // Both rule files are written once per run, before the loop, in the directory that
        // OraSchUpg receives with -c.
        createStorageOptionsRuleFile(ruleFilesDir);
        createIgDbErrRuleFile(ruleFilesDir);

        // This schemaUpgraderInputFilePath is the filepath for OraSchUpg.inp file which will be
        // created for every table
        String schemaUpgraderInputFilePath = ruleFilesDir + "/" + schemaUpgInpFile;
        // For each table, the order is: write the input file, upgrade the schema, mark it
        // generated, then run every security step, so a failed upgrade leaves the status
        // unchanged.
        for (Map.Entry<String, ArrayList<String>> entry : tableIndexesMap.entrySet()) {
          String tableName = entry.getKey();
          ArrayList<String> indexList = entry.getValue();
          // Index codes are quoted for the input file, for example [I1, I2] becomes "'I1','I2'";
          // an empty list gives "".
          String indexes = indexList.isEmpty() ? "" : "'" + String.join("','", indexList) + "'";
          // Create an input file for schema upgrader for current table
          // This needs to be created as Blueprint schema upgrader takes table and index names from
          // a separate input file
          try {
            // Rewrites the one shared input file path for this table, so tables have to be handled
            // one at a time.
            createSchemaUpgraderInputFile(tableName, indexes, schemaUpgraderInputFilePath,
                systemOwner);
            logger.info("Generating table: " + tableName);
            // The same argument array is used for every table; only the input file content
            // differs.
            executeBluePrintCommand(oraSchUpgArgs);

            // Update the status of table after generation
            updateTableGenerationStatus(tableName, systemOwnerLookupVal);

            // This line still reads the String key constant, because the local int below only
            // comes into scope after its own declaration.
            JSONArray OraGenSecProperties = dbProperties.getJSONArray(oraGenSecRuns);
            // From here to the end of this block the name is the number of security runs, not the
            // JSON key.
            int oraGenSecRuns = OraGenSecProperties.length();
            for (int i = 0; i < oraGenSecRuns; i++) {
              JSONObject currentRunProperties = OraGenSecProperties.getJSONObject(i);
              // Populate and execute Generate Security Utility
              String indexesWithOutQuotes =
                  indexList.isEmpty() ? "" : String.join(",", indexList);
              // Unquoted form for OraGenSec, for example "T1,I1,I2".
              String tableIndexParams = tableName + "," + indexesWithOutQuotes;
              // Arguments are rebuilt for each run entry, because the users, roles and passwords
              // come from that entry.
              String[] oraGenSecArgs = populateGenerateSecurityArgs(currentRunProperties,
                  schemaUpgradeParameters, tableIndexParams, bluePrintJarFilesDir);
              logger.info("Generating security for the table: " + tableName);
              executeBluePrintCommand(oraGenSecArgs);
            }
          } catch (TableGenerationException e) {
            // A failed child process counts the table as processed and in error, logs the failure,
            // and moves to the next table.
            recsError++;
            recsProcessed++;
            logError(MessageRepository.errorInTableGeneration(tableName));
            logger.error("Unable to complete generation for table: " + tableName, e);
            continue;
          } catch (Exception e) {
            // Any other exception is counted and rethrown, which ends the loop; the outer catch
            // turns it into ThreadAbortedException.
            recsError++;
            recsProcessed++;
            throw e;
          } finally {
            // Remove OraSchUpg.inp file after generation of each table is complete
            File schemaUpgraderInputFile = new File(schemaUpgraderInputFilePath);
            // Runs on success and on failure, so the next table starts without a leftover input
            // file.
            Files.delete(schemaUpgraderInputFile.toPath());
          }
          // Only reached on success, because the TableGenerationException path continues past it.
          recsProcessed++;
        }
      } catch (Exception e) {
        // An ApplicationError is passed on inside ThreadAbortedException; any other exception is
        // logged and wrapped with the generic generation error.
        if (e instanceof ApplicationError) {
          ApplicationError ae = (ApplicationError) e;
          throw new ThreadAbortedException(ae);
        } else {
          logger.error("Unable to run the program to completion", e);
          throw new ThreadAbortedException(BatchMessages.errorRunningGenerationPrograms(), e);
        }
      }
      logger.info("**** BATCH FINISHED ****");
      WorkUnitResult result = new WorkUnitResult(true);
      // For example, with three tables where one child process fails, the result is 3 processed
      // and 1 in error.
      result.setUnitsProcessed(recsProcessed);
      result.setUnitsInError(recsError);
      return result;
    }

    /**
     * Uses the standard commit strategy for this worker.
     */
    @Override
    public ThreadExecutionStrategy createExecutionStrategy() {
      return new StandardCommitStrategy(this);
    }

  }
}
