/*
 * Serializes a table's field metadata into the blueprint text form. The output starts with the
 * field count as a digit count followed by the digits, then holds one record per field. A record
 * is the length-prefixed field name, a two-character type code and a nullable flag, followed by
 * type-specific sizes. One visitor instance appends to one StringBuilder while the table metadata
 * drives the visit methods through visitFields. The width of a sized string's size depends on the
 * migration file version of a static data set. buildBluePrintString stores that data set before
 * building, while buildTableString alone uses whatever data set was stored before.
 */
package com.norritec.base.support.migration;

import static com.norritec.base.support.migration.TableBluePrintConstants.DECIMAL_FIELD_MD_SCALE_SIZE;
import static com.norritec.base.support.migration.TableBluePrintConstants.FIELD_NAME_SIZE_PREFIX_SIZE;
import static com.norritec.base.support.migration.TableBluePrintConstants.FIELD_TYPE_SIZE;
import static com.norritec.base.support.migration.TableBluePrintConstants.LOOKUP_FIELD_MD_LENGTH_SIZE;
import static com.norritec.base.support.migration.TableBluePrintConstants.NUMERIC_FIELD_MD_PRECISION_SIZE;
import static com.norritec.base.support.migration.TableBluePrintConstants.NUM_FIELDS_SIZE_PREFIX_SIZE;
import static com.norritec.base.support.migration.TableBluePrintConstants.writePaddedNumber;
import static com.norritec.base.support.migration.TableBluePrintConstants.writeSizePrefixedNumber;
import static com.norritec.base.support.migration.TableBluePrintConstants.writeSizePrefixedString;
import static com.norritec.base.support.migration.TableBluePrintConstants.writeYNBoolean;

import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.support.migration.md.AbstractTableFieldMetaData;
import com.norritec.base.support.migration.md.TableFieldVisitor;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.migration.md.fields.AbstractIntegerTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.AbstractScaledTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.AbstractSizedStringLikeTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.BooleanTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.ClobTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DateTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DateTimeTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DayofMonthTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.LookupTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.TimeTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.XMLTypeTableFieldMetaData;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public final class ToBluePrintStringVisitor extends TableFieldVisitor {

    private static final Logger logger = LoggerFactory.getLogger(ToBluePrintStringVisitor.class);

    private final StringBuilder builder;
    /**
     * Static, so shared by every visitor and every call; set by buildBluePrintString and read only
     * when a sized string field is visited.
     */
    private static MigrationDataSet migrationDataSet;
    

    private ToBluePrintStringVisitor(StringBuilder builder) {
        this.builder = builder;
    }

    /**
     * 12 fields with width 2 write "02" then "12", giving "0212"; each field is then appended in
     * the order visitFields calls the visitor.
     */
    public static String buildTableString(TableMetaData tableMetaData) {
        StringBuilder builder = new StringBuilder();
        String tableName = tableMetaData.getTableId().getTrimmedValue();
        int numFields = tableMetaData.getFieldMDs().size();
        writeSizePrefixedNumber(builder, numFields, NUM_FIELDS_SIZE_PREFIX_SIZE, "number of fields for " + tableName);
        ToBluePrintStringVisitor visitor = new ToBluePrintStringVisitor(builder);
        tableMetaData.visitFields(visitor);
        return builder.toString();
    }
    
    /**
     * Stores the migration data set, whose migration file version sizes the string field lengths,
     * and then builds the table string.
     * 
     * @param tableMetaData
     * @param migrationDataSet
     */
    public static String buildBluePrintString(TableMetaData tableMetaData, MigrationDataSet migrationDataSet) {
    	// Must come before buildTableString, because visitSizedStringLikeField reads this field to
    	// choose the size width.
    	ToBluePrintStringVisitor.migrationDataSet = migrationDataSet;
    	   
        return buildTableString(tableMetaData);
    }

    private void appendBasicFieldInfo(AbstractTableFieldMetaData md) {
        // The field name is trimmed and prefixed with a two-digit length.
        writeSizePrefixedString(this.builder, md.getFieldId().getTrimmedValue(), FIELD_NAME_SIZE_PREFIX_SIZE, "Field name of " + md);
        String bluePrintFieldType = md.getBluePrintFieldType();
        // The type code must be exactly FIELD_TYPE_SIZE characters; a wrong length throws after
        // the name has already been appended.
        if (bluePrintFieldType.length() != FIELD_TYPE_SIZE) {
            throw LoggedException.raised(logger, "Field type '" + bluePrintFieldType + "' from "
                    + md.getClass() + " is the wrong number of characters. Expected " + FIELD_TYPE_SIZE);
        }
        builder.append(bluePrintFieldType);
        // The nullable flag is written as Y, N, or a blank when null.
        writeYNBoolean(builder, md.isNullable(), "is nullable for " + md);
    }

    @Override
    public void visitClobField(ClobTableFieldMetaData md) {
        // Clob, date, date-time, time, boolean, day-of-month and XML type fields write only the
        // basic info, with no size or precision after it.
        appendBasicFieldInfo(md);
    }

    @Override
    public void visitDateField(DateTableFieldMetaData md) {
        appendBasicFieldInfo(md);
    }

    @Override
    public void visitDateTimeField(DateTimeTableFieldMetaData md) {
        appendBasicFieldInfo(md);
    }

    @Override
    protected void visitScaledField(AbstractScaledTableFieldMetaData md) {
        appendBasicFieldInfo(md);
        // A scaled field record is basic info, then a two-digit precision, a two-digit scale and a
        // signed flag; precision 15, scale 2, signed gives "1502Y".
        writePaddedNumber(builder, md.getPrecision(), NUMERIC_FIELD_MD_PRECISION_SIZE,
                "precision of decimal field " + md);
        writePaddedNumber(builder, md.getScale(), DECIMAL_FIELD_MD_SCALE_SIZE, "scale of decimal field " + md);
        writeYNBoolean(builder, md.isSigned(), "is signed for decimal field " + md);
    }

    @Override
    protected void visitIntegerTypeField(AbstractIntegerTableFieldMetaData md) {
        appendBasicFieldInfo(md);
        // Integer fields carry a two-digit precision and a signed flag, with no scale.
        writePaddedNumber(builder, md.getPrecision(), NUMERIC_FIELD_MD_PRECISION_SIZE, "precision of integer field "
                + md);
        writeYNBoolean(builder, md.isSigned(), "is signed for integer field " + md);
    }

    @Override
    protected void visitSizedStringLikeField(AbstractSizedStringLikeTableFieldMetaData md) {
        appendBasicFieldInfo(md);
        // The width of the size number comes from the data set's migration file version as mapped
        // by TableBluePrintConfigHelper, so migrationDataSet must already be set.
        TableBluePrintConfig tableBluePrintConfig = TableBluePrintConfigHelper.getTableBluePrintConfigFromVersion(migrationDataSet.getDTO().getMigrationFileVersion().intValue());
        		
        // The size must fit in that many digits, or writePaddedNumber raises LoggedException.
        writePaddedNumber(builder, md.getSize(), tableBluePrintConfig.getStringFieldMdLengthSize(), "precision of sized string field "
                + md);
    }

    @Override
    public void visitTimeField(TimeTableFieldMetaData md) {
        appendBasicFieldInfo(md);
    }

    @Override
    public void visitBooleanField(BooleanTableFieldMetaData md) {
        appendBasicFieldInfo(md);
    }

    @Override
    public void visitDayOfMonthField(DayofMonthTableFieldMetaData md) {
        appendBasicFieldInfo(md);
    }

    @Override
    public void visitLookupField(LookupTableFieldMetaData md) {
        appendBasicFieldInfo(md);
        // A lookup size gets a single digit, so only sizes up to 9 fit.
        writePaddedNumber(builder, md.getSize(), LOOKUP_FIELD_MD_LENGTH_SIZE, "precision of Lookup field " + md);
    }
    
    @Override
    public void visitXMLTypeField(XMLTypeTableFieldMetaData md) {
        appendBasicFieldInfo(md);
    }
}
