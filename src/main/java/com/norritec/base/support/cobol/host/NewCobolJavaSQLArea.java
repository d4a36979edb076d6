/*
 * Maps a COBOL-owned SQL area, given as a native address and length, onto Java strings and byte
 * buffers in a single pass in the constructor. Fields are read in the fixed order of the COBOL
 * layout: program name, a pointer to the common area, a skipped block of null-indicator pointers,
 * the SQL name, the fixed-size SQL text, then pointers to the metadata, input and output areas.
 * Later calls read from the buffers kept here. The SQL text is read for logging, and the statement
 * metadata is fetched once from a shared cache keyed by program and internal SQL name, then held
 * in a field.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.host.sql.CobolSQLMetaData;
import com.norritec.base.support.cobol.host.sql.CobolSQLMetaDataCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * The COBOL SQL Area for JAVA.
 */
public class NewCobolJavaSQLArea {
    /**
     * Width of the name at the start of the metadata area; this internal name, not the SQL name,
     * is the cache key in getMetadata.
     */
    public static final int INTERNAL_SQL_NAME_SIZE = 20;

    private static final int INITIAL_LOG_STRING_BUFFER_SIZE = 2048;

    private static final Logger logger = LoggerFactory.getLogger(NewCobolJavaSQLArea.class);

    // The sizes below describe the layout of the COBOL SQL area and must match it.

    private static final int INT_SIZE = 4;
    private static final int POINTER_SIZE = 16;
    private static final int PROGRAM_NAME_SIZE = 10;
    private static final int MAX_INDICATOR_GROUPS = 5;
    /**
     * The constructor steps over this block without reading it; it is 4 + 5 × 16 = 84 bytes.
     */
    private static final int NULL_INDICATORS_BUFFER_SIZE = INT_SIZE
            + (MAX_INDICATOR_GROUPS * POINTER_SIZE);

    private static final int SQL_NAME_SIZE = 20;

    /**
     * The SQL text sits in place in the area at this fixed width, padded out; the constructor
     * keeps a view of the span and then steps past it.
     */
    private static final int SQL_STRING_SIZE = 20000;

    /**
     * These defaults appear in the constructor's error message if reading fails before the real
     * names are read.
     */
    private String programName = "unkown";

    private String sqlName = "unknown";

    private String internalSqlName;

    private final CobolSQLCommonArea commonArea;

    private final CobolByteBuffer inBuffer;

    private final CobolByteBuffer outBuffer;

    private final CobolByteBuffer metadataBuffer;

    private final CobolByteBuffer sqlByteBuffer;

    /**
     * Filled on the first getMetadata call and reused after that.
     */
    private CobolSQLMetaData metadata;

    /**
     * Reads the SQL area at the given COBOL pointer.
     *
     * @param sqlAreaPtr
     */
    public NewCobolJavaSQLArea(long sqlAreaPtr, long sqlAreaLen, boolean isDynamic) {

        // Any failure, such as a bad pointer or a short area, is rethrown wrapped with the names
        // read so far; a failure after the program name is read still reports the real program.
        try {
            // wrap the COBOL SQL area
            CobolByteBuffer buffer = CobolByteBuffer.create(sqlAreaPtr, sqlAreaLen);

            // Now populate the SQL Structure by reading all the offsets from the COBOL
            // structure area one by one.
            programName = buffer.readTrimmedASCIIString(PROGRAM_NAME_SIZE);
            // Each readPointer consumes one pointer slot and returns a buffer over the area it
            // points to, so these reads must keep the layout order.
            commonArea = new CobolSQLCommonArea(buffer.readPointer());
            buffer.skip(NULL_INDICATORS_BUFFER_SIZE);
            sqlName = buffer.readTrimmedASCIIString(SQL_NAME_SIZE);

            // The text is taken as its own view, and the skip then moves the area position past
            // it, so the next pointer read lands on the metadata pointer.
            sqlByteBuffer = buffer.slice(SQL_STRING_SIZE);
            buffer.skip(SQL_STRING_SIZE);
            metadataBuffer = buffer.readPointer();
            // Reading the name advances the metadata buffer, so it is rewound to let the cache
            // parse the area from its start.
            internalSqlName = metadataBuffer.readTrimmedASCIIString(INTERNAL_SQL_NAME_SIZE);
            metadataBuffer.rewind();

            inBuffer = buffer.readPointer();
            outBuffer = buffer.readPointer();
        } catch (Throwable e) {
            throw LoggedException.wrap(logger, "Error constructing SQL area for program " + programName + " sql "
                    + sqlName, e);
        }
    }

    public NewCobolJavaSQLArea(long sqlAreaPtr, long sqlAreaLen) {
        this(sqlAreaPtr, sqlAreaLen, false);
    }

    public String getProgramName() {
        return programName;
    }

    public CobolSQLCommonArea getCommonArea() {
        return commonArea;
    }

    protected CobolByteBuffer getSqlByteBuffer() {
        return sqlByteBuffer;
    }

    public String getCommentedSQLString() {

        // rewind so the whole SQL text is read from the start
        getSqlByteBuffer().rewind();

        String sql = getSqlByteBuffer().readTrimmedString(getSqlByteBuffer().limit());

        boolean disableComments = ApplicationProperties.getNullableBooleanProperty("ouaf.sql.disable_comments");
        if (!disableComments) {
            return sql + " /* SQL for COBOL program '" + getProgramName() + "', SQL name '"
                    + getSqlName() + "' */";
        } else
            return sql;
    }

    /**
     * Returns the statement meta data for this COBOL SQL area.
     */
    public CobolSQLMetaData getMetadata() {

        // Only the first call reaches the cache; later calls return the held object.
        if (metadata != null)
            return metadata;

        // A null pointer is only logged at debug level, and the cache is still called with it.
        if (metadataBuffer == null) {
            logger.debug("The cobol SQL Meta data pointer is null for program " + programName
                    + " SQL " + sqlName);
        }

        metadata = CobolSQLMetaDataCache.get(programName, internalSqlName, metadataBuffer);
        return metadata;
    }

    public String getSqlName() {
        return sqlName;
    }

    public CobolByteBuffer getOutBuffer() {
        return outBuffer;
    }

    public CobolByteBuffer getInBuffer() {
        return inBuffer;
    }

    /**
     * Builds a multi-line message: a header with the action, program and SQL name, then the
     * commented SQL, then what the metadata appends for this area; it rewinds the SQL buffer and
     * resolves the metadata as it does so.
     */
    public String logString(String action) {
        StringBuffer buffer = new StringBuffer(INITIAL_LOG_STRING_BUFFER_SIZE);
        buffer.append("SQL execution '" + action + "' request for cobol program '"
                + getProgramName() + "' SQL name '" + getSqlName() + "'");

        buffer.append("\n");
        buffer.append("  SQL from cobol: ");
        buffer.append(getCommentedSQLString());

        buffer.append("\n");

        getMetadata().addToLogString(buffer, this);
        return buffer.toString();
    }

    /**
     * Same layout as the one-argument form, but the given buffer is also passed to the metadata's
     * log step.
     */
    public String logString(String action, CobolByteBuffer byteBuffer) {
        StringBuffer buffer = new StringBuffer(INITIAL_LOG_STRING_BUFFER_SIZE);
        buffer.append("SQL execution '" + action + "' request for cobol program '"
                + getProgramName() + "' SQL name '" + getSqlName() + "'");

        buffer.append("\n");
        buffer.append("  SQL from cobol: ");
        buffer.append(getCommentedSQLString());

        buffer.append("\n");

        getMetadata().addToLogString(buffer, this, byteBuffer);
        return buffer.toString();
    }

    public String getInternalSQLName() {
        return internalSqlName;
    }

}
