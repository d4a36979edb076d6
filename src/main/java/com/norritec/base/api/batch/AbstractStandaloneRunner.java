package com.norritec.base.api.batch;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of the command line programs that start a {@link StandaloneExecuter} (the batch submitter
 * and the batch worker). A run reads the program's base property files, in order, each later file
 * overriding the earlier ones, with variables replaced in names and values; adds the properties
 * that the command line options give; and hands the result to the executer in a property file.
 * <p>
 * Options common to all runners: -h shows the usage, -Q shows the properties of the run without
 * running, -sf/-sl add a line to a script file instead of running, -s sets the space name, -R and
 * -J leave out the RMI registry and the JMX connectors, -i sets the RMI port, -l2 the L2 cache mode
 * and -j/-z the JVM name and options.
 */
abstract class AbstractStandaloneRunner {

    private static final String RMI_PORT_PROPERTY = "spl.runtime.management.rmi.port";
    private static final String JMX_CONNECTOR_URL_PREFIX = "spl.runtime.management.connector.url.";
    private static final String L2_CACHE_MODE_PROPERTY = "spl.runtime.batch.L2CacheMode";
    private static final String SPACE_NAME_PROPERTY = "com.norritec.grid.spaceName";
    private static final String JVM_NAME_PROPERTY = "com.norritec.batch.cluster.jvmName";
    private static final String JVM_OPTION_PROPERTY = "com.tortador.batch.jvmoptions";

    /** A variable in a property: ${NAME}. */
    private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]+)\\}");

    private static Logger logger = null;

    private final String[] arguments;

    private final Properties runProperties = new Properties();
    private final Properties overrideProperties = new Properties();
    private String runPropertyFileName = null;

    AbstractStandaloneRunner(String[] args) {
        this.arguments = args == null ? new String[0] : args.clone();
    }

    /**
     * @return the names of the property files of the run, from general to specific
     */
    abstract List<String> getBasePropertyFiles();

    /**
     * Adds the properties given by the command line options, with addToPropertyBuffer.
     */
    abstract void buildOverrideProperties();

    final String[] getArguments() {
        return arguments.clone();
    }

    /**
     * @return the properties read from the base property files
     */
    final Properties getRunProperties() {
        return runProperties;
    }

    /**
     * @return the properties of this JVM
     */
    final Properties getSystemProperties() {
        return System.getProperties();
    }

    /**
     * Prepares the run: builds its properties. Returns false when there is nothing to run (usage,
     * property preview or script line requested).
     */
    boolean initialize(AbstractCommandOptions options) {
        if (options.needHelp()) {
            options.printUsage();
            return false;
        }
        if (options.getScriptFile() != null) {
            appendScriptLine(options.getScriptFile(), options.getScriptLine());
            return false;
        }
        loadRunProperties();
        buildCommonOverrideProperties(options);
        buildOverrideProperties();
        Properties properties = getPropertiesForRun();
        if (options.previewProperties()) {
            printProperties(properties);
            return false;
        }
        runPropertyFileName = writePropertyFile(properties);
        return true;
    }

    /**
     * Prepares and executes the run.
     *
     * @return whether the executer was run
     */
    boolean run(AbstractCommandOptions options) {
        if (!initialize(options)) {
            return false;
        }
        invokeStandaloneExecuter();
        return true;
    }

    /**
     * Runs the executer with this run's property file.
     */
    void invokeStandaloneExecuter() {
        StandaloneExecuter.main(getExecuterArgs());
    }

    /**
     * @return the arguments of the executer: the property file of this run
     */
    String[] getExecuterArgs() {
        if (runPropertyFileName == null) {
            throw LoggedException.raised(getLogger(), "The run has not been initialized");
        }
        return new String[] { StandaloneExecuter.ArgumentNames.PROPERTY_FILE, runPropertyFileName };
    }

    /**
     * Adds a property of the run, over those of the property files; a null value adds nothing.
     */
    final void addToPropertyBuffer(String name, String value) {
        if (name == null || value == null) {
            return;
        }
        overrideProperties.setProperty(name, substituteLocalVariables(value));
    }

    final void addToPropertyBuffer(String name, boolean value) {
        addToPropertyBuffer(name, Boolean.toString(value));
    }

    /**
     * Removes the properties whose names start with the prefix, of the files and of the buffer.
     */
    final void removePropertiesWithPrefix(String prefix) {
        removeWithPrefix(runProperties, prefix);
        removeWithPrefix(overrideProperties, prefix);
    }

    /**
     * Replaces the variables of a property name or value; subclasses add variables of their own.
     */
    String substituteLocalVariables(String propString) {
        return evaluateStringWithVariables(propString, getLogger());
    }

    /**
     * Replaces each ${NAME} by the system property NAME, else the environment variable NAME
     * (COMPUTERNAME, else, the host name). A variable that has no value is left as it is.
     */
    public static String evaluateStringWithVariables(String text, Logger theLogger) {
        if (text == null || !text.contains("${")) {
            return text;
        }
        Matcher matcher = VARIABLE.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String name = matcher.group(1);
            String value = System.getProperty(name);
            if (value == null) {
                value = System.getenv(name);
            }
            if (value == null && "COMPUTERNAME".equals(name)) {
                value = hostName();
            }
            if (value == null) {
                if (theLogger != null) {
                    theLogger.warn("No value for variable ${" + name + "} in \"" + text + "\"");
                }
                value = matcher.group();
            }
            matcher.appendReplacement(result, Matcher.quoteReplacement(value));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * @return the properties of the file on the class path, empty when there is none
     */
    static Properties cpathLoad(String name) {
        Properties properties = new Properties();
        URL url = ClassLoader.getSystemResource(name);
        if (url != null) {
            try (InputStream stream = url.openStream()) {
                load(properties, name, stream);
            } catch (IOException e) {
                throw new RuntimeException("Unable to read property file " + name + ": " + e.getMessage(), e);
            }
        }
        return properties;
    }

    static boolean isBlankOrNull(String value) {
        return value == null || value.trim().isEmpty();
    }

    final void logInfo(String message) {
        if (!AbstractCommandOptions.silentMode()) {
            System.out.println(message);
        }
        if (!AbstractCommandOptions.suppressLogging()) {
            getLogger().info(message);
        }
    }

    final void logError(String message) {
        logError(message, null);
    }

    final void logError(String message, Throwable e) {
        System.err.println(message);
        if (e != null) {
            e.printStackTrace();
        }
        if (!AbstractCommandOptions.suppressLogging()) {
            getLogger().error(message, e);
        }
    }

    final Logger getLogger() {
        if (logger == null) {
            logger = LoggerFactory.getLogger(getClass());
        }
        return logger;
    }

    private void loadRunProperties() {
        for (String fileName : getBasePropertyFiles()) {
            Properties fileProperties = loadPropertyFile(fileName);
            for (Map.Entry<Object, Object> each : fileProperties.entrySet()) {
                runProperties.setProperty(substituteLocalVariables((String) each.getKey()),
                    substituteLocalVariables((String) each.getValue()));
            }
        }
    }

    /**
     * Reads a property file: from the file system when the name has a path, else from the class
     * path; the name with ".xml" added is tried as well. A file that is not found gives no
     * properties.
     */
    private Properties loadPropertyFile(String fileName) {
        Properties properties = new Properties();
        for (String name : new String[] { fileName, fileName + ".xml" }) {
            if (name.contains(File.separator)) {
                File file = new File(name);
                if (file.isFile()) {
                    try (InputStream stream = new FileInputStream(file)) {
                        load(properties, name, stream);
                    } catch (IOException e) {
                        throw LoggedException.wrap(getLogger(), "Unable to read property file " + name, e);
                    }
                    logInfo("Loaded properties from file " + name);
                    return properties;
                }
            } else if (ClassLoader.getSystemResource(name) != null) {
                properties = cpathLoad(name);
                logInfo("Loaded properties from class path file " + name);
                return properties;
            }
        }
        getLogger().debug("No property file " + fileName);
        return properties;
    }

    private static void load(Properties properties, String name, InputStream stream) throws IOException {
        if (name.trim().endsWith(".xml")) {
            properties.loadFromXML(stream);
        } else {
            properties.load(stream);
        }
    }

    private void buildCommonOverrideProperties(AbstractCommandOptions options) {
        addToPropertyBuffer(SPACE_NAME_PROPERTY, options.getSpaceName());
        addToPropertyBuffer(L2_CACHE_MODE_PROPERTY, options.getL2CacheMode());
        addToPropertyBuffer(JVM_NAME_PROPERTY, options.getJVMName());
        addToPropertyBuffer(JVM_OPTION_PROPERTY, options.getJVMOption());
        String rmiPort = options.getRMIPort();
        if (rmiPort != null) {
            // only existing settings are overridden: the port and the {port} of connector URLs
            if (runProperties.getProperty(RMI_PORT_PROPERTY) != null) {
                addToPropertyBuffer(RMI_PORT_PROPERTY, rmiPort);
            }
            for (String name : runProperties.stringPropertyNames()) {
                String value = runProperties.getProperty(name);
                if (name.startsWith(JMX_CONNECTOR_URL_PREFIX) && value.contains("{port}")) {
                    addToPropertyBuffer(name, value.replace("{port}", rmiPort));
                }
            }
        }
        if (options.suppressRMI()) {
            removePropertiesWithPrefix(RMI_PORT_PROPERTY);
        }
        if (options.suppressJMX()) {
            removePropertiesWithPrefix(JMX_CONNECTOR_URL_PREFIX);
        }
    }

    /**
     * @return the properties of the files with the command line's over them
     */
    private Properties getPropertiesForRun() {
        Properties properties = new Properties();
        properties.putAll(runProperties);
        properties.putAll(overrideProperties);
        return properties;
    }

    private static void removeWithPrefix(Properties properties, String prefix) {
        Iterator<Object> keys = properties.keySet().iterator();
        while (keys.hasNext()) {
            if (((String) keys.next()).startsWith(prefix)) {
                keys.remove();
            }
        }
    }

    private void printProperties(Properties properties) {
        System.out.println("Properties for this run:");
        for (Map.Entry<Object, Object> each : new TreeMap<Object, Object>(properties).entrySet()) {
            System.out.println("  " + each.getKey() + "=" + each.getValue());
        }
    }

    private String writePropertyFile(Properties properties) {
        try {
            File file = File.createTempFile("standaloneRun", ".properties");
            file.deleteOnExit();
            try (OutputStream stream = new FileOutputStream(file)) {
                properties.store(stream, "Properties of " + getClass().getSimpleName() + " run");
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            throw LoggedException.wrap(getLogger(), "Unable to write the property file of the run", e);
        }
    }

    private void appendScriptLine(String scriptFile, String scriptLine) {
        try (PrintWriter writer = new PrintWriter(new FileWriter(scriptFile, true))) {
            writer.println(substituteLocalVariables(scriptLine));
        } catch (IOException e) {
            throw LoggedException.wrap(getLogger(), "Unable to write to script file " + scriptFile, e);
        }
    }

    private static String hostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
