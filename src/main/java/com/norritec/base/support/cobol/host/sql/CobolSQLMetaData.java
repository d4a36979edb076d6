package com.norritec.base.support.cobol.host.sql;

import com.norritec.base.support.cobol.AbstractCobolSQLProcess;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.host.NewCobolJavaSQLArea;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A structure to hold all data in the host's SQL metadata buffer. This includes all information
 * about the SQL statements input and output parameters.
 */
public class CobolSQLMetaData {
    public static final int PARAMETER_COUNT_BYTE_SIZE = 4;

    private static final Logger logger = LoggerFactory.getLogger(CobolSQLMetaData.class);
    private static final Pattern BIND_NAME_REGEX = Pattern.compile(":([\\w-]*)");
    private static final int FETCH_SIZE_BYTE_SIZE = 8;

    //map of input param metadata by name
    private final Map<String, CobolSQLParamMetaData> inputsMDByName = new HashMap<String, CobolSQLParamMetaData>();

    //this is the list for the mdInputsByName
    private final List<CobolSQLParamMetaData> mdInputs = new ArrayList<CobolSQLParamMetaData>();

    //this is a list of the MDOutputs required 
    private final List<CobolSQLParamMetaData> mdOutputs = new ArrayList<CobolSQLParamMetaData>();

    private String nonDynamicIndexedSQL;

    private List<CobolSQLParamMetaData> nonDynamicIndexedMDs;

    private int fetchSize;

    private static final int VARCHAR_LENGTH_LENGTH = 4;

    /**
     * Construct a cobolSQLMetaData obeject by 'parsing' out the data in the meta data byte buffer
     * @param mdBuffer    The metadata buffer from which the input parameters should be created.
     */
    public CobolSQLMetaData(CobolByteBuffer mdBuffer) {
        // A null buffer leaves no inputs or outputs and a fetch size of 0.
        if (mdBuffer == null) {
            return;
        }
        //inputs 
        createInputParamMeta(mdBuffer);
        // outputs 
        createOutputParamMeta(mdBuffer);
    }

    /*
     * Creates the logical meta-data input parameters for passing into the expanded query.
     */
    private void createInputParamMeta(CobolByteBuffer mdBuffer) {
        // skip the 20-byte header
        mdBuffer.skip(20);

        long numInputs = mdBuffer.readInt();
        int i = 0; //used for index reference in case of errors 
        CobolSQLParamMetaData paramMetadata = null; //used for errorReporting
        try {
            // start after the 'numtuples' or numInputs
            int offset = PARAMETER_COUNT_BYTE_SIZE;
            for (i = 0; i < numInputs; i++) {
                paramMetadata = CobolSQLParamMetaData.newInputParamMetaData(mdBuffer, offset);
                offset += paramMetadata.getTotalInputSize();

                // add to sql indexed params and collection of mds
                inputsMDByName.put(paramMetadata.getName(), paramMetadata);
                mdInputs.add(paramMetadata);
            }
        } catch (Exception e) {
            errorCreatingMD(numInputs, "input", i, paramMetadata, e);
        }
    }

    /**
     * When creating a parameter throws, paramMetadata still holds the previous one. The name shown
     * may then be the last parameter read, while the index is the failing one, 1-based: a failure
     * on the third of five reads 3/5.
     */
    private void errorCreatingMD(long numParams, String ioType, int zeroBasedIndex,
            CobolSQLParamMetaData paramMetadata, Exception e) {
        String name = paramMetadata == null ? "(Unkown)" : paramMetadata.getName();
        throw LoggedException.wrap(logger, "Error creating " + ioType + " parameter data for  " + name + ": "
                + (zeroBasedIndex + 1) + "/" + numParams, e);
    }

    /*
     * Creates a List containg the SQLParamMetadata objects that hold all the information for binding values
     * to their JDBC equivilants.
     */
    private void createOutputParamMeta(CobolByteBuffer mdBuffer) {
        // No bytes after the inputs means there is no outputs section, so mdOutputs stays empty
        // and fetch size stays 0.
        if (mdBuffer.isAtEnd()) {
            return;
        }

        // skip the 20-byte header
        mdBuffer.skip(20);

        long numOutputs = mdBuffer.readInt();
        int i = 0; //used for index reference in case of errors 
        CobolSQLParamMetaData paramMetadata = null; //used for error reporting 
        try {
            // start after the 'numtuples' or numOutputs
            int offset = PARAMETER_COUNT_BYTE_SIZE;
            for (i = 0; i < numOutputs; i++) {
                paramMetadata = CobolSQLParamMetaData.newOutputParamMetaData(mdBuffer, offset, i + 1);
                offset += paramMetadata.getTotalOutputSize();

                // add to collection of mds
                mdOutputs.add(paramMetadata);
            }
        } catch (Exception e) {
            errorCreatingMD(numOutputs, "output", i, paramMetadata, e);
        }

        // metadata contains extra information when open reader
        if (!mdBuffer.isAtEnd()) {
            // An 8-byte signed field that follows the outputs only for an open-reader statement;
            // otherwise fetch size stays 0.
            fetchSize = (int) mdBuffer.readS9Integer(FETCH_SIZE_BYTE_SIZE);
        }
    }

    /**
     *  Bind the inputs to a jdbc process
     *         
     *  @param process The process to bind the inputs
     *  @param sqlArea  The COBOL SQL area 
     *  @param inBuffer The COBOL input byte buffer
     */
    public void bindInputsAndSQL(AbstractCobolSQLProcess process, NewCobolJavaSQLArea sqlArea, CobolByteBuffer inBuffer) {

        List<CobolSQLParamMetaData> indexedMDs;
        String indexedSQL;

        // Indexed SQL is built once per metadata object from the first area's SQL text and reused
        // by every later call, so later areas' SQL text is not reread. The lock makes the list and
        // the SQL visible together to other threads.
        synchronized (this) {
            if (nonDynamicIndexedSQL == null) {
                nonDynamicIndexedMDs = new ArrayList<CobolSQLParamMetaData>();
                String namedSQL = sqlArea.getCommentedSQLString();
                nonDynamicIndexedSQL = createIndexedSQL(namedSQL, nonDynamicIndexedMDs);
            }
            indexedMDs = nonDynamicIndexedMDs;
            indexedSQL = nonDynamicIndexedSQL;
        }
        process.setSql(indexedSQL);
        Map<String, Object> values = getValuesByName(inBuffer);
        bindInputs(process, indexedMDs, values);
    }

    /**
     * Sets the SQL text that is held in the sqlArea, and binds the inputs to the cobol byte buffer
     * that is passed in.
     * 
     * @param process The process to which data should be bound.
     * @param sqlArea The SQL area to use as the source.
     * @param inBuffer The input data buffer.
     */
    public void bindDynamicInputsAndSQL(AbstractCobolSQLProcess process, NewCobolJavaSQLArea sqlArea,
            CobolByteBuffer inBuffer) {
        String theSQL = sqlArea.getCommentedSQLString();
        process.setSql(theSQL, "Y");
        Map<String, Object> valuesByName = getValuesByName(inBuffer);
        // Dynamic SQL binds every input once in metadata order, not in the order names appear in
        // the SQL.
        bindInputs(process, mdInputs, valuesByName);
    }

    /**
     * Extracts and builds up data as a map of names to values form a cobol buffer according to metadata.
     */
    private Map<String, Object> getValuesByName(CobolByteBuffer inBuffer) {
        Map<String, Object> values = new HashMap<String, Object>();
        String name = null;
        try {
            // Every input is read from the buffer whether or not the SQL uses it. With a repeated
            // name, only the last parameter of that name is read.
            for (CobolSQLParamMetaData each : inputsMDByName.values()) {
                name = each.getName();
                values.put(name, each.valueToBind(inBuffer));
            }
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Error getting input " + name + " value to bind", e);
        }
        return values;
    }

    /**
     *  Bind parts of this object's inputs to a JDBC process
     *  
     *  @param process    The process to bind the inputs from this metadata object
     *  @param theIndexedMDParams The indexed md params to bind to the process
     *  @param valuesByName  A map of names to values.  
     */
    private void bindInputs(AbstractCobolSQLProcess process, List<CobolSQLParamMetaData> theIndexedMDParams,
            Map<String, Object> valuesByName) {

        CobolSQLParamMetaData paramMD = null;
        try {

            for (Iterator<CobolSQLParamMetaData> iter = theIndexedMDParams.iterator(); iter.hasNext();) {
                paramMD = iter.next();
                String name = paramMD.getName();
                // A name missing from the map binds null.
                Object value = valuesByName.get(name);
                paramMD.bindToProcess(process, value);
            }
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Error binding input " + paramMD, e);
        }
    }

    // replaces all bind names with ?s and returns small list of MDs for indexes used
    private String createIndexedSQL(String namedSQL, List<CobolSQLParamMetaData> indexedParams) {
        // Every colon followed by word characters or hyphens is a bind name, including one inside
        // a quoted literal. 'WHERE A = :W-ID OR B = :W-ID' becomes 'WHERE A = ? OR B = ?', with
        // the W-ID metadata listed twice in order of appearance. A name with no input metadata
        // fails the statement.
        Matcher matcher = BIND_NAME_REGEX.matcher(namedSQL);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            String name = matcher.group(1);
            matcher.appendReplacement(buffer, "?");
            CobolSQLParamMetaData inputParamMD = inputsMDByName.get(name);
            if (inputParamMD == null) {
                throw LoggedException
                        .raised(logger, "No input MD defined for field '" + name + "' used in SQL");
            }
            // collect the input metadata in bind order
            indexedParams.add(inputParamMD);
        }
        matcher.appendTail(buffer);
        return buffer.toString().trim();
    }

    /**
     *  Populate a COBOL outputs area with values retrieved from the JDBC SQL process.
     * 
     *  @param process The SQL xre-process to extract the outputs from 
     */
    public void populateOutputs(AbstractCobolSQLProcess process, CobolByteBuffer outBuffer) {
        CobolSQLParamMetaData metadata = null;
        try {
            for (Iterator<CobolSQLParamMetaData> iter = mdOutputs.iterator(); iter.hasNext();) {
                metadata = (iter.next());
                metadata.populateOutput(process, outBuffer);
            }
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Error binding output " + metadata + "\n MetaData :" + toString(),
                    e);
        }
    }

    /**
     *  Populate a COBOL outputs area with values retrieved from the JDBC SQL process when used for
     *  array fetch.
     * 
     *  @param process The SQL xre-process to extract the outputs from 
     *  @param resultSize 
     */
    public void populateArrayOutputs(AbstractCobolSQLProcess process, CobolByteBuffer outBuffer, int resultSize) {

        CobolSQLParamMetaData metadata = null;
        // mdOutputs.size() / fetchSize is taken as the number of outputs per row. With 3 columns
        // and fetch size 10 there are 30 entries, and a result size of 4 populates the first 12.
        long paramCount = (long) resultSize * ((mdOutputs.size() / fetchSize));
        try {
            for (int i = 0; i < paramCount; i++) {
                metadata = mdOutputs.get(i);
                metadata.populateOutput(process, outBuffer);
            }
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Error binding output " + metadata + "\n MetaData :" + toString(),
                    e);
        }
        // The returned row count goes into the last 8 bytes of the output buffer, after the row
        // data.
        outBuffer.position(outBuffer.limit() - FETCH_SIZE_BYTE_SIZE);
        outBuffer.writeS9Integer(resultSize, FETCH_SIZE_BYTE_SIZE);
    }

    /**
     * Log a set of the output data retrieved from the JDBC SQL process to the
     * log buffer
     * @param process - The SQL xre-process to extract the outputs from
     * @param logBuffer - The buffer which log text should be appended to 
     */
    public void logOutputs(AbstractCobolSQLProcess process, StringBuffer logBuffer) {

        CobolSQLParamMetaData metadata = null;
        try {
            for (Iterator<CobolSQLParamMetaData> iter = mdOutputs.iterator(); iter.hasNext();) {
                metadata = (iter.next());
                logBuffer.append("\n");
                metadata.logOutput(process, logBuffer);
            }
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Error binding output " + metadata + "\n MetaData :" + toString(),
                    e);
        }
    }

    /**
     * Debug on metadata
     * 
     * @return String
     * @see java.lang.Object#toString() 
     */
    public String toString() {
        // Also used in output error messages to show the full metadata.
        StringBuffer buffer = new StringBuffer("SQL Metadata {\n  inputs: [\n");
        appendParamsToDebugStringBuffer(buffer, mdInputs);
        buffer.append("],\n  outputs: [\n");
        appendParamsToDebugStringBuffer(buffer, mdOutputs);
        buffer.append("]}");
        return buffer.toString();
    }

    private void appendParamsToDebugStringBuffer(StringBuffer buffer, Collection<CobolSQLParamMetaData> params) {
        Iterator<CobolSQLParamMetaData> iter = params.iterator();
        while (iter.hasNext()) {
            CobolSQLParamMetaData paramMD = iter.next();
            buffer.append("    ");
            paramMD.debugOn(buffer);
            if (iter.hasNext()) {
                buffer.append(",");
            }
            buffer.append("\n");
        }
    }

    /**
     * Add meta data information to given log string 
     * @param buffer The buffer in which the logstring should be added 
     */
    public void addToLogString(StringBuffer buffer, NewCobolJavaSQLArea area) {
        String sql;
        synchronized (this) {
            // Null until bindInputsAndSQL has run for this metadata, so dynamic statements log
            // null here.
            sql = nonDynamicIndexedSQL;
        }
        buffer.append("  Indexed SQL from metadata: " + sql);
        buffer.append("\n  Inputs:");
        Iterator<CobolSQLParamMetaData> iter = inputsMDByName.values().iterator();
        while (iter.hasNext()) {
            CobolSQLParamMetaData paramMD = iter.next();
            buffer.append("\n");
            try {
                // Failures are written into the log text so that building the log never throws.
                paramMD.addToLogString(buffer, area.getInBuffer());
            } catch (Exception e) {
                buffer.append("\tUnable to get info for " + paramMD.getName());
            }
        }
    }

    /**
     * Add meta data information to given log string 
     * @param buffer The buffer in which the logstring should be added 
     */
    public void addToLogString(StringBuffer buffer, NewCobolJavaSQLArea area, CobolByteBuffer byteBuffer) {
        String sql;
        synchronized (this) {
            sql = nonDynamicIndexedSQL;
        }
        buffer.append("  Indexed SQL from metadata: " + sql);
        buffer.append("\n  Input: ");
        Iterator<CobolSQLParamMetaData> iter = inputsMDByName.values().iterator();
        while (iter.hasNext()) {
            CobolSQLParamMetaData paramMD = iter.next();
            buffer.append("\n");
            try {
                paramMD.addToLogString(buffer, byteBuffer);
            } catch (Exception e) {
                buffer.append("\tUnable to get info for " + paramMD.getName());
            }
        }
    }

    /**
  * @return fetch size
  */
    public int getFetchSize() {
        return this.fetchSize;
    }

    /**
     * @return Total length of bytes expected for data used in each InBuffer entry, excludes length of PARAMETER_COUNT_BYTE_SIZE
     */
    public int getInBufferEntryLength() {
        int result = 0;
        for (CobolSQLParamMetaData meta : mdInputs) {
            // Each input takes its size plus 2 bytes, and a VC input 4 more for its length. An
            // input of size 10 and a VC of size 5 give 12 + 11 = 23.
            if (meta.getType().equals("VC")) {
                result += VARCHAR_LENGTH_LENGTH;
            }
            result += meta.getSize() + 2;
        }
        return result;
    }
}
