/*
 * Converts internal string values of schema fields into XML text, choosing the conversion by field
 * type through the dispatcher callbacks. formatXML stores the input and context in fields, hands
 * itself to the field, and returns whatever the called visit method left in outputValue, which
 * stays null for blank input. Numbers and money share visitNumeric, which picks one of four
 * prebuilt DecimalFormat instances from the field's format attribute; strings, lookups and time
 * intervals share a right-trim. Dates, datetimes and times follow the dateTimeFormat chosen at
 * construction. Because per-call state lives in instance fields, calls on one instance must not
 * overlap.
 */
package com.norritec.base.api.batch.file.xml;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.text.DecimalFormat;
import com.ibm.icu.text.DecimalFormatSymbols;
import com.oracle.ouaf.datetime.XsdDateTimeFormatter;
import com.oracle.ouaf.formatconversions.OuafTimeZone;
import com.norritec.base.api.batch.file.SchemaAttributeHelper;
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

/**
 * Supports number field formats via the XMLNumberFormat attribute.
 * 
 * @see XMLSchemaAttributeHelper#getNumberFormat(com.norritec.base.support.schema.metadata.AbstractSchemaNumberFieldMD)
 */
public class StandardToXMLValueConverter implements ToXMLValueConverter, SchemaFieldDispatcher {
    private final static Logger logger = LoggerFactory.getLogger(StandardToXMLValueConverter.class);
    /**
     * Used when neither the field nor its container names a number format.
     */
    private static final XMLSchemaAttributeHelper.XMLNumberFormat DEFAULT_NUMBER_FORMAT = XMLSchemaAttributeHelper.XMLNumberFormat.STANDARD;
    private final XMLSchemaAttributeHelper helper;
    /**
     * One shared DecimalFormat per format kind, built once in the constructor; visitNumeric clones
     * before changing digit settings so these stay untouched.
     */
    private final Map<XMLSchemaAttributeHelper.XMLNumberFormat, DecimalFormat> formats;
    /**
     * Per-call state: inputValue and context are set by formatXML and read by the visit methods,
     * which write outputValue.
     */
    private String inputValue;
    private String outputValue;
    private XMLInputContext context;
    private final XMLDateTimeFormat dateTimeFormat;

    /**
     * Defaults to "ouaf" datetime format.
     */
    public StandardToXMLValueConverter() {
        this(XMLDateTimeFormat.INTERNAL);
    }

    /**
     * @param dateTimeFormat Defaults to {@link XMLDateTimeFormat#INTERNAL} if null is supplied.
     */
    public StandardToXMLValueConverter(XMLDateTimeFormat dateTimeFormat) {
        this.helper = new XMLSchemaAttributeHelper();
        this.formats = new HashMap<>();
        // A null argument falls back to INTERNAL so the switches in the date and time visitors
        // always get a value.
        this.dateTimeFormat = null == dateTimeFormat ? XMLDateTimeFormat.INTERNAL : dateTimeFormat;

        // Standard number format (e.g., 1,234.56)
        DecimalFormat standardNumberFormat = new DecimalFormat();
        // The symbols are a copy, so they must be set back with setDecimalFormatSymbols for the
        // separators to take effect.
        DecimalFormatSymbols decimalFormatSymbols = standardNumberFormat.getDecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormatSymbols.setGroupingSeparator(',');
        standardNumberFormat.setParseBigDecimal(true);
        standardNumberFormat.setDecimalFormatSymbols(decimalFormatSymbols);

        formats.put(XMLSchemaAttributeHelper.XMLNumberFormat.STANDARD, standardNumberFormat);

        // European number format: (e.g., 1.234,56)
        DecimalFormat europeanNumberFormat = new DecimalFormat();
        DecimalFormatSymbols europeanFormatSymbols = europeanNumberFormat.getDecimalFormatSymbols();
        europeanFormatSymbols.setDecimalSeparator(',');
        europeanFormatSymbols.setGroupingSeparator('.');
        europeanNumberFormat.setParseBigDecimal(true);
        europeanNumberFormat.setDecimalFormatSymbols(europeanFormatSymbols);

        formats.put(XMLSchemaAttributeHelper.XMLNumberFormat.EUROPEAN, europeanNumberFormat);

        // These number formats are for numbers without grouping.

        // Unformatted Standard number format (e.g., 1234.56)
        DecimalFormat unformattedNumberFormat = new DecimalFormat();
        DecimalFormatSymbols unformattedFormatSymbols = unformattedNumberFormat.getDecimalFormatSymbols();
        unformattedFormatSymbols.setDecimalSeparator('.');
        // Grouping is turned off, so 1234.56 prints without a thousands separator.
        unformattedNumberFormat.setGroupingUsed(false);
        unformattedNumberFormat.setParseBigDecimal(true);
        unformattedNumberFormat.setDecimalFormatSymbols(unformattedFormatSymbols);
        
        formats.put(XMLSchemaAttributeHelper.XMLNumberFormat.UNFORMATTED,unformattedNumberFormat);
        
        // Unformatted European number format: (e.g., 1234,56)
        DecimalFormat unformattedEuropeanNumberFormat = new DecimalFormat();
        DecimalFormatSymbols unformattedEuropeanFormatSymbols = unformattedEuropeanNumberFormat.getDecimalFormatSymbols();
        unformattedEuropeanFormatSymbols.setDecimalSeparator(',');
        unformattedEuropeanNumberFormat.setGroupingUsed(false);
        unformattedEuropeanNumberFormat.setParseBigDecimal(true);
        unformattedEuropeanNumberFormat.setDecimalFormatSymbols(unformattedEuropeanFormatSymbols);

        formats.put(XMLSchemaAttributeHelper.XMLNumberFormat.UNFORMATTED_EUROPEAN, unformattedEuropeanNumberFormat);
    }

    @Override
    public String formatXML(String unformattedValue, SchemaFieldMD field, XMLInputContext theContext) {
        this.inputValue = unformattedValue;
        // Reset so a visit method that returns early, such as on blank input, yields null rather
        // than the previous call's result.
        outputValue = null;
        this.context = theContext;

        try {
            // Any failure, including a non-numeric string reaching the BigDecimal constructor, is
            // wrapped with the value and field for the log.
            field.accept(this);
        } catch (Exception e) {
            String errorText = "Error converting value '" + unformattedValue + "' for field " + field;
            throw LoggedException.wrap(logger, errorText, e);
        }

        return outputValue;
    }

    @Override
    public void visitBoolean(SchemaFieldBooleanMD field) {
        SchemaAttributeHelper.TrueFalseStringValues trueFalseValues = helper.getTrueFalseValues(field);
        // Blank input is not filtered here; the true/false mapping decides what to write.
        outputValue = trueFalseValues.getFileFormatValue(field, inputValue);
    }

    @Override
    public void visitDate(SchemaFieldDateMD field) {
        if (StringUtilities.isBlankOrNull(inputValue)) {
            return;
        }

        Date date = Date.fromIso(inputValue);

        // Both formats emit the date's own string form, so the choice only matters for datetimes
        // and times.
        switch (this.dateTimeFormat) {
            case INTERNAL:
                // fall through
            case XSD:
                outputValue = date.toString();
                break;
            default:
                throw LoggedException.raised(logger, "Unhandled dateTime format " + this.dateTimeFormat);
        }
    }

    @Override
    public void visitDateTime(SchemaFieldDateTimeMD field) {
        if (StringUtilities.isBlankOrNull(inputValue)) {
            return;
        }

        String refTimeZone = null;
        DateTime dateTime = DateTime.fromIso(inputValue);

        switch (this.dateTimeFormat) {
            case INTERNAL:
                outputValue = dateTime.toString();
                break;
            case XSD: {
                // A referenced time zone is only read when a context element exists and the field
                // names an XPath to it; otherwise refTimeZone stays null.
                if (context != null && StringUtilities.notEmptyOrBlank(field.getReferencedTimeZoneXPath())) {
                    refTimeZone = field.getReferencedTimeZone(context.getElement()).getId().getIdValue().trim();
                }

                OuafTimeZone ouafTz = OuafTimeZone.get(refTimeZone);
                ZoneId tz = ZoneId.of(ouafTz.getID());

                // The fixed time zone replaces the zone from the ID whenever a referenced zone was
                // found or the field uses physical time zone shifting.
                if (StringUtilities.notEmptyOrBlank(refTimeZone) || field.usesPhysicalTimeZoneShifting()) {
                    tz = ouafTz.getFixedTimeZone();
                }

                outputValue = XsdDateTimeFormatter.convertOuafDateTimeToXsd(dateTime.toString(), tz);

                break;
            }
            default:
                throw LoggedException.raised(logger, "Unhandled dateTime format " + this.dateTimeFormat);
        }
    }

    @Override
    public void visitTime(SchemaFieldTimeMD field) {
        if (StringUtilities.isBlankOrNull(inputValue)) {
            return;
        }

        Time time = Time.fromIso(inputValue);
        switch (this.dateTimeFormat) {
            case INTERNAL:
                outputValue = time.toString();
                break;
            case XSD:
                outputValue = XsdDateTimeFormatter.convertOuafTimeToXsd(time.toString());
                break;
            default:
                throw LoggedException.raised(logger, "Unhandled time format " + this.dateTimeFormat);
        }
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
    public void visitString(SchemaFieldStringMD field) {
        privateVisitString();
    }

    @Override
    public void visitTimeInterval(SchemaFieldTimeIntervalMD field) {
        privateVisitString();
    }

    @Override
    public void visitLookup(SchemaFieldLookupMD field) {
        privateVisitString();
    }

    @Override
    public void visitExtendedLookup(SchemaFieldExtendedLookupMD field) {
        privateVisitString();
    }

    private void privateVisitString() {
        if (StringUtilities.isBlankOrNull(inputValue)) {
            return;
        }
        // Only trailing whitespace is removed: "  ab  " becomes "  ab".
        outputValue = StringUtilities.rightTrim(inputValue);
    }

    private void visitNumeric(AbstractSchemaNumberFieldMD field) {
        if (StringUtilities.isBlankOrNull(inputValue)) {
            return;
        }

        XMLSchemaAttributeHelper.XMLNumberFormat numberFormat = helper.getNumberFormat(field);

        if (numberFormat == null) {
            numberFormat = DEFAULT_NUMBER_FORMAT;
        }

        DecimalFormat theFormat = formats.get(numberFormat);

        // Parsed from the internal string, so the value is expected in plain form such as 1234.5
        // regardless of the output format.
        BigDecimal inputVal = new BigDecimal(this.inputValue);
        int scale = -1;

        // Cloned because the fraction digit settings below differ per field and must not leak into
        // the shared instance.
        DecimalFormat theFormatCopy = (DecimalFormat) theFormat.clone();

        // Without a metadata field name the input's own scale is kept: "1234.50" has scale 2 and
        // prints with STANDARD as "1,234.50", with EUROPEAN as "1.234,50".
        if (null == field.getMdFieldName()) {
            scale = inputVal.scale(); // Preserve input format
        } else {
            FieldMetaData fieldMetaData = FieldMetaDataRepository.getFieldMetaData(field.getMdFieldName());

            if (fieldMetaData == null) {
                logger.error("Unable to get a handle to MD Field " + field.getMdFieldName()
                    + " : Cannot determine the scale for outputting a numeric value.");
                // Returning here leaves outputValue null, so the field is written without a value.
                return;
            }

            scale = fieldMetaData.getScale();
        }

        // Setting minimum and maximum to the same scale fixes the digit count: with scale 2,
        // 1234.5 prints as "1,234.50".
        theFormatCopy.setMinimumFractionDigits(scale);
        theFormatCopy.setMaximumFractionDigits(scale);

        outputValue = theFormatCopy.format(inputVal);
    }
}
