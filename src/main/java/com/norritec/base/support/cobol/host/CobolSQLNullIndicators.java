/*
 * Reads and writes COBOL SQL null indicators spread over groups of 1000. The constructor reads a
 * group count and then that many pointers from the indicator block. Each indicator is two bytes:
 * both 0xFF means null and both zero means not null. Every access maps an indicator index to its
 * group and byte offset and repositions that group's buffer, so calls need no particular order.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CobolSQLNullIndicators {
  
  private static final Logger logger = LoggerFactory.getLogger(CobolSQLNullIndicators.class);
  
  private static final int NULL_INDICATOR_SIZE = 2;
  private static final char[] NOT_NULL_BYTES = { (char)0, (char)0 }; 
  private static final char[] IS_NULL_BYTES = { (char)0xFF, (char)0xFF };
  
  private final CobolByteBuffer[] indicatorBuffers;

  public CobolSQLNullIndicators(CobolByteBuffer buffer) {

    // A count of zero yields no groups, after which every index is rejected.
    int numberOfIndicatorSections = buffer.readInt();
    this.indicatorBuffers = new CobolByteBuffer[numberOfIndicatorSections];
    
    for (int i = 0; i < numberOfIndicatorSections; i++) {
      CobolByteBuffer eachBuffer = buffer.readPointer();
      this.indicatorBuffers[i] = eachBuffer;
          
      if ( eachBuffer == null ) {
        throw LoggedException.raised(logger, "Null indicator buffer at 0-based index " + i + " is null, total size " + numberOfIndicatorSections);
      }
    }
  }

  public void set(int nullIndicatorIndex, boolean isNull) {
    CobolByteBuffer indBuffer = getPositionedIndicatorBuffer(nullIndicatorIndex);
    indBuffer.put(isNull ? IS_NULL_BYTES : NOT_NULL_BYTES);
  }

  private CobolByteBuffer getPositionedIndicatorBuffer(int nullIndicatorIndex) {
    // Index 2345 maps to group 2, relative index 345 and byte offset 690; any index of 1000 times
    // the group count or more is rejected.
    int bufferIndex = nullIndicatorIndex / 1000;
    if (bufferIndex >= this.indicatorBuffers.length) {
      throw LoggedException.raised(logger, "nullIndicatorIndex " + nullIndicatorIndex + " cannot be found in null indicator groups of size " + this.indicatorBuffers.length);
    }
    
    CobolByteBuffer indBuffer = this.indicatorBuffers[bufferIndex];
    
    int relativeIndex = nullIndicatorIndex % 1000;
    indBuffer.position(relativeIndex * NULL_INDICATOR_SIZE);
    
    return indBuffer;
  }

  public boolean isNull(int nullIndicatorIndex) {
    CobolByteBuffer indBuffer = getPositionedIndicatorBuffer(nullIndicatorIndex);
    char[] bytes = indBuffer.getBytes(NULL_INDICATOR_SIZE);
    
    // Only the exact pair 0xFF, 0xFF counts as null; any other pair, such as 0xFF, 0x00, reads as
    // not null.
    return bytes[0] == IS_NULL_BYTES[0]
        && bytes[1] == IS_NULL_BYTES[1];
  }
  
  public void appendNullBytes(int nullIndicatorIndex, StringBuffer buffer) {
    CobolByteBuffer indBuffer = getPositionedIndicatorBuffer(nullIndicatorIndex);
    char[] bytes = indBuffer.getBytes(NULL_INDICATOR_SIZE);
    
    // The cast to byte makes 0xFF print as -1, so a null indicator appears as "-1, -1" and a
    // not-null one as "0, 0".
    buffer.append((byte) bytes[0]);
    buffer.append(", ");
    buffer.append((byte) bytes[1]);
  }
}
