package com.norritec.base.domain.batch;

import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.support.context.SessionHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replaces "{name}" variables with run values. Every variable has a long and a short name that map
 * to the same value.
 */
public final class BatchRuntimeVariables {
    /** Names of the batch code variables that can be used */
    public static final String[] BATCH_CODE_NAMES = { "batchCode", "BC" };

    /** Names of the batch number variables that can be used */
    public static final String[] BATCH_NUMBER_NAMES = { "batchNumber", "BN" };

    /** Names of the rerun number variables that can be used */
    public static final String[] RERUN_NUMBER_NAMES = { "rerunNumber", "RN" };

    /** Names of the thread number variables that can be used */
    public static final String[] THREAD_NUMBER_NAMES = { "threadNumber", "TN" };

    /**
     * Names of the run date time variables that can be used
     */
    public static final String[] RUN_DATETIME_NAMES = { "runDateTime",
            "RDT" };

    /** Names of the run date variables that can be used */
    public static final String[] RUN_DATE_NAMES = { "runDate", "RD" };

    /** Names of the run time variables that can be used */
    public static final String[] RUN_TIME_NAMES = { "runTime", "RT" };

    /**
     * Number of digits to use when converting integer variables into strings
     */
    public static final int BATCH_NUMBER_DIGITS = 4;

    /**
     * Number of digits to use when converting integer variables into strings
     */
    public static final int RERUN_NUMBER_DIGITS = 2;

    /**
     * Number of digits to use when converting integer variables into strings
     */
    public static final int THREAD_DIGITS = 3;

    /** Pattern to find variables enclosed in curly braces */
    private static final Pattern VAR_PATTERN = Pattern.compile(
            "\\{.*?\\}");

    /** The regex to use when removing the curly braces from the string */
    private static final String CURLY_BRACES_REGEX = "[\\{\\}]";

    /** The variables this class knows about with values */
    private final Map<String, String> variables =
            new HashMap<String, String>();

    /** The name of first variable that is invalid */
    private String invalidVarName;

    /** The string that has the substituted variables */
    private String evaluatedString;

    /**
     * All values are fixed at construction. Run date and time come from the system date-time at
     * that moment, so every evaluate on this instance uses the same timestamp.
     */
    public BatchRuntimeVariables(BatchThread_Id batchThreadId) {
        // set up all of the variables
        for (String name : BATCH_CODE_NAMES) {
            variables.put(name,
                    batchThreadId.getBatchRunId().getBatchControlId()
                            .getTrimmedValue());
        }

        // Batch number 7 becomes "0007", rerun 1 becomes "01" and thread 12 becomes "012".
        for (String name : BATCH_NUMBER_NAMES)
            variables.put(name, zeroPad(batchThreadId.getBatchRunId()
                    .getBatchNumber().intValue(), BATCH_NUMBER_DIGITS));

        for (String name : RERUN_NUMBER_NAMES)
            variables.put(name, zeroPad(batchThreadId.getBatchRunId()
                    .getBatchRerunNumber().intValue(), RERUN_NUMBER_DIGITS));

        for (String name : THREAD_NUMBER_NAMES)
            variables.put(name, zeroPad(batchThreadId.getBatchThreadNumber()
                    .intValue(), THREAD_DIGITS));

        // run date and time is populated from system date time
        String dateTime = SessionHolder.getSession().getSystemDateTime().toString(
                new DateFormat("yyyyMMddHHmmss"));

        for (String name : RUN_DATETIME_NAMES)
            variables.put(name, dateTime);

        // The first 8 characters of the "yyyyMMddHHmmss" value are the date part.
        for (String name : RUN_DATE_NAMES)
            variables.put(name, dateTime.substring(0, 8));

        // The remaining 6 characters are the HHmmss time part.
        for (String name : RUN_TIME_NAMES)
            variables.put(name, dateTime.substring(8));
    }

    /**
     * Formats a number to a string with leading zeros.
     * 
     * @param number
     *                the number to format
     * @param size
     *                total number of digits to use, zeros will be padded to fill the total
     * @return a string representation of the number with leading zeros added
     */
    public static String zeroPad(int number, int size) {
        // The width is a minimum and wider numbers are not cut. For example, zeroPad(12345, 4)
        // gives "12345" and zeroPad(-5, 3) gives "-05".
        return String.format("%0" + size + "d", number);
    }

    /**
     * Returns whether the string contains any of the variable names, surrounded in curly braces.
     * 
     * @param string
     *                the string to check
     * @param variableNames
     *                the variable names to check
     * @return true if the string contains the variable name surrounded by curly braces
     */
    public static boolean stringContainsVariable(String string,
            String[] variableNames) {
        for (String varName : variableNames)
            if (string.contains("{" + varName + "}"))
                return true;
        return false;
    }

    /**
     * Returns the index of a string contains any of the variable names, surrounded in curly braces.
     * 
     * @param string
     *                the string to check
     * @param variableNames
     *                the variable names to check
     * @return the highest start index found for any of the variable names, or -1 if none of the
     *         variable names are found
     */
    public static int indexOf(String string, String[] variableNames) {
        // Gives the largest start position among the names. For "{BC}_{batchCode}" with
        // BATCH_CODE_NAMES it returns 5.
        int result = -1;
        for (String varName : variableNames) {
            int pos = string.indexOf("{" + varName + "}");
            result = Math.max(result, pos);
        }
        return result;
    }

    /**
     * Evaluates a string and replaces all variables with substituted values.
     * 
     * @param inputString
     *                the string to evaluate
     * @return true if the string was fully evaluated and all variables correctly substituted
     */
    public boolean evaluate(String inputString) {
        // reset the values to start right
        invalidVarName = null;
        // Both results are reset so that a value from an earlier call cannot leak into this one.
        evaluatedString = inputString;

        // now lets search through the string to find any variables
        Matcher matcher = VAR_PATTERN.matcher(inputString);

        // The non-greedy pattern finds each braced token separately, so "{BC}_{TN}" gives two
        // matches. The loop stops at the first unknown name, leaving evaluatedString partly
        // substituted.
        while (matcher.find()) {
            String varString = matcher.group();

            // Every brace is stripped, so a match such as "{{BC}" also yields "BC".
            String varName = varString.replaceAll(CURLY_BRACES_REGEX, "");

            // is this a valid name
            if (!variables.containsKey(varName)) {
                invalidVarName = varName;
                return false;
            }

            // replace the variable
            evaluatedString =
                    evaluatedString.replace(varString,
                            variables.get(varName));
        }

        return true;
    }

    /**
     * Null after an evaluate call that succeeded.
     */
    public String getInvalidVarName() {
        return invalidVarName;
    }

    public String getEvaluatedString() {
        return evaluatedString;
    }
}
