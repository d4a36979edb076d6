/*
 * Writes XML string values for schema fields into a fixed-position byte stream, padding each one
 * to the width taken from field metadata or from a fixed override. write stores the stream, value
 * and optional context in fields and calls field.accept(this); the visit method that the field
 * dispatches to reads those fields and writes the bytes. Text is encoded in the configured charset
 * and padded with spaces, numbers are right-aligned, COBOL numbers are written as raw bytes, and
 * dates and times follow either the inherited internal encoding or XSD text. Values that are too
 * long add an error to the session rather than throw.
 */
package com.norritec.base.api.batch.file.fixedPosition;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.text.DecimalFormat;
import com.oracle.ouaf.datetime.XsdDateTimeFormatter;
import com.oracle.ouaf.formatconversions.OuafTimeZone;
import com.norritec.base.api.batch.file.SchemaAttributeHelper;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.CobolStringUtilities;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.metadata.AbstractSchemaNumberFieldMD;
import com.norritec.base.support.schema.metadata.SchemaFieldBooleanMD;
import com.norritec.base.support.schema.metadata.SchemaFieldDateMD;
import com.norritec.base.support.schema.metadata.SchemaFieldDateTimeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaFieldStringMD;
import com.norritec.base.support.schema.metadata.SchemaFieldTimeMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.FieldMetaDataRepository;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.time.ZoneId;

public class StandardFixedPositionByteSchemaWriter extends AbstractStandardFixedPositionByteVisitor implements FixedPositionSchemaWriter,
	FixedPositionSchemaWriterWithContext {

	private static final Logger logger       = LoggerFactory.getLogger(StandardFixedPositionByteSchemaWriter.class);

	/**
	 * Fixed XSD widths: 25 fits yyyy-MM-ddTHH:mm:ss plus a ±hh:mm offset, 8 fits HH:mm:ss and 10
	 * fits yyyy-MM-dd.
	 */
	private static final int XSD_DATE_TIME_LENGTH = 25;
	private static final int XSD_TIME_LENGTH = 8;
	private static final int XSD_DATE_LENGTH = 10;

	/**
	 * Applies only to visitString; other string-based fields are never truncated.
	 */
	protected final boolean truncateStrings;
	private final FixedPositionDateTimeEncoding dateTimeFormat;

	/**
	 * The charset's encoding of one space; padding writes one copy of it for each missing byte.
	 */
	private byte[]             spaceBytes;
	private OutputStream       output;
	/**
	 * Read only by the XSD dateTime path, to find a referenced time zone; it is null when the
	 * overloads without a context are used.
	 */
	private FixedPositionInputContext context;
	private String             xmlValue;     // used only for visiting fields

	public StandardFixedPositionByteSchemaWriter(String charset, boolean shouldTruncateStrings) {
		this(charset, shouldTruncateStrings, FixedPositionDateTimeEncoding.INTERNAL);
	}

	public StandardFixedPositionByteSchemaWriter(String charset, boolean shouldTruncateStrings, FixedPositionDateTimeEncoding dateTimeFormat) {
		super(charset);
		// use internal if null is passed
		this.dateTimeFormat = null == dateTimeFormat ? FixedPositionDateTimeEncoding.INTERNAL : dateTimeFormat;
		truncateStrings = shouldTruncateStrings;
		try {
			spaceBytes = " ".getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			throw LoggedException.wrap(logger, "Unexpected UnsupportedEncodingException while initializing spaceBytes for charSet " + charset, e);
		}
	}

	private void initialize(OutputStream theOutput, String theXMLValue, FixedPositionInputContext theContext) {
		output = theOutput;
		xmlValue = theXMLValue;
		context = theContext;
	}

	@Override
	public void write(SchemaFieldMD field, String value, OutputStream stream) {
		write(field, value, stream, null);
	}

	@Override
	public void write(SchemaFieldMD field, String value, OutputStream stream, FixedPositionInputContext theContext) {
		initialize(stream, value, theContext);
		field.accept(this);
	}

	@Override
	public void writeListSize(OutputStream theOutput, SchemaListMD list, int size, BigInteger numBytesInt) {
		writeListSize(theOutput, list, size, numBytesInt, null);
	}

	@Override
	public void writeListSize(OutputStream theOutput, SchemaListMD list, int size, BigInteger numBytesInt, FixedPositionInputContext theContext) {
		// An empty value is stored because the list size is written directly and no field is
		// visited.
		initialize(theOutput, "", theContext);
		final int numBytes = numBytesInt.intValue();
		TruncationErrorReporter truncationReporter = new TruncationErrorReporter() {
			public ServerMessage createMessage() {
				return MessageRepository.listSizeValueTooLarge(list, size, numBytes, getCharSet());
			}
		};
		final boolean allowTruncation = false;
		final String mdFieldName = list.getName() + " size";
		String val = Long.toString(size);
		// The size is right-aligned and never truncated: size 42 in 5 bytes gives "   42", and a
		// size that needs more than numBytes bytes adds the listSizeValueTooLarge error to the
		// session.
		privateOutputString(val, PaddingType.LEFT, numBytes, mdFieldName, allowTruncation, truncationReporter);
	}

	@Override
	protected void visitStringBasedField(SchemaFieldMD field, Integer overrideNumBytes) {
		outputString(xmlValue, field, PaddingType.RIGHT, false, overrideNumBytes);
	}

	private void outputString(String val, SchemaFieldMD field, PaddingType paddingType, boolean allowTruncation, Integer overrideNumBytes) {
		FieldMetaData fieldMetaData = FieldMetaDataRepository.getFieldMetaData(field.getMdFieldName());
		if (fieldMetaData == null) {
			throw LoggedException
				.raised(logger, "Field meta data not found for schema field \"" + field.toString().trim() + "\".");
		}
		if (fieldMetaData.getScale() > 0) {
			throw LoggedException.raised(logger, "Attempting to output a simple string '" + field.getName()
				+ "', but the field meta-data '" + fieldMetaData.getFieldName()
				+ "' has a scale, which is an inconsistent configuration.");
		}
		// An explicit override wins over the metadata precision, so booleans always take 1 byte
		// and XSD dates take their fixed widths.
		int numBytes = (overrideNumBytes != null) ? overrideNumBytes : fieldMetaData.getIntPrecision();
		this.outputString(val, paddingType, numBytes, field, allowTruncation);
	}

	private void outputString(String input, PaddingType paddingType, final int numBytes, final SchemaFieldMD field, final boolean allowTruncation) {
		TruncationErrorReporter truncationReporter = new TruncationErrorReporter() {
			public ServerMessage createMessage() {
				return MessageRepository.valueTooLarge(field, input, numBytes, getCharSet());
			}
		};
		privateOutputString(input, paddingType, numBytes, field.getName(), allowTruncation,
			truncationReporter);
	}

	private interface TruncationErrorReporter {
		ServerMessage createMessage();
	}

	private void privateOutputString(String input, PaddingType paddingType, int numBytes, String fieldNameForErrorLog, boolean allowTruncation,
		TruncationErrorReporter truncationReporter) {
		String val = input;
		if (val == null) {
			// A null value is written as all spaces, numBytes wide.
			val = "";
		}
		byte[] bytes = getBytes(val);
		// Length is compared in encoded bytes, not in characters, so multi-byte characters count
		// in full.
		if (bytes.length > numBytes) {
			if (allowTruncation) {
				// Truncation happens only when it is allowed and the charset name is exactly
				// "UTF-8"; in every other case the error is added to the session and the bytes are
				// still written at full length.
				if (getCharSet().equals("UTF-8")) {
					val = StringUtilities.truncateToStorageLength(val, numBytes);
					bytes = getBytes(val);
				} else {
					SessionHolder.getSession().addError(truncationReporter.createMessage());
				}
			} else {
				SessionHolder.getSession().addError(truncationReporter.createMessage());
			}
		}
		outputPaddedString(paddingType, numBytes, fieldNameForErrorLog, val, bytes);
	}

	private void outputPaddedString(PaddingType paddingType, int numBytes, String fieldNameForErrorLog, String val, byte[] bytes) {
		try {
			// LEFT pads before the value (right-aligned) and RIGHT pads after it; for example "AB"
			// written RIGHT in 5 bytes gives "AB   ".
			if (paddingType == PaddingType.LEFT) {
				padWithSpaces(numBytes, bytes);
			}
			output.write(bytes);
			if (paddingType == PaddingType.RIGHT) {
				padWithSpaces(numBytes, bytes);
			}
		} catch (IOException e) {
			throw LoggedException.wrap("IO Error while writing field " + fieldNameForErrorLog + " with value " + val, e);
		}
	}

	private byte[] getBytes(String val) {
		try {
			return val.getBytes(this.getCharSet());
		} catch (UnsupportedEncodingException e) {
			throw LoggedException.wrap(logger, "Unexpected UnsupportedEncodingException for character set '" + this.getCharSet() + "'", e);
		}
	}

	private void padWithSpaces(int numBytes, byte[] bytes) throws IOException {
		// Negative when the value is longer than the field, in which case the loop writes nothing.
		int paddingSize = numBytes - bytes.length;
		for (int i = 0; i < paddingSize; i++) {
			output.write(spaceBytes);
		}
	}

	@Override
	public void visitBoolean(SchemaFieldBooleanMD field, SchemaAttributeHelper.TrueFalseStringValues booleanVals) {
		// The XML boolean is mapped to its file form and written in exactly one byte.
		String csvValue = booleanVals.getFileFormatValue(field, xmlValue);
		this.outputString(csvValue, field, PaddingType.RIGHT, false, 1);
	}

	@Override
	public void visitString(SchemaFieldStringMD field) {
		outputString(xmlValue, field, PaddingType.RIGHT, truncateStrings, null);
	}

	@Override
	protected void visitNumericDisplayFormat(AbstractSchemaNumberFieldMD field, DecimalFormat format,
		FixedPositionSchemaAttributeHelper.FixedPositionNumberEncoding numberEncoding, int numBytes, boolean isSigned) {
		BigDecimal value;
		// A null or blank value is written as a formatted zero rather than spaces.
		if (StringUtilities.isBlankOrNull(xmlValue)) {
			// Same rule as the display format: a blank value is encoded as zero.
			value = BigDecimal.ZERO;
		} else {
			value = new BigDecimal(xmlValue);
		}
		String displayFormattedNumber = format.format(value);
		outputString(displayFormattedNumber, PaddingType.LEFT, numBytes, field, false);
	}

	@Override
	protected void visitCobolNumber(AbstractSchemaNumberFieldMD field, int numBytes, int size, int scale) {
		BigDecimal value;
		if (StringUtilities.isBlankOrNull(xmlValue)) {
			value = BigDecimal.ZERO;
		} else {
			value = new BigDecimal(xmlValue);
		}
		// writeDecimal fills a char array numBytes long, which is converted to bytes and written
		// as is, without padding.
		char[] chars = new char[numBytes];
		CobolByteBuffer buffer = CobolByteBuffer.create(chars);
		buffer.writeDecimal(field.getName(), value, size, scale);
		byte[] bytes = CobolStringUtilities.charsToBytes(chars);
		try {
			output.write(bytes);
		} catch (IOException e) {
			throw LoggedException.wrap("IO Error while writing numeric field " + field + " with value " + xmlValue, e);
		}
	}

	@Override
	protected boolean includeNumericGroupingSeparator() {
		return false;
	}

	@Override
	protected void visitCustomNumericFormat(AbstractSchemaNumberFieldMD field, CustomReader customReader, CustomWriter customWriter, Charset charSet) {
		if (customWriter != null) {
			// With no custom writer nothing is written for this field.
			customWriter.write(output, field, xmlValue, charSet);
		}
	}

	@Override
	public void visitDateTime(SchemaFieldDateTimeMD field) {
		switch (dateTimeFormat) {
		case INTERNAL:
			super.visitDateTime(field);
			break;
		case XSD:
			// A blank value stays empty and is written as 25 spaces.
			String value = "";
			if (!StringUtilities.isBlankOrNull(xmlValue)) {
				String refTimeZone = null;
				// The referenced time zone is used only when a context is present and the field
				// names an XPath for the zone; the zone's id is trimmed before lookup.
				if (context != null && StringUtilities.notEmptyOrBlank(field.getReferencedTimeZoneXPath())) {
					refTimeZone = field.getReferencedTimeZone(this.context.getElement()).getId().getIdValue().trim();
				}
				OuafTimeZone ouafTz = OuafTimeZone.get(refTimeZone);
				ZoneId tz = ZoneId.of(ouafTz.getID());
				// The fixed time zone replaces the regular one when a referenced zone was found or
				// when the field uses physical time zone shifting.
				if (StringUtilities.notEmptyOrBlank(refTimeZone) || field.usesPhysicalTimeZoneShifting()) {
					tz = ouafTz.getFixedTimeZone();
				}
				DateTime dateTimeOuaf = DateTime.fromIso(xmlValue);
				value = XsdDateTimeFormatter.convertOuafDateTimeToXsd(dateTimeOuaf.toString(), tz);
			}
			outputString(value, field, PaddingType.RIGHT, false, XSD_DATE_TIME_LENGTH);
			break;
		default:
			throw LoggedException.raised(logger, "Unhandled dateTime encoding " + dateTimeFormat);
		}
	}

	@Override
	public void visitTime(SchemaFieldTimeMD field) {
		switch (this.dateTimeFormat) {
		case INTERNAL:
			super.visitTime(field);
			break;
		case XSD:
			// A blank value is written as 8 spaces.
			String value = "";
			if (!StringUtilities.isBlankOrNull(this.xmlValue)) {
				Time timeOuaf = Time.fromIso(xmlValue);
				value = XsdDateTimeFormatter.convertOuafTimeToXsd(timeOuaf.toString());
			}
			outputString(value, field, PaddingType.RIGHT, false, XSD_TIME_LENGTH);
			break;
		default:
			throw LoggedException.raised(logger, "Unhandled time encoding " + dateTimeFormat);
		}
	}

	@Override
	public void visitDate(SchemaFieldDateMD field) {
		switch (this.dateTimeFormat) {
		case INTERNAL:
			super.visitDate(field);
			break;
		case XSD:
			// A blank value is written as 10 spaces; otherwise the parsed Date's toString is the
			// written text.
			String value = "";
			if (!StringUtilities.isBlankOrNull(this.xmlValue)) {
				Date date = Date.fromIso(xmlValue);
				value = date.toString();
			}
			outputString(value, field, PaddingType.RIGHT, false, XSD_DATE_LENGTH);
			break;
		default:
			throw LoggedException.raised(logger, "Unhandled date encoding " + dateTimeFormat);
		}
	}

	private enum PaddingType {
		LEFT, RIGHT,
	}
}
