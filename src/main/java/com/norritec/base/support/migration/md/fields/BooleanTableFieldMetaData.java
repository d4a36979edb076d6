/*
 * Maps a one-character switch column to a Bool in both directions. Reading takes the row's
 * boolean, binding turns text into a Bool, and the text form writes Y or N. Text produced by
 * toString therefore binds back to the same value.
 */
package com.norritec.base.support.migration.md.fields;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.migration.md.TableFieldVisitor;

/**
 * A switch column: Y or N in one character, held as a Bool.
 */
public class BooleanTableFieldMetaData extends AbstractCharacterBasedTableFieldMetaData<Bool> {

  public BooleanTableFieldMetaData(TableField tableField, Field field) {
    // The size is fixed at one character whatever the field's precision.
    super(tableField, field, 1);
  }

  public BooleanTableFieldMetaData(String tableName, String fieldName, int size, boolean nullable) {
    super(tableName, fieldName, size, nullable);
  }

  @Override
  public String getBluePrintFieldType() {
    return "02";
  }

  @Override
  public void visit(TableFieldVisitor visitor) {
    visitor.visitBooleanField(this);
  }

  @Override
  public Bool selectFrom(SQLResultRow row, String columnName) {
    return row.getBoolean(columnName);
  }

  /**
   * Y and N are bound as they are, a blank or null switch as null.
   */
  @Override
  public void bindFromString(PreparedStatement statement, String bindName, String value) {
    String trimmed = value == null ? "" : value.trim();
    // Only an exact "Y" after trimming gives true; any other non-blank text, such as "N" or "y",
    // gives false.
    statement.bindBoolean(bindName, trimmed.length() == 0 ? null : Bool.valueOf("Y".equals(trimmed)));
  }

  @Override
  public String toString(Object value) {
    if (value == null) {
      return null;
    }
    // Any non-null value must be a Bool for this cast to succeed.
    return ((Bool) value).isTrue() ? "Y" : "N";
  }
}
