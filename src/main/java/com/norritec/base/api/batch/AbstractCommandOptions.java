package com.norritec.base.api.batch;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.context.L2CacheMode;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.cli.BasicParser;
import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.log4j.PropertyConfigurator;

/**
 * Base class for command option classes.  Loads option list and provides various methods to validate/manipulate/evaluate
 * the options.  
 */
abstract class AbstractCommandOptions {
    private static final String COMMANDLINEERRORPREFIX = "Command-line error: ";
    private static final String NEEDHELPO = "h";
    private static final String NEEDHELPDESC = "Show this usage information.";
    private static final String PREVIEWPROPERTIESO = "Q";
    private static final String PREVIEWPROPERTIESDESC = "Preview the properties that would be active for this run.";
    private static final String SPACENAMEO = "s";
    private static final String SPACENAMEDESC = "Space name for \"hard partition\" of workers.  Default is MAIN.  Should be used as a testing aid only.  Refer to documentation for details.";
    private static final String SPACENAMEARG = "space name";
    private static final String SUPPRESSRMIO = "R";
    private static final String SUPPRESSRMIDESC = "Do not start a local RMI registry.";
    private static final String SUPPRESSJMXO = "J";
    private static final String SUPPRESSJMXDESC = "Do not start JMX connector.  This option disables JMX monitoring for this JVM.";
    private static final String RMIPORTO = "i";
    private static final String RMIPORTDESC = "Port number of RMI Registry to start and/or reference.  If specified with -R, this number will be used only to substitute applicable URL {port} references.  This option will not add any new RMI/JMX properties - it can only be used to override existing ones.";
    private static final String RMIPORTARG = "RMI port number";
    private static final String SCRIPTFILEO = "sf";
    private static final String SCRIPTFILEDESC = "Script file.\nGenerate or append to a script file.  For system use.";
    private static final String SCRIPTFILEARG = "file path";
    private static final String SCRIPTLINEO = "sl";
    private static final String SCRIPTLINEDESC = "Script line.\nAdd a line to the script referenced by -sf. For system use.";
    private static final String SCRIPTLINEARG = "line to add to script";
    private static final String L2CACHEMODEO = "l2";
    private static final String L2CACHEMODEDESC = "L2 cache mode for this node.";
    private static final String L2CACHEMODEARG = "READ_ONLY|READ_WRITE|OFF";
    private static final String LOGOUTPUTDIRO = "o";
    private static final String JVMNAME = "j";
    private static final String JVMNAMEDESC = "JVM name.\nAssigns a name to the JVM for custom tracking purposes.";
    private static final String JVMNAMEARG = "jvm name";
    private static final String JVMOPTION = "z";
    private static final String JVMOPTIONDESC = "Options to use for the JVM.";
    private static final String JVMOPTIONARG = "jvm options";
    private static final String SILENTO = "S";
    private static final String SILENTDESC = "Silent mode.\nThis suppresses informational messages that would be displayed on the console during JVM initialization.";

    /**
     * Shared by all instances and created on first use; it stays null while logging is suppressed.
     */
    private static Logger logger = null;  // will be gotten lazily

    /**
     * Static flag indicating whether logging is being suppressed for duration of this run.
     */
    private static boolean suppressLogging = false;
    
    /**
     * static boolean indicating status of silent mode for this run.  Will affect output for both the Logging facility
     * and System.out messages. 
     */
    private static boolean silentMode = false;
    
    private final Options options = new Options();
    /**
     * This stays null until parse runs, so the option getters must only be called after parse.
     */
    private CommandLine cmdLine  = null;

    /**
     * Create an instance based on command line arguments
     * @param args array of arguments provided on command-line
     */
    AbstractCommandOptions(String[] args) {
        // This runs before any option is registered so the suppress and silent flags are set
        // before the first message is written; that message already honors them.
        logCommandOptions(args);
        addOption(NEEDHELPO, NEEDHELPDESC, false);
        addOption(PREVIEWPROPERTIESO, PREVIEWPROPERTIESDESC, false);
        addOption(SPACENAMEO, SPACENAMEDESC, SPACENAMEARG, false);
        addOption(SUPPRESSRMIO, SUPPRESSRMIDESC, false);
        addOption(SUPPRESSJMXO, SUPPRESSJMXDESC, false);
        addOption(RMIPORTO, RMIPORTDESC, RMIPORTARG, false);
        addOption(SCRIPTFILEO, SCRIPTFILEDESC, SCRIPTFILEARG, false);
        addOption(SCRIPTLINEO, SCRIPTLINEDESC, SCRIPTLINEARG, false);
        addOption(L2CACHEMODEO, L2CACHEMODEDESC, L2CACHEMODEARG, false);
        addOption(JVMNAME, JVMNAMEDESC, JVMNAMEARG, false);
        addOption(JVMOPTION, JVMOPTIONDESC, JVMOPTIONARG, false);
        addOption(SILENTO, SILENTDESC, false);
    }
    
    /**
     * Log a string representation of the options that were used on the command-line to start the JVM
     * @param args options that were used on command line
     */
    private void logCommandOptions(String[] args) {
        StringBuffer optionsBuff = new StringBuffer();
        for (String arg : args) {
            // String.matches must match the whole token, so "-h" suppresses logging but "-hx" does
            // not, and "-sf" counts whether or not a path follows it.
            String regexForNoLog = "-h|-Q|-sf";
            if (arg.trim().matches(regexForNoLog)) {
                suppressLogging = true;
            }
            // This compares exactly and does not trim, unlike the check above, so " -S" does not
            // turn on silent mode.
            if (arg.equals("-" + SILENTO)) {
                silentMode = true;
            }
            optionsBuff.append(" " + arg);
        }
        logInfo("Command-line options for this run:" + optionsBuff.toString());
    }
    
    /**
     * Return flag indicating whether logging is to be suppressed for this run.
     * @return boolean to suppress logging
     */
    static boolean suppressLogging() {
        return suppressLogging;
    }
    
    /**
     * @return static boolean indicating silence was requested
     */
    static boolean silentMode() {
        return silentMode;
    }
    
    /**
     * Set the current silent mode status.
     * @param value
     */
    static void silentMode(boolean value) {
        silentMode = value;
    }
    
    /**
     * Add an option that expects an argument
     * @param optStr Option name, i.e. "-retryCount"
     * @param desc Option description
     * @param argName Argument name for usage text
     * @param required Whether or not the option is required
     */
    void addOption(final String optStr, final String desc, final String argName, final boolean required){
        Option opt = new Option(optStr, true, desc);
        opt.setRequired(required);
        opt.setArgName(argName);
        options.addOption(opt);
    }
    
    /**
     * Add an option that does not expect arguments
     * @param optStr Option name, i.e. "-retryCount"
     * @param desc Option description
     * @param required Whether or not the option is required
     */
    void addOption(final String optStr, final String desc, final boolean required){
        Option opt = new Option(optStr, false, desc);
        opt.setRequired(required);
        options.addOption(opt);
    }
    
    /**
     * Parse and validate command line
     * @param args Array of arguments from main method
     */
    void parse(String[] args) {
        // Only the first argument is checked here; later values without a leading - are taken as
        // option arguments.
        if (args.length > 0 && !args[0].startsWith("-")) {
            logErrorAndAbort("Illegal option " + args[0] + " - options must be prefixed by -");
        }
        CommandLineParser parser = new BasicParser();
        try {
            // Variables are expanded before parsing, so option values reach the getters already
            // substituted.
            cmdLine = parser.parse(options, replaceVariables(args));
        } catch (ParseException e) {
            logError(e.getLocalizedMessage());
            printUsage();
            // With logging suppressed no logger is created, so the run ends with a plain
            // RuntimeException after the error went to stdout. Otherwise the error goes through
            // LoggedException with the prefix minus its colon.
            if (suppressLogging) {
                logError(e.getLocalizedMessage());
                throw new RuntimeException();
            } else {
                throw LoggedException.wrap(getLogger(), COMMANDLINEERRORPREFIX.replace(":", ""), e);
            }
        }
        validateOptions();
    }

    /**
     * Evaluate variables in all args that do not start with the option prefix
     * (including any arguments to options).
     * @param args String array passed to main
     * @return String array with variables substituted
     */
    private String[] replaceVariables(String[] args) {
        List<String> argsList = new ArrayList<String>();
        for (String arg : args) {
            // Tokens starting with - pass through unchanged, so an option value that begins with -
            // is not expanded either.
            if (arg.startsWith("-")) {
                argsList.add(arg);
            } else {
                argsList.add(AbstractStandaloneRunner.evaluateStringWithVariables(arg, getLogger()));
            }
        }
        // The result keeps the input length and order, one output per input token.
        String[] result = new String[args.length];
        argsList.toArray(result);
        return result;
    }
    
    /**
     * Various "overall" validations of options
     */
    void validateOptions() {
        // The port must be digits only; the minus form is rejected.
        validateNumeric(RMIPORTO, getRMIPort());
        // -i only overrides existing RMI/JMX settings, so it has nothing to act on when both RMI
        // and JMX are off.
        if (suppressJMX() && suppressRMI() && getRMIPort() != null) {
            logErrorAndAbort("RMI port number option -" + RMIPORTO + " is not valid with both options -"
                    + SUPPRESSRMIO + " and -" + SUPPRESSJMXO);
        }
        // Exclusive or: giving exactly one of -sf and -sl aborts, while both or neither pass.
        if ((getScriptFile() != null ^ getScriptLine() != null)) {
            logErrorAndAbort("Both -" + SCRIPTFILEO + " and -" + SCRIPTLINEO + " must be specified for script processing");
        }
        String l2Mode = getL2CacheMode();
        if (l2Mode != null) {
            validateL2CacheMode(l2Mode);
        }
        // This is done last, so an invalid option aborts before log4j is reconfigured.
        File logOutputFile = getLogOutputFile();
        if (logOutputFile != null) {
            ensureDirectoryExists(logOutputFile);
            redirectLogOutput(logOutputFile);
        }
    }
    
    /**
     * @param optionName prefix to be included in message in error scenario
     * @param optionValue string that must be an integer value
     * @param minusOk whether or not a leading - is allowed
     */
    void validateNumeric(String optionName, String optionValue, boolean minusOk) {
        String minus = minusOk ? "-?" : "";
        // The whole string must be an optional minus followed by digits. "8080" passes, "-1"
        // passes only with minusOk, and "80a" fails. An empty value also matches, and an absent
        // (null) option is not checked.
        if (optionValue != null && !optionValue.matches("^" + minus + "[0-9]*$")) {
            logErrorAndAbort("Option -" + optionName + " has invalid numeric value \"" + optionValue + "\"");
        }
    }
    
    /**
     * Validate a string representation of an int value
     * @param optionName prefix to be included in message in error scenario
     * @param optionValue string that must be an integer value
     */
    void validateNumeric(String optionName, String optionValue) {
        validateNumeric(optionName, optionValue, false);
    }
    
    /**
     * Abort if the given value does not name an L2CacheMode.
     * @param l2Mode
     */
    private void validateL2CacheMode(String l2Mode) {
        try {
            // The getter has already upper-cased and trimmed the value, so " read_only" is
            // accepted. An unknown name makes valueOf throw, which aborts the run.
            L2CacheMode.valueOf(l2Mode);
        } catch(Exception e) {
            wrapErrorAndAbort("L2CacheMode " + l2Mode + " is invalid", e);
        }
    }
    
    private void ensureDirectoryExists(File logOutputFile) {
        String logOutputDir = logOutputFile.getParent();
        // A bare name such as "batch.log" has no parent, and a directory cannot serve as the log
        // file, so both abort.
        if (logOutputFile.isDirectory() || logOutputDir == null) {
            logErrorAndAbort("Option - " + LOGOUTPUTDIRO + " expects a fully qualified path to a log file");
        }
        File dir = new File(logOutputDir);
        try {
            // Missing parent directories are created; only a SecurityException is reported here.
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (SecurityException e) {
            logErrorAndAbort("Option -" + LOGOUTPUTDIRO + " was unable to verify/create the directory named \"" + logOutputDir + "\"");
        }
        if (!logOutputFile.canRead() || !logOutputFile.canWrite()) {
            logErrorAndAbort("Option -" + LOGOUTPUTDIRO + " should be able to both read and write to file named \"" + logOutputDir + "\"");
        }
    }
    
    private void redirectLogOutput(File logOutputFile) {
        Properties log4jProperties = ApplicationProperties.getPropertiesFromFile("log4j.properties");
        // This overrides appender A1 from log4j.properties with a daily rolling file. Rolled files
        // get a .yyyy-MM-dd suffix, and each write is flushed and appended rather than truncating
        // the file.
        log4jProperties.put("log4j.appender.A1","org.apache.log4j.DailyRollingFileAppender"); 
        log4jProperties.put("log4j.appender.A1.File",logOutputFile.getAbsolutePath());
        log4jProperties.put("log4j.appender.A1.DatePattern",".yyyy-MM-dd");
        log4jProperties.put("log4j.appender.A1.ImmediateFlush","true");
        log4jProperties.put("log4j.appender.A1.Append","true");
        // Reconfigures log4j for the whole JVM with the merged properties.
        PropertyConfigurator.configure(log4jProperties);
        logger.info("Log output redirected to " + logOutputFile.getAbsolutePath());
        System.out.println("Some text.");
    }
    
    private File getLogOutputFile() {
        File file = null;
        try {
            // With no value for the option the File constructor throws on null. That is swallowed,
            // and the resulting null means no redirect.
            file = new File(getCmdLine().getOptionValue(LOGOUTPUTDIRO));
        } catch (Exception e) {
            // ignore
        }
        return file;
    }

    /**
     * This always throws, so callers can treat it as the end of their method; usage is printed to
     * stdout first. With logging suppressed the result is a bare RuntimeException, since no logger
     * may exist.
     */
    void logErrorAndAbort(String message) {
        logError(message);
        printUsage();
        if (suppressLogging) {
            logError(message);
            throw new RuntimeException();
        } else {
            throw LoggedException.raised(getLogger(), COMMANDLINEERRORPREFIX + message);
        }
    }

    /**
     * Same as logErrorAndAbort but keeps the cause; in suppressed mode only the cause is carried.
     */
    void wrapErrorAndAbort(String message, Throwable e) {
        logError(message);
        printUsage();
        if (suppressLogging) {
            logError(message);
            throw new RuntimeException(e);  // note that message is irrelevant for this scenario
        } else {
            throw LoggedException.wrap(getLogger(), message, e);
        }
    }

    /**
     * Errors are never silenced by -S. They go to stdout when logging is suppressed and to the
     * logger otherwise.
     */
    void logError(String message) {
        if (suppressLogging) {
            System.out.println("ERROR: " + message);
        } else {
            getLogger().error(message);
        }
    }

    void logInfo(String message) {
        // Silent mode drops informational messages on both the stdout and the logger path.
        if (silentMode) {
            return;
        }
        if (suppressLogging) {
            System.out.println(message);
        } else {
            getLogger().info(message);
        }
    }

    private Logger getLogger() {
        if (logger == null && !suppressLogging) {
            // The logger is named after the class that declares the concrete subclass, the same
            // name printUsage shows. It is never created while logging is suppressed, so callers
            // on that path get null.
            logger = LoggerFactory.getLogger(getClass().getDeclaringClass());
        }
        return logger;
    }

    /**
     * Write usage to stdout
     */
    void printUsage() {
        HelpFormatter formatter = new HelpFormatter();
        formatter.printHelp(getClass().getDeclaringClass().getName(), options);
    }

    CommandLine getCmdLine() {
        return cmdLine;
    }

    /**
     * This counts options present on the parsed line, not the registered ones.
     */
    int getCount() {
        return cmdLine.getOptions().length;
    }

    boolean needHelp() {
        return cmdLine.hasOption(NEEDHELPO);
    }

    boolean previewProperties() {
        return cmdLine.hasOption(PREVIEWPROPERTIESO);
    }

    String getSpaceName() {
        return cmdLine.getOptionValue(SPACENAMEO);
    }
    
    boolean suppressRMI() {
        return cmdLine.hasOption(SUPPRESSRMIO);
    }
    
    boolean suppressJMX() {
        return cmdLine.hasOption(SUPPRESSJMXO);
    }

    String getRMIPort() {
        return cmdLine.getOptionValue(RMIPORTO);
    }

    String getL2CacheMode() {
        String result = getCmdLine().getOptionValue(L2CACHEMODEO);
        // The value is normalized so validation and callers see the same upper-case, trimmed form.
        return result == null ? null : result.toUpperCase().trim();
    }
    
    String getScriptFile() {
        return cmdLine.getOptionValue(SCRIPTFILEO);
    }
    
    String getScriptLine() {
        return cmdLine.getOptionValue(SCRIPTLINEO);
    }

    String getJVMName() {
        return cmdLine.getOptionValue(JVMNAME);
    }
    
    String getJVMOption() {
        return cmdLine.getOptionValue(JVMOPTION);
    }

}
