package com.norritec.base.api.batch.file.csv;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.text.DecimalFormat;
import com.ibm.icu.text.DecimalFormatSymbols;
import com.oracle.ouaf.datetime.XsdDateTimeFormatter;
import com.oracle.ouaf.formatconversions.OuafTimeZone;
import com.norritec.base.api.batch.file.SchemaAttributeHelper;
import com.norritec.base.api.batch.file.csv.CSVSchemaAttributeHelper.CSVNumberFormat;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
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
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Converts standard primitive types to CSV string formats.
 */
public class StandardToCSVValueConverter implements ToCSVValueConverter, SchemaFieldDispatcher, ToCSVValueConverterWithContext {

    private static final Logger logger = LoggerFactory.getLogger(StandardCSVValueConverter.class);

    private static final CSVNumberFormat DEFAULT_NUMBER_FORMAT
    = CSVNumberFormat.STANDARD;

    private final CSVSchemaAttributeHelper helper = new CSVSchemaAttributeHelper();

    /**
     * A mapping of string to number formats.
     */
    private final Map<CSVNumberFormat, DecimalFormat> formats
    = new HashMap<>();

    /**
     * This holds the dateTime format to use when converting dateTimes to CSV format.
     */
    private final CSVDateTimeFormat dateTimeFormat;

    /**
     * The value to write when the XML to be output is null.
     */
    private String missingValueString = "";

    /**
     * The input context of the last value processed.
     */
    @Nullable
    private CSVInputContext context;

    // Working data for the converter.
    /**
     * The XML date to be converted to CSV format.
     */
    private String xmlInput;

    /**
     * The CSV date resulting from conversion of the XML date.
     */
    private String csvOutput;

    /**
     * Create the StandardToCSV conversion, setting up the specific indications of the format in which dateTimes
     * will be represented in generated CSV files.
     * @param dateTimeFormat -- an internal tracking value indicating how dateTimes are represented in generated
     * CSV files.
     */
    public StandardToCSVValueConverter(final CSVDateTimeFormat dateTimeFormat) {
        // A null format falls back to INTERNAL, so the switch statements in the date, time and
        // dateTime visitors never switch on null.
        this.dateTimeFormat = (null == dateTimeFormat ? CSVDateTimeFormat.INTERNAL : dateTimeFormat);

        // Prepare number formats map
        {
            // Each template gets its separators, then setDecimalFormatSymbols; the fetched symbols
            // are a copy, so edits alone would not reach the format. With scale 2, STANDARD writes
            // 1234.5 as "1,234.50" (default grouping of three).
            DecimalFormat standardNumberFormat = new DecimalFormat();
            final DecimalFormatSymbols decimalFormatSymbols = standardNumberFormat.getDecimalFormatSymbols();
            decimalFormatSymbols.setDecimalSeparator('.');
            decimalFormatSymbols.setGroupingSeparator(',');
            standardNumberFormat.setParseBigDecimal(true);
            standardNumberFormat.setDecimalFormatSymbols(decimalFormatSymbols);
            formats.put(CSVNumberFormat.STANDARD, standardNumberFormat);
        }
        {
            // EUROPEAN swaps the separators: 1234.5 at scale 2 is written "1.234,50".
            final DecimalFormat europeanNumberFormat = new DecimalFormat();
            final DecimalFormatSymbols europeanFormatSymbols = europeanNumberFormat.getDecimalFormatSymbols();
            europeanFormatSymbols.setDecimalSeparator(',');
            europeanFormatSymbols.setGroupingSeparator('.');
            europeanNumberFormat.setParseBigDecimal(true);
            europeanNumberFormat.setDecimalFormatSymbols(europeanFormatSymbols);
            formats.put(CSVNumberFormat.EUROPEAN, europeanNumberFormat);
        }

        {
            // Grouping is switched off, so no grouping separator is set: 1234.5 at scale 2 is
            // written "1234.50".
            final DecimalFormat unformattedNumberFormat = new DecimalFormat();
            final DecimalFormatSymbols unformattedFormatSymbols = unformattedNumberFormat.getDecimalFormatSymbols();
            unformattedFormatSymbols.setDecimalSeparator('.');
            unformattedNumberFormat.setGroupingUsed(false);
            unformattedNumberFormat.setParseBigDecimal(true);
            unformattedNumberFormat.setDecimalFormatSymbols(unformattedFormatSymbols);
            formats.put(CSVNumberFormat.UNFORMATTED, unformattedNumberFormat);
        }

        {
            // Same as UNFORMATTED but with a comma decimal: 1234.5 at scale 2 is written
            // "1234,50".
            final DecimalFormat unformattedEuropeanNumberFormat = new DecimalFormat();
            final DecimalFormatSymbols unformattedEuropeanFormatSymbols = unformattedEuropeanNumberFormat.getDecimalFormatSymbols();
            unformattedEuropeanFormatSymbols.setDecimalSeparator(',');
            unformattedEuropeanNumberFormat.setGroupingUsed(false);
            unformattedEuropeanNumberFormat.setParseBigDecimal(true);
            unformattedEuropeanNumberFormat.setDecimalFormatSymbols(unformattedEuropeanFormatSymbols);
            formats.put(CSVNumberFormat.UNFORMATTED_EUROPEAN, unformattedEuropeanNumberFormat);
        }
    }

    /**
     * Create a standard to CSV converter with the assumption that dateTimes are represented in ouaf format in
     * generated CSV values.
     */
    public StandardToCSVValueConverter() {
        this(CSVDateTimeFormat.INTERNAL);
    }

    /* DO NOT FORGET TO UPDATE xmlToCSV(String aValue, SchemaFieldMD aField, CSVInputContext context)
     * if this method is updated
     * Do not add specific logic here, but put it into the methods visitXyz(Field) so that it can be overridden!!!
     * @see com.norritec.base.api.batch.file.csv.ToCSVValueConverter#xmlToCSV(String, SchemaFieldMD)
     */
    @Override
    public String xmlToCSV(final String aValue, final SchemaFieldMD aField) {
        // With a null context, XSD dateTimes on this path never resolve a referenced time zone.
        return xmlToCSV(aValue, aField, (CSVInputContext) null);
    }

    /* DO NOT ADD ANY LOGIC HERE!!!
     * @see com.norritec.base.api.batch.file.csv.ToCSVValueConverterWithContext#xmlToCSV(java.lang.String,
     * com.norritec.base.support.schema.metadata.SchemaFieldMD, com.norritec.base.api.batch.file.csv.CSVInputContext)
     */
    @Override
    public String xmlToCSV(final String aValue, final SchemaFieldMD aField, final CSVInputContext context) {
        // Must run before dispatch: it clears csvOutput, so a visitor that returns early yields
        // null rather than the previous field's value. Per-call state lives in fields, so one
        // instance converts one value at a time.
        initialize(aValue, context);
        try {
            // The field dispatches back to the visit method matching its type, which sets
            // csvOutput.
            aField.accept(this);
        } catch (final Exception e) {
            // Any failure, such as non-numeric text for a number field, is rethrown with the input
            // value and field in the message.
            final String errorText = "Error converting XMLvalue '" + aValue + "' for field " + aField;
            throw LoggedException.wrap(logger, errorText, e);
        }
        // Null when the visitor wrote nothing, e.g. blank numeric, date or time input.
        return csvOutput;
    }

    /**
     * set the XML data to convert, reseting the generated CSV value to <code>null</code>.
     */
    @Deprecated
    public void initialize(final String anInput) {
        // The deprecated form also clears any context left from the previous value.
        this.initialize(anInput, null);
    }

    /**
     * set the XML data to convert and the context for the data being converted 
     * reseting the generated CSV value to <code>null</code>.
     */
    protected void initialize(final String anInput, final CSVInputContext theContext) {
        this.context = theContext;
        this.xmlInput = anInput;
        this.csvOutput = null;
    }

    /**
     * convert XML booleans ('true', 'false') to CSV format
     */
    public void visitBoolean(final SchemaFieldBooleanMD aField) {
        final SchemaAttributeHelper.TrueFalseStringValues trueFalseValues = helper.getTrueFalseValues(aField);
        this.csvOutput = trueFalseValues.getFileFormatValue(aField, this.xmlInput);
    }

    /**
     * convert money fields
     */
    public void visitMoney(final SchemaFieldMoneyMD aField) {
        visitNumeric(aField);
    }

    public void visitNumber(final SchemaFieldNumberMD aField) {
        visitNumeric(aField);
    }

    private void visitNumeric(final AbstractSchemaNumberFieldMD aField) {

        // Blank numeric input yields null, not missingValueString as string fields do.
        if (StringUtilities.isBlankOrNull(this.xmlInput)) {
            return;
        }

        // Figure out which number format to use for this field
        CSVNumberFormat numberFormat = helper.getNumberFormat(aField);
        // A field with no number format attribute is written in STANDARD form.
        if (numberFormat == null){
            numberFormat = DEFAULT_NUMBER_FORMAT;
        }

        // Time to clone the required decimal format, since the number format is NOT thread safe.
        final DecimalFormat theFormat = formats.get(numberFormat);

        // Non-numeric input throws NumberFormatException here, which xmlToCSV wraps.
        final BigDecimal inputVal = new BigDecimal(this.xmlInput);
        int scale = -1;

        // The fraction digits are set on the copy, so the shared template never keeps the scale of
        // an earlier field.
        final DecimalFormat theFormatCopy = (DecimalFormat) theFormat.clone();

        if (null == aField.getMdFieldName()) { // no metadata source for scale, use input scale
            // Without metadata the input's own scale is kept: "12.500" has scale 3 and is written
            // "12.500".
            scale = inputVal.scale();
        } else { // get scale from source metadata
            final FieldMetaData fieldMetaData = FieldMetaDataRepository.getFieldMetaData(aField.getMdFieldName());
            if (fieldMetaData == null) {
                // MD Field name specified in Snippet does not match any MD Field name.
                logger.error("Unable to get a handle to MD Field " + aField.getMdFieldName()
                        + " : Cannot determine the scale for outputting a numeric value.");
                // The value is dropped, only logged; csvOutput stays null.
                return;
            }
            scale = fieldMetaData.getScale();
        }
        // Equal minimum and maximum fix the digits exactly: at scale 2, 3.14159 becomes "3.14" and
        // 5 becomes "5.00"; scale 0 gives "3".
        theFormatCopy.setMinimumFractionDigits(scale);
        theFormatCopy.setMaximumFractionDigits(scale);

        this.csvOutput = theFormatCopy.format(inputVal);
    }

    /*-----------------------------------------------------------
     * the three visiteZZZ() methods below operate the same way --
     * the source field value is copied, unless it is empty, and
     * then the missing value string is used instead.
     *-----------------------------------------------------------*/
    private void visitDirectCopyField(final SchemaFieldMD aField) {

        // Only trailing blanks are removed; leading blanks are kept.
        this.csvOutput = StringUtilities.rightTrim(this.xmlInput);

        // If the xmlInput was/is blank, use the missing value string.
        if (StringUtilities.isBlankOrNull(csvOutput)) {
            // missingValueString is never null, so string-like fields never output null.
            this.csvOutput = this.missingValueString;
        }
    }

    public void visitString(final SchemaFieldStringMD aField) {
        visitDirectCopyField(aField);
    }

    public void visitLookup(final SchemaFieldLookupMD aField) {
        visitDirectCopyField(aField);
    }

    public void visitExtendedLookup(final SchemaFieldExtendedLookupMD aField) {
        visitDirectCopyField(aField);
    }

    public void visitTime(final SchemaFieldTimeMD aField) {

        if (StringUtilities.isBlankOrNull(this.xmlInput)) {
            return;
        }

        final Time time = Time.fromIso(this.xmlInput);

        switch (dateTimeFormat) {
        case INTERNAL:
            this.csvOutput = time.toString();
            break;

        case XSD:
            // XSD output is derived from the internal text form, not from the raw input.
            this.csvOutput = XsdDateTimeFormatter.convertOuafTimeToXsd(time.toString());
            break;
        default:
            throw LoggedException.raised(logger, "Unhandled time format " + this.dateTimeFormat);

        }
    }

    public void visitDate(final SchemaFieldDateMD aField) {

        if (StringUtilities.isBlankOrNull(this.xmlInput)) {
            return;
        }

        final Date date = Date.fromIso(this.xmlInput);

        switch (this.dateTimeFormat) {
        case INTERNAL:
        case XSD:
            // Dates carry no zone, so both formats write the same text.
            this.csvOutput = date.toString();
            break;
        default:
            throw LoggedException.raised(logger, "Unhandled dateTime format " + this.dateTimeFormat);

        }
    }

    public void visitDateTime(final SchemaFieldDateTimeMD aField) {

        if (StringUtilities.isBlankOrNull(this.xmlInput)) {
            return;
        }

        String refTimeZone = null;
        final DateTime dateTime = DateTime.fromIso(this.xmlInput);

        switch (this.dateTimeFormat) {
        case INTERNAL:
            this.csvOutput = dateTime.toString();
            break;

        case XSD:
            {
                // If a referenced time zone is applicable, resolve it from the context element.
                // A resolved time zone, or physical time zone shifting, leads to a fixed offset representation.
                if (this.context != null && StringUtilities.notEmptyOrBlank(aField.getReferencedTimeZoneXPath())) {
                    // A referenced zone is read only when a context element exists and the field
                    // names a zone XPath; its id is trimmed.
                    refTimeZone = aField.getReferencedTimeZone(context.getElement()).getId().getIdValue().trim();
                }
                // refTimeZone is still null here when no referenced zone applies.
                final OuafTimeZone ouafTz = OuafTimeZone.get(refTimeZone);
                ZoneId tz = ZoneId.of(ouafTz.getID());

                if (StringUtilities.notEmptyOrBlank(refTimeZone) || aField.usesPhysicalTimeZoneShifting()) {
                    // A referenced zone or physical shifting gives a fixed offset; otherwise the
                    // zone from ouafTz.getID() is used.
                    tz = ouafTz.getFixedTimeZone();
                }

                this.csvOutput = XsdDateTimeFormatter.convertOuafDateTimeToXsd(dateTime.toString(), tz);
                break;
            }
        default:
            throw LoggedException.raised(logger, "Unhandled dateTime format " + this.dateTimeFormat);
        }
    }

    @Override
    public void visitTimeInterval(final SchemaFieldTimeIntervalMD aField) {
        // Time intervals follow the numeric scale and format rules.
        visitNumeric(aField);
    }

    /**
     * Set the value to use for CSV entries representing null XML values.
     * <p>The default value for this is the empty string.
     */
    public void setMissingValueString(final String value) {
        // Null is stored as "", keeping the missing value non-null.
        this.missingValueString = null == value ? "" : value;
    }
}
