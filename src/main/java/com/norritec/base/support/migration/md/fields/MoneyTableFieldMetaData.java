/*
 * Describes a money column held as Money, with precision and scale from the scaled base. Text is
 * bound as a Money with a null currency and written back with toPlainString, so the text form
 * carries only the amount.
 */
package com.norritec.base.support.migration.md.fields;

import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.migration.md.TableFieldVisitor;

/**
 * A money column, held as a Money without currency; its text form is the plain amount.
 */
public class MoneyTableFieldMetaData extends AbstractScaledTableFieldMetaData<Money> {

  public MoneyTableFieldMetaData(TableField tableField, Field field) {
    super(tableField, field);
  }

  public MoneyTableFieldMetaData(String tableName, String fieldName, boolean nullable, int precision, int scale, boolean isSigned) {
    super(tableName, fieldName, nullable, precision, scale, isSigned);
  }

  @Override
  public String getBluePrintFieldType() {
    return "10";
  }

  @Override
  public void visit(TableFieldVisitor visitor) {
    visitor.visitMoneyField(this);
  }

  @Override
  public Money selectFrom(SQLResultRow row, String columnName) {
    return row.getMoney(columnName);
  }

  @Override
  public void bindFromString(PreparedStatement statement, String bindName, String value) {
    // Blank or null text binds null; other text is trimmed and passed as the amount with a null
    // currency.
    statement.bindMoney(bindName, value == null || value.trim().length() == 0 ? null : new Money(value.trim(), null));
  }

  @Override
  public String toString(Object value) {
    // toPlainString gives the amount text that bindFromString turns back into Money.
    return value == null ? null : ((Money) value).toPlainString();
  }
}
