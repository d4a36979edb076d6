package com.norritec.base.support.cobol;

import com.ibm.icu.math.BigDecimal;

/**
 * A signed decimal field of a copybook (PIC S9(n)V9(m)): its length counts all digits, of which
 * scale are after the implied decimal point. A field without a value is written as zero.
 */
public class CobolDecimalField extends CobolSimpleField {

  private final int scale;

  private BigDecimal value;

  public CobolDecimalField(String name, int lengthInDigits, int scale) {
    super(name, lengthInDigits);
    this.scale = scale;
  }

  public CobolDecimalField(BigDecimal data, String name, int lengthInDigits, int scale) {
    this(name, lengthInDigits, scale);
    setValue(data);
  }

  public int getScale() {
    return scale;
  }

  public BigDecimal getValue() {
    return value;
  }

  public void setValue(BigDecimal newValue) {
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
    value = buffer.readDecimal(getCobolFieldName(), getCobolFieldLength(), scale);
  }

  @Override
  public void writeBytes(CobolByteBuffer buffer) {
    buffer.writeDecimal(getCobolFieldName(), value, getCobolFieldLength(), scale);
  }

  @Override
  protected CobolField getEmptyInstance() {
    return new CobolDecimalField(getCobolFieldName(), getCobolFieldLength(), scale);
  }

  @Override
  protected String getTypeInfo() {
    return getCobolFieldLength() + "," + scale;
  }
}
