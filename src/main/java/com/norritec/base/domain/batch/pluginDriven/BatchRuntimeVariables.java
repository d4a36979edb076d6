package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.SessionHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Class representing runtime batch variables that can be replaced in the file/record name
 * (or possibly file/record content).
 * 
 * The variables that are supported, their short names and patterns are defined in the class 
 * constants.
 */
@ThreadSafe
public final class BatchRuntimeVariables {
    
    /**
     * Each variable has a long name and a short name, and both keys map to the same value. They
     * are written inside braces, e.g. {batchCode} or {BC}.
     */
    public static final String[] BATCH_CODE_NAMES = { "batchCode", "BC" };
    public static final String[] BATCH_NUMBER_NAMES = { "batchNumber", "BN" };
    public static final String[] RERUN_NUMBER_NAMES = { "rerunNumber", "RN" };
    public static final String[] THREAD_NUMBER_NAMES = { "threadNumber", "TN" };
    public static final String[] RUN_DATETIME_NAMES = { "runDateTime", "RDT" };
    public static final String[] RUN_DATE_NAMES = { "runDate", "RD" };
    public static final String[] RUN_TIME_NAMES = { "runTime", "RT" };
    public static final String[] USER_ID_NAMES = { "userId", "USR" };
    
    /**
     * These are minimum widths for zeroPad. Longer numbers are not cut, e.g. zeroPad(12345, 4)
     * gives "12345".
     */
    public static final int BATCH_NUMBER_DIGITS = 4;
    public static final int RERUN_NUMBER_DIGITS = 2;
    public static final int THREAD_DIGITS = 3;
    
    /**
     * The reluctant match keeps "{BC}{BN}" as two variables instead of one match spanning both.
     */
    private static final Pattern VAR_PATTERN = Pattern.compile("\\{.*?\\}");
    private static final String CURLY_BRACES_REGEX = "[\\{\\}]";
    
    private final Map<String, String> variables = new HashMap<>();
    private String invalidVarName;
    private String evaluatedString;
    
    /**
     * Create the initial map of variable names to their values.
     */
    public BatchRuntimeVariables(final BatchThread_Id batchThreadId) {
        for (final String name : BATCH_CODE_NAMES) {
            variables.put(name, batchThreadId.getBatchRunId().getBatchControlId().getIdValue());
        }
        for (final String name : BATCH_NUMBER_NAMES) {
            variables.put(name, zeroPad(batchThreadId.getBatchRunId().getBatchNumber().intValue(),
                                        BATCH_NUMBER_DIGITS));
        }
        for (final String name : RERUN_NUMBER_NAMES) {
            variables.put(name, zeroPad(batchThreadId.getBatchRunId().getBatchRerunNumber().intValue(), 
                                        RERUN_NUMBER_DIGITS));
        }
        for (final String name : THREAD_NUMBER_NAMES) {
            variables.put(name, zeroPad(batchThreadId.getBatchThreadNumber().intValue(), 
                                        THREAD_DIGITS));
        }
        // The system date-time is read once, so the date and time variables always agree. The
        // first 8 characters are yyyyMMdd and the rest are HHmmss.
        final String dateTime = SessionHolder.getSession().getSystemDateTime()
                                             .toString(new DateFormat("yyyyMMddHHmmss"));
        for (final String name : RUN_DATETIME_NAMES) {
            variables.put(name, dateTime);
        }
        for (final String name : RUN_DATE_NAMES) {
            variables.put(name, dateTime.substring(0, 8));
        }
        for (final String name : RUN_TIME_NAMES) {
            variables.put(name, dateTime.substring(8));
        }
    }
    
    /**
     * As per above, also setting the user id variables.
     */
    public BatchRuntimeVariables(final BatchThread_Id batchThreadId,
                                 final User_Id userId) {
        this(batchThreadId);
        // Only this constructor defines the user ID keys. Without it, {userId} is unknown and
        // evaluate returns false.
        final String user = getUserId(userId);
        for (final String name : USER_ID_NAMES) {
            variables.put(name, user);
        }
    }
    
    /** Method used to resolve any runtime variables in the supplied String. */
    public boolean evaluate(final String inputString) {
        // Clears the result of the previous call. On failure, evaluatedString keeps any
        // replacements made before the unknown name.
        invalidVarName = null;
        this.evaluatedString = inputString;
        // The matcher runs over the original input, so a substituted value that contains braces is
        // never expanded again.
        final Matcher matcher = VAR_PATTERN.matcher(inputString);
        while (matcher.find()) {
            final String varString = matcher.group();
            final String varName = varString.replaceAll(CURLY_BRACES_REGEX, "");
            if (!variables.containsKey(varName)) {
                invalidVarName = varName;
                return false;
            }
            // String.replace substitutes every occurrence of this token at once. A later match of
            // the same token finds nothing left to replace.
            evaluatedString = evaluatedString.replace(varString, variables.get(varName));
        }
        return true;
    }
    
    /** @return the variable name not in list */
    public String getInvalidVarName() {
        return invalidVarName;
    }
    
    /** @return the result of the last {@link #evaluate(String)} call */
    public String getEvaluatedString() {
        return evaluatedString;
    }
    
    public static String zeroPad(final int number,
                                 final int size) {
        // Example: zeroPad(7, 3) gives "007".
        return String.format("%0" + size + "d", number);
    }
    
    /**
     * @param string to check
     * @param variableNames acceptable for inclusion
     * @return true if string contains any of the variable names
     */
    public static boolean stringContainsVariable(final String string,
                                                 final String[] variableNames) {
        for (final String varName : variableNames) {
            if (string.contains("{" + varName + "}")) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * @param string to check
     * @param variableNames acceptable for inclusion
     * @return highest index of any variable name in string
     */
    public static int indexOf(final String string,
                              final String[] variableNames) {
        // Returns -1 when no name occurs. Otherwise it returns the largest first-occurrence
        // position among the names.
        int result = -1;
        for (final String varName : variableNames) {
            final int pos = string.indexOf("{" + varName + "}");
            result = Math.max(result, pos);
        }
        return result;
    }
    
    private String getUserId(final User_Id submissionUserId) {
        // The submission user takes precedence over the request user, and a missing request user
        // becomes an empty string.
        if (null != submissionUserId) {
            return submissionUserId.getTrimmedValue();
        }
        final String user = SessionHolder.getSession().getRequestContext().getUserId();
        return user == null ? "" : user;
    }
}
