package com.norritec.base.support.cobol.host;

import java.io.DataOutput;
import java.io.Serializable;
import java.nio.CharBuffer;

/**
 * The writing side of the compact stream between JVMs.
 */
public interface OptimizedOutput extends DataOutput {

  /**
   * Writes the marker of a null object.
   */
  void writeNull();

  void flush();

  void writeOptimized(OptimizedSerializable optimizedSerializable);

  void writeString(String string);

  void writeSerializable(Serializable serializable);

  void writeByteBuffer(CharBuffer buffer);

  /**
   * Keeps the buffer under the id on this thread, so that the response can refer to it.
   */
  void cacheBufferForResponse(Long byteBufferId, CharBuffer buffer);
}
