/*
 * Turns one CSV column value into the string a schema field holds as its XML value, choosing the
 * conversion by the field's type. read stores the input in csvInput, clears xmlOutput and lets the
 * field dispatch back to one visit method, which sets xmlOutput; read then returns it. Blank input
 * leaves numeric, date, time and dateTime results null, while string and lookup values are only
 * right-trimmed. Number formats are built once per instance, one for each CSVNumberFormat, and
 * picked per field through CSVSchemaAttributeHelper. Date and time forms are fixed at construction
 * by the CSVDateTimeFormat.
 */
package com.norritec.base.api.batch.file.csv;

import com.ibm.icu.text.DecimalFormat;
import com.ibm.icu.text.DecimalFormatSymbols;
import com.oracle.ouaf.datetime.XsdDateTimeFormatter;
import com.oracle.ouaf.formatconversions.OuafTimeZone;
import com.norritec.base.api.batch.file.NumberReaderHelper;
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
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.time.ZoneId;
import java.util.EnumMap;
import java.util.Map;

/**
 * Converts CSV column values into schema (XML) values, the reverse of {@link StandardToCSVValueConverter}.
 * <ul>
 * <li>numbers are parsed in the field's {@link CSVNumberFormat} (STANDARD when none is named), grouping separators
 * allowed;</li>
 * <li>booleans are matched against the field's true/false texts;</li>
 * <li>dates, times and dateTimes are read in the internal form or, with {@link CSVDateTimeFormat#XSD}, in the XSD
 * form (a dateTime without offset is taken in the installation time zone);</li>
 * <li>other values are copied with trailing blanks removed.</li>
 * </ul>
 * An instance converts one value at a time.
 */
public class StandardCSVValueConverter implements CSVValueConverter, SchemaFieldDispatcher {

    private static final Logger logger = LoggerFactory.getLogger(StandardCSVValueConverter.class);

    private static final CSVNumberFormat DEFAULT_NUMBER_FORMAT = CSVNumberFormat.STANDARD;

    private final CSVSchemaAttributeHelper helper = new CSVSchemaAttributeHelper();
    /**
     * Filled once in the constructor and never changed afterwards; visitNumeric parses with a
     * clone, so the stored formats keep their settings.
     */
    private final Map<CSVNumberFormat, DecimalFormat> formats = new EnumMap<>(CSVNumberFormat.class);
    private final CSVDateTimeFormat dateTimeFormat;

    /**
     * These fields carry each call's state from read to the visit methods. read must set csvInput
     * and reset xmlOutput before dispatching, so a visit that returns early yields null rather
     * than the previous value's result.
     */
    private String csvInput;
    private String xmlOutput;

    public StandardCSVValueConverter(CSVDateTimeFormat dateTimeFormat) {
        // A null argument falls back to INTERNAL, so the switch statements in the date and time
        // visits always see a set value.
        this.dateTimeFormat = dateTimeFormat == null ? CSVDateTimeFormat.INTERNAL : dateTimeFormat;
        // STANDARD reads '.' as decimal point and ',' as grouping, and EUROPEAN swaps them, so
        // '1.234,5' reads as 1234.5 there; the UNFORMATTED variants keep the same separators but
        // turn grouping off.
        formats.put(CSVNumberFormat.STANDARD, createFormat('.', ',', true));
        formats.put(CSVNumberFormat.EUROPEAN, createFormat(',', '.', true));
        formats.put(CSVNumberFormat.UNFORMATTED, createFormat('.', ',', false));
        formats.put(CSVNumberFormat.UNFORMATTED_EUROPEAN, createFormat(',', '.', false));
    }

    public StandardCSVValueConverter() {
        this(CSVDateTimeFormat.INTERNAL);
    }

    private static DecimalFormat createFormat(char decimalSeparator, char groupingSeparator, boolean grouping) {
        DecimalFormat format = new DecimalFormat();
        DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
        symbols.setDecimalSeparator(decimalSeparator);
        symbols.setGroupingSeparator(groupingSeparator);
        format.setDecimalFormatSymbols(symbols);
        format.setGroupingUsed(grouping);
        // Asks for a decimal rather than a double result, so parsed digits are not rounded through
        // binary floating point.
        format.setParseBigDecimal(true);
        return format;
    }

    @Override
    public String read(String csvValue, SchemaFieldMD field) {
        this.csvInput = csvValue;
        this.xmlOutput = null;
        // An ApplicationError passes through unchanged; any other failure is wrapped with the
        // offending value and the field so the log shows what failed.
        try {
            field.accept(this);
        } catch (ApplicationError e) {
            throw e;
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Error converting CSV value '" + csvValue + "' for field " + field, e);
        }
        return xmlOutput;
    }

    @Override
    public void visitBoolean(SchemaFieldBooleanMD field) {
        // The helper's true/false texts for the field map the CSV text to the XML value; unlike
        // the other typed visits, blank input is passed on here rather than skipped.
        xmlOutput = helper.getTrueFalseValues(field).getXMLString(field, csvInput);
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

    private void visitNumeric(AbstractSchemaNumberFieldMD<?> field) {
        if (StringUtilities.isBlankOrNull(csvInput)) {
            return;
        }
        // A field without its own format attribute takes its nearest container's numberFormat, and
        // when that is missing too, STANDARD is used.
        CSVNumberFormat numberFormat = helper.getNumberFormat(field);
        if (numberFormat == null) {
            numberFormat = DEFAULT_NUMBER_FORMAT;
        }
        // Formats are not thread safe: parse with a copy.
        DecimalFormat format = (DecimalFormat) formats.get(numberFormat).clone();
        Number number = NumberReaderHelper.read(csvInput, format, field);
        xmlOutput = number.toString();
    }

    @Override
    public void visitDate(SchemaFieldDateMD field) {
        if (StringUtilities.isBlankOrNull(csvInput)) {
            return;
        }
        switch (dateTimeFormat) {
        case INTERNAL:
            // The INTERNAL branches trim the input before parsing, while the XSD branches hand the
            // value over untrimmed.
            xmlOutput = Date.fromIso(csvInput.trim()).toString();
            break;
        case XSD:
            xmlOutput = XsdDateTimeFormatter.convertXsdDateToOuaf(csvInput);
            break;
        default:
            throw LoggedException.raised(logger, "Unhandled date format " + dateTimeFormat);
        }
    }

    @Override
    public void visitTime(SchemaFieldTimeMD field) {
        if (StringUtilities.isBlankOrNull(csvInput)) {
            return;
        }
        switch (dateTimeFormat) {
        case INTERNAL:
            xmlOutput = Time.fromIso(csvInput.trim()).toString();
            break;
        case XSD:
            xmlOutput = XsdDateTimeFormatter.convertXsdTimeToOuaf(csvInput);
            break;
        default:
            throw LoggedException.raised(logger, "Unhandled time format " + dateTimeFormat);
        }
    }

    @Override
    public void visitDateTime(SchemaFieldDateTimeMD field) {
        if (StringUtilities.isBlankOrNull(csvInput)) {
            return;
        }
        switch (dateTimeFormat) {
        case INTERNAL:
            xmlOutput = DateTime.fromIso(csvInput.trim()).toString();
            break;
        case XSD: {
            // The installation time zone is looked up for each value. Fields with physical time
            // zone shifting use its fixed time zone, others the zone named by its ID, and the same
            // zone is passed as both zone arguments of the conversion.
            OuafTimeZone ouafTz = OuafTimeZone.get(null);
            ZoneId tz = field.usesPhysicalTimeZoneShifting() ? ouafTz.getFixedTimeZone() : ZoneId.of(ouafTz.getID());
            xmlOutput = XsdDateTimeFormatter.convertXsdDatetimetoOuaf(csvInput, tz, tz);
            break;
        }
        default:
            throw LoggedException.raised(logger, "Unhandled dateTime format " + dateTimeFormat);
        }
    }

    private void visitDirectCopyField() {
        // Only trailing blanks are removed, so leading blanks are kept; no blank check is made, so
        // blank or null input goes straight to rightTrim.
        xmlOutput = StringUtilities.rightTrim(csvInput);
    }

    @Override
    public void visitString(SchemaFieldStringMD field) {
        visitDirectCopyField();
    }

    @Override
    public void visitLookup(SchemaFieldLookupMD field) {
        visitDirectCopyField();
    }

    @Override
    public void visitExtendedLookup(SchemaFieldExtendedLookupMD field) {
        visitDirectCopyField();
    }
}
