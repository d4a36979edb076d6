/*
 * Serves a run of one repeated byte, occurence chars long, as a sequence of read-only buffers of
 * at most 100 chars each. The constructor fills a static array for the chosen series and wraps it
 * in one FieldValueBuffer. Each next() call hands back that same buffer object with a new limit,
 * so a caller must finish with one chunk before asking for the next.
 */
package com.norritec.base.support.program.types.buffers;

import com.norritec.base.api.program.types.ByteSeries;

import java.util.Arrays;

/**
 * Supplies a BufferReader for a given ByteSeries and occurence
 */
public class ByteSeriesBufferReader implements BufferReader {

  /**
   * Caps each chunk; for example, occurence 250 yields chunks of 100, 100 and 50, and then null.
   */
  private static final int MAX_CHARS = 100;

  /**
   * These arrays are static, shared by every instance, and refilled each time the constructor
   * runs.
   */
  private static final char[] ZERO_CHARS = new char[MAX_CHARS];

  private static final char[] SPACE_CHARS = new char[MAX_CHARS];

  private static final char[] LOW_CHARS = new char[MAX_CHARS];

  private static final char[] HIGH_CHARS = new char[MAX_CHARS];

  private int occurence;

  /**
   * Running total of chars handed out; with occurence 0 the first next() already returns null.
   */
  private int bytesReturned;

  private FieldValueBuffer fieldValueBuffer;

  /**
   * Creates the reader for a given ByteSeries and byte occurrence.
   */
  public ByteSeriesBufferReader(ByteSeries byteSeries, int occurence) {
    /*
     * Immediately fill the char[] with the value
     */
    switch (byteSeries) {

      case ZEROS:
        Arrays.fill(ZERO_CHARS, byteSeries.getByte());
        this.fieldValueBuffer = new FieldValueBuffer(ZERO_CHARS, true);
        break;
      case SPACES:
        Arrays.fill(SPACE_CHARS, byteSeries.getByte());
        this.fieldValueBuffer = new FieldValueBuffer(SPACE_CHARS, true);
        break;
      case HIGH_BYTES:
        Arrays.fill(HIGH_CHARS, byteSeries.getByte());
        this.fieldValueBuffer = new FieldValueBuffer(HIGH_CHARS, true);
        break;
      case LOW_BYTES:
        Arrays.fill(LOW_CHARS, byteSeries.getByte());
        this.fieldValueBuffer = new FieldValueBuffer(LOW_CHARS, true);
        break;
      default:
        throw new RuntimeException("Invalid value for the Bytes Series (" + byteSeries + ").");
    }

    this.occurence = occurence;
  }

  @Override
  public FieldValueBuffer next() {
    if (bytesReturned == occurence) {
      // all requested bytes have been returned
      return null;
    }

    int bytesRemaining = occurence - bytesReturned;
    int bytesToReturn = Math.min(bytesRemaining, MAX_CHARS);

    bytesReturned += bytesToReturn;

    // The limit shrinks the final chunk, and rewind resets the position so the reused buffer is
    // read from its start.
    fieldValueBuffer.limit(bytesToReturn);

    fieldValueBuffer.rewind();

    return fieldValueBuffer;
  }
}
