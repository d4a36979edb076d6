package com.norritec.base.support.migration;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.MonthInYear;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.shared.common.Dom4JHelper;

import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Turns the table rows of a maintenance object into an instance of a schema, the reverse of
 * {@link SchemaInstanceToMoTableDataVisitor}: each field mapped to a column takes the value of that
 * column in the current row (or in the row of the requested language of the table's language
 * table), and each list mapped to a child table gets one entry per child row of the current row.
 * Fields whose value is null or blank are left out.
 */
public final class MoTableDataToSchemaInstanceVisitor extends SchemaVisitor {

    private static final Field_Id LANGUAGE_FIELD = new Field_Id("LANGUAGE_CD");

    private final MOTableRowData data;

    private final String language;

    private Element currentElement;

    private TableRowData currentRow;

    private TableRowData currentLanguageRow;

    private MoTableDataToSchemaInstanceVisitor(Element root, MOTableRowData data, String language) {
        this.currentElement = root;
        this.data = data;
        this.language = language;
    }

    /**
     * The instance of the schema that the rows describe; a document with an empty root element when
     * there are no rows.
     */
    public static Document convertMoTableDataToDocument(SchemaMD schema, MOTableRowData data, String language) {
        Document document = Dom4JHelper.createDocument(schema.getName());
        if (data == null || data.isEmpty()) {
            return document;
        }
        TableRowData primaryRow = data.getPrimaryTableRow();
        if (primaryRow == null) {
            return document;
        }
        MoTableDataToSchemaInstanceVisitor visitor = new MoTableDataToSchemaInstanceVisitor(document.getRootElement(), data,
            language);
        visitor.enterRow(primaryRow);
        schema.accept(visitor);
        return document;
    }

    private void enterRow(TableRowData row) {
        currentRow = row;
        currentLanguageRow = null;
        Table table = row.getTableId().getEntity();
        Table_Id languageTableId = table == null ? null : table.getLanguageTableId();
        if (languageTableId == null || languageTableId.isNull()) {
            return;
        }
        for (TableRowData each : data.getChildRows(languageTableId, row).values()) {
            Object rowLanguage = each.get(LANGUAGE_FIELD);
            if (rowLanguage != null && rowLanguage.toString().trim().equals(language)) {
                currentLanguageRow = each;
                return;
            }
        }
    }

    @Override
    public void visitField(SchemaFieldMD field) {
        String column = field.getMappedServiceField();
        if (column == null) {
            return;
        }
        Field_Id fieldId = new Field_Id(column);
        Object value = currentRow.get(fieldId);
        if (value == null && currentLanguageRow != null) {
            value = currentLanguageRow.get(fieldId);
        }
        String text = toText(value);
        if (text != null) {
            currentElement.addElement(field.getName()).setText(text);
        }
    }

    /**
     * The text of a value as the schema instance holds it; null for null or blank.
     */
    static String toText(Object value) {
        String text;
        if (value == null) {
            return null;
        }
        else if (value instanceof Bool) {
            text = ((Bool) value).isTrue() ? "true" : "false";
        }
        else if (value instanceof Lookup) {
            text = ((Lookup) value).trimmedValue();
        }
        else if (value instanceof TimeInterval) {
            text = ((TimeInterval) value).toSecondsString();
        }
        else if (value instanceof MonthInYear) {
            text = ((MonthInYear) value).toInternalString();
        }
        else if (value instanceof DayInMonth) {
            text = ((DayInMonth) value).toInternalString();
        }
        else if (value instanceof Money) {
            text = ((Money) value).toPlainString();
        }
        else {
            text = value.toString();
        }
        return text.trim().length() == 0 ? null : text.trim();
    }

    @Override
    public void visitGroup(SchemaGroupMD group) {
        Element parentElement = currentElement;
        currentElement = parentElement.addElement(group.getName());
        super.visitGroup(group);
        if (!currentElement.hasContent()) {
            parentElement.remove(currentElement);
        }
        currentElement = parentElement;
    }

    @Override
    public void visitList(SchemaListMD list) {
        String childTableName = list.getChildTableName();
        if (childTableName == null) {
            return;
        }
        Map<Id, TableRowData> childRows = data.getChildRows(new Table_Id(childTableName), currentRow);
        if (childRows == null || childRows.isEmpty()) {
            return;
        }
        Element parentElement = currentElement;
        TableRowData parentRow = currentRow;
        TableRowData parentLanguageRow = currentLanguageRow;
        for (TableRowData each : childRows.values()) {
            currentElement = parentElement.addElement(list.getName());
            enterRow(each);
            super.visitList(list);
        }
        currentElement = parentElement;
        currentRow = parentRow;
        currentLanguageRow = parentLanguageRow;
    }
}
