/*
 * Describes a whole-number column by its precision and a signed flag. These come either from a
 * table field and its field definition or as plain values. The integer, duration and month-in-year
 * columns build on it, and its equivalence check and text form add these two values to the base
 * class's own.
 */
package com.norritec.base.support.migration.md.fields;

import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.migration.md.AbstractTableFieldMetaData;

/**
 * A number column without decimals: integer, duration and month in year.
 */
public abstract class AbstractIntegerTableFieldMetaData<T> extends AbstractTableFieldMetaData<T> {

  /**
   * Number of digits, taken from the field's active precision, which the field must have.
   */
  private final int precision;

  private final boolean signed;

  protected AbstractIntegerTableFieldMetaData(TableField tableField, Field field) {
    super(tableField, field);
    this.precision = field.getActiveFieldPrecision().intValue();
    // A missing signed setting counts as unsigned, so only an explicit true makes the column
    // signed.
    this.signed = field.getActiveIsSigned() != null && field.getActiveIsSigned().isTrue();
  }

  protected AbstractIntegerTableFieldMetaData(String tableName, String fieldName, boolean nullable, int precision,
      boolean isSigned) {
    super(tableName, fieldName, nullable);
    this.precision = precision;
    this.signed = isSigned;
  }

  public int getPrecision() {
    return precision;
  }

  public boolean isSigned() {
    return signed;
  }

  @Override
  public boolean isEquivalentTo(AbstractTableFieldMetaData<?> other) {
    if (!super.isEquivalentTo(other)) {
      return false;
    }
    AbstractIntegerTableFieldMetaData that = (AbstractIntegerTableFieldMetaData<?>) other;
    // Both values must match: precision 10 signed is not equivalent to precision 10 unsigned.
    return precision == that.getPrecision() && signed == that.isSigned();
  }

  @Override
  public String toString() {
    // Precision 10 and signed append "(10, signed)"; unsigned appends "(10)".
    return super.toString() + "(" + precision + (signed ? ", signed" : "") + ")";
  }
}
