package com.norritec.base.api.batch.file.csv;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Formats CSV records as text, the counterpart of {@link StandardCSVRecordReader}. A value is enclosed in double
 * quotes (with embedded quotes doubled) when it contains the separator, a quote or a line break, or starts with
 * whitespace, so that the reader gives back exactly the value written. A null value is an empty column.
 */
public class StandardCSVRecordWriter {

    private static final Logger logger = LoggerFactory.getLogger(StandardCSVRecordWriter.class);

    private static final char QUOTE = '"';
    private static final String DEFAULT_SEPARATOR = ",";

    private final String separator;

    /**
     * @param separator the column separator; null or empty means a comma
     */
    public StandardCSVRecordWriter(String separator) {
        String sep = (separator == null || separator.isEmpty()) ? DEFAULT_SEPARATOR : separator;
        if (sep.indexOf(QUOTE) >= 0) {
            throw LoggedException.raised(logger, "CSV record writer cannot use a column separator containing a double quote (\")");
        }
        this.separator = sep;
    }

    /**
     * Creates a writer with the comma separator.
     */
    public StandardCSVRecordWriter() {
        this(DEFAULT_SEPARATOR);
    }

    public String getSeparator() {
        return separator;
    }

    /**
     * @return the record as one CSV line (without line terminator; quoted values may hold line breaks)
     */
    public String getString(CSVRecord record) {
        StringBuilder line = new StringBuilder();
        int columns = record.getNumberOfColumns();
        for (int i = 0; i < columns; i++) {
            if (i > 0) {
                line.append(separator);
            }
            appendValue(line, record.getString(i));
        }
        return line.toString();
    }

    private void appendValue(StringBuilder line, String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        if (!needsQuotes(value)) {
            line.append(value);
            return;
        }
        line.append(QUOTE);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == QUOTE) {
                line.append(QUOTE);
            }
            line.append(c);
        }
        line.append(QUOTE);
    }

    private boolean needsQuotes(String value) {
        return value.contains(separator) || value.indexOf(QUOTE) >= 0 || value.indexOf('\n') >= 0
                || value.indexOf('\r') >= 0 || Character.isWhitespace(value.charAt(0));
    }
}
