/*
 * Describes a number column with decimals by its precision, its scale and a signed flag. These
 * come either from a table field and its field definition or as plain values. The decimal and
 * money columns build on it, and equivalence and the text form both add the three values to what
 * the base class checks and prints.
 */
package com.norritec.base.support.migration.md.fields;

import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.migration.md.AbstractTableFieldMetaData;

/**
 * A number column with decimals: decimal and money.
 */
public abstract class AbstractScaledTableFieldMetaData<T> extends AbstractTableFieldMetaData<T> {

  private final int precision;

  private final int scale;

  private final boolean signed;

  protected AbstractScaledTableFieldMetaData(TableField tableField, Field field) {
    super(tableField, field);
    this.precision = field.getActiveFieldPrecision().intValue();
    this.scale = field.getActiveFieldScale().intValue();
    // A missing signed setting counts as unsigned.
    this.signed = field.getActiveIsSigned() != null && field.getActiveIsSigned().isTrue();
  }

  protected AbstractScaledTableFieldMetaData(String tableName, String fieldName, boolean nullable, int precision,
      int scale, boolean isSigned) {
    super(tableName, fieldName, nullable);
    this.precision = precision;
    this.scale = scale;
    this.signed = isSigned;
  }

  public int getPrecision() {
    return precision;
  }

  public int getScale() {
    return scale;
  }

  public boolean isSigned() {
    return signed;
  }

  @Override
  public boolean isEquivalentTo(AbstractTableFieldMetaData<?> other) {
    if (!super.isEquivalentTo(other)) {
      return false;
    }
    AbstractScaledTableFieldMetaData that = (AbstractScaledTableFieldMetaData<?>) other;
    // All three must match: precision 12 with scale 2 is not equivalent to precision 12 with scale
    // 4.
    return precision == that.getPrecision() && scale == that.getScale() && signed == that.isSigned();
  }

  @Override
  public String toString() {
    // Precision 12, scale 2 and signed give "(12,2, signed)", with no space between precision and
    // scale.
    return super.toString() + "(" + precision + "," + scale + (signed ? ", signed" : "") + ")";
  }
}
