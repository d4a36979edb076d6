package com.norritec.base.api.batch.file.fixedPosition;

import com.ibm.icu.text.DecimalFormat;
import com.ibm.icu.text.DecimalFormatSymbols;
import com.norritec.base.api.batch.file.SchemaAttributeHelper;
import com.norritec.base.api.batch.file.fixedPosition.FixedPositionSchemaAttributeHelper.FixedPositionNumberEncoding;
import com.norritec.base.support.schema.SchemaFieldDispatcher;
import com.norritec.base.support.schema.metadata.AbstractSchemaNumberFieldMD;
import com.norritec.base.support.schema.metadata.SchemaFieldBooleanMD;
import com.norritec.base.support.schema.metadata.SchemaFieldDateMD;
import com.norritec.base.support.schema.metadata.SchemaFieldDateTimeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldExtendedLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMoneyMD;
import com.norritec.base.support.schema.metadata.SchemaFieldNumberMD;
import com.norritec.base.support.schema.metadata.SchemaFieldStringMD;
import com.norritec.base.support.schema.metadata.SchemaFieldTimeIntervalMD;
import com.norritec.base.support.schema.metadata.SchemaFieldTimeMD;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.FieldMetaDataRepository;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.nio.charset.Charset;

/**
 * Common dispatch of the fixed position byte reader and writer: decides, per schema field type, how the field is
 * laid out in the file.
 * <ul>
 * <li>strings, lookups, dates, times and dateTimes: text in the width of the field's metadata precision;</li>
 * <li>booleans: one character, with the field's true/false texts;</li>
 * <li>numbers, money and time intervals: per the field's {@link FixedPositionNumberEncoding}: display text of
 * width precision (+1 for a decimal separator when the field has decimals, +1 for a sign when it is signed), a
 * COBOL zoned decimal of <i>precision</i> characters, or a custom encoding.</li>
 * </ul>
 */
@SuppressWarnings("rawtypes")
public abstract class AbstractStandardFixedPositionByteVisitor implements SchemaFieldDispatcher {

    private static final Logger logger = LoggerFactory.getLogger(AbstractStandardFixedPositionByteVisitor.class);

    private final String charSet;
    private final FixedPositionSchemaAttributeHelper helper = new FixedPositionSchemaAttributeHelper();

    protected AbstractStandardFixedPositionByteVisitor(String charSet) {
        if (charSet == null || !Charset.isSupported(charSet)) {
            throw LoggedException.raised(logger, "Unsupported character set '" + charSet + "'");
        }
        this.charSet = charSet;
    }

    /**
     * @return the name of the file's character set
     */
    public String getCharSet() {
        return charSet;
    }

    protected FixedPositionSchemaAttributeHelper getHelper() {
        return helper;
    }

    /**
     * Handles a field held as text.
     *
     * @param overrideNumBytes the width of the field, or null for the metadata precision
     */
    protected abstract void visitStringBasedField(SchemaFieldMD field, Integer overrideNumBytes);

    /**
     * Handles a field held as text, in the width of its metadata precision.
     */
    protected void visitStringBasedField(SchemaFieldMD field) {
        visitStringBasedField(field, null);
    }

    /**
     * Handles a boolean field, given its true/false texts.
     */
    public abstract void visitBoolean(SchemaFieldBooleanMD field, SchemaAttributeHelper.TrueFalseStringValues trueFalseValues);

    /**
     * Handles a number held as display text.
     *
     * @param format the format of the text (a shared instance: not to be modified)
     * @param numberEncoding the display encoding
     * @param numBytes the width of the text
     * @param isSigned whether the field may be negative
     */
    protected abstract void visitNumericDisplayFormat(AbstractSchemaNumberFieldMD field, DecimalFormat format,
            FixedPositionNumberEncoding numberEncoding, int numBytes, boolean isSigned);

    /**
     * Handles a number held as a COBOL zoned decimal.
     *
     * @param numBytes the width of the value
     * @param size the number of digits, decimals included
     * @param scale the number of implied decimals
     */
    protected abstract void visitCobolNumber(AbstractSchemaNumberFieldMD field, int numBytes, int size, int scale);

    /**
     * @return whether display numbers group their digits
     */
    protected abstract boolean includeNumericGroupingSeparator();

    /**
     * Handles a number held in a custom encoding.
     */
    protected abstract void visitCustomNumericFormat(AbstractSchemaNumberFieldMD field, CustomReader customReader,
            CustomWriter customWriter, Charset charSet);

    @Override
    public void visitBoolean(SchemaFieldBooleanMD field) {
        visitBoolean(field, helper.getTrueFalseValues(field));
    }

    @Override
    public void visitDate(SchemaFieldDateMD field) {
        visitStringBasedField(field);
    }

    @Override
    public void visitDateTime(SchemaFieldDateTimeMD field) {
        visitStringBasedField(field);
    }

    @Override
    public void visitTime(SchemaFieldTimeMD field) {
        visitStringBasedField(field);
    }

    @Override
    public void visitString(SchemaFieldStringMD field) {
        visitStringBasedField(field);
    }

    @Override
    public void visitLookup(SchemaFieldLookupMD field) {
        visitStringBasedField(field);
    }

    @Override
    public void visitExtendedLookup(SchemaFieldExtendedLookupMD field) {
        visitStringBasedField(field);
    }

    @Override
    public void visitNumber(SchemaFieldNumberMD field) {
        visitNumeric(field);
    }

    @Override
    public void visitMoney(SchemaFieldMoneyMD field) {
        visitNumeric(field);
    }

    @Override
    public void visitTimeInterval(SchemaFieldTimeIntervalMD field) {
        visitNumeric(field);
    }

    private void visitNumeric(AbstractSchemaNumberFieldMD field) {
        FieldMetaData fieldMetaData = FieldMetaDataRepository.getFieldMetaData(field.getMdFieldName());
        if (fieldMetaData == null) {
            throw LoggedException.raised(logger, "Field meta data not found for schema field \"" + field.getPath() + "\"");
        }
        int precision = fieldMetaData.getIntPrecision();
        int scale = fieldMetaData.getScale();
        boolean isSigned = fieldMetaData.getIsSigned();

        FixedPositionNumberEncoding encoding = helper.getNumberEncoding(field);
        switch (encoding) {
        case COBOL:
            visitCobolNumber(field, precision, precision, scale);
            break;
        case CUSTOM:
            visitCustomNumericFormat(field, helper.getCustomReader(field), helper.getCustomWriter(field), Charset.forName(charSet));
            break;
        default:
            int numBytes = precision + (scale > 0 ? 1 : 0) + (isSigned ? 1 : 0);
            visitNumericDisplayFormat(field, createDisplayFormat(encoding, scale), encoding, numBytes, isSigned);
            break;
        }
    }

    /**
     * @return the format of display numbers of the encoding, with exactly <code>scale</code> decimals
     */
    protected DecimalFormat createDisplayFormat(FixedPositionNumberEncoding encoding, int scale) {
        DecimalFormat format = new DecimalFormat();
        DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
        symbols.setDecimalSeparator(encoding.isEuropean() ? ',' : '.');
        symbols.setGroupingSeparator(encoding.isEuropean() ? '.' : ',');
        format.setDecimalFormatSymbols(symbols);
        format.setGroupingUsed(includeNumericGroupingSeparator() && encoding.allowsGrouping());
        format.setMinimumFractionDigits(scale);
        format.setMaximumFractionDigits(scale);
        format.setParseBigDecimal(true);
        return format;
    }
}
