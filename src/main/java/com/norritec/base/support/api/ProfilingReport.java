/*
 * Builds a text report from the profiling lines of a log file. Each line is parsed into a
 * ProfilingEntry, non-profiling lines are skipped, and entries are stored by correlator after a
 * duplicate check. Printing lists the entries in nested execution order while checking for gaps,
 * then totals each method's own time (its elapse minus its direct children's) from largest to
 * smallest, then any warnings. The inner DataValidator shares the entry map and warning list, and
 * the smallest depth it records while reading guides the missing-parent check while printing. main
 * takes the path from its one argument or from standard input and prints to standard out.
 */
package com.norritec.base.support.api;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.math.BigInteger;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ProfilingReport {

    private static Logger logger = LoggerFactory.getLogger(ProfilingReport.class);

    /**
     * Starting value for a key with no running total yet in combineElapseTime.
     */
    private static final Double DOUBLE_ZERO = new Double(0);

    /**
     * Width that elapse strings are left-padded to in the per-method summary lines.
     */
    private static final int ELAPSE_DISPLAY_LENGTH = 20;

    /**
     * Map that contains all of the profiling entries by correlator as the key.
     */
    private final Map<String, ProfilingEntry> allProfileEntriesByCorrelator;

    /**
     * Holds minDepth and per-parent child counts, which persist across calls on the same report
     * instance.
     */
    private final DataValidator dataValidator = new DataValidator();

    /**
     * Filled during printing by the gap checks and written out at the end by printWarnings.
     */
    private final List<String> warnings = new ArrayList<String>();

    public static void main(String[] args) {
        // More than one argument is rejected; zero arguments makes getFilePath prompt on standard
        // input instead.
        if (args.length > 1) {
            throw new IllegalArgumentException("Expecting one argument (input log file to process).  Recived: "
                    + args.length);
        }
        String filePath = getFilePath(args);
        FileReader logFileReader = openInputFile(filePath);

        // ok records that the report completed, so a close failure is thrown only when no earlier
        // exception is already propagating; otherwise it is just logged and the original exception
        // wins.
        Writer consoleWriter = null;
        boolean ok = false;
        try {
            consoleWriter = new OutputStreamWriter(System.out);
            (new ProfilingReport()).printReport(logFileReader, consoleWriter);
            ok = true;
        } finally {
            try {
                if (consoleWriter != null) {
                    consoleWriter.close();
                }
            } catch (IOException e) {
                if (ok) { // only throw if we don't already have a problem being thrown
                    // Resetting ok means a failure closing the reader is then logged, and the
                    // writer-close exception is the one that propagates.
                    ok = false;
                    throw LoggedException.wrap(logger, "Error encountered while printing profiling report.", e);
                } else {
                    logger.error("Error encountered while printing profiling report.", e);
                }
            } finally {
                // The reader is closed in a nested finally, so it is closed even when closing the
                // writer throws.
                try {
                    if (logFileReader != null)
                        logFileReader.close();
                } catch (IOException e) {
                    if (ok) { // only throw if we don't already have a problem being thrown
                        throw LoggedException.wrap(logger, "Error encountered while printing profiling report.", e);
                    } else {
                        logger.error("Error encountered while printing profiling report.", e);
                    }
                }

            }
        }

    }

    private static String getFilePath(String[] args) {
        String filePath = null;
        // The path is read as a single line from standard input after a prompt on standard out.
        if (args.length == 0) {
            BufferedReader standardInputReader = new BufferedReader(new InputStreamReader(System.in));
            System.out.println("Log file location:");
            try {
                filePath = standardInputReader.readLine();
            } catch (IOException e) {
                throw LoggedException.wrap(logger, "Unable to read input line from standard input", e);
            }
        } else {
            filePath = args[0];
        }
        return filePath;
    }

    private static FileReader openInputFile(String filePath) {
        FileReader loggFileReader = null;
        try {
            // The path is normalized, removing "." and ".." segments, before opening; FileReader
            // decodes with the platform default charset.
            loggFileReader = new FileReader(Paths.get(filePath).normalize().toFile());
            return loggFileReader;
        } catch (FileNotFoundException e) {
            throw LoggedException.wrap(logger, "Unable to open input log file:" + filePath, e);
        }
    }

    public ProfilingReport() {
        super();
        allProfileEntriesByCorrelator = new HashMap<String, ProfilingEntry>();
    }

    /**
     * All lines are read into the map before anything is printed, because ordering, parent lookups
     * and self-time subtraction need the complete set. The reader is not closed here; the caller
     * owns it.
     */
    public void printReport(Reader logFileReader, Writer reportWriter) {
        allProfileEntriesByCorrelator.clear();
        BufferedReader bufferedReader = new BufferedReader(logFileReader);
        String lineRead;
        try {
            while ((lineRead = bufferedReader.readLine()) != null) {
                processLine(lineRead);
            }
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Error reading log file for performance entries.", e);
        }

        PrintWriter outputWriter = new PrintWriter(reportWriter);
        printDetailedEntries(outputWriter);
        printUnaccountedForTime(outputWriter);
        printWarnings(outputWriter);
        // The PrintWriter is flushed but not closed, so the caller's writer stays open.
        outputWriter.flush();
    }

    private void printWarnings(PrintWriter outputWriter) {
        if (getWarningsIssued() > 0) {
            outputWriter.println();
            outputWriter.println("The following warnings were encountered:");
            Iterator<String> iter = warnings.iterator();
            while (iter.hasNext()) {
                outputWriter.println(iter.next());
            }
        }
    }

    /**
     * createFromLogLine signals non-profiling lines by throwing NotProfilingEntryException.
     * validateAddEntry runs before the put and throws on a duplicate, so an existing entry is
     * never overwritten.
     */
    private void processLine(String lineRead) {
        ProfilingEntry entry;
        try {
            entry = ProfilingEntry.createFromLogLine(lineRead);
        } catch (ProfilingEntry.NotProfilingEntryException e) {
            // Not a profiling line; skip it.
            return;
        }
        dataValidator.validateAddEntry(entry);
        allProfileEntriesByCorrelator.put(entry.getCorrelator(), entry);
    }

    /**
     * Non-static so it can read the outer entry map and append to the outer warning list.
     */
    private class DataValidator {

        // cannot start out with 0
        private int minDepth = Integer.MAX_VALUE;

        /**
         * Number of children already seen per parent correlator during printing, which visits
         * entries in sort-key order.
         */
        private final Map<String, Long> childCountByParent = new HashMap<String, Long>();

        /**
         * Missing-parent rule: a warning is added only when the parent is not loaded and is deeper
         * than the shallowest depth read. With minDepth 2, a missing parent at depth 2 is taken as
         * a top-level entry of a partial log and ignored, while a missing parent at depth 3 is
         * reported.
         */
        public void validateNoMissingData(ProfilingEntry profilingEntry) {
            String parentCorrelator = profilingEntry.getParentCorrelator();
            // if top level or already found the parent, we know there is no missing data between entries
            // or depth of the parent is less than min depth then this was a top level entry
            if (!StringUtilities.isBlankOrNull(parentCorrelator)) {
                // we should have already found the parent if there was one
                if (!allProfileEntriesByCorrelator.containsKey(parentCorrelator)
                        && ProfilingCorrelator.getDepth(parentCorrelator) > minDepth) {
                    warnings.add("There may be missing log entries. Could not find parent entry with key of "
                            + parentCorrelator + " for entry " + profilingEntry.toLogLine());
                }
            }

            if (!StringUtilities.isBlankOrNull(parentCorrelator)) {
                Long childCount = childCountByParent.get(parentCorrelator);
                if (childCount == null) {
                    childCount = 0L;
                }
                // Sibling rule: this child's position must be one more than the children already
                // counted for its parent. For example, after children 1 and 2, a child numbered 4
                // warns with the correlator expected for 3. The counter is then set to 3, not 4,
                // so it grows by one per child seen.
                int thisEntryCount = ProfilingCorrelator.getCountAmongSiblings(profilingEntry.getCorrelator());
                long expectedCount = childCount.intValue() + 1;
                if (thisEntryCount != expectedCount) {
                    warnings.add("Expecting to find entry with correlator of "
                            + ProfilingCorrelator.getChildCorrelator(parentCorrelator, expectedCount)
                            + " but the next entry was " + profilingEntry.toLogLine());
                }
                childCountByParent.put(parentCorrelator, expectedCount);
            }
        }

        /**
         * A duplicate correlator throws and aborts the whole report. minDepth starts at
         * Integer.MAX_VALUE, so the first entry read always sets it.
         */
        public void validateAddEntry(ProfilingEntry entry) {
            String correlator = entry.getCorrelator();
            if (allProfileEntriesByCorrelator.containsKey(correlator)) {
                throw LoggedException.raised(logger, "Duplicate correlator key (" + correlator + ") for entry "
                        + getDetailedLine(entry));
            }
            int depth = ProfilingCorrelator.getDepth(correlator);
            if (depth < minDepth) {
                minDepth = depth;
            }

        }

    }

    /**
     * Indents three spaces per level below depth 1: depth 1 gets none and depth 3 gets six spaces.
     * A depth of 0 or less also gets none.
     */
    private String getDetailedLine(ProfilingEntry entry) {
        int indentTimes = ProfilingCorrelator.getDepth(entry.getCorrelator()) - 1;
        StringBuffer outputLine = new StringBuffer();
        for (int i = 0; i < indentTimes; i++) {
            outputLine.append("   ");
        }
        outputLine.append(LoggerFactory.getElapsedString(entry.getElapseTime()) + " - " + entry.getCorrelator() + " - "
                + getMethodAndAdditionalMessage(entry));
        return outputLine.toString();
    }

    /**
     * With no additional message only the calling method is returned; otherwise the result is
     * "method : message".
     */
    private String getMethodAndAdditionalMessage(ProfilingEntry entry) {
        String additionalMessage = entry.getAdditionalMessage();
        if (additionalMessage == null) {
            return entry.getCallingMethod();
        }
        return entry.getCallingMethod() + " : " + entry.getAdditionalMessage();
    }

    private void printDetailedEntries(PrintWriter outputWriter) {
        outputWriter.println();
        outputWriter.println("Profiled Method Detail in Nested Order of Execution.");
        outputWriter.println();

        // The TreeMap orders entries by the sort key ProfilingCorrelator derives from each
        // correlator, which gives the nested execution order printed below.
        Map<String, ProfilingEntry> reportLines = new TreeMap<String, ProfilingEntry>();

        Iterator<Map.Entry<String, ProfilingEntry>> iter = allProfileEntriesByCorrelator.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry<String, ProfilingEntry> entry = iter.next();
            String correlator = entry.getKey();

            String sortKey = ProfilingCorrelator.toSortKey(correlator);
            reportLines.put(sortKey, entry.getValue());
        }

        Iterator<ProfilingEntry> detailIter = reportLines.values().iterator();
        while (detailIter.hasNext()) {
            ProfilingEntry profilingEntry = detailIter.next();
            // Validation runs here, in sorted order, because the sibling count depends on visiting
            // children in sequence; warnings therefore come from printing, not from reading.
            dataValidator.validateNoMissingData(profilingEntry);
            outputWriter.println(getDetailedLine(profilingEntry));
        }
    }

    private void printUnaccountedForTime(PrintWriter outputWriter) {
        outputWriter.println();
        outputWriter.println("Methods with Unaccounted Waits");
        outputWriter.println();

        // Maps each correlator to its own time, its elapse less its direct children's, as built
        // below.
        Map<String, Double> discountedEntryElapseTimes = createDiscountedElapsedTimes();

        Map<String, Double> elapseByMethod = new HashMap<String, Double>();
        Map<String, BigInteger> invocationCountByMethod = new HashMap<String, BigInteger>();
        addToElapseAndInvocationsByMethod(discountedEntryElapseTimes, elapseByMethod, invocationCountByMethod);

        List<Map.Entry<String, Double>> sortedValues = new ArrayList<Map.Entry<String, Double>>();
        Iterator<Map.Entry<String, Double>> iter = elapseByMethod.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Double> entry = iter.next();
            sortedValues.add(entry);
        }
        // Sorted ascending by total time; populateOutputLines inserts each line at the front, so
        // the output ends up descending.
        Collections.sort(sortedValues, Map.Entry.comparingByValue());

        List<String> lines = new LinkedList<String>();
        double totalTime = populateOutputLines(lines, invocationCountByMethod, sortedValues);

        Iterator<String> lineIter = lines.iterator();
        while (lineIter.hasNext()) {
            outputWriter.println(lineIter.next());
        }
        outputWriter.println("Total time: " + LoggerFactory.getElapsedString(totalTime));
    }

    /**
     * Returns the sum of all per-method self times. With a root of 10s whose children take 4s and
     * 3s, the self times are 3, 4 and 3, and the total is 10. Each line shows the padded time, the
     * invocation count and the method key.
     */
    private double populateOutputLines(List<String> lines, Map<String, BigInteger> invocationCountByMethod,
            List<Map.Entry<String, Double>> sortedValues) {
        double totalTime = 0;
        Iterator iter = sortedValues.iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Double elapse = (Double) (entry.getValue());
            String method = (String) (entry.getKey());
            double elapseDouble = elapse.doubleValue();
            totalTime += elapseDouble;
            // insert at the front so the lines end up in descending order of elapse time
            lines.add(0, formatElapseString(elapseDouble) + " " + invocationCountByMethod.get(method)
                    + " invocations - " + method);
        }
        return totalTime;
    }

    /**
     * Rows are keyed by the trimmed method text plus any additional message, so one method logged
     * with different messages gives separate rows. Only loaded correlators are summed, and each
     * adds one invocation.
     */
    private void addToElapseAndInvocationsByMethod(Map<String, Double> discountedEntryElapseTimes,
            Map<String, Double> elapseByMethod, Map<String, BigInteger> invocationCountByMethod) {
        Iterator iter = allProfileEntriesByCorrelator.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String correlator = (String) entry.getKey();
            ProfilingEntry profilerEntry = (ProfilingEntry) entry.getValue();

            String method = getMethodAndAdditionalMessage(profilerEntry).trim();
            // Every loaded correlator has a value here, because createDiscountedElapsedTimes adds
            // each entry's own elapse under its key.
            Double additionalElapse = discountedEntryElapseTimes.get(correlator);
            combineElapseTime(elapseByMethod, method, additionalElapse, '+');
            BigInteger existingCount = invocationCountByMethod.get(method);
            existingCount = existingCount == null ? BigInteger.ZERO : existingCount;
            invocationCountByMethod.put(method, existingCount.add(BigInteger.ONE));
        }
    }

    /**
     * Each entry adds its elapse under its own correlator and subtracts it under its parent's. A
     * parent of 10s with children of 4s and 3s ends at 3s, and each child keeps its own value
     * unless it has children too.
     */
    private Map<String, Double> createDiscountedElapsedTimes() {

        Map<String, Double> discountedEntryElapseTimes = new HashMap<String, Double>();
        Iterator iter = allProfileEntriesByCorrelator.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String correlator = (String) entry.getKey();
            ProfilingEntry profilerEntry = (ProfilingEntry) entry.getValue();
            Double entryElapse = profilerEntry.getElapseTime();
            String parentCorrelator = profilerEntry.getParentCorrelator();
            if (!StringUtilities.isBlankOrNull(parentCorrelator)) {
                // A child whose parent was never loaded still creates a negative value under the
                // parent key; it is left out of the totals, because only loaded correlators are
                // summed later.
                combineElapseTime(discountedEntryElapseTimes, parentCorrelator, entryElapse, '-');
            }
            combineElapseTime(discountedEntryElapseTimes, correlator, entryElapse, '+');
        }

        return discountedEntryElapseTimes;
    }

    /**
     * Adds or subtracts entryElapse from the running value for mapKey, starting from zero when the
     * key is absent. Any operator other than '+' or '-' raises a logged error.
     */
    private void combineElapseTime(Map<String, Double> elapseTimes, String mapKey, Double entryElapse, char operator) {
        Double existingEntryElapse = elapseTimes.get(mapKey);
        existingEntryElapse = existingEntryElapse == null ? DOUBLE_ZERO : existingEntryElapse;
        Double newValue = null;
        switch (operator) {
            case '+':
                newValue = new Double(existingEntryElapse.doubleValue() + entryElapse.doubleValue());
                break;
            case '-':
                newValue = existingEntryElapse - entryElapse;
                break;
            default:
                throw LoggedException.raised(logger, "Invalid operator:" + operator);
        }

        elapseTimes.put(mapKey, newValue);
    }

    /**
     * Pads on the left with spaces up to size: a 6-character string at size 20 gets 14 spaces, and
     * a string already at or over size is returned unchanged.
     */
    private String rightJustify(String string, int size) {
        StringBuffer result = new StringBuffer(string);
        int charsToAdd = size - string.length();
        for (int i = 0; i < charsToAdd; i++) {
            result.insert(0, ' ');
        }
        return result.toString();
    }

    private String formatElapseString(double elapse) {
        return rightJustify(LoggerFactory.getElapsedString(elapse), ELAPSE_DISPLAY_LENGTH);
    }

    /**
     * Number of warnings added for issues scanning the file.
     */
    public int getWarningsIssued() {
        return warnings.size();
    }
}
