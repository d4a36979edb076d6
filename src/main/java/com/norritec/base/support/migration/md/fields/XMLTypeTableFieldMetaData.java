/*
 * Describes an XMLTYPE column held as a DOM Document. Reading accepts a Document or any value
 * whose text is parsed. Binding passes the text and the field's trimmed id to bindString, and the
 * text form serializes the Document back to a string.
 */
package com.norritec.base.support.migration.md.fields;

import com.norritec.base.api.datatypes.XML;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.migration.md.AbstractTableFieldMetaData;
import com.norritec.base.support.migration.md.TableFieldVisitor;

import org.w3c.dom.Document;

/**
 * An XMLTYPE column, held as a DOM Document.
 */
public class XMLTypeTableFieldMetaData extends AbstractTableFieldMetaData<Document> {

  public XMLTypeTableFieldMetaData(TableField tableField, Field field) {
    super(tableField, field);
  }

  public XMLTypeTableFieldMetaData(String tableName, String fieldName, boolean nullable) {
    super(tableName, fieldName, nullable);
  }

  @Override
  public String getBluePrintFieldType() {
    return "15";
  }

  @Override
  public void visit(TableFieldVisitor visitor) {
    visitor.visitXMLTypeField(this);
  }

  /**
   * The column is read as its text and parsed; a blank column gives null.
   */
  @Override
  public Document selectFrom(SQLResultRow row, String columnName) {
    Object value = row.get(columnName);
    // A null or an already-parsed Document is returned as is, with no parsing.
    if (value == null || value instanceof Document) {
      return (Document) value;
    }
    String text = value.toString();
    // Whitespace-only text gives null instead of being parsed; other text goes to
    // XML.stringToDocument untrimmed.
    return text.trim().length() == 0 ? null : XML.stringToDocument(text);
  }

  @Override
  public void bindFromString(PreparedStatement statement, String bindName, String value) {
    // The text is bound as given, with no parsing or blank check.
    statement.bindString(bindName, value, getFieldId().getTrimmedValue());
  }

  @Override
  public String toString(Object value) {
    // Any non-null value must be a Document; it is serialized back to text with
    // XML.documentToString.
    return value == null ? null : XML.documentToString((Document) value);
  }
}
