/*
 * Describes a lookup column whose width is the field's precision. Reading resolves the stored code
 * to a Lookup through the container of the current context, so it needs a context to be set.
 * Binding writes the plain string, and the text form is the lookup's trimmed value.
 */
package com.norritec.base.support.migration.md.fields;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.migration.md.TableFieldVisitor;

/**
 * A lookup (flag) column, held as the Lookup of the field.
 */
public class LookupTableFieldMetaData extends AbstractCharacterBasedTableFieldMetaData<Lookup> {

  public LookupTableFieldMetaData(TableField tableField, Field field) {
    // Unlike the boolean and day-in-month columns, the width follows the field's active precision.
    super(tableField, field, field.getActiveFieldPrecision().intValue());
  }

  public LookupTableFieldMetaData(String tableName, String fieldName, int size, boolean nullable) {
    super(tableName, fieldName, size, nullable);
  }

  @Override
  public String getBluePrintFieldType() {
    return "04";
  }

  @Override
  public void visit(TableFieldVisitor visitor) {
    visitor.visitLookupField(this);
  }

  /**
   * A blank or null value gives null; any other value is resolved among the field's lookup
   * values.
   */
  @Override
  public Lookup selectFrom(SQLResultRow row, String columnName) {
    String value = row.getString(columnName);
    if (value == null || value.trim().length() == 0) {
      return null;
    }
    // Resolved by the field's trimmed id and the column value as read, without trimming, through
    // the current context's container.
    return ContextHolder.getContext().getContainer().getLookupFor(getFieldId().getTrimmedValue(), value);
  }

  @Override
  public void bindFromString(PreparedStatement statement, String bindName, String value) {
    bindString(statement, bindName, value);
  }

  @Override
  public String toString(Object value) {
    // Writes the trimmed lookup value, the code that bindFromString binds as a string.
    return value == null ? null : ((Lookup) value).trimmedValue();
  }
}
