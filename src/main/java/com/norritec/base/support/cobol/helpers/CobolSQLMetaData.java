/*
 * Parses a metadata buffer into input and output parameter descriptors, then uses them at run time
 * to bind SQL inputs and unpack results. Static SQL has its :name placeholders replaced by ? once,
 * recording which descriptor each position uses, while dynamic SQL gets its ordering from the
 * dynamic SQL area. Input values are decoded by name and bound in placeholder order, and outputs
 * are written in declaration order. The cached SQL and its descriptor list are guarded by this
 * object's lock.
 */
package com.norritec.base.support.cobol.helpers;

import com.norritec.base.support.cobol.AbstractCobolSQLProcess;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.host.CobolDynamicSQLArea;
import com.norritec.base.support.cobol.host.CobolJavaSQLArea;
import com.norritec.base.support.cobol.host.CobolSQLNullIndicators;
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
 * Encapsulates all the Meta Data surrounding SQL, and is responsible for binding the SQL at run time.
 * 
 * @ThreadSafe
 */
public class CobolSQLMetaData {
  private static final Logger logger = LoggerFactory.getLogger(CobolSQLMetaData.class);
  /**
   * Captures the name after a colon, made of word characters and hyphens, so COBOL-style names
   * such as :CUST-ID match whole.
   */
  private static final Pattern BIND_NAME_REGEX = Pattern.compile(":([\\w-]*)");

  /**
   * Duplicate names keep the last descriptor here, while mdInputs keeps every one.
   */
  private final Map<String, CobolSQLParamMetaData> inputsMDByName = new HashMap<String, CobolSQLParamMetaData>();
  private final List<CobolSQLParamMetaData> mdInputs = new ArrayList<CobolSQLParamMetaData>();
  private final List<CobolSQLParamMetaData> mdOutputs = new ArrayList<CobolSQLParamMetaData>();

  // Lazy Loaded fields
  private String nonDynamicIndexedSQL;
  /**
   * Descriptor for each ? in nonDynamicIndexedSQL, in the same order, so a name used twice appears
   * twice.
   */
  private List<CobolSQLParamMetaData> nonDynamicIndexedMDs;

  public CobolSQLMetaData(CobolByteBuffer mdBuffer) {
    // A null buffer leaves all collections empty, so nothing is bound and no outputs are written.
    if (mdBuffer == null) { // There are no inputs or outputs to bind
      return; // Make sure we exit here before calling methods like createInputParamMeta
    }
    createInputParamMeta(mdBuffer);
    createOutputParamMeta(mdBuffer);
  }

  private void createInputParamMeta(CobolByteBuffer mdBuffer) {
    long numInputs = mdBuffer.readInt();
    int inputByteLength = 0;
    CobolSQLParamMetaData paramMetadata = null;
    int i = 0;
    try {
      for (; i < numInputs; ++i) {
        paramMetadata = CobolSQLParamMetaData.newInputParamMetaData(mdBuffer, inputByteLength);
        // Running offset: each descriptor receives the total input size of all earlier ones, so a
        // string of size 20 first in the list pushes the next one to 24.
        inputByteLength += paramMetadata.getTotalInputSize();
        inputsMDByName.put(paramMetadata.getName(), paramMetadata);
        mdInputs.add(paramMetadata);
      }
    } catch (Exception e) {
      // errorCreatingMD always throws, so a parse failure means the constructor never returns an
      // instance.
      errorCreatingMD(numInputs, "input", i, paramMetadata, e);
    }
  }

  private void errorCreatingMD(long numParams, String ioType, int zeroBasedIndex,
      CobolSQLParamMetaData paramMetadata, Exception e) {
    // paramMetadata holds the most recently created descriptor, or null if none was; the position
    // is one-based, so a failure at i = 2 of 5 reads 3/5.
    String name = paramMetadata == null ? "(Unkown)" : paramMetadata.getName();
    throw LoggedException.wrap(logger, "Error creating " + ioType + " parameter data for  " + name + ": "
        + (zeroBasedIndex + 1) + "/" + numParams, e);
  }

  /** Output params come after all input params **/
  private void createOutputParamMeta(CobolByteBuffer mdBuffer) {
    // A buffer ending right after the inputs means a statement with no outputs.
    if (mdBuffer.isAtEnd()) { // No more data, so there are no outputs
      return;
    }
    long numOutputs = mdBuffer.readInt();
    // Output offsets start again from zero, since outputs are laid out in their own buffer.
    int outputByteLength = 0;
    CobolSQLParamMetaData paramMetadata = null;
    int i = 0;
    try {
      for (; i < numOutputs; ++i) {
        paramMetadata = CobolSQLParamMetaData.newOutputParamMetaData(mdBuffer, outputByteLength);
        outputByteLength += paramMetadata.getTotalOutputSize();
        mdOutputs.add(paramMetadata);
      }
    } catch (Exception e) {
      errorCreatingMD(numOutputs, "output", i, paramMetadata, e);
    }
  }

  public void bindInputsAndSQL(AbstractCobolSQLProcess process, CobolByteBuffer namedSQLBuffer,
      CobolByteBuffer inBuffer, CobolSQLNullIndicators indicators) {
    final List<CobolSQLParamMetaData> indexedMDs;
    final String indexedSQL;
    synchronized (this) {
      // Built on the first call only; later calls reuse the cached SQL and ignore namedSQLBuffer.
      // The SQL field is set last, so if createIndexedSQL throws it stays null and the next call
      // rebuilds with a fresh list.
      if (nonDynamicIndexedSQL == null) { // Lazy load
        this.nonDynamicIndexedMDs = new ArrayList<>();
        String namedSQL = namedSQLBuffer.readTrimmedString(namedSQLBuffer.limit());
        this.nonDynamicIndexedSQL = createIndexedSQL(namedSQL, nonDynamicIndexedMDs);
      }
      // Copied to locals under the lock so the rest of the call works outside it on a consistent
      // pair.
      indexedMDs = this.nonDynamicIndexedMDs;
      indexedSQL = this.nonDynamicIndexedSQL;
    }
    process.setSql(indexedSQL);
    // Every declared input is decoded, including any the SQL does not use.
    Map<String, Object> valuesByName = getValuesByName(inBuffer);
    bindInputs(process, indexedMDs, valuesByName, indicators);
  }

  public void bindDynamicInputsAndSQL(AbstractCobolSQLProcess process, String theSQL, CobolByteBuffer inBuffer,
      CobolSQLNullIndicators indicators, CobolDynamicSQLArea dynamicInfo) {
    // The dynamic area picks and orders descriptors from the declared inputs, and the SQL text is
    // used without placeholder rewriting.
    List<CobolSQLParamMetaData> indexedMDParams = dynamicInfo.getIndexedMDParams(mdInputs);
    process.setSql(theSQL, "Y");
    Map<String, Object> valuesByName = getValuesByName(inBuffer);
    bindInputs(process, indexedMDParams, valuesByName, indicators);
  }

  private Map<String, Object> getValuesByName(CobolByteBuffer inBuffer) {
    Map<String, Object> values = new HashMap<String, Object>();
    CobolSQLParamMetaData paramMD = null;
    try {
      // HashMap iteration order is unspecified, so inputs are decoded in no fixed order.
      for (Iterator<CobolSQLParamMetaData> iter = inputsMDByName.values().iterator(); iter.hasNext();) {
        paramMD = iter.next();
        values.put(paramMD.getName(), paramMD.valueToBind(inBuffer));
      }
      return values;
    } catch (Throwable e) {
      if (paramMD == null) {
        throw LoggedException.wrap(logger, "Error getting input value to bind- paramMD is null", e);
      }
      throw LoggedException.wrap(logger, "Error getting input " + paramMD.getName() + " value to bind", e);
    }
  }

  private void bindInputs(AbstractCobolSQLProcess process, List<CobolSQLParamMetaData> theIndexedMDParams,
      Map<String, Object> valuesByName, CobolSQLNullIndicators indicators) {
    CobolSQLParamMetaData paramMD = null;
    try {
      for (Iterator<CobolSQLParamMetaData> iter = theIndexedMDParams.iterator(); iter.hasNext();) {
        paramMD = iter.next();
        String name = paramMD.getName();
        // A name missing from the map yields null, which is still passed to bindToProcess.
        Object value = valuesByName.get(name);
        paramMD.bindToProcess(process, value, indicators);
      }
    } catch (Throwable e) {
      throw LoggedException.wrap(logger, "Error binding input " + paramMD, e);
    }
  }

  private String createIndexedSQL(String namedSQL, List<CobolSQLParamMetaData> indexedParams) {
    Matcher matcher = BIND_NAME_REGEX.matcher(namedSQL);
    StringBuffer buffer = new StringBuffer();
    while (matcher.find()) {
      String name = matcher.group(1);
      // Each placeholder becomes ? in match order, so the descriptor added next lines up with that
      // position; WHERE A = :K1 AND B = :K1 gives WHERE A = ? AND B = ? with K1's descriptor
      // twice.
      matcher.appendReplacement(buffer, "?");
      CobolSQLParamMetaData inputParamMD = inputsMDByName.get(name);
      if (inputParamMD == null) {
        // An unknown name aborts the build, leaving the cached SQL unset.
        throw LoggedException.raised(logger, "No input MD defined for field '" + name + "' used in SQL");
      }
      indexedParams.add(inputParamMD);
    }
    matcher.appendTail(buffer);

    String sql = buffer.toString().trim();
    return sql;
  }

  public void populateOutputs(AbstractCobolSQLProcess process, CobolByteBuffer outBuffer,
      CobolSQLNullIndicators indicators) {
    CobolSQLParamMetaData metadata = null;
    try {
      for (Iterator<CobolSQLParamMetaData> iter = mdOutputs.iterator(); iter.hasNext();) {
        metadata = iter.next();
        // Written in declaration order, matching the offsets computed in createOutputParamMeta.
        metadata.populateOutput(process, outBuffer, indicators);
      }
    } catch (Throwable e) {
      throw LoggedException.wrap(logger, "Error binding output " + metadata + "\n MetaData :" + this.toString(), e);
    }
  }

  public void logOutputs(AbstractCobolSQLProcess process, StringBuffer logBuffer) {
    CobolSQLParamMetaData metadata = null;
    try {
      for (Iterator<CobolSQLParamMetaData> iter = mdOutputs.iterator(); iter.hasNext();) {
        metadata = iter.next();
        // With a null logBuffer no separator is added, yet logOutput is still called with it.
        if (logBuffer != null) {
          logBuffer.append("\n");
        }
        metadata.logOutput(process, logBuffer);
      }
    } catch (Throwable e) {
      throw LoggedException.wrap(logger, "Error binding output " + metadata + "\n MetaData :" + this.toString(), e);
    }

  }

  @Override
  public String toString() {
    StringBuffer metaBuffer = new StringBuffer("SQL Metadata {\n");
    metaBuffer.append("  inputs: [\n");
    appendParamsToDebugStringBuffer(metaBuffer, mdInputs);
    metaBuffer.append("],\n  outputs: [\n");
    appendParamsToDebugStringBuffer(metaBuffer, mdOutputs);
    metaBuffer.append("]}");
    return metaBuffer.toString();
  }

  private void appendParamsToDebugStringBuffer(StringBuffer buffer, Collection<CobolSQLParamMetaData> params) {
    for (Iterator<CobolSQLParamMetaData> iter = params.iterator(); iter.hasNext();) {
      CobolSQLParamMetaData paramMD = iter.next();
      buffer.append("    ");
      paramMD.debugOn(buffer);
      if (iter.hasNext()) {
        buffer.append(",");
      }
      buffer.append("\n");
    }
  }

  public void addToLogString(StringBuffer buffer, CobolJavaSQLArea area) {
    // Prints null until the first bindInputsAndSQL has built the indexed SQL.
    buffer.append("  Indexed SQL from metadata: " + nonDynamicIndexedSQL);
    buffer.append("\n  Inputs:");
    for (Iterator<CobolSQLParamMetaData> iter = inputsMDByName.values().iterator(); iter.hasNext();) {
      CobolSQLParamMetaData paramMD = iter.next();
      buffer.append("\n");
      try {
        paramMD.addToLogString(buffer, area.getInBuffer(), area.getIndicators());
      } catch (Exception e) {
        buffer.append("\tUnable to get info for " + paramMD.getName());
      }
    }

  }

}
