/*
 * Describes a fixed-length CHAR column that takes its reading, binding and precision-based size
 * from the sized string base. It adds only its blueprint type code and its visitor callback.
 */
package com.norritec.base.support.migration.md.fields;

import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.migration.md.TableFieldVisitor;

/**
 * A CHAR column.
 */
public class CharTableFieldMetaData extends AbstractSizedStringLikeTableFieldMetaData {

  public CharTableFieldMetaData(TableField tableField, Field field) {
    super(tableField, field);
  }

  public CharTableFieldMetaData(String tableName, String fieldName, int size, boolean nullable) {
    super(tableName, fieldName, size, nullable);
  }

  @Override
  public String getBluePrintFieldType() {
    return "01";
  }

  @Override
  public void visit(TableFieldVisitor visitor) {
    // Sends the visitor to its char case, apart from the varchar case.
    visitor.visitCharField(this);
  }
}
