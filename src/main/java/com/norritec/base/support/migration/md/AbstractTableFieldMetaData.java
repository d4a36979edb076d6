package com.norritec.base.support.migration.md;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.FieldMetaDataRepository;

import net.jcip.annotations.Immutable;

/**
 * What the migration needs to know of one column of a table: its name, whether it takes null, its
 * type (one subclass per kind of column) and how a value of that type is read from a row, bound to
 * a statement and written as text. It is built either from the table's metadata in this database or
 * from the blueprint of a migration file; in the latter case whether the column is part of the key
 * or customizable is not known (null). T is the type the column's values are held in.
 */
@Immutable
public abstract class AbstractTableFieldMetaData<T> {

  private final Table_Id tableId;

  private final Field_Id fieldId;

  private final boolean nullable;

  private final Boolean pkField;

  private final Boolean customizable;

  protected AbstractTableFieldMetaData(TableField tableField, Field field) {
    this.tableId = tableField.getId().getTableId();
    this.fieldId = field.getId();
    this.nullable = tableField.getIsNullable() != null && tableField.getIsNullable().isTrue();
    this.pkField = Boolean.valueOf(tableField.isPKField());
    this.customizable = Boolean.valueOf(tableField.getIsCustomizationAllowed() != null
        && tableField.getIsCustomizationAllowed().isTrue());
  }

  protected AbstractTableFieldMetaData(String tableName, String fieldName, boolean nullable) {
    this.tableId = new Table_Id(tableName);
    this.fieldId = new Field_Id(fieldName);
    this.nullable = nullable;
    this.pkField = null;
    this.customizable = null;
  }

  public Table_Id getTableId() {
    return tableId;
  }

  public Field_Id getFieldId() {
    return fieldId;
  }

  public boolean isNullable() {
    return nullable;
  }

  /**
   * Whether the column is part of the primary key; null when not known.
   */
  public Boolean isPkField() {
    return pkField;
  }

  /**
   * Whether customers may change the column's values on system data; null when not known.
   */
  public Boolean isCustomizable() {
    return customizable;
  }

  /**
   * The user interface metadata of the column's field.
   */
  public FieldMetaData getFieldMD() {
    return FieldMetaDataRepository.getFieldMetaData(fieldId.getTrimmedValue());
  }

  /**
   * The two-character type code of the column in the blueprint text.
   */
  public abstract String getBluePrintFieldType();

  /**
   * Calls the visitor's method for this kind of column.
   */
  public abstract void visit(TableFieldVisitor visitor);

  /**
   * The value of the column in a row read by SQL, in the type this column's values are held in.
   */
  public abstract T selectFrom(SQLResultRow row, String columnName);

  /**
   * Binds the value given in its text form (see {@link #toString(Object)}); null binds null.
   */
  public abstract void bindFromString(PreparedStatement statement, String bindName, String value);

  /**
   * The text form of a value of this column, which {@link #bindFromString} reads back; null for
   * null.
   */
  public String toString(Object value) {
    return value == null ? null : value.toString();
  }

  /**
   * The value of the column in a row read by SQL, in its text form.
   */
  public String selectStringFrom(SQLResultRow row, String columnName) {
    return toString(selectFrom(row, columnName));
  }

  /**
   * Two columns are equivalent when they have the same name, kind and null rule, and the same
   * sizes where the kind has sizes.
   */
  public boolean isEquivalentTo(AbstractTableFieldMetaData<?> other) {
    return other != null && getClass().equals(other.getClass()) && fieldId.equals(other.getFieldId())
        && nullable == other.isNullable();
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + tableId.getTrimmedValue() + "#" + fieldId.getTrimmedValue()
        + (nullable ? ", nullable" : "") + "]";
  }
}
