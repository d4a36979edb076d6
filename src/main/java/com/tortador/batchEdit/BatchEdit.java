/*
 * Command-line entry point that works out which property file to edit and which template describes
 * it, locks that file, and then either saves a generated file or runs an interactive menu. main
 * calls init, which applies the enable gate and then argsValid; argsValid fills argValMap and the
 * mode flags, and fileArgsValid resolves the path, records the template type, takes the lock and
 * finds the template. run then builds the Template and Configuration from those two files and
 * hands control to Menu commands until one reports exit. Other classes reach the current template
 * and configuration through the static instance, which genAll replaces for each file it generates.
 */
package com.tortador.batchEdit;

import com.tortador.batchEdit.command.Command;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatchEdit {
    /**
     * Instance returned by getInstance; it is reassigned on every genAll pass, so it always refers
     * to the most recently created run.
     */
    private static BatchEdit batchEdit;
    /**
     * Static, set by fileArgsValid when the property file does not exist and the run is
     * interactive; run passes it to Configuration.setModified so a brand-new file starts out as
     * modified.
     */
    private static boolean isNewFile = false;

    /**
     * Either "" or "." followed by the stored template type; templateFileFound puts it in front of
     * ".be" to form the template suffix.
     */
    private String templateTypeArg;
    /**
     * Values of the options in Constants.ARGS_WITH_VAL, keyed by option (for example "-b" to its
     * job name); later read by isFileArgValid, getFileArgFromMap and fileArgsValid.
     */
    private Map<String, String> argValMap = new HashMap<String, String>();
    private String propertyFileArg = null;
    private File propertyFile;
    private File templateFile;
    private String helpNameSpace = "";
    private FileLock lock;
    private Template template;
    private Configuration config;
    private boolean genOnlyAndExit = false;
    private boolean genAll = false;
    private boolean ignoreIni = false;
    /**
     * True only when the file was given as a bare positional argument, as opposed to being set by
     * -c, -s or -w.
     */
    private boolean explicitFileArg = false;

    public static void main(String[] args) {
        batchEdit = new BatchEdit();

        // System.exit does not run finally blocks, so the lock is released explicitly before the
        // exit with status 2; releaseLock ignores a second call.
        try {
            if (!batchEdit.init(args)) {
                batchEdit.releaseLock();
                System.exit(2);
            }
            if (batchEdit.genAll) {
                genAll();
            }
            else {
                batchEdit.run();
            }
        }
        finally {
            batchEdit.releaseLock();
        }
        System.exit(0);
    }

    private static void genAll() {
        // isEnabled has already removed "-zz" from the list, so ignoreIni is the only record that
        // the gate was bypassed, and it is passed on to every generated run.
        String zzArg = batchEdit.ignoreIni ? "-zz" : null;
        for (String arg : Constants.ARGS_FOR_ALL) {
            String[] args = {"-g", arg};
            if (zzArg != null) {
                args = new String[] {"-g", arg, zzArg};
            }

            // Each pass gets a fresh instance with the arguments {"-g", name} (plus "-zz"), so it
            // resolves, locks and saves exactly one file; the lock is released before the next
            // pass starts.
            batchEdit = new BatchEdit();
            if (!batchEdit.init(args)) {
                batchEdit.releaseLock();
                System.exit(2);
            }
            batchEdit.run();
            batchEdit.releaseLock();
        }
    }

    private boolean init(String[] args) {
        List<String> argList = new ArrayList<String>(Arrays.asList(args));
        // The gate is skipped when there are no arguments or help was asked for, so usage and help
        // can still be printed; argsValid then prints them and returns false.
        if (!isEnabled(argList) && argList.size() != 0 && !argList.contains("-h") && !argList.contains("--h")) {
            Message.errBatchEditNotEnabled();
            return false;
        }
        return argsValid(argList);
    }

    private boolean isEnabled(List<String> argList) {
        boolean enabled = false;
        // With "-zz" present the ini file is not read at all.
        if (!argList.contains("-zz")) {
            EnvironIni ini = EnvironIni.getInstance();
            String iniValue = ini.get("BATCHEDIT_ENABLED");
            if (iniValue != null && (iniValue.matches("(?i)yes|(?)true"))) {
                enabled = true;
            }
        }
        // "-zz" is removed here so that argsValid does not reject it as an unknown option.
        if (!enabled && argList.contains("-zz")) {
            argList.remove("-zz");
            ignoreIni = true;
            enabled = true;
        }
        return enabled;
    }

    private void run() {
        // Removes a leading "cm." and a trailing ".be" from the template name, e.g. "cm.job.be"
        // gives "job".
        helpNameSpace = templateFile.getName().replaceAll("^cm\\.|\\.be$", "");

        if (genOnlyAndExit) {
            Message.infGenStarted(propertyFile, templateFile);
        }
        else {
            showWhatFiles();
        }

        template = new Template(templateFile);
        // Must come before the Configuration is built, because Configuration reads the file with
        // template.getType().
        setTemplateType();
        config = new Configuration(propertyFile, template);
        config.setModified(isNewFile);

        if (genOnlyAndExit) {
            generateOnly();
        }
        else {
            Command cmd;
            Menu menu = new Menu();
            menu.invoke();
            // The menu is shown again only when a command's execute returns true; the loop ends
            // when a command's exit() is true.
            for (cmd = menu.waitAndGetCommand(); !cmd.exit(); cmd = menu.waitAndGetCommand()) {
                if (cmd.execute()) {
                    menu.invoke();
                }
            }
        }
    }
    public void showWhatFiles(){
    	Message.infEditingStarted(propertyFile, templateFile);
    }
    private void generateOnly() {
        // Looks up the save command by its localized menu label and runs it with no arguments, so
        // generation writes the file the same way the menu's save does.
        Command cmd = Command.getCommand(LanguageContent.getMessage("menuSave"));
        cmd.setArgs(new String[0]);
        cmd.execute();
    }

    private void setTemplateType() {
        // The property file's extension alone chooses the template type; any other extension
        // throws.
        if (propertyFile.getName().endsWith(".properties")) {
            template.setType(TemplateType.PROPERTIES);
        }
        else if (propertyFile.getName().endsWith(".xml")) {
            template.setType(TemplateType.XML);
        }
        else {
            throw new BatchEditException("errInvalidFileExtension", propertyFile.getAbsolutePath());
        }
    }

    /**
     * Validates in one pass over the tokens and returns false after printing a message at the
     * first error; true means propertyFile, the lock and templateFile are all set, or that genAll
     * mode was chosen.
     */
    private boolean argsValid(List<String> args) {
        if (isOnlyHelp(args)) {
            return false;
        }

        int mutexes = 0;
        String argNeedsVal = null;
        List<String> verifyUnique = new ArrayList<String>();
        for (String arg : args) {
            // Each token may appear only once, which also makes indexOf at the positional check
            // return that token's own position.
            if (verifyUnique.contains(arg)) {
                Message.errDuplicateArg(arg);
                return false;
            }
            verifyUnique.add(arg);

            if (Constants.MUTEX_ARGS.contains(arg)) {
                mutexes++;
            }
            if (mutexes > 1) {
                // Removes the brackets from the list's toString, e.g. "[-c, -s]" becomes "-c, -s".
                String mutexOpts = Constants.MUTEX_ARGS.toString().substring(1, Constants.MUTEX_ARGS.toString().length() - 1);
                Message.errMutexOptsSpecified(mutexOpts);
                return false;
            }
            // A value option is remembered, and the next token is taken as its value unless that
            // token starts with "-".
            if (Constants.ARGS_WITH_VAL.contains(arg)) {
                argNeedsVal = arg;
                continue;
            }
            if (argNeedsVal != null) {
                if (arg.startsWith("-")) {
                    Message.errMissingValueForArg(argNeedsVal);
                    return false;
                }
                else {
                    argValMap.put(argNeedsVal, arg);
                    argNeedsVal = null;
                    continue;
                }
            }
            if (arg.equals("-g")) {
                genOnlyAndExit = true;
                continue;
            }
            if (arg.equals("-c")) {
                propertyFileArg = "tangosol-coherence-override.xml";
                continue;
            }
            if (arg.equals("-s")) {
                propertyFileArg = "submitbatch.properties";
                continue;
            }
            if (arg.equals("-w")) {
                propertyFileArg = "threadpoolworker.properties";
                continue;
            }
            if (arg.equals("-A")) {
                // -A must be the only argument.
                if (args.size() > 1) {
                    Message.errExclusiveArg(arg);
                    return false;
                }
                genAll = true;
                continue;
            }
            if (arg.startsWith("-")) {
                Message.errUnknownOption(arg);
                return false;
            }
            // A positional file name conflicts with -c, -s or -w; it must also be the last token.
            if (propertyFileArg != null) {
                String opts = "-c, -s, -w";
                Message.errFileAlreadySupplied(opts);
                return false;
            }
            if (args.indexOf(arg) < args.size() - 1) {
                Message.errTooManyArgs();
                return false;
            }
            propertyFileArg = arg;
            explicitFileArg = true;
        }
        // In -A mode no file is resolved here; genAll starts a separate run for each file.
        if (genAll) {
            return true;
        }
        if (propertyFileArg != null) {
            if (!isFileArgValid()) {
                return false;
            }
        }
        if (propertyFileArg == null) {
            // With no file named, one is derived from -b, -l or -e; null means a message was
            // already printed.
            propertyFileArg = getFileArgFromMap();
        }
        if (propertyFileArg == null) {
            return false;
        }
        // A value option given as the last token never received its value.
        if (argNeedsVal != null) {
            Message.errMissingValueForArg(argNeedsVal);
            return false;
        }
        return fileArgsValid();
    }

    private boolean isOnlyHelp(List<String> args) {
        // An empty argument list prints usage like -h; both help paths return true, so init fails
        // and main exits with status 2.
        if (args.contains("-h") || args.size() == 0) {
            Console.getConsole().printUsage();
            return true;
        }
        else if (args.contains("--h")) {
            Console.getConsole().printHelp("bedit");
            Console.getConsole().out("\n");
            return true;
        }
        return false;
    }

    /**
     * When a file is already known, value options are accepted only if -t is among them and the
     * file came from -c, -s or -w, not from a positional name. The message names the first key in
     * HashMap order.
     */
    private boolean isFileArgValid() {
        if (argValMap.size() == 0) {
            return true;
        }
        if (!argValMap.containsKey("-t") || explicitFileArg) {
            Message.errFileAlreadySupplied(argValMap.keySet().iterator().next());
            return false;
        }
        return true;
    }

    /**
     * Precedence is -b, then -l, then -e: "-b X" gives "job.X.properties" and "-l Y" gives
     * "threadpoolworker.Y.properties".
     */
    private String getFileArgFromMap() {
        String val = argValMap.get("-b");
        if (val != null) {
            return new StringBuilder("job.").append(val).append(".properties").toString();
        }
        val = argValMap.get("-l");
        if (val != null) {
            return new StringBuilder("threadpoolworker.").append(val).append(".properties").toString();
        }
        val = argValMap.get("-e");
        if (val != null) {
            return getExecModeFileName(val.trim());
        }
        if (genOnlyAndExit) {
            Message.errPropertyFileReqForGen();
        }
        else {
            Message.errPropertyFileRequired();
        }
        return null;
    }

    private String getExecModeFileName(String execMode) {
        // The comparison is case-sensitive, so only "THIN" and "LOCAL" give
        // "submitbatch.THIN.properties" or "submitbatch.LOCAL.properties".
        if (!execMode.equals("THIN") && !execMode.equals("LOCAL")) {
            Message.errBadExecutionMode(execMode);
            return null;
        }
        return new StringBuilder("submitbatch.").append(execMode).append(".properties").toString();
    }

    private boolean fileArgsValid() {
        // A bare name is looked up in CONFIG_DIR first and otherwise falls back to CONFIG_CM_DIR,
        // even if it does not exist there yet; a name containing a separator is used as given.
        if (!propertyFileArg.contains(File.separator)) {
            if (fileExists(Constants.CONFIG_DIR + propertyFileArg)) {

                if (!continueOnConflict()) {
                    return false;
                }
                propertyFileArg = Constants.CONFIG_DIR + propertyFileArg;
            }
            else {
                propertyFileArg = Constants.CONFIG_CM_DIR + propertyFileArg;
            }
        }

        propertyFile = new File(propertyFileArg);
        if (propertyFile.isDirectory()) {
            Message.errPropertyFileRequired();
            return false;
        }

        if (argValMap.get("-t") != null) {
            BatchEditPreferences.put("be.template." + propertyFile.getName(), argValMap.get("-t"));
        }
        templateTypeArg = BatchEditProperties.getProperty("be.template." + propertyFile.getName());
        if (templateTypeArg == null) {
            templateTypeArg = "";
        }
        else {
            templateTypeArg = "." + templateTypeArg;
        }

        // Only interactive runs ask before creating a missing file; generate-only runs go on
        // without asking.
        if (!propertyFile.exists() && !genOnlyAndExit) {
            isNewFile = true;
            if (!Message.qstCreateFileQuestion(propertyFile)) {
                return false;
            }
        }
        // The lock is taken before the template search, so failures after this point rely on main
        // or genAll releasing it.
        if (!getLock()) {
            return false;
        }
        return templateFileFound();
    }

    private boolean fileExists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    private boolean continueOnConflict() {
        // A name found in both directories is edited in CONFIG_DIR; interactively the user may
        // cancel, and in generate-only mode a warning is printed and the run continues.
        if (fileExists(Constants.CONFIG_CM_DIR + propertyFileArg)) {
            if (!genOnlyAndExit) {
                return Message.qstFileConflictContinue(propertyFileArg, Constants.CONFIG_CM_DIR, Constants.CONFIG_DIR);
            }
            Message.wrnFileConflict(propertyFileArg, Constants.CONFIG_CM_DIR, Constants.CONFIG_DIR);
        }
        return true;
    }

    private boolean getLock() {
        // The lock file name in the temp directory is "~~" + file name + "." + File.hashCode +
        // ".lock"; File.hashCode depends on the path, so same-named files in different directories
        // get different locks.
        String lockFn = new StringBuilder(getTmpDir()).append("~~").append(propertyFile.getName()).append(".").append(propertyFile.hashCode()).append(".lock").toString();
        try {
            RandomAccessFile raFile = new RandomAccessFile(lockFn, "rw");
            FileChannel channel = raFile.getChannel();
            // tryLock returns null instead of waiting when another process holds the lock. raFile
            // is not closed, because closing it would close the channel and release the lock.
            lock = channel.tryLock();

            if (lock == null) {
                Message.errFileIsBeingEdited(propertyFile.getAbsolutePath());
                return false;
            }
            // The lock file is truncated and given the absolute path of the file being edited.
            raFile.setLength(0);
            raFile.seek(0);
            raFile.writeUTF(propertyFile.getAbsolutePath());
            return true;
        }
        catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private String getTmpDir() {
        String tmpDir = System.getProperty("java.io.tmpdir");
        // Makes sure the result ends with a separator, so the lock file name can be appended
        // directly.
        if (tmpDir.endsWith(File.separator)) {
            return tmpDir;
        }
        return new StringBuilder(tmpDir).append(File.separator).toString();
    }

    private void releaseLock() {
        // Safe to call repeatedly: the field is cleared after release, and a failed release is
        // only printed.
        if (lock != null) {
            try {
                lock.release();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            lock = null;
        }
    }

    private boolean templateFileFound() {
        File dir = new File(Constants.TEMPLATE_DIR);
        // Fails when the template directory is missing or is a regular file.
        if (!dir.exists() || dir.isFile()) {
            Message.errDirNotFound(Constants.TEMPLATE_DIR);
            return false;
        }
        String ext = new StringBuilder(templateTypeArg).append(".be").toString();
        // Templates with the "cm." prefix win; unprefixed names are searched only when no "cm."
        // template matched.
        lookForTemplate(dir, "cm.", ext);
        if (templateFile == null) {
            lookForTemplate(dir, "", ext);
        }
        if (templateFile == null) {
            Message.errNoSuitableTemplateFound(ext, propertyFile.getName(), dir.getAbsolutePath());
            return false;
        }
        return true;
    }

    /**
     * Sets templateFile to the matching file with the longest base name, or leaves it unchanged
     * when none match. \Q...\E quotes the prefix and suffix so their dots are literal.
     */
    private void lookForTemplate(File dir, String prefix, String suffix) {
        String regexPfx = new StringBuilder("^\\Q").append(prefix).append("\\E").toString();
        String regexSfx = new StringBuilder("\\Q").append(suffix).append("\\E$").toString();
        String regex = new StringBuilder(regexPfx).append(".+").append(regexSfx).toString();
        int lastMatchedLen = 0;

        for (File file : dir.listFiles(new FileFilter(regex))) {
            if (file.isDirectory()) {
                continue;
            }
            // Strips the prefix and suffix to get the base name, e.g. "cm.job.X.be" gives "job.X".
            String fileName = file.getName().replaceAll(new StringBuilder(regexPfx).append("|").append(regexSfx).toString(), "");
            // The base must be a leading part of the property file name; for "job.X.properties",
            // "job.X" (length 5) beats "job" (length 3).
            if (propertyFile.getName().startsWith(fileName) && lastMatchedLen < fileName.length()) {
                templateFile = file;
                lastMatchedLen = fileName.length();
                continue;
            }
        }
    }

    public String getHelpNameSpace() {
        return helpNameSpace;
    }
    public Configuration getConfig() {
        return config;
    }
    public Template getTemplate() {
        return template;
    }
    public String getTemplateTypeArg() {
        return templateTypeArg;
    }
    public static BatchEdit getInstance() {
        return batchEdit;
    }

    private class FileFilter implements FilenameFilter {
        private String regex;
        private FileFilter(String regex) {
            this.regex = regex;
        }
        public boolean accept(File dir, String name) {
            // String.matches needs the whole name to match.
            return name.matches(regex);
        }
    }
}
