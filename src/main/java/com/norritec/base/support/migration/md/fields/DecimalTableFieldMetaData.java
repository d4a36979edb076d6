/*
 * Describes a decimal column that takes precision and scale from the scaled base. It holds values
 * as the ICU BigDecimal from com.ibm.icu.math, not java.math.BigDecimal, and parses text with that
 * class's string constructor when binding.
 */
package com.norritec.base.support.migration.md.fields;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.migration.md.TableFieldVisitor;

/**
 * A number column with decimals, held as a BigDecimal.
 */
public class DecimalTableFieldMetaData extends AbstractScaledTableFieldMetaData<BigDecimal> {

  public DecimalTableFieldMetaData(TableField tableField, Field field) {
    super(tableField, field);
  }

  public DecimalTableFieldMetaData(String tableName, String fieldName, boolean nullable, int precision, int scale, boolean isSigned) {
    super(tableName, fieldName, nullable, precision, scale, isSigned);
  }

  @Override
  public String getBluePrintFieldType() {
    return "09";
  }

  @Override
  public void visit(TableFieldVisitor visitor) {
    visitor.visitDecimalField(this);
  }

  @Override
  public BigDecimal selectFrom(SQLResultRow row, String columnName) {
    return row.getBigDecimal(columnName);
  }

  @Override
  public void bindFromString(PreparedStatement statement, String bindName, String value) {
    // Blank or null text binds null. Other text is trimmed and must be a number the ICU
    // constructor accepts, such as "-12.50"; otherwise a NumberFormatException is thrown.
    statement.bindBigDecimal(bindName, value == null || value.trim().length() == 0 ? null : new BigDecimal(value.trim()));
  }
}
