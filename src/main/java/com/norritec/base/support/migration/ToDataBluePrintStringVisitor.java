/*
 * Turns one table row, given as a map from field id to value, into a blueprint string by walking
 * the table's field metadata with a visitor. Each call builds a fresh visitor, and
 * `tableMD.visitFields` then calls one visit method per field. Each visit method reads that
 * field's value from the map and casts it to the datatype for the field kind. It then appends an
 * encoding to the shared builder. Fields appear in the order the metadata visits them, so the
 * string can only be read back against the same table metadata.
 */
package com.norritec.base.support.migration;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.MonthInYear;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.datatypes.XML;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.migration.md.TableFieldVisitor;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.migration.md.TableMetaDataCache;
import com.norritec.base.support.migration.md.fields.BooleanTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.CharTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.ClobTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DateTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DateTimeTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DayofMonthTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DecimalTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DurationTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.IntegerTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.LookupTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.MoneyTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.MonthInYearFieldMetaData;
import com.norritec.base.support.migration.md.fields.TimeTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.VarCharTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.XMLTypeTableFieldMetaData;

import java.math.BigInteger;
import java.util.Map;

import org.w3c.dom.Document;

public final class ToDataBluePrintStringVisitor extends TableFieldVisitor {

    /**
     * Holds the row being written. `Map.get` returns null for a missing key, so a field absent
     * from the map is written the same way as a field whose value is null.
     */
    private Map<Field_Id, Object> data;

    /**
     * Collects the output for one row. The constructor is private, so a visitor exists only inside
     * one `toBluePrintString` call and is never reused for a second row.
     */
    private StringBuilder builder = new StringBuilder();
    /**
     * Read only by `visitVarCharField`, to get the width of the varchar length prefix. All other
     * field kinds use fixed widths.
     */
    private final TableBluePrintConfig tableBluePrintConfig;

    private ToDataBluePrintStringVisitor(Map<Field_Id, Object> data, TableBluePrintConfig tableBluePrintConfig) {
        this.data = data;
        this.tableBluePrintConfig = tableBluePrintConfig;
    }

    /**
     * Takes the metadata from `TableMetaDataCache` for the given table id. If that cache yields
     * null, the `visitFields` call in the overload fails with a `NullPointerException`.
     */
    public static String toBluePrintString(Table_Id tableId, Map<Field_Id, Object> data,
            TableBluePrintConfig tableBluePrintConfig) {
        TableMetaData tableMD = TableMetaDataCache.getTableMD(tableId);
        return toBluePrintString(data, tableMD, tableBluePrintConfig);
    }

    /**
     * Lets a caller pass metadata it already holds instead of looking it up by table id.
     */
    protected static String toBluePrintString(Map<Field_Id, Object> data, TableMetaData tableMD,
            TableBluePrintConfig tableBluePrintConfig) {
        ToDataBluePrintStringVisitor visitor = new ToDataBluePrintStringVisitor(data, tableBluePrintConfig);
        tableMD.visitFields(visitor);
        // `visitFields` has returned by this point, so the builder holds every field of the row.
        return visitor.builder.toString();
    }

    @Override
    public void visitCharField(CharTableFieldMetaData md) {
        String val = (String) data.get(md.getFieldId());
        // The fixed 4 sits in the argument that `visitVarCharField` fills from the config. The
        // prefix for char values therefore does not change with the blueprint config.
        TableBluePrintConstants.writeSizePrefixedString(builder, val, 4,
                "field value for char " + md);
    }

    @Override
    public void visitBooleanField(BooleanTableFieldMetaData md) {
        Bool bool = (Bool) data.get(md.getFieldId());
        // Null is passed through rather than mapped to false, so the helper alone decides how a
        // missing boolean is written.
        TableBluePrintConstants.writeYNBoolean(builder, bool == null ? null : bool.asJavaBoolean(),
                "field value for boolean " + md);
    }

    @Override
    public void visitDayOfMonthField(DayofMonthTableFieldMetaData md) {
        DayInMonth dayInMonth = (DayInMonth) data.get(md.getFieldId());
        // A null day is written as four spaces, so the slot stays four characters wide whether or
        // not a value is present.
        TableBluePrintConstants.writePaddedString(builder, (dayInMonth == null ? "    " : dayInMonth.toString()),
                4, " ", "field value for day of month " + md);
    }

    @Override
    public void visitLookupField(LookupTableFieldMetaData md) {
        Lookup lookup = (Lookup) data.get(md.getFieldId());
        // The trimmed lookup is padded with spaces to the column size from the metadata. A null
        // lookup becomes an empty string and is then padded, giving all spaces.
        TableBluePrintConstants.writePaddedString(builder, (lookup == null ? "" : lookup.trimmedValue()), md.getSize(),
                " ", "field value for lookup " + md);
    }

    @Override
    public void visitVarCharField(VarCharTableFieldMetaData md) {
        String val = (String) data.get(md.getFieldId());
        TableBluePrintConstants.writeSizePrefixedString(builder, val, tableBluePrintConfig.getVarcharFieldMdLengthSize(),
                "field value for varchar " + md);
    }

    @Override
    public void visitClobField(ClobTableFieldMetaData md) {
        String val = (String) data.get(md.getFieldId());
        // CLOB values use `writeSizeOfSizePrefixedString` with 2, unlike char and varchar, which
        // use `writeSizePrefixedString`.
        TableBluePrintConstants.writeSizeOfSizePrefixedString(builder, val,
                2, "field value for CLOB " + md);
    }

    @Override
    public void visitDateField(DateTableFieldMetaData md) {
        Date date = (Date) data.get(md.getFieldId());
        // A single dash marks null. A non-null date's `toString` text is appended with no length
        // prefix, as are datetime and time values below.
        if (date == null) {
            builder.append("-");
        } else {
            builder.append(date.toString());
        }
    }

    @Override
    public void visitDateTimeField(DateTimeTableFieldMetaData md) {
        DateTime date = (DateTime) data.get(md.getFieldId());
        if (date == null) {
            builder.append("-");
        } else {
            builder.append(date.toString());
        }
    }

    @Override
    public void visitDecimalField(DecimalTableFieldMetaData md) {
        BigDecimal val = (BigDecimal) data.get(md.getFieldId());
        // The text is written after a two-wide length slot. For example, 123.45 gives "123.45", so
        // 6 goes in the slot and then "123.45" follows. A null value gives length 0 and no text.
        String valString = (val == null ? "" : val.toString());
        int valStringLength = valString.length();
        TableBluePrintConstants.writePaddedNumber(builder, valStringLength,
                2, "size of decimal " + md);
        builder.append(valString);
    }

    @Override
    public void visitMoneyField(MoneyTableFieldMetaData md) {
        Money val = (Money) data.get(md.getFieldId());
        // Money is rendered with `toPlainString`, whereas decimal uses `toString`. After that it
        // gets the same length-then-text layout.
        String valString = (val == null ? "" : val.toPlainString());
        int valStringLength = valString.length();
        TableBluePrintConstants.writePaddedNumber(builder, valStringLength,
                2, "size of money " + md);
        builder.append(valString);
    }

    @Override
    public void visitIntegerField(IntegerTableFieldMetaData md) {
        BigInteger val = (BigInteger) data.get(md.getFieldId());
        String valString = (val == null ? "" : val.toString());
        int valStringLength = valString.length();
        TableBluePrintConstants.writePaddedNumber(builder, valStringLength,
                2, "size of Integer " + md);
        builder.append(valString);
    }

    @Override
    public void visitDurationField(DurationTableFieldMetaData md) {
        TimeInterval val = (TimeInterval) data.get(md.getFieldId());
        // A duration is stored as whole seconds. For example, 90 seconds becomes "90", so 2 is
        // written as the length and then "90".
        String valString = (val == null ? "" : Long.toString(val.getAsSeconds()));
        int valStringLength = valString.length();
        TableBluePrintConstants.writePaddedNumber(builder, valStringLength,
                2, "size of Duration " + md);
        builder.append(valString);
    }

    @Override
    public void visitMonthInYearField(MonthInYearFieldMetaData md) {
        MonthInYear val = (MonthInYear) data.get(md.getFieldId());
        String valString = (val == null ? "" : val.toInternalString());
        // The internal month-in-year string is space-padded to six characters. A null value
        // becomes six spaces.
        TableBluePrintConstants.writePaddedString(builder, valString, 6, " ", "field value for month in year " + md);
    }

    @Override
    public void visitTimeField(TimeTableFieldMetaData md) {
        Time time = (Time) data.get(md.getFieldId());
        if (time == null) {
            builder.append("-");
        } else {
            builder.append(time.toString());
        }
    }

    @Override
    public void visitXMLTypeField(XMLTypeTableFieldMetaData md) {
        Document documentValue = (Document) data.get(md.getFieldId());
        // The DOM document is turned into text first. The text is then written with the same
        // size-of-size prefixing as CLOB values.
        String xmlStringValue = XML.documentToString(documentValue);
        TableBluePrintConstants.writeSizeOfSizePrefixedString(builder, xmlStringValue,
                2, "field value for XML Type " + md);
    }
}
