package com.norritec.base.support.cobol.host;

import java.io.DataInput;
import java.io.Serializable;
import java.nio.CharBuffer;

/**
 * The reading side of the compact stream between JVMs: primitive values, strings, optimized and
 * plain serializable objects, and byte buffers.
 */
public interface OptimizedInput extends DataInput {

  OptimizedSerializable readOptimized();

  String readString();

  Serializable readSerializable();

  /**
   * Reads characters into the buffer until it has no room left.
   */
  void readBuffer(CharBuffer buffer);

  /**
   * Returns the buffer kept under the id for the response on this thread, rewound, or null.
   */
  CharBuffer getCachedByteBuffer(Long byteBufferId);

  void clearCachedByteBuffers();
}
