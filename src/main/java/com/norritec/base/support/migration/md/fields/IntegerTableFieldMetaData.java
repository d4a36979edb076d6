/*
 * Describes a whole-number column with precision and sign from the integer base. Values are held
 * as java.math.BigInteger, so they are kept exactly even beyond the range of long.
 */
package com.norritec.base.support.migration.md.fields;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.migration.md.TableFieldVisitor;

import java.math.BigInteger;

/**
 * A number column without decimals, held as a BigInteger.
 */
public class IntegerTableFieldMetaData extends AbstractIntegerTableFieldMetaData<BigInteger> {

  public IntegerTableFieldMetaData(TableField tableField, Field field) {
    super(tableField, field);
  }

  public IntegerTableFieldMetaData(String tableName, String fieldName, boolean nullable, int precision, boolean isSigned) {
    super(tableName, fieldName, nullable, precision, isSigned);
  }

  @Override
  public String getBluePrintFieldType() {
    return "11";
  }

  @Override
  public void visit(TableFieldVisitor visitor) {
    visitor.visitIntegerField(this);
  }

  @Override
  public BigInteger selectFrom(SQLResultRow row, String columnName) {
    return row.getInteger(columnName);
  }

  @Override
  public void bindFromString(PreparedStatement statement, String bindName, String value) {
    // Blank or null text binds null. Other text is trimmed and parsed in base ten, so "0042" gives
    // 42 and "1.5" throws NumberFormatException.
    statement.bindBigInteger(bindName, value == null || value.trim().length() == 0 ? null : new BigInteger(value.trim()));
  }
}
