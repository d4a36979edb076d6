package com.norritec.base.web.common;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.FileAppender;
import org.apache.logging.log4j.core.appender.RandomAccessFileAppender;
import org.apache.logging.log4j.core.appender.RollingFileAppender;
import org.apache.logging.log4j.core.appender.RollingRandomAccessFileAppender;

/**
 * Reads a user's entries from the application log file. The log's file appender writes each
 * entry as <code>userId - transactionId date [thread] level (category) message</code>; the lines
 * that follow an entry without that start (stack traces) belong to it.
 */
public final class UserLogHelper {

    /**
     * The name of the log4j file appender that writes the application log.
     */
    public static final String USER_LOG_APPENDER = "F1";

    private static final Logger logger = LoggerFactory.getLogger(UserLogHelper.class);

    /**
     * The start of an entry: the user id, then " - ".
     */
    private static final Pattern ENTRY_START = Pattern.compile("^(\\S*) - ");

    /**
     * The date of an entry as log4j writes it.
     */
    private static final Pattern ENTRY_DATE = Pattern.compile("(\\d{4}-\\d{2}-\\d{2} \\d{2}[:.]\\d{2}[:.]\\d{2})");

    /**
     * The form of the from and until dates the callers pass.
     */
    private static final String REQUEST_DATE_FORMAT = "MM-dd-yyyy HH:mm:ss";

    private UserLogHelper() {
    }

    /**
     * The file appender of the user log.
     */
    public static final class UserLogFileAppender {
        private final String fileName;

        UserLogFileAppender(String fileName) {
            this.fileName = fileName;
        }

        public String getFileName() {
            return fileName;
        }
    }

    /**
     * @return the appender writing the user log, or null if the logging configuration has no file
     *         appender of that name
     */
    public static UserLogFileAppender getUserAppender() {
        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        Appender appender = context.getConfiguration().getAppender(USER_LOG_APPENDER);
        String fileName = null;
        if (appender instanceof FileAppender) {
            fileName = ((FileAppender) appender).getFileName();
        } else if (appender instanceof RollingFileAppender) {
            fileName = ((RollingFileAppender) appender).getFileName();
        } else if (appender instanceof RandomAccessFileAppender) {
            fileName = ((RandomAccessFileAppender) appender).getFileName();
        } else if (appender instanceof RollingRandomAccessFileAppender) {
            fileName = ((RollingRandomAccessFileAppender) appender).getFileName();
        }
        return fileName == null ? null : new UserLogFileAppender(fileName);
    }

    /**
     * Gives the log entries of a user, oldest first.
     *
     * @param user the user id the entries are written under
     * @param tailSize how many of the last entries to give; 0 for all
     * @param fromDate if given (MM-dd-yyyy HH:mm:ss), only entries from then on
     * @param untilDate if given, only entries up to then
     * @return the entries, each with its continuation lines; empty if there is no log file
     */
    public static List<String> getUserLogEntries(String user, int tailSize, String fromDate, String untilDate) {
        UserLogFileAppender appender = getUserAppender();
        if (appender == null) {
            logger.error("Log file appender '" + USER_LOG_APPENDER + "' not found");
            return Collections.emptyList();
        }
        File file = new File(appender.getFileName());
        if (!file.exists()) {
            logger.error("Log file '" + appender.getFileName() + "' not found (appender = '" + USER_LOG_APPENDER + "')");
            return Collections.emptyList();
        }
        Date from = parseRequestDate(fromDate);
        Date until = parseRequestDate(untilDate);
        LinkedList<String> result = new LinkedList<String>();
        try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            StringBuilder entry = null;
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher start = ENTRY_START.matcher(line);
                if (start.find()) {
                    addEntry(result, entry, tailSize);
                    entry = start.group(1).equals(user) && isInRange(line, from, until) ? new StringBuilder(line) : null;
                } else if (entry != null) {
                    entry.append('\n').append(line);
                }
            }
            addEntry(result, entry, tailSize);
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Unable to read log file '" + file + "'", e);
        }
        return new ArrayList<String>(result);
    }

    private static void addEntry(LinkedList<String> result, StringBuilder entry, int tailSize) {
        if (entry == null) {
            return;
        }
        result.add(entry.toString());
        if (tailSize > 0 && result.size() > tailSize) {
            result.removeFirst();
        }
    }

    private static boolean isInRange(String line, Date from, Date until) {
        if (from == null && until == null) {
            return true;
        }
        Matcher matcher = ENTRY_DATE.matcher(line);
        if (!matcher.find()) {
            return false;
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(matcher.group(1).replace('.', ':'));
        } catch (ParseException e) {
            return false;
        }
        return (from == null || !date.before(from)) && (until == null || !date.after(until));
    }

    private static Date parseRequestDate(String value) {
        if (StringUtilities.isBlankOrNull(value)) {
            return null;
        }
        try {
            return new SimpleDateFormat(REQUEST_DATE_FORMAT).parse(value.trim());
        } catch (ParseException e) {
            throw LoggedException.wrap(logger, "Invalid date '" + value + "', expected " + REQUEST_DATE_FORMAT, e);
        }
    }
}
