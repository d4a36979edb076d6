/*
 * Gathers every user-facing prompt and message of the tool behind static methods. Each method
 * passes a key from the nested Constants class, plus its arguments, to the shared Console, which
 * shows the localized text; the prompt methods instead read answers and compare them with the
 * localized yes, no and cancel words. The message methods only print and return, while Constants
 * in the package raises the same keys through BatchEditException when initialization fails.
 */
package com.tortador.batchEdit;

import java.io.File;

public final class Message {

    /**
     * One Console shared by every method here, obtained when the class is initialized.
     */
    public static final Console console = Console.getConsole();

    /**
     * Inside Message this nested class shadows com.tortador.batchEdit.Constants, so an unqualified
     * Constants here always means these message keys. Each value equals its field name and is the
     * key looked up in the language content, so renaming only one side breaks the lookup. Prefixes
     * group the keys: qst questions, ans answers, then inf, wrn and err messages.
     */
    public static final class Constants {

        public static final String
            ERR_MESSAGE_PREFIX = "err",
            qstFileConflictContinue = "qstFileConflictContinue",
            qstCreateFileQuestion = "qstCreateFileQuestion",
            qstConfigModified = "qstConfigModified",
            ansYes = "ansYes",
            ansNo = "ansNo",
            ansCancel = "ansCancel",
            infEditingStarted = "infEditingStarted",
            infGenStarted = "infGenStarted",
            infNewFileCreated = "infNewFileCreated",
            infChangesSaved = "infChangesSaved",
            infChangesDiscarded = "infChangesDiscarded",
            wrnFileConflict  = "wrnFileConflict",
            wrnClosingFile  = "wrnClosingFile",
            wrnFileNotOnCPath  = "wrnFileNotOnCPath",
            errEnvNotSet = "errEnvNotSet",
            errJvmPropertyRequired = "errJvmPropertyRequired",
            errBePropertyRequired = "errBePropertyRequired",
            errClassNotLoaded = "errClassNotLoaded",
            errClassIsNotValidation = "errClassIsNotValidation",
            errBatchEditNotEnabled = "errBatchEditNotEnabled",
            errDuplicateArg = "errDuplicateArg",
            errTooManyArgs = "errTooManyArgs",
            errPropertyFileRequired = "errPropertyFileRequired",
            errPropertyFileReqForGen = "errPropertyFileReqForGen",
            errBadExecutionMode = "errBadExecutionMode",
            errFileAlreadySupplied = "errFileAlreadySupplied",
            errMissingValueForArg = "errMissingValueForArg",
            errMutexOptsSpecified ="errMutexOptsSpecified",
            errExclusiveArg ="errExclusiveArg",
            errUnknownOption ="errUnknownOption",
            errFileNotFound ="errFileNotFound",
            errCannotCreateFile ="errCannotCreateFile",
            errDirNotFound ="errDirNotFound",
            errNoSuitableTemplateFound ="errNoSuitableTemplateFound",
            errReadingFile ="errReadingFile",
            errCannotSaveToFile ="errCannotSaveToFile",
            errInvalidTemplateVariable ="errInvalidTemplateVariable",
            errUnmatchedEndRepeat ="errUnmatchedEndRepeat",
            errUnmatchedRepeat ="errUnmatchedRepeat",
            errTemplateBadDefault ="errTemplateBadDefault",
            errInvalidRepeatBlock ="errInvalidRepeatBlock",
            errUndefTemplateVariable ="errUndefTemplateVariable",
            errErrorLoadingFile ="errErrorLoadingFile",
            errUnknownProperty ="errUnknownProperty",
            errBeXmlMissingEqual ="errBeXmlMissingEqual",
            errInvalidRepeat ="errInvalidRepeat",
            errUnmatchedRepeatEnd ="errUnmatchedRepeatEnd",
            errMissingRepeatEnd ="errMissingRepeatEnd",
            errMissingVarBrace ="errMissingVarBrace",
            errInvalidFileExtension ="errInvalidFileExtension",
            errUnexpectedRegExFail = "errUnexpectedRegExFail",
            errInternalNodeError  ="errInternalNodeError",
            errGroupNameHasDots  ="errGroupNameHasDots",
            errFileIsBeingEdited = "errFileIsBeingEdited",
            errUnknownCommand = "errUnknownCommand",
            errCommandNeedsParms = "errCommandNeedsParms",
            errPropertyDoesNotExist = "errPropertyDoesNotExist",
            errEnterToContinue = "errEnterToContinue",
            errAmbiguousProperty = "errAmbiguousProperty",
            errPropRequiresValue = "errPropRequiresValue",
            errOnlyOneValueAllowed = "errOnlyOneValueAllowed",
            errPropSpecIncomplete = "errPropSpecIncomplete",
            errAddNeedsGroupName = "errAddNeedsGroupName",
            errAddPathIncomplete = "errAddPathIncomplete",
            errGroupDoesNotExist = "errGroupDoesNotExist",
            errDelNeedsGroupProperty = "errDelNeedsGroupProperty",
            errCommandHasNoParms = "errCommandHasNoParms",
            errHelpNeedsTopic = "errHelpNeedsTopic",
            errCannotCreateValidator = "errCannotCreateValidator",
            errInvalidBoolean = "errInvalidBoolean",
            errInvalidInteger = "errInvalidInteger",
            errInvalidPort = "errInvalidPort",
            errHeapMinGtMax = "errHeapMinGtMax",
            errInvalidHeap = "errInvalidHeap",
            errInvalidSelection = "errInvalidSelection";


    }

    /**
     * Private so the class is used only through its static methods.
     */
    private Message() {
    }

    /**
     * Arguments reach the message in this order: file name, cm directory, base directory.
     */
    public static boolean qstFileConflictContinue(String fileName, String cmDirName, String baseDirName) {
        return promptYN(Constants.qstFileConflictContinue, fileName, cmDirName, baseDirName);
    }

    public static boolean qstCreateFileQuestion(File file) {
        // The absolute path is shown so the question names the exact file whatever the working
        // directory is.
        return promptYN(Constants.qstCreateFileQuestion, file.getAbsolutePath());
    }

    public static YesNoCancel qstConfigModified() {
        return promptYNC(Constants.qstConfigModified);
    }

    /**
     * Loops until an answer is given: the input is trimmed and compared, ignoring case, with the
     * localized yes and no words, which are looked up again on each pass. If the yes word is
     * "yes", an input of " YES " returns true, while any other text repeats the question.
     */
    public static boolean promptYN(String key, Object... args) {
        while (true) {
            String in = console.readLine(LanguageContent.getMessage(key, args)).trim();
            if (in.equalsIgnoreCase(LanguageContent.getMessage(Message.Constants.ansYes)))
                return true;
            else if (in.equalsIgnoreCase(LanguageContent.getMessage(Message.Constants.ansNo)))
                return false;
        }
    }

    /**
     * Same loop as promptYN with a third answer; yes is tested first, then no, then cancel, so if
     * two localized words were the same the earlier test would win.
     */
    public static YesNoCancel promptYNC(String key, Object... args) {
        while (true) {
            String in = console.readLine(LanguageContent.getMessage(key, args)).trim();
            if (in.equalsIgnoreCase(LanguageContent.getMessage(Message.Constants.ansYes)))
                return YesNoCancel.YES;
            else if (in.equalsIgnoreCase(LanguageContent.getMessage(Message.Constants.ansNo)))
                return YesNoCancel.NO;
            else if (in.equalsIgnoreCase(LanguageContent.getMessage(Message.Constants.ansCancel)))
                return YesNoCancel.CANCEL;
        }
    }

    // ------------------------------------------- Messages

    public static void infEditingStarted(File propFile, File templateFile) {
        // The template is passed as a File rather than a String; File's toString gives its path,
        // so both values show as absolute paths.
        console.println(Constants.infEditingStarted, propFile.getAbsolutePath(), templateFile.getAbsoluteFile());
    }

    public static void infGenStarted(File propFile, File templateFile) {
        console.println(Constants.infGenStarted, propFile.getAbsolutePath(), templateFile.getAbsoluteFile());
    }

    public static void infNewFileCreated(File file) {
        console.println(Constants.infNewFileCreated, file.getAbsolutePath());
    }

    public static void infChangesSaved() {
        console.println(Constants.infChangesSaved);
    }

    public static void infChangesDiscarded() {
        console.println(Constants.infChangesDiscarded);
    }

    public static void wrnFileConflict(String fileName, String cmDirName, String baseDirName) {
        console.println(Constants.wrnFileConflict, fileName, cmDirName, baseDirName);
    }

    public static void wrnClosingFile(File file) {
        console.println(Constants.wrnClosingFile, file.getAbsolutePath());
    }

    /**
     * Overload for callers that have only a name rather than a File; both use the same message
     * key.
     */
    public static void wrnClosingFile(String name) {
        console.println(Constants.wrnClosingFile, name);
    }

    public static void wrnFileNotOnCPath(String name) {
        console.println(Constants.wrnFileNotOnCPath, name);
    }

    /**
     * Prints the message with no arguments, unlike the exception raised in Constants, which
     * supplies the property name.
     */
    public static void errJvmPropertyRequired() {
        console.println(Constants.errJvmPropertyRequired);
    }

    public static void errBatchEditNotEnabled() {
        console.println(Constants.errBatchEditNotEnabled);
    }

    public static void errDuplicateArg(String arg) {
        console.println(Constants.errDuplicateArg, arg);
    }

    public static void errTooManyArgs() {
        console.println(Constants.errTooManyArgs);
    }
    
    public static void errPropertyFileRequired() {
        console.println(Constants.errPropertyFileRequired);
    }

    public static void errPropertyFileReqForGen() {
        console.println(Constants.errPropertyFileReqForGen);
    }    

    public static void errBadExecutionMode(String mode) {
        console.println(Constants.errBadExecutionMode, mode);
    }
    
    public static void errFileAlreadySupplied(String opts) {
        console.println(Constants.errFileAlreadySupplied, opts);
    }
    
    public static void errMissingValueForArg(String opt) {
        console.println(Constants.errMissingValueForArg, opt);
    }
    
    public static void errMutexOptsSpecified(String opts) {
        console.println(Constants.errMutexOptsSpecified, opts);
    }    

    public static void errExclusiveArg(String arg) {
        console.println(Constants.errExclusiveArg, arg);
    }

    public static void errUnknownOption(String opt) {
        console.println(Constants.errUnknownOption, opt);
    }

    public static void errFileNotFound(String name) {
        console.println(Constants.errFileNotFound, name);
    }

    public static void errDirNotFound(String name) {
        console.println(Constants.errDirNotFound, name);
    }

    public static void errNoSuitableTemplateFound(String ext, String name, String dir) {
        console.println(Constants.errNoSuitableTemplateFound, ext, name, dir);
    }

    public static void errFileIsBeingEdited(String name) {
        console.println(Constants.errFileIsBeingEdited, name);
    }

    public static void errUnknownCommand(String cmd) {
        console.println(Constants.errUnknownCommand, cmd);
    }

    public static void errCommandNeedsParms(String cmd) {
        console.println(Constants.errCommandNeedsParms, cmd);
    }

    public static void errPropertyDoesNotExist(String prop) {
        console.println(Constants.errPropertyDoesNotExist, prop);
    }

    /**
     * The count is passed as an int argument to the message formatter along with the property
     * text.
     */
    public static void errAmbiguousProperty(String prop, int count) {
        console.println(Constants.errAmbiguousProperty, prop, count);
    }

    public static void errPropRequiresValue(String prop) {
        console.println(Constants.errPropRequiresValue, prop);
    }

    public static void errOnlyOneValueAllowed(String prop) {
        console.println(Constants.errOnlyOneValueAllowed, prop);
    }

    public static void errPropSpecIncomplete(String prop) {
        console.println(Constants.errPropSpecIncomplete, prop);
    }

    public static void errAddNeedsGroupName() {
        console.println(Constants.errAddNeedsGroupName);
    }

    public static void errAddPathIncomplete(String prop) {
        console.println(Constants.errAddPathIncomplete, prop);
    }

    public static void errGroupDoesNotExist(String group) {
        console.println(Constants.errGroupDoesNotExist, group);
    }

    public static void errDelNeedsGroupProperty(String prop) {
        console.println(Constants.errDelNeedsGroupProperty, prop);
    }

    public static void errCommandHasNoParms(String cmd) {
        console.println(Constants.errCommandHasNoParms, cmd);
    }

    public static void errHelpNeedsTopic() {
        console.println(Constants.errHelpNeedsTopic);
    }

    /**
     * Class.getName gives the fully qualified class name for the message.
     */
    public static void errCannotCreateValidator(Class clazz) {
        console.println(Constants.errCannotCreateValidator, clazz.getName());
    }

    public static void errInvalidBoolean(String name) {
        console.println(Constants.errInvalidBoolean, name);
    }

    public static void errInvalidInteger(String name) {
        console.println(Constants.errInvalidInteger, name);
    }

    public static void errInvalidPort(String name) {
        console.println(Constants.errInvalidPort, name);
    }

    public static void errHeapMinGtMax() {
        console.println(Constants.errHeapMinGtMax);
    }
    
    public static void errInvalidHeap(String name) {
        console.println(Constants.errInvalidHeap, name);
    }
    
    /**
     * Joins the allowed values with commas and no spaces: the separator starts empty and becomes
     * "," after the first value. ("mode", "THIN", "LOCAL") produces "THIN,LOCAL"; no values
     * produce an empty list text.
     */
    public static void errInvalidSelection(String name, String... validValues) {
        StringBuilder sb = new StringBuilder();
        String sep = "";
        for (String value: validValues) {
            sb.append(sep + value);
            sep = ",";
        }
        
        console.println(Constants.errInvalidSelection, name, sb.toString());
    }

}
