package com.norritec.base.support.cobol;

/**
 * Moves the header and body of a service call into the buffer a COBOL service program receives,
 * and reads its answer back from that buffer.
 */
public abstract class CobolServiceBufferHelper {

  /**
   * Writes the request's header and body into the buffer, at its current position.
   */
  public abstract void write(CobolByteBuffer buffer);

  /**
   * Reads the answer's header and body from the buffer, at its current position.
   */
  public abstract void read(CobolByteBuffer buffer);
}
