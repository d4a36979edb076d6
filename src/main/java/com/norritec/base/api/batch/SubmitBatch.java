/*
 * Runs a batch job submission from the command line. main builds the runner, and run parses the
 * arguments into CommandOptions before handing control to the base runner's run. The overrides
 * below then serve that run: they pick the property files, fill the property buffer with
 * com.norritec.batch.submitter.* and grid keys, resolve {batchCode}, {executionMode} and
 * {localThreads} placeholders, and can put a batch helper program in front of the executer
 * arguments. Every override reads commandOptions, so it is only valid after run has set that
 * field. The JVM always ends through exitJVM with code 0 or 2.
 */
package com.norritec.base.api.batch;

import com.norritec.base.support.cobol.host.CobolThread;
import com.norritec.base.support.cobol.host.command.CallCobolCommand;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class SubmitBatch extends AbstractStandaloneRunner {

  /**
   * Property file names are built as prefix + optional mode + "." + suffix, giving
   * "submitbatch.properties" or, for example, "submitbatch.THIN.properties".
   */
  private static final String DEF_PROPS_PFX        = "submitbatch.";
  private static final String PROPS_SFX            = "properties";
  private static final String EXEC_MODE_THIN = "THIN";
  private static final String EXEC_MODE_CLUSTERED = "CLUSTERED";
  private static final String EXEC_MODE_DISTRIBUTED = "DISTRIBUTED";
  private static final String EXEC_MODE_EXTENDED = "EXTENDED";
  private static final String EXEC_MODE_LOCAL = "LOCAL";
  private static final String JOB_PROP_PFX         = "job.";
  /**
   * Placeholder that substituteLocalVariables replaces with the LOCAL thread count taken from the
   * system properties.
   */
  private static final String LOCALTHREADS_VAR = "{localThreads}";
  /**
   * Used by main when a failed run ends with an exception.
   */
  private static final int    ERROR_EXIT_CODE = 2;
  /**
   * Null until run() builds it; every override and helper below dereferences it.
   */
  private CommandOptions   commandOptions;
  /**
   * Filled lazily by extractBatchCode: null means not looked up yet, and an empty string means no
   * batch code could be found.
   */
  private String           batchCodeForProperties = null;
  /**
   * Names of system variables that influence SubmitBatch's behavior.
   */
  public static final class PropertyNames {
    /**
     * Directory containing batch code-specific property files. These serve to override the defaults in
     * "submitbatch.properties" and are typically used to provide values that are specific to an individual batch job.
     * <p>
     * {@systemProperty}
     */
    public static final String BATCHCODE_PROPERTIES_DIR = "com.norritec.submitBatch.batchCodePropertiesDir";

    /**
     * Provides placeholder substitution when prompting (i.e. when the -P flag is used).
     * <p>
     * {@systemProperty}
     */
    public static final String BATCHCODE_FOR_PROMPTED_RUN = "com.norritec.submitBatch.batchCodeVariableForPrompt";

    /**
     * Private constructor.
     */
    private PropertyNames() {
      // Nothing to do.
    }
  }

  /**
   * Passes the raw arguments to the base runner; extractBatchCode later reads them back through
   * getArguments.
   */
  SubmitBatch(String[] args) {
    super(args);
  }
  
  public static void main(String[] args) {
    SubmitBatch submitBatch = new SubmitBatch(args);
    // The boolean from run is not consulted here; the exit code depends only on whether an
    // exception escapes and on the final batch status.
    try {
      submitBatch.run();
    } catch (Throwable e) {
      // A throwable is swallowed when the final status reports success, and control falls through
      // to the exit-0 path below.
      if (!BatchRunStatusHelper.isFinalStatusSuccess()) {
        submitBatch.logError("An exception was thrown - terminating this run with exit code " + ERROR_EXIT_CODE, e);
        exitJVM(ERROR_EXIT_CODE);
      }
    }
    submitBatch.logInfo("Run ended successfully with exit code 0");
    exitJVM(0);
  }
  
  /**
   * COBOL runtime cleanup runs only if a COBOL call happened in this JVM, and always before
   * System.exit, because nothing runs after exit returns control.
   */
  private static void exitJVM(int exitCode) {
	  if (CallCobolCommand.cobolWasCalled()) {
		  CobolThread.cobTidy();
	  }
	  System.exit(exitCode);
  }

  boolean run() {
    // The options are parsed and the trace switches expanded in the CommandOptions constructor, so
    // they are ready before the base run starts calling the overrides.
    commandOptions = new CommandOptions(getArguments());
    return super.run(commandOptions);
  }

  @Override
  List<String> getBasePropertyFiles() {
    // Files are listed from general to specific: defaults first, then the execution mode file,
    // then the batch code file.
    List<String> propertyFiles = new ArrayList<String>();
    propertyFiles.add(DEF_PROPS_PFX + PROPS_SFX);

    String modeProps = getPropsFileForMode();
    if (modeProps != null) {
      propertyFiles.add(modeProps);
    }

    String batchCodePropertiesFileName = privateGetBatchCodePropertiesFileName();
    // Only the batch code file name is trimmed; it is added even when that file was not found,
    // because the final fallback name is returned without an existence check.
    if (batchCodePropertiesFileName != null)
      propertyFiles.add(batchCodePropertiesFileName.trim());

    return propertyFiles;
  }

  /**
   * Returns the execution mode specific properties file name, or null if no mode is given or no such file exists.
   */
  private String getPropsFileForMode() {
    // The mode string comes from -e and is trimmed here, but its case is kept, so the file name
    // uses the mode exactly as it was typed.
    String execMode = commandOptions.getExecutionMode();
    if (execMode == null)
      return null;
    else
      execMode = execMode.trim();

    // DISTRIBUTED combined with -L loads the LOCAL file, e.g. "-e DISTRIBUTED -L" gives
    // "submitbatch.LOCAL.properties"; "-e LOCAL" reaches the same name directly.
    if (execMode.equals(EXEC_MODE_DISTRIBUTED) && commandOptions.submitToLocalPool())
      execMode = EXEC_MODE_LOCAL;

    String modeProps = DEF_PROPS_PFX + execMode + "." + PROPS_SFX;
    // A missing mode file is not an error; the mode simply contributes no file.
    if (fileExists(modeProps))
      return modeProps;
    else
      return null;
  }

  /**
   * Example: with directory "/cfg" and batch code "ABC", the result is "/cfg/job.ABC.properties"
   * when that file or "/cfg/job.ABC.properties.xml" exists, and "/cfg/ABC.properties" otherwise.
   * With no directory, the bare names are looked up on the classpath.
   */
  private String privateGetBatchCodePropertiesFileName() {
    String batchCodePropertiesDir = getSystemProperties().getProperty(PropertyNames.BATCHCODE_PROPERTIES_DIR);
    String batchCode = getBatchCodeIfProvided();
    // Without a batch code there is no batch-specific file, whatever directory is configured.
    if (isBlankOrNull(batchCode))
      return null;
    
    if (isBlankOrNull(batchCodePropertiesDir)) {
      batchCodePropertiesDir = "";
    } else {
      // The separator is added here so that names built from a configured directory contain
      // File.separator, which sends fileExists to the file system instead of the classpath.
      batchCodePropertiesDir += File.separator;
    }

    String jobPropFn = batchCodePropertiesDir + JOB_PROP_PFX + batchCode + "." + PROPS_SFX;

    // try job-specific properties first.  Use .properties as a backup.
    if (!(fileExists(jobPropFn) || fileExists(jobPropFn + ".xml")))
      return batchCodePropertiesDir + batchCode + ".properties";
    else
      return jobPropFn;
  }

  private boolean fileExists(String name) {
    // A name without a separator is taken as a classpath resource; a relative path with a
    // separator is resolved by File against the working directory.
    if (name.contains(File.separator))
      return new File(name).exists();
    else
      return (ClassLoader.getSystemResource(name) != null);
  }

  /**
   * Builds the given run time properties and adds them to the Run Time Property Buffer
   */
  @Override
  void buildOverrideProperties() {
    // The raw -e value is used here and is not trimmed, unlike in getPropsFileForMode.
    String execMode = commandOptions.getExecutionMode();

    // THIN and local-pool runs need no distributed pool, so any inherited distThreadPool
    // properties are removed before the buffer is filled.
    if (EXEC_MODE_THIN.equals(commandOptions.getExecutionMode()) || commandOptions.submitToLocalPool()) {
      removePropertiesWithPrefix("com.norritec.batch.submitter.distThreadPool");
      if (commandOptions.submitToLocalPool()) {
        // A local-pool submission is published as DISTRIBUTED, so "-e LOCAL" reaches the grid as
        // DISTRIBUTED together with a LOCAL thread count.
        execMode = EXEC_MODE_DISTRIBUTED;
        buildLocalThreadPoolProperties();
      }
    } else
      addToPropertyBuffer("com.norritec.batch.submitter.distThreadPool",
          commandOptions.getThreadPool());

    addToPropertyBuffer("com.norritec.grid.executionMode", execMode);
    addToPropertyBuffer("com.norritec.batch.submitter", "true");
    // A batch code given with -b always turns prompting off; validation already rejects -b
    // together with -P.
    if (commandOptions.getBatchCode() != null)
      addToPropertyBuffer("com.norritec.batch.submitter.promptForValues", "false");
    else
      addToPropertyBuffer("com.norritec.batch.submitter.promptForValues", commandOptions.promptForValues());
    // Uses the -b value when present, and otherwise the batch code from the system properties.
    addToPropertyBuffer("com.norritec.batch.submitter.batchCd", getBatchCodeIfProvided());
    addToPropertyBuffer("com.norritec.batch.submitter.threadNumber",
        commandOptions.getThreadNumber());
    addToPropertyBuffer("com.norritec.batch.submitter.threadCount",
        commandOptions.getThreadCount());
    addToPropertyBuffer("com.norritec.batch.submitter.rerunNumber",
        commandOptions.getRerunNumber());
    addToPropertyBuffer("com.norritec.batch.submitter.processDate",
        commandOptions.getProcessDate());
    addToPropertyBuffer("com.norritec.batch.submitter.maximumCommitRecords",
        commandOptions.getCommitFrequency());
    addToPropertyBuffer("com.norritec.batch.submitter.maximumTimeoutMinutes",
        commandOptions.getTimeOutMinutes());
    addToPropertyBuffer("com.norritec.batch.submitter.userId", commandOptions.getUserId());
    addToPropertyBuffer("com.norritec.batch.submitter.languageCd", commandOptions.getLanguage());
    addToPropertyBuffer("com.norritec.batch.submitter.traceProgramStart",
        commandOptions.getTraceProgramStart());
    addToPropertyBuffer("com.norritec.batch.submitter.traceProgramEnd",
        commandOptions.getTraceProgramEnd());
    addToPropertyBuffer("com.norritec.batch.submitter.traceSQL", commandOptions.getTraceSQL());
    addToPropertyBuffer("com.norritec.batch.submitter.traceStandardOut",
        commandOptions.getTraceStandardOut());
    addToPropertyBuffer("com.norritec.batch.submitter.notificationEmailAddress",
        commandOptions.getNotificationAddress());

    // Soft parameters are handled last, after the fixed submitter keys have been written.
    buildOverrideSoftParameters();
  }

  /**
   * Sets the LOCAL pool size. The count is the first non-blank of -c, the run property, the system
   * property and "1". For example, with no -c and a run property of "4", the result is "4".
   */
  private void buildLocalThreadPoolProperties() {
    String threadCount = null;
    // Existing per-pool thread settings are removed, so LOCAL is the only thread entry added here.
    removePropertiesWithPrefix("com.norritec.grid.distThreadPool.threads");

    threadCount = commandOptions.getThreadCount();

    // if not overridden on the command line, get it from the run properties, or from the system properties.
    if (isBlankOrNull(threadCount)) {
      threadCount = getRunProperties().getProperty("com.norritec.batch.submitter.threadCount");
      if (isBlankOrNull(threadCount)) {
        threadCount = getSystemProperties().getProperty("com.norritec.batch.submitter.threadCount");
        if (isBlankOrNull(threadCount))
          threadCount = "1";
      }
    }

    addToPropertyBuffer("com.norritec.grid.distThreadPool.threads.LOCAL", threadCount);
  }

  /**
   * Reads the system properties, not the value just written to the buffer, and defaults to "0"
   * when the property is absent.
   */
  private String getLocalThreadCount() {
    String localThreads = getSystemProperties().getProperty("com.norritec.grid.distThreadPool.threads." + EXEC_MODE_LOCAL, "0");
    
    return localThreads;
  }

  /**
   * -x merges the given soft parameters with the existing ones, while -X first removes every
   * existing softParameter property. If neither option is given, nothing is changed.
   */
  private void buildOverrideSoftParameters() {
    String[] softParms = null;

    if (commandOptions.getIndSoftParameters() != null) {
      // The split happens only on commas followed by an even number of double quotes up to the end
      // of the string, which means commas outside quotes. For example, a=1,b="x,y",c=2 splits into
      // a=1, b="x,y" and c=2.
      softParms = commandOptions.getIndSoftParameters()
      .split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
    } else if (commandOptions.getAllSoftParameters() != null) {
      softParms = commandOptions.getAllSoftParameters()
      .split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
      removePropertiesWithPrefix("com.norritec.batch.submitter.softParameter");
    }

    // A piece without "=" is the tail of the previous value, which held an unquoted comma. The
    // backward loop glues it back: a=1,2,b=3 splits into a=1, 2 and b=3, and the list runs from
    // [""] to ["","b=3"], then [",2","b=3"], then ["","a=1,2","b=3"].
    if (softParms != null) {
      // remove leading/trailing quotes on quoted individual soft parms (e.g. name="value")
      removeLeadingQuotes(softParms);

      // splice reconstructed parts together into soft parms list.
      List<String> softParmList = new ArrayList<String>();
      // The empty first slot collects trailing fragments until a piece with "=" claims them. A
      // leading fragment with no "=" before it stays in this slot and is dropped by the remove
      // below; for example, x,a=1 yields only a=1.
      softParmList.add("");
      for (int i = softParms.length - 1; i > -1; i--) {
        String softParmProp = softParms[i];
        if (!softParmProp.contains("=")) {
          softParmList.set(0, "," + softParmProp + softParmList.get(0));
        } else {
          softParmList.set(0, softParmProp + softParmList.get(0));
          softParmList.add(0, "");
        }
      }

      // remove artificial first soft parameter
      softParmList.remove(0);

      // load soft parameters into run time properties
      for (String softParm : softParmList) {
        // The limit of 2 keeps any later "=" in the value, e.g. q=a=b gives name q and value a=b.
        // Validation requires an "=" in the option as a whole, not in each piece.
        String[] nameValue = softParm.split("=", 2);
        addToPropertyBuffer("com.norritec.batch.submitter.softParameter." + nameValue[0], nameValue[1]);
      }
    }
  }

  /**
   * A piece is changed only when it contains =" and ends with a quote: name="v" becomes name=v.
   * replaceAll removes every =" in the piece, and the anchored pattern strips only the final
   * quote.
   */
  private void removeLeadingQuotes(String[] softParms) {
    for (int i = 0; i < softParms.length; i++) {
      String param = softParms[i];
      if (param.contains("=\"") && param.endsWith("\"")) {
        param = param.replaceAll("=\"", "=");
        param = param.replaceAll("\"$", "");
        softParms[i] = param;
      }
    }
  }

  @Override
  String substituteLocalVariables(String propString) {
    String result = super.substituteLocalVariables(propString);
    if (result.contains("{batchCode}")) {
      if (batchCodeForProperties == null)
        extractBatchCode();
      // Without a batch code, the dot before the placeholder is removed too, so
      // "job.{batchCode}.properties" becomes "job.properties" and not "job..properties".
      if (isBlankOrNull(batchCodeForProperties))
        result = result.replace(".{batchCode}", "{batchCode}");

      result = result.replace("{batchCode}", batchCodeForProperties);
    }
    if (result.contains("{executionMode}")) {
      // Falls back to DISTRIBUTED when the grid execution mode system property is unset.
      String execMode = getSystemProperties().getProperty("com.norritec.grid.executionMode", EXEC_MODE_DISTRIBUTED);
      result = result.replace("{executionMode}", execMode);
    }
    if (result.contains(LOCALTHREADS_VAR)) {
      result = result.replace(LOCALTHREADS_VAR, getLocalThreadCount());
    }
    return result;
  }

  /**
   * Takes the batch code for property substitution from the argument following -b,
   * defaulting to the prompted-run system property.
   */
  private void extractBatchCode() {
    boolean batchCodeFound = false;
    // Read through System.getProperty, not getSystemProperties; the default becomes an empty
    // string, so the field is never null after this call.
    batchCodeForProperties = System.getProperty(PropertyNames.BATCHCODE_FOR_PROMPTED_RUN, "");
    
    for (String arg : getArguments()) {
      if (arg.trim().equals("-" + CommandOptions.BATCHCODEO)) {
        batchCodeFound = true;
      } else {
        if (batchCodeFound) {
          if (!arg.trim().startsWith("-"))
            batchCodeForProperties = arg.trim();
          return;
        }
      }
    }
  }

  @Override
  String[] getExecuterArgs() {
    // With -B, the helper program is placed in front of the base arguments: [a, b] becomes
    // [-BATCH_HELPER_PGM, PGM, a, b]. Without -B, the base arguments are returned unchanged.
    String[] executerArgs = super.getExecuterArgs();

    if (commandOptions.getBatchHelper() != null) {
      String[] newArgs = new String[executerArgs.length + 2];
      newArgs[0] = "-BATCH_HELPER_PGM";
      newArgs[1] = commandOptions.getBatchHelper();
      int i = 2;
      for (String arg : executerArgs)
        newArgs[i++] = arg;
      executerArgs = newArgs;
    }
    return executerArgs;
  }

  /**
   * The -b option takes precedence over the system property; the result is null when neither is
   * set.
   */
  private String getBatchCodeIfProvided() {
    if (commandOptions.getBatchCode() != null) 
      return commandOptions.getBatchCode();
    else
      return getSystemProperties().getProperty("com.norritec.batch.submitter.batchCd");
  }

  /**
   * the command line options for the submitter.
   */
  private final class CommandOptions extends AbstractCommandOptions {
    /**
     * Option letters are case-sensitive, and several pairs share a letter: B/b, P/p, L/l, X/x.
     */
    private static final String BATCHHELPERO = "B";
    private static final String BATCHHELPERDESC = "Batch \"helper\".\nCOBOL program to perform scheduling activity.  Used by the Perl based \"submitbatch\" task.";
    private static final String BATCHHELPERARG = "COBOL program name";

    private static final String EXECUTIONMODEO = "e";
    private static final String EXECUTIONMODEDESC = "Execution mode.\nIf THIN or LOCAL is specified, " +
    		"this submission will not require a threadpoolworker - a full context will be " +
    		"created and the job executed in this JVM.  Note: LOCAL is the equivalent of " +
    		"DISTRIBUTED mode with -"+CommandOptions.LOCALPOOLO;
    private static final String EXECUTIONMODEARG = "CLUSTERED|DISTRIBUTED|THIN|LOCAL|EXTENDED";

    private static final String THREADPOOLO = "p";
    private static final String THREADPOOLDESC = "Thread pool name.\nClustered or distributed thread pool in which to run the batch process.  This option and -"+CommandOptions.LOCALPOOLO+" are mutually exclusive.";
    private static final String THREADPOOLARG = "threadpool name";

    private static final String LOCALPOOLO = "L";
    private static final String LOCALPOOLDESC = "Local submission.\nSubmit this batch to the LOCAL thread pool (i.e. this JVM).  Only applicable for DISTRIBUTED mode.  If specified, any default thread pool property is ignored.  This option and -"+THREADPOOLO+" are mutually exclusive.  Note: execution mode (-"+EXECUTIONMODEO+") LOCAL implies -"+ LOCALPOOLO + ".";

    private static final String PROMPTFORVALUESO = "P";
    private static final String PROMPTFORVALUESDESC = "Console prompts.\nIf specified, the submitter will prompt for the standard job parameters instead of taking them from the properties files or command line.  This is primarily for backward compatibility - e.g. genappviewer.  This option and -"+CommandOptions.BATCHCODEO+" are mutually exclusive.";

    private static final String BATCHCODEO = "b";
    private static final String BATCHCODEDESC = "Batch code.\nThe batch code of the job to submit.  This option and -"+PROMPTFORVALUESO+" are mutually exclusive.";
    private static final String BATCHCODEARG = "batch code";

    private static final String THREADNUMBERO = "t";
    private static final String THREADNUMBERDESC = "Thread number.\nThe number of the individual thread for this submission.  Specify 0 to submit all threads.";
    private static final String THREADNUMBERARG = "thread number";

    private static final String THREADCOUNTO = "c";
    private static final String THREADCOUNTDESC = "Thread count.\nConcurrent number of threads in which to run the process.  Note that in THIN mode, threads are exectuted serially";
    private static final String THREADCOUNTARG = "thread count";

    private static final String RERUNNUMBERO = "r";
    private static final String RERUNNUMBERDESC = "Run number.\nRun number of job to rerun.";
    private static final String RERUNNUMBERARG = "run number";

    private static final String USERIDO = "u";
    private static final String USERIDDESC = "User id.";
    private static final String USERIDARG = "user id";

    private static final String LANGUAGEO = "l";
    private static final String LANGUAGEDESC = "Language code.";
    private static final String LANGUAGEARG = "ENG|FRA|etc.";

    private static final String PROCESSDATEO = "d";
    private static final String PROCESSDATEDESC = "Process / business date.";
    private static final String PROCESSDATEARG = "date";

    private static final String COMMITFREQUENCYO = "f";
    private static final String COMMITFREQUENCYDESC = "Commit frequency.\nThe number of work units to process between database commits.";
    private static final String COMMITFREQUENCYARG = "record count";

    private static final String TIMEOUTMINUTESO = "m";
    private static final String TIMEOUTMINUTESDESC = "Timeout prevention.\nMinutes between cursor refreshes to avoid \"snapshot too old\" errors.  Specify -1 to disable cursor refresh. Default is 15 minutes.";
    private static final String TIMEOUTMINUTESARG = "number of minutes";

    private static final String TRACESWITCHESO = "g";
    private static final String TRACESWITCHESDESC = "Tracing switches.\nFour positional switches to trace various components:1) program entry, 2) program exit, 3) SQL statements, 4) general program debugging info.\n For example, \"NNYN\" will trace all SQL statements";
    private static final String TRACESWITCHESARG = "four Y|N switches";

    private static final String NOTIFICATIONADDRESSO = "n";
    private static final String NOTIFICATIONADDRESSDESC = "Notification address.\nSpecify email address to receive notification when process ends.";
    private static final String NOTIFICATIONADDRESSARG = "email address";
    
    private static final String INDSOFTPARMSO = "x";
    private static final String INDSOFTPARMSDESC = "Selected soft parms.\nName=value pairs of soft parameters to override.  Value portion may be enclosed in quotes. These parameters will be merged with any existing (defaulted) soft parameters.  This option and -"+CommandOptions.ALLSOFTPARMSO+" are mutually exclusive.";
    
    private static final String ALLSOFTPARMSO = "X";
    private static final String ALLSOFTPARMSDESC = "All soft parms.\nName=value pairs of ALL soft parameters expected by the batch program.  Value portion may be enclosed in quotes. These parameters will replace all existing (defaulted) soft parameters.  This option and -"+INDSOFTPARMSO+" are mutually exclusive.";
    private static final String SOFTPARMSARG = "name=value,name=value,...";
  
    private String traceProgramStart = null;
    private String traceProgramEnd = null;
    private String traceSQL = null;
    private String traceStandardOut = null;

    /**
     * Constructor.
     * 
     * @param args
     */
    CommandOptions(String[] args) {
      // Options with an argument name take a value; the three-argument calls at LOCALPOOLO and
      // PROMPTFORVALUESO register plain flags.
      super(args);
      addOption(BATCHHELPERO, BATCHHELPERDESC, BATCHHELPERARG, false);
      addOption(EXECUTIONMODEO, EXECUTIONMODEDESC, EXECUTIONMODEARG, false);
      addOption(THREADPOOLO, THREADPOOLDESC, THREADPOOLARG, false);
      addOption(LOCALPOOLO, LOCALPOOLDESC, false);
      addOption(PROMPTFORVALUESO, PROMPTFORVALUESDESC, false);
      addOption(BATCHCODEO, BATCHCODEDESC, BATCHCODEARG, false);
      addOption(THREADNUMBERO, THREADNUMBERDESC, THREADNUMBERARG, false);
      addOption(THREADCOUNTO, THREADCOUNTDESC, THREADCOUNTARG, false);
      addOption(RERUNNUMBERO, RERUNNUMBERDESC, RERUNNUMBERARG, false);
      addOption(USERIDO, USERIDDESC, USERIDARG, false);
      addOption(LANGUAGEO, LANGUAGEDESC, LANGUAGEARG, false);
      addOption(PROCESSDATEO, PROCESSDATEDESC, PROCESSDATEARG, false);
      addOption(COMMITFREQUENCYO, COMMITFREQUENCYDESC, COMMITFREQUENCYARG, false);
      addOption(TIMEOUTMINUTESO, TIMEOUTMINUTESDESC, TIMEOUTMINUTESARG, false);
      addOption(TRACESWITCHESO, TRACESWITCHESDESC, TRACESWITCHESARG, false);
      addOption(NOTIFICATIONADDRESSO, NOTIFICATIONADDRESSDESC, NOTIFICATIONADDRESSARG, false);
      addOption(INDSOFTPARMSO, INDSOFTPARMSDESC, SOFTPARMSARG, false);
      addOption(ALLSOFTPARMSO, ALLSOFTPARMSDESC, SOFTPARMSARG, false);
      // parse must come before initialize, because initialize reads the parsed -g value through
      // getCmdLine.
      parse(args);
      initialize();
    }
    
    /**
     * Validates that any supplied options are valid in combination with one another 
     * 
     */
    @Override
    void validateOptions() {
      super.validateOptions();

      validateExecutionMode();
      
      // submitToLocalPool is also true for -e LOCAL, so -p combined with -e LOCAL aborts here as
      // well.
      if (getThreadPool() != null && submitToLocalPool())
        logErrorAndAbort("Only ONE of distributed thread pool name (-"+ THREADPOOLO +") or submit to LOCAL thread pool (" + LOCALPOOLO + ") may be specified");
      if (getBatchCode() != null && promptForValues())
        logErrorAndAbort("Only ONE of batch code (-"+BATCHCODEO+") or prompt for values (-"+ PROMPTFORVALUESO +") may be specified");
      if (getIndSoftParameters() != null && getAllSoftParameters() != null)
        logErrorAndAbort("Invalid soft parameter specification: only ONE of INDIVIDUAL (-" + INDSOFTPARMSO +") or ALL (-"+ ALLSOFTPARMSO +") may be specified");
      // Only checks for at least one "=" anywhere in the option; single pieces without "=" are
      // merged or dropped later by buildOverrideSoftParameters.
      if (getIndSoftParameters() != null && !getIndSoftParameters().contains("="))
        logErrorAndAbort("Invalid soft parameters (-"+ INDSOFTPARMSO +") specification");
      if (getAllSoftParameters() != null && !getAllSoftParameters().contains("="))
        logErrorAndAbort("Invalid soft parameters (-"+ ALLSOFTPARMSO +") specification");
      validateNumeric(THREADNUMBERO, getThreadNumber());
      validateNumeric(THREADCOUNTO, getThreadCount());
      validateNumeric(RERUNNUMBERO, getRerunNumber());
      validateNumeric(COMMITFREQUENCYO, getCommitFrequency());
      // Only the timeout check passes the extra true argument to validateNumeric.
      validateNumeric(TIMEOUTMINUTESO, getTimeOutMinutes(), true);
    }

    /**
     * Aborts on an unsupported execution mode, or on -L combined with a mode other than DISTRIBUTED or LOCAL.
     */
    private void validateExecutionMode() {
      String mode = getExecutionMode();
      if (mode == null)
        return;
      else
        mode = mode.trim();
      
      // The match is exact and case-sensitive after trimming, so "thin" is rejected.
      if (!(mode.equals(EXEC_MODE_CLUSTERED) || mode.equals(EXEC_MODE_DISTRIBUTED)
          || mode.equals(EXEC_MODE_THIN) || mode.equals(EXEC_MODE_EXTENDED) || mode.equals(EXEC_MODE_LOCAL)))
        logErrorAndAbort("Execution mode " + mode + " is not supported");

      // -L is accepted only with DISTRIBUTED or LOCAL, or with no -e at all.
      if ((mode.equals(EXEC_MODE_CLUSTERED) || mode.equals(EXEC_MODE_THIN) || mode.equals(EXEC_MODE_EXTENDED)) && submitToLocalPool())
        logErrorAndAbort("Option -" + LOCALPOOLO + " is only valid for DISTRIBUTED execution mode");
    }

    /** 
     * initializes expanded 4-flag start / end / SQL / stdout tracing switches
     */
    private void initialize() {
      if (getTraceSwitches() != null) {
        // Padding with NNNN and cutting to four characters fills in missing switches: "y" becomes
        // "YNNN", and "nnynx" becomes "NNYN". Any character other than Y counts as false. Without
        // -g, all four fields stay null.
        String switches = (getTraceSwitches().toUpperCase().trim()+"NNNN").substring(0, 4);

        traceProgramStart = switches.substring(0, 1).equals("Y")? "true": "false";
        traceProgramEnd = switches.substring(1, 2).equals("Y")? "true": "false";
        traceSQL = switches.substring(2, 3).equals("Y")? "true": "false";
        traceStandardOut = switches.substring(3, 4).equals("Y")? "true": "false";
      }
    }

    private String getBatchHelper() {
      return getCmdLine().getOptionValue(BATCHHELPERO);
    }

    private String getExecutionMode() {
      return getCmdLine().getOptionValue(EXECUTIONMODEO);
    }

    private String getThreadPool() {
      return getCmdLine().getOptionValue(THREADPOOLO);
    }

    private boolean submitToLocalPool() {
      // The mode is compared here without trimming, whereas validateExecutionMode and
      // getPropsFileForMode trim it first.
      if (getExecutionMode() != null && getExecutionMode().equals(EXEC_MODE_LOCAL))
        return true;
      return getCmdLine().hasOption(LOCALPOOLO);
    }

    /**
     * @return Returns the promptForValues.
     */
    private boolean promptForValues() {
      return getCmdLine().hasOption(PROMPTFORVALUESO);
    }

    private String getBatchCode() {
      return getCmdLine().getOptionValue(BATCHCODEO);
    }

    private String getThreadNumber() {
      return getCmdLine().getOptionValue(THREADNUMBERO);
    }

    private String getThreadCount() {
      return getCmdLine().getOptionValue(THREADCOUNTO);
    }

    private String getRerunNumber() {
      return getCmdLine().getOptionValue(RERUNNUMBERO);
    }

    private String getProcessDate() {
      return getCmdLine().getOptionValue(PROCESSDATEO);
    }

    private String getCommitFrequency() {
      return getCmdLine().getOptionValue(COMMITFREQUENCYO);
    }

    private String getTimeOutMinutes() {
      return getCmdLine().getOptionValue(TIMEOUTMINUTESO);
    }

    private String getUserId() {
      return getCmdLine().getOptionValue(USERIDO);
    }

    private String getLanguage() {
      return getCmdLine().getOptionValue(LANGUAGEO);
    }

    private String getTraceProgramStart() {
      return traceProgramStart;
    }

    private String getTraceProgramEnd() {
      return traceProgramEnd;
    }

    private String getTraceSQL() {
      return traceSQL;
    }

    private String getTraceStandardOut() {
      return traceStandardOut;
    }

    /**
     * @return Returns the notificationAddress.
     */
    private String getNotificationAddress() {
      return getCmdLine().getOptionValue(NOTIFICATIONADDRESSO);
    }

    /**
     * @return Returns the -x flag parameters, or null if not specified.
     */
    private String getIndSoftParameters() {
      return getCmdLine().getOptionValue(INDSOFTPARMSO);
    }
    
    /**
     * @return Returns the -X flag parameters, or null if not specified.
     */
    private String getAllSoftParameters() {
      return getCmdLine().getOptionValue(ALLSOFTPARMSO);
    }
    
    /**
     * @return Returns the four trace switches in string form
     */
    private String getTraceSwitches() {
      return getCmdLine().getOptionValue(TRACESWITCHESO);
    }
  }
}
