/*
 * Reads a COBOL SQL request area from native memory into Java views. The constructor walks the
 * area once, in fixed order: a 10-character program name, a pointer to the common area, an 84-byte
 * null-indicator block, a 20-character SQL name and a 20000-byte SQL text. Pointers to the
 * metadata, input and output buffers follow, and for dynamic SQL a trailing CobolDynamicSQLArea.
 * Metadata and null indicators are built on first request and then reused. logString combines the
 * names, the SQL text and the metadata's own log output.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.CobolSQLMetaDataCache;
import com.norritec.base.support.cobol.helpers.CobolSQLMetaData;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This class encapsulates the SQL area that was sent to the JVM by a call to a Java primitive that executes SQL.
 */
public class CobolJavaSQLArea {
  
  private static final int INITIAL_LOG_STRING_BUFFER_SIZE = 2*1024;
  
  private static final int INT_SIZE = 4;
  private static final int POINTER_SIZE = 16;
  private static final int PROGRAM_NAME_SIZE = 10;
  private static final int MAX_INDICATOR_GROUPS = 5;
  /**
   * A 4-byte group count followed by up to five 16-byte group pointers gives 4 + 16 * 5 = 84
   * bytes, the block that CobolSQLNullIndicators later parses.
   */
  private static final int NULL_INDICATORS_BUFFER_SIZE = INT_SIZE + (POINTER_SIZE * MAX_INDICATOR_GROUPS);
  private static final int SQL_NAME_SIZE = 20;
  private static final int SQL_STRING_SIZE = 20*1000;
  private static final Logger logger = LoggerFactory.getLogger(CobolJavaSQLArea.class);  

  /**
   * Non-final and assigned first inside the constructor, so the constructor's error message can
   * name whatever was read before a failure; otherwise it keeps this initial text.
   */
  private String programName = "unkown";
  private String sqlName = "unknown";
  private final CobolSQLCommonArea commonArea;
  private final CobolByteBuffer indicatorBuffer;
  private final CobolByteBuffer inBuffer;
  private final CobolByteBuffer outBuffer;
  private final CobolDynamicSQLArea dynamicArea;
  private final CobolByteBuffer metadataBuffer;
  private final CobolByteBuffer sqlByteBuffer;
  private CobolSQLMetaData metadata;
  private CobolSQLNullIndicators indicators;

  /**
   * @param sqlAreaPtr a pointer to the beginning of the cobol data being sent
   * @param sqlAreaLen the total length of the buffer being sent
   * @param isDynamic true when the call was a cobol dynamic sql (false when a static sql)
   */
  public CobolJavaSQLArea(long sqlAreaPtr, long sqlAreaLen, boolean isDynamic) {
    
    try {
      CobolByteBuffer buffer = CobolByteBuffer.create(sqlAreaPtr, sqlAreaLen);
      this.programName = buffer.readTrimmedASCIIString(PROGRAM_NAME_SIZE);
      this.commonArea = new CobolSQLCommonArea(buffer.readPointer());
      // The indicator block is kept as its own view and then skipped by the same size, so the next
      // read starts at the SQL name; the group pointers inside it are parsed only when
      // getIndicators is called.
      this.indicatorBuffer = buffer.slice(NULL_INDICATORS_BUFFER_SIZE);
      buffer.skip(NULL_INDICATORS_BUFFER_SIZE);
      this.sqlName = buffer.readTrimmedASCIIString(SQL_NAME_SIZE);
      this.sqlByteBuffer = buffer.slice(SQL_STRING_SIZE);
      buffer.skip(SQL_STRING_SIZE);
      this.metadataBuffer = buffer.readPointer();
      this.inBuffer = buffer.readPointer();
      this.outBuffer = buffer.readPointer();
      // The dynamic area is read from the bytes after the output pointer, so it depends on every
      // read above; for static SQL it stays null.
      this.dynamicArea = isDynamic ? new CobolDynamicSQLArea(buffer) : null;
    } catch (Throwable e) {
      // Any failure, including errors from native memory access, is wrapped and logged with the
      // names read so far.
      throw LoggedException.wrap(logger, "Error constructing SQL area for program " + this.programName + " sql " + this.sqlName, e);
    }
    
    
  }
  
  public CobolJavaSQLArea(long sqlAreaPtr, long sqlAreaLen)  {
    this(sqlAreaPtr, sqlAreaLen, false);
  }
  
  public String getProgramName() {
    return this.programName;
  }

  public CobolSQLCommonArea getCommonArea() {
    return this.commonArea;
  }
  
  public CobolByteBuffer getSqlByteBuffer() {
    return this.sqlByteBuffer;
  }

  public CobolSQLMetaData getMetadata() {
    
    if (this.metadata != null) {
      return this.metadata;
    }
    
    // A null metadata pointer is allowed: it is passed to the cache as is and only noted at debug
    // level.
    if ( this.metadataBuffer == null ) {
      logger.debug("The cobol SQL Meta data pointer is null for program " + this.programName + " SQL " + this.sqlName); // not error, but an information
    }
    this.metadata = CobolSQLMetaDataCache.get(this.programName, this.sqlName, this.metadataBuffer);
    
    return this.metadata;
  }
  
  public String getSqlName() {
    return this.sqlName;
  }

  public CobolByteBuffer getOutBuffer() {
    return this.outBuffer;
  }

  public CobolByteBuffer getInBuffer() {
    return this.inBuffer;
  }

  public CobolSQLNullIndicators getIndicators() {
    if (this.indicators == null) {
      this.indicators = new CobolSQLNullIndicators(this.indicatorBuffer);
    }
    
    return this.indicators;
  }
  
  public CobolDynamicSQLArea getDynamicSQLInfo() {
    return this.dynamicArea;
  }

  /**
   * Utility for describing the SQL request and its SQLIO info for logging.
   */
  public String logString(String action) {
    StringBuffer buffer = new StringBuffer(INITIAL_LOG_STRING_BUFFER_SIZE);
    
    buffer.append("SQL execution '" + action + "' request for cobol program '" + getProgramName() + "' SQL name '" + getSqlName() + "'");
    buffer.append("\n");
    buffer.append("  SQL from cobol: ");
    // Rewinds first so the whole SQL text is read even if the buffer was consumed earlier; the
    // text is read up to the buffer's limit and trimmed.
    getSqlByteBuffer().rewind();
    buffer.append(getSqlByteBuffer().readTrimmedString(getSqlByteBuffer().limit()));
    buffer.append("\n");
    
    getMetadata().addToLogString(buffer, this);
    
    return buffer.toString();
  }
}
