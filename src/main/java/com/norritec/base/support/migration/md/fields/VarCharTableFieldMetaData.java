/*
 * Describes a variable-length VARCHAR2 column that shares its reading, binding and precision-based
 * size with the char column. It differs only by its blueprint type code and its visitor callback.
 */
package com.norritec.base.support.migration.md.fields;

import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.migration.md.TableFieldVisitor;

/**
 * A VARCHAR2 column.
 */
public class VarCharTableFieldMetaData extends AbstractSizedStringLikeTableFieldMetaData {

  public VarCharTableFieldMetaData(TableField tableField, Field field) {
    super(tableField, field);
  }

  public VarCharTableFieldMetaData(String tableName, String fieldName, int size, boolean nullable) {
    super(tableName, fieldName, size, nullable);
  }

  @Override
  public String getBluePrintFieldType() {
    return "05";
  }

  @Override
  public void visit(TableFieldVisitor visitor) {
    visitor.visitVarCharField(this);
  }
}
