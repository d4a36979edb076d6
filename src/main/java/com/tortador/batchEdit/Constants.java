/*
 * Collects the fixed strings and settings the tool shares, and resolves the environment-dependent
 * ones once, in the static initializer, when the class is first initialized. That initializer
 * reads the SPLEBASE environment variable and the required JVM system properties, makes each
 * directory end in the platform separator and checks that it exists (creating the cm config
 * directory first). It then builds the regex patterns, the localized menu header and the
 * command-line option lists. A missing variable, property or directory throws BatchEditException
 * out of class initialization, so the class fails to initialize.
 */
package com.tortador.batchEdit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Holds general constant values used throughout BatchEdit
 */
public final class Constants {

    private Constants() {
    }

    public static final String VERSION = "1.0";

    public static final String CREATED_BY_PROP = "# Created by BatchEdit\n";
    /**
     * Format string with one %s slot for the template name; like the other header lines, it ends
     * in a newline.
     */
    public static final String FROM_TEMPLATE_PROP = "# From template %s\n";
    public static final String CREATED_BY_XML = "<!-- Created by BatchEdit -->\n";
    public static final String FROM_TEMPLATE_XML = "<!-- From template %s -->\n";

    public static final String PROMPT = "> ";
    public static final int BAD_EXIT = 2;
    
    public static final String ENVIRON_INI;
    public static final String BATCHEDIT_ENABLED = "BATCHEDIT_ENABLED";
    public static final String POSITIVE_REGEX = "(?i)yes|(?)true";
    
    public static final String TEMPLATE_DIR_PROP = "ouaf.batchedit.template.dir";
    public static final String TEMPLATE_DIR;
    public static final String CONFIG_DIR_PROP =  "ouaf.batchedit.config.dir";
    public static final String CONFIG_DIR;
    public static final String CONFIG_CM_DIR_PROP =  "ouaf.batchedit.config.cm.dir";
    public static final String CONFIG_CM_DIR;
    public static final String PREFS_DIR_PROP = "ouaf.batchedit.prefs.dir";
    /**
     * Unlike the other directories this field is not final; as set by the initializer it ends in a
     * separator in both branches.
     */
    public static String PREFS_DIR;
    /**
     * Built once from PREFS_DIR during initialization; a File does not change, so a later
     * assignment to PREFS_DIR does not move this file.
     */
    public static final File PREFS_FILE; 
    
    public static final String TEMPLATE_TYPE_PROP_PFX = "be.template.";
    public static final String CM_TEMPLATE_PFX = "cm.";
    public static final String TEMPLATE_EXT = ".be";
    public static final String PROPERTIES_EXT = ".properties";
    public static final String XML_EXT = ".xml";
    
    /**
     * RX_FIND_VAR matches a whole variable tag such as {be.var.port}, where the name after
     * "be.var." is one or more word characters.
     */
    public static final Pattern RX_FIND_VAR;
    public static final Pattern RX_DELETE_FROM_VAR;
    
    public static final String PROP_COMMENT = "#";
    public static final String XML_COMMENT = "<!--";
    
    // BE template support
    public static final String BE_GROUP_NUMBER_PLACEHOLDER = "{#}";
    /**
     * BE_XML_PFX, BE_VAR_PFX and BE_REPEAT_PFX all start with BE_PFX, and both repeat markers
     * start with BE_REPEAT_PFX, so a prefix test must try the longer prefix before the shorter one
     * to tell them apart.
     */
    public static final String BE_PFX = "be.";
    public static final String BE_XML_PFX = "be.xml.";
    public static final String BE_VAR_PFX = "be.var.";
    public static final String BE_REPEAT_PFX = "be.repeat.";
    public static final String BE_REPEAT_START_PFX = "be.repeat.start.";
    public static final String BE_REPEAT_END_PFX = "be.repeat.end.";
    
    // Main Menu
    public static final String MENU_HDR_MAIN_KEY = "menuHeaderMain";
    public static final String MENU_HDR_MAIN;
    public static final String MENU_HDR_SETTINGS_KEY = "menuHeaderSettings";
    public static final String MENU_HDR_TOPIC_KEY = "menuHeaderTopics";
    public static final String MENU_HDR_CMD_KEY = "menuHeaderCommands";
    public static final String MENU_ITEM_SET = "menuSet";
    public static final String MENU_ITEM_ADD = "menuAdd";
    public static final String MENU_ITEM_DELETE = "menuDelete";
    public static final String MENU_ITEM_SAVE = "menuSave";
    public static final String MENU_ITEM_WHAT = "menuWhat";
    public static final String MENU_ITEM_HELP = "menuHelp";
    public static final String MENU_ITEM_EXIT = "menuExit";
    public static final String[] MENU_COMMANDS;
    
    // Command line options    
    public static final String ARG_HELP = "-h";
    public static final String ARG_EXTRA_HELP = "--h";
    public static final String ARG_TEMPLATE_TYPE = "-t";
    public static final String ARG_GEN = "-g";
    public static final String ARG_JOB = "-b";
    public static final String ARG_LABEL = "-l";
    public static final String ARG_CLUSTER = "-c";
    public static final String ARG_SUBMITTER = "-s";
    public static final String ARG_EXECMODE = "-e";
    public static final String ARG_TPW = "-w";
    public static final String ARG_ALL = "-A";
    /**
     * The list references are final but the lists are ordinary mutable ArrayLists filled in the
     * initializer.
     */
    public static final List<String> MUTEX_ARGS;
    public static final List<String> ARGS_WITH_VAL;
    public static final String[] ARGS_FOR_ALL;
    
    public static final String CLUSTER_CONFIG = "tangosol-coherence-override.xml";
    public static final String SUBMITTER_CONFIG = "submitbatch.properties";
    public static final String TPW_CONFIG = "threadpoolworker.properties";
    public static final String LABEL_PFX = "threadpoolworker.";
    public static final String JOB_PFX = "job.";
    public static final String EXECMODE_PFX = "submitbatch.";
    public static final String EXECMODE_THIN = "THIN";
    public static final String EXECMODE_LOCAL = "LOCAL";
    
    /**
     * VAL_ALL_PFX and VAL_VAR_PFX both start with VAL_PFX, so the longer prefixes must be tested
     * first.
     */
    public static final String VAL_PFX = "be.validate.";
    public static final String VAL_ALL_PFX = "be.validate.all.";
    public static final String VAL_VAR_PFX = "be.validate.var.";
    
    
    /**
     * Highest port number a 16-bit TCP or UDP port field can hold.
     */
    public static final int MAX_PORT = 65535;
    
    // help messages
    public static final String HELP_USAGE = "usage";
    public static final String HELP_BEDIT = "bedit";
    public static final String HELP_NOT_FOUND = "nohelpfound";
    public static final String HELP_HELP = "helphelp";
    
    /**
     * Both parts are compile-time constants, so this folds to "be.help.topic.".
     */
    public static final String HELP_TOPIC_PFX = Constants.BE_PFX + "help.topic.";
    
    static {

        // get ENVIRON.INI
        String splebaseEnv = "SPLEBASE";
        // Checked before anything else; only an unset variable is rejected. With SPLEBASE at
        // /u01/app and "/" as separator, ENVIRON_INI becomes /u01/app/etc/ENVIRON.INI, and a
        // trailing separator on the variable is not doubled.
        String splebase = System.getenv(splebaseEnv);
        if (splebase == null)
            throw new BatchEditException(Message.Constants.errEnvNotSet, splebaseEnv);
        ENVIRON_INI = splebase + (splebase.endsWith(File.separator) ? "" : File.separator) +
                      "etc" + File.separator + "ENVIRON.INI";


        // get template dir
        String propVal = getReqProperty(TEMPLATE_DIR_PROP);
        // A value of /opt/be/templates becomes /opt/be/templates/, while /opt/be/templates/ is
        // kept as is, so later code can append a file name directly.
        TEMPLATE_DIR = propVal + (propVal.endsWith(File.separator) ? "" : File.separator);
        validateDir(TEMPLATE_DIR);

        // get config dir
        propVal = getReqProperty(CONFIG_DIR_PROP);
        CONFIG_DIR = propVal + (propVal.endsWith(File.separator) ? "" : File.separator);
        validateDir(CONFIG_DIR);

        // get cm config dir - touch to create if it doesn't exist
        propVal = getReqProperty(CONFIG_CM_DIR_PROP);
        CONFIG_CM_DIR = propVal + (propVal.endsWith(File.separator) ? "" : File.separator);
        // mkdirs creates any missing parents and its result is ignored, so a directory that could
        // not be created is reported by the validateDir call that follows.
        touchDir(CONFIG_CM_DIR);
        validateDir(CONFIG_CM_DIR);
        
        // get user preferences dir
        propVal = System.getProperty(PREFS_DIR_PROP);
        // The property is optional; without it preferences share CONFIG_DIR, which already ends in
        // a separator and was already validated.
        if (propVal == null)
            PREFS_DIR = CONFIG_DIR;
        else {
            PREFS_DIR = propVal + (propVal.endsWith(File.separator) ? "" : File.separator);
            validateDir(PREFS_DIR);
        }
        
        PREFS_FILE = new File(PREFS_DIR + "be.prefs");

        
        // Populate variable tag regex
        // Fancy! Amazing lookaheads!
        RX_FIND_VAR = Pattern.compile("\\{be\\.var\\.\\w+\\}");
        // Formatting the pattern inserts its regex source, giving a lazy match that stops just
        // before the first variable tag without consuming it. In "url={be.var.host}" a find from
        // the start matches "url=".
        RX_DELETE_FROM_VAR = Pattern.compile(String.format(".*?(?=%s)", RX_FIND_VAR));
        
        // Main menu
        MENU_HDR_MAIN = LanguageContent.getMessage(MENU_HDR_MAIN_KEY) + " " + Constants.VERSION;
        MENU_COMMANDS = new String[] {
            MENU_ITEM_SET,
            MENU_ITEM_ADD,
            MENU_ITEM_DELETE,
            MENU_ITEM_SAVE,
            MENU_ITEM_WHAT,
            MENU_ITEM_HELP,
            MENU_ITEM_EXIT
        };
        
        // Command line argument values
        MUTEX_ARGS = new ArrayList<String>();
        // Seven options, including -A, go into this list.
        MUTEX_ARGS.add(ARG_JOB);
        MUTEX_ARGS.add(ARG_LABEL);
        MUTEX_ARGS.add(ARG_CLUSTER);
        MUTEX_ARGS.add(ARG_SUBMITTER);
        MUTEX_ARGS.add(ARG_EXECMODE);
        MUTEX_ARGS.add(ARG_TPW);
        MUTEX_ARGS.add(ARG_ALL);
        ARGS_WITH_VAL = new ArrayList<String>();
        // Four options go here; -t takes a value but is not in MUTEX_ARGS, while -c, -s, -w and -A
        // are in MUTEX_ARGS but take no value.
        ARGS_WITH_VAL.add(ARG_TEMPLATE_TYPE);
        ARGS_WITH_VAL.add(ARG_JOB);
        ARGS_WITH_VAL.add(ARG_LABEL);
        ARGS_WITH_VAL.add(ARG_EXECMODE);
        // Each of these three options is also in MUTEX_ARGS.
        ARGS_FOR_ALL = new String[] {
            ARG_TPW,
            ARG_SUBMITTER,
            ARG_CLUSTER
        };
        
    }
    
    /**
     * Only an unset property is rejected; the thrown exception carries the property name for the
     * message.
     */
    private static final String getReqProperty(String key) {
        String propVal = System.getProperty(key);
        if (propVal == null)
            throw new BatchEditException(Message.Constants.errJvmPropertyRequired, key);
        return propVal;
    }
    
    /**
     * Throws unless the path both exists and is a directory, so a regular file with that name is
     * also rejected.
     */
    private static final void validateDir(String dirName) {
        File dir = new File(dirName);
        if (!dir.exists() || !dir.isDirectory())
            throw new BatchEditException(Message.Constants.errDirNotFound, dirName);
    }
    
    /**
     * Never fails on its own: an existing directory or a failed creation is left for validateDir
     * to judge.
     */
    private static final void touchDir(String dirName) {
        File dir = new File(dirName);
        dir.mkdirs();
    }
    
}
