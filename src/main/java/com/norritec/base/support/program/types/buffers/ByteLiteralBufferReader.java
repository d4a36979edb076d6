package com.norritec.base.support.program.types.buffers;

/**
 * BufferReader implementation to read an exact buffer
 */
public class ByteLiteralBufferReader implements BufferReader {
  private char[] array;

  private final boolean readOnly;

  private final int offset;

  private final int length;

  /**
   * Buffers a byte array for the entire length of the array
   */
  public ByteLiteralBufferReader(char[] array, boolean readOnly) {
    this.array = array;
    this.readOnly = readOnly;
    this.offset = 0;
    // A null array fails here. The four-argument constructor accepts one and then yields no
    // buffers.
    this.length = array.length;
  }

  /**
   * Buffers an indicated subarray with specified length. The array must be long enough for the
   * subarray.
   */
  public ByteLiteralBufferReader(char[] array, boolean readOnly, int offset, int length) {
    this.array = array;
    this.readOnly = readOnly;
    // The range is not checked against the array here.
    this.offset = offset;
    this.length = length;
  }

  @Override
  public FieldValueBuffer next() {
    if (array == null) {
      return null;
    }

    else {
      FieldValueBuffer result = new FieldValueBuffer(array, readOnly, offset, length);
      // Clearing the array makes the reader yield its single buffer once. Every later call returns
      // null.
      array = null;
      return result;
    }
  }
}
