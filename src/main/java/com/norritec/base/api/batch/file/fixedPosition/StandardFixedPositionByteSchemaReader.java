/*
 * Reads one schema field at a time from a fixed-position byte stream and returns its text value,
 * the number of bytes it used and whether it is provisional (blank or zero). read binds the stream
 * to the instance and calls field.accept(this); the field then calls back into one of the visit
 * methods, which stores its outcome in readResult for read to return. String, boolean and
 * display-format numbers are decoded with the configured charset, while COBOL numbers are decoded
 * from raw bytes. The stream and the result are held in fields, so each read must finish before
 * the next one starts on the same instance.
 */
package com.norritec.base.api.batch.file.fixedPosition;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.text.DecimalFormat;
import com.norritec.base.api.batch.file.NumberReaderHelper;
import com.norritec.base.api.batch.file.SchemaAttributeHelper;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.CobolStringUtilities;
import com.norritec.base.support.schema.metadata.AbstractSchemaNumberFieldMD;
import com.norritec.base.support.schema.metadata.SchemaFieldBooleanMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaFieldStringMD;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.FieldMetaDataRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * @see com.norritec.base.api.batch.file.fixedPosition.FixedPositionByteSchemaReader
 * 
 */

final public class StandardFixedPositionByteSchemaReader extends AbstractStandardFixedPositionByteVisitor implements FixedPositionByteSchemaReader {

	private static final Logger logger = LoggerFactory.getLogger(StandardFixedPositionByteSchemaReader.class);

	private BufferedInputStream                  input;
	/**
	 * Set by whichever visit method the field dispatches to, and reset to null by initialize
	 * before each call.
	 */
	private FixedPositionByteSchemaReader.ReadResult readResult;

	public StandardFixedPositionByteSchemaReader() {
		this("UTF-8");
	}

	public StandardFixedPositionByteSchemaReader(String charSet) {
		super(charSet);
	}

	private void initialize(BufferedInputStream anInput) {
		input = anInput;
		readResult = null;
	}

	@Override
	public FixedPositionByteSchemaReader.ReadResult read(BufferedInputStream theInput, SchemaFieldMD field) throws IOException {
		initialize(theInput);
		try {
			// Visit methods declare no checked exceptions, so IO failures come back wrapped in
			// PlaceHolderException and are unwrapped below.
			field.accept(this);
		} catch (ApplicationError e) {
			logger.error("Error reading field " + field + ": " + e.getServerMessage().getMessageText());
			throw e;
		} catch (DocumentFromFlatFileVisitor.PlaceHolderException e) {
			logger.error("IO Error while reading field " + field, e);
			throw e.getCause();
		} catch (Exception e) {
			throw LoggedException.wrap(logger, "Error reading field " + field, e);
		}
		// Stays null if the field's accept reaches no method that sets it.
		return readResult;
	}

	@Override
	protected void visitStringBasedField(SchemaFieldMD field, Integer overrideNumBytes) {
		FieldMetaData fieldMetaData = FieldMetaDataRepository.getFieldMetaData(field.getMdFieldName());
		// The byte count always comes from the field metadata precision; overrideNumBytes only
		// causes a warning, unlike the writer, where the override sets the width.
		int numBytes = fieldMetaData.getIntPrecision();
		if (overrideNumBytes != null && numBytes != overrideNumBytes) {
			logger.warn("Number of bytes for field " + field.getName() + " expected to be " + overrideNumBytes + ", but was " + numBytes);
		}
		if (fieldMetaData.getScale() > 0) {
			throw LoggedException.raised(logger, "shouldn't get here with a scaled field?");
		}
		try {
			readResult = read(field, numBytes);
		} catch (IOException e) {
			throw new DocumentFromFlatFileVisitor.PlaceHolderException("IO Error while reading field " + field, e);
		}
	}

	@Override
	public void visitBoolean(SchemaFieldBooleanMD field, SchemaAttributeHelper.TrueFalseStringValues trueFalseValues) {
		// Reads the raw text through the plain string path first, then maps it to its XML form; a
		// blank raw value marks the result provisional.
		this.visitStringBasedField(field);
		String rawString = readResult.getXmlString();
		String xmlString = trueFalseValues.getXMLString(field, rawString);
		boolean isProvisional = StringUtilities.isBlankOrNull(rawString);
		readResult = new FixedPositionByteSchemaReader.ReadResult(xmlString, readResult.getBytesConsumed(), isProvisional);
	}

	@Override
	protected void visitNumericDisplayFormat(AbstractSchemaNumberFieldMD field, DecimalFormat format,
		FixedPositionSchemaAttributeHelper.FixedPositionNumberEncoding numberEncoding, int numBytes, boolean isSigned) {
		FixedPositionByteSchemaReader.ReadResult rawResult;
		try {
			rawResult = read(field, numBytes);
		} catch (IOException e) {
			logger.error("Error reading display-format encoded number " + field.getName(), e);
			throw new DocumentFromFlatFileVisitor.PlaceHolderException("Error reading COBOL-based number " + field.getName(), e);
		}
		String displayInput = rawResult.getXmlString();
		// A blank field keeps the raw result as is, so its value is the blank string and it is
		// already marked provisional.
		if (StringUtilities.isBlankOrNull(displayInput)) {
			readResult = rawResult;
			return;
		}
		Number number = NumberReaderHelper.read(displayInput, format, field);
		// A negative value in an unsigned field is only logged; the number is still returned.
		if (!isSigned && number.doubleValue() < 0) {
			logger.warn("Read a number for " + field.getName() + " that is supposed to be unsigned, but was negative");
		}
		readResult = new FixedPositionByteSchemaReader.ReadResult(number == null ? null : number.toString(), numBytes, false);
	}

	@Override
	protected void visitCobolNumber(AbstractSchemaNumberFieldMD field, int numBytes, int size, int scale) {
		byte[] bytes = new byte[numBytes];
		int numRead = 0;
		try {
			// One read call must return exactly numBytes; a short count, or -1 at end of stream,
			// becomes an EOFException.
			numRead = input.read(bytes, 0, numBytes);
			if (numRead != numBytes) {
				throw new EOFException("Buffer underflow reading data for " + field + ": bytes read " + numRead + " expecting " + numBytes);
			}
		} catch (IOException e) {
			logger.error("Error reading COBOL-based number " + field.getName(), e);
			throw new DocumentFromFlatFileVisitor.PlaceHolderException("Error reading COBOL-based number " + field.getName(), e);
		}

		char[] chars = CobolStringUtilities.bytesToChars(bytes);
		CobolByteBuffer buffer = CobolByteBuffer.create(chars);
		// size and scale are passed unchanged to readDecimal, and the result is passed through
		// truncateNonsignificantTrailingZeros before it becomes the XML string.
		BigDecimal decimal = buffer.readDecimal(size, scale);
		decimal = com.norritec.base.api.Math.truncateNonsignificantTrailingZeros(decimal);
		String xmlString = decimal.toString();
		// A zero value is marked provisional, in the same way a blank string is.
		boolean isProvisional = decimal.compareTo(BigDecimal.ZERO) == 0;
		readResult = new FixedPositionByteSchemaReader.ReadResult(xmlString, numRead, isProvisional);
	}

	@Override
	public FixedPositionByteSchemaReader.ReadResult read(BufferedInputStream theInput, int numBytes) throws IOException {
		initialize(theInput);
		// No field is passed, so the value is trimmed on both sides rather than only on the right.
		return read((SchemaFieldMD) null, numBytes);
	}

	private FixedPositionByteSchemaReader.ReadResult read(SchemaFieldMD field, int numBytes) throws IOException {
		byte[] bytes = new byte[numBytes];
		int numRead = input.read(bytes, 0, numBytes);

		// The whole buffer is decoded even after a short read, so the error message below can show
		// the partial value; bytes that were not filled stay zero.
		String val = new String(bytes, 0, numBytes, this.getCharSet());
		// String fields keep their leading spaces and lose only trailing padding; every other type
		// is trimmed on both sides.
		if (field instanceof SchemaFieldStringMD) {
			val = StringUtilities.rightTrim(val);
		} else {
			val = val.trim();
		}
		if (numRead != numBytes) {
			throw new EOFException("Buffer underflow reading data for " + field + " with value '" + val + "': bytes read " + numRead + " expecting "
				+ numBytes);
		}
		return new FixedPositionByteSchemaReader.ReadResult(val, numRead, StringUtilities.isBlankOrNull(val));
	}

	@Override
	public void startRecord(BufferedInputStream bufferedInputStream) {
		// don't need to do anything here
	}

	@Override
	public void endRecord(BufferedInputStream bufferedInputStream) {
		// don't need to do anything here
	}

	@Override
	protected boolean includeNumericGroupingSeparator() {
		// The reader returns true here while the writer returns false.
		return true;
	}

	@Override
	protected void visitCustomNumericFormat(AbstractSchemaNumberFieldMD field, CustomReader customReader, CustomWriter customWriter, Charset charSet) {
		if (customReader != null) {
			readResult = customReader.readXMLValue(input, field, charSet);
		} else {
			// With no custom reader the result has a null value, claims 0 bytes and leaves the
			// stream where it was.
			readResult = new FixedPositionByteSchemaReader.ReadResult(null, 0, false);
		}
	}

}
