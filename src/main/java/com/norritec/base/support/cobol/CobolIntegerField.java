/*
 * Holds a signed whole-number copybook field whose length counts digits, keeping the value as a
 * BigInteger. Reading parses the digits at the buffer's position through the buffer's S9 reader,
 * and writing formats them back through the matching writer.
 */
package com.norritec.base.support.cobol;

import java.math.BigInteger;

/**
 * A signed integer field of a copybook (PIC S9(n)), held as a BigInteger. A field without a value
 * is written as zero.
 */
public class CobolIntegerField extends CobolSimpleField {

  private BigInteger value;

  public CobolIntegerField(String name, int lengthInDigits) {
    super(name, lengthInDigits);
  }

  public CobolIntegerField(BigInteger data, String name, int lengthInDigits) {
    this(name, lengthInDigits);
    setValue(data);
  }

  public BigInteger getValue() {
    return value;
  }

  public void setValue(BigInteger newValue) {
    this.value = newValue;
  }

  @Override
  public void clear() {
    value = null;
  }

  @Override
  public Object getValueAsObject() {
    return value;
  }

  @Override
  protected void readFrom(CobolByteBuffer buffer) {
    // The reader gets the field name along with the digit count, while the writer gets only the
    // count.
    value = buffer.readS9BigInteger(getCobolFieldName(), getCobolFieldLength());
  }

  @Override
  public void writeBytes(CobolByteBuffer buffer) {
    buffer.writeS9Integer(value == null ? BigInteger.ZERO : value, getCobolFieldLength());
  }

  @Override
  protected CobolField getEmptyInstance() {
    // The copy keeps name and digit count but no value, so writing it before a read or setValue
    // emits zero.
    return new CobolIntegerField(getCobolFieldName(), getCobolFieldLength());
  }
}
