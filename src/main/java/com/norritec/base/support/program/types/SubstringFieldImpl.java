/*
 * Treats a fixed-length run of characters inside another field's buffer as a string field of its
 * own, located by a zero-based start index and a character length. It keeps no character data in
 * its own fields: the reads and writes written out here reach the main field's storage through
 * buffer readers that the main field hands out for that window. Assignments copy a source into the
 * window and pad with spaces when the source is shorter, and reads copy the window into a fresh
 * char array. Substrings taken from a substring are built against the same main field with offsets
 * added, not chained. Comparisons, delimiting, special values and inspection are handed to
 * StringFieldHelper, BufferUtils and the stringer, unstringer and inspector classes, passing this
 * object so they work on the window only.
 */
package com.norritec.base.support.program.types;

import com.norritec.base.api.program.md.InitializeType;
import com.norritec.base.api.program.md.NumberFieldMD;
import com.norritec.base.api.program.md.SingleFieldMD;
import com.norritec.base.api.program.md.StringFieldMD;
import com.norritec.base.api.program.types.AssignableStringField;
import com.norritec.base.api.program.types.Field;
import com.norritec.base.api.program.types.FieldWithMD;
import com.norritec.base.api.program.types.Inspector;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.SimpleNumberField;
import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.api.program.types.Stringer;
import com.norritec.base.api.program.types.Unstringer;
import com.norritec.base.support.cobol.CobolStringUtilities;
import com.norritec.base.support.program.NotYetImplementedException;
import com.norritec.base.support.program.types.buffers.BufferReader;
import com.norritec.base.support.program.types.buffers.BufferUtils;
import com.norritec.base.support.program.types.buffers.ByteLiteralBufferReader;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Implements a substring of another string field.
 */
class SubstringFieldImpl extends AbstractField
	implements SimpleStringField, AssignableStringField, FWStringField {
	
	/**
	 * Padding character written after a source that is shorter than the window.
	 */
	private final static char COBOL_SPACE = ' ';
		
	/**
	 * Field that owns the characters; every substring made by subpart shares this same field, so
	 * writes through any of them change the same storage.
	 */
	private final FieldWithMD mainField;
	/**
	 * Zero-based offset of the window in the main field's buffer; the constructor does not check
	 * it against the main field's size.
	 */
	private final int startCharIndex;
	/**
	 * Number of characters in the window, also reported as the byte size; never negative, because
	 * the constructor rejects that.
	 */
	private final int charLength;

	/**
	 * Rejects only a negative length; a length of zero is allowed and gives an empty substring, as
	 * subpart produces for a start beyond the end.
	 */
	SubstringFieldImpl(FieldWithMD mainField, int startCharIndex, int length) {

		if (length < 0) {
			throw new IllegalArgumentException ("Length must be greater than or equal to zero");
		}
		
		this.mainField = mainField;
		this.startCharIndex = startCharIndex;
		this.charLength = length;
	}





	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.Field#initialize()
	 */
	public void initialize() {
		initialize(InitializeType.TYPE_SPECIFIC);
	}
	
	
	public void initialize(InitializeType type) {
		// Whatever the type, a substring is initialized to spaces.
 		setToSpaces();
	}
		
	
	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.Field#initializeToNullBytes()
	 */
	public void initializeToNullBytes() {
		throw new NotYetImplementedException();
	}

	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#setToSpaces()
	 */
	public void setToSpaces() {
		// Goes through the string assignment path, so the padding in privateSetValue fills every
		// window position the empty source does not cover with spaces.
		setValue("");
	}

	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#setToHighValues()
	 */
	public void setToHighValues() {
		StringFieldHelper.buildHighValues(this);
	}

	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#setToLowValues()
	 */
	public void setToLowValues() {
		StringFieldHelper.buildLowValues(this);
	}

	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#isHighValues()
	 */
	public boolean isHighValues() {
		return StringFieldHelper.isHighValues(this);
	}

	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#isLowValues()
	 */
	public boolean isLowValues() {
		return StringFieldHelper.isLowValues(this);
	}
	
	
	public void setAll(final SimpleStringField field) {
		throw new  NotYetImplementedException("Need to implement");
	}
	
	
	public void setValue(final SimpleStringField field) {
		
		// The source's byte size decides how much padding follows; when the start index lies
		// beyond the main field's byte size, the assignment is skipped without error and the main
		// field is left unchanged.
		final int fieldSize = field.getFWImpl().getByteSize();
		
		// Only execute it if the field starts in range.
		if (startCharIndex <= mainField.getFWImpl().getByteSize()) {
			privateSetValue(field.getFWImpl().getBufferReader(true), fieldSize);
		}
	}
	
	
	public void setValue(final String string) {
		// Wrapping the text in a literal sends it through the same copy-and-pad path as a field
		// source.
		setValue(new StringLiteralImpl(string));
	}
	
	
	public void setValue(final SimpleNumberField numberField) {
		
		// Only values the number helper reports as integers can be moved here; anything else
		// throws before the main field is touched.
		if (! NumberFieldHelper.isInteger(numberField.getFWImpl())) {
			throw new IllegalArgumentException("Cannot move non-integer to a string");
		}
		
		// The absolute value is what gets written, so the sign is dropped: assigning -42 stores
		// the same characters as assigning 42.
		final SimpleNumberField absNumber = numberField.abs();
		
		BufferReader source = null;	
		int fieldSize = 0;
		
		// A plain number field can turn the absolute value into bytes with its own metadata; any
		// other number expression is read through the buffer reader of its absolute value.
		if (numberField instanceof NumberField) {
			
			// If this is just a simple number field, we can reduce processing.
			source = new ByteLiteralBufferReader(((NumberField) numberField).getMd().getBytes(absNumber.getValue()), true);
			// Size is taken from the original field, whose declaration the abs value's bytes were
			// produced with.
			fieldSize = numberField.getFWImpl().getByteSize();
			
		} else {
		
			// For complex expressions that evaluate to a number, we use the 
			// abs value to guarantee only positive values.
			source = absNumber.getFWImpl().getBufferReader(true);
			fieldSize = absNumber.getFWImpl().getByteSize();
		}
		
		privateSetValue(source, fieldSize);
	}

	
	/**
	 * Writes the source at the start of the window, then pads; for example a window of 5
	 * characters at index 2 and a source of size 3 fill indices 2 to 4 from the source and indices
	 * 5 and 6 with spaces.
	 */
	private void privateSetValue(final BufferReader source, final int fieldSize) {
		// Set the field in the substring.  When the field is smaller than the substring,
		// any further space in the substring is filled with spaces.
		final BufferReader target = mainField.getFWImpl().getBufferReader(false, startCharIndex, charLength);
		
		// The target reader covers the whole window, so the copy is confined to charLength
		// characters of the main field.
		BufferUtils.transferValuesWipeTarget(source, target);
		
		// Padding is needed only when the source is shorter; a source at least as long as the
		// window gets no padding.
		if (fieldSize < charLength) {
			// Fill the remainder with spaces.
			final int numToPad = charLength - fieldSize;
			// Builds exactly the number of spaces missing; with charLength 5 and fieldSize 3 that
			// is 2.
			char[] spaces = new char[numToPad];
			Arrays.fill(spaces, COBOL_SPACE);
			
			// The padding reader starts right after the copied source, at startCharIndex plus
			// fieldSize, and spans only numToPad characters.
			BufferUtils.transferValuesWipeTarget(
					new ByteLiteralBufferReader(spaces, true), 
					mainField.getFWImpl().getBufferReader(false, startCharIndex + fieldSize, numToPad));
		}
	}
	
	
	/**
	 * Trims the window's characters, not the whole main field.
	 */
	public String getRightTrimmedStringValue() {
		return rightTrimField(mainField);
	}
	
	
	/**
	 * Copies the window into a new array and converts it with trailing spaces removed; it is only
	 * called with the main field, since the window offsets are relative to it.
	 */
	private String rightTrimField(final FieldWithMD field) {
		
		final char[] fieldChars = new char[charLength];
		
		BufferUtils.transferValuesWipeTarget(
				field.getFWImpl().getBufferReader(true, startCharIndex, charLength), 
				new ByteLiteralBufferReader(fieldChars, false));
		return CobolStringUtilities.trimmedFromCobolBytes(fieldChars);
	}

	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.AssignableStringField#subpart(int)
	 */
	public AssignableStringField subpart(int oneBasedCharStart) {
		// Takes the rest of the window from the given position: with charLength 10 and start 4 the
		// length is 7, covering positions 4 to 10; a start past the end gives a negative length,
		// which subpart turns into an empty substring.
		final int length = charLength - oneBasedCharStart + 1;
		return subpart(oneBasedCharStart, length);
	}
	
	
	public AssignableStringField subpart(SimpleNumberField oneBasedCharStart) {
		return StringFieldHelper.subpart(this, oneBasedCharStart);
	}
	

	/**
	 * Start is one-based within this window; a start below 1 throws, a start past the end gives an
	 * empty substring, and a length running past the end is cut to fit.
	 */
	public AssignableStringField subpart(int oneBasedCharStart, int subCharLength) {
		
		if (oneBasedCharStart < 1) {
			throw new IllegalArgumentException ("Starting char index " + oneBasedCharStart + " is invalid");
		}
		
		// We work on a zero-based index for the subpart call.
		int zeroBasedStart = oneBasedCharStart - 1;
		// The new start is relative to the main field, so nested substrings point straight into
		// the shared storage: a window at index 5 asked for position 3 yields index 7.
		int newStartCharIndex = zeroBasedStart + startCharIndex;
		
		// Starts at or after the end produce a zero-length substring instead of an error.
		if (zeroBasedStart >= charLength) {
			// A subpart starting after the last char results in the empty string.
			return new SubstringFieldImpl(mainField, newStartCharIndex, 0);
		} else {
			int localSubCharLength = subCharLength;
			// Clamps to the window's end: with charLength 10, start 8 (zero-based 7) and length 5,
			// the result has length 3.
			if (subCharLength + zeroBasedStart > charLength) {
				// Return the rest of the string.
				localSubCharLength = (charLength - zeroBasedStart);
			}
			
			return new SubstringFieldImpl(mainField, newStartCharIndex, localSubCharLength);
		}
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.AssignableStringField#subpart(com.norritec.base.api.program.types.SimpleNumberField, com.norritec.base.api.program.types.SimpleNumberField)
	 */
	public AssignableStringField subpart(
		SimpleNumberField oneBasedCharStart,
		SimpleNumberField length) {
		return StringFieldHelper.subpart(this, oneBasedCharStart, length);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.AssignableStringField#subpart(int, com.norritec.base.api.program.types.SimpleNumberField)
	 */
	public AssignableStringField subpart(
		int oneBasedCharStart,
		SimpleNumberField length) {
		return StringFieldHelper.subpart(this, oneBasedCharStart, length);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.AssignableStringField#subpart(com.norritec.base.api.program.types.SimpleNumberField, int)
	 */
	public AssignableStringField subpart(
		SimpleNumberField oneBasedCharStart,
		int length) {
		return StringFieldHelper.subpart(this, oneBasedCharStart, length);
	}




	public String getRightTrimmedStringDelimitedBy(
			final String delimiter) {
		return StringFieldHelper.getRightTrimmedStringDelimitedBy(this, delimiter);
	}
	
	
	/**
	 * Unlike getRightTrimmedStringValue, this keeps trailing spaces and returns all charLength
	 * characters.
	 */
	public String getStringDelimitedBySize() {
		
		final char[] fieldChars = new char[charLength];
		
		BufferUtils.transferValuesWipeTarget(
				mainField.getFWImpl().getBufferReader(true, startCharIndex, charLength), 
				new ByteLiteralBufferReader(fieldChars, false));
		return CobolStringUtilities.fromCobolBytes(fieldChars);
	}
	
	public boolean isSpaces() {
		return StringFieldHelper.isSpaces(this);
	}
	
	
	public SimpleStringField delimitedBySize() {
		return StringFieldHelper.getSimpleFieldDelimitedBySize(this);
	}
	
	
	public SimpleStringField delimitedBySpace() {
		// Delimiting by space is delimiting by a one-character string holding a single space.
		return delimitedBy(" ");
	}
	
	
	public SimpleStringField delimitedBy(
			final String delimiter) {
		return StringFieldHelper.getSimpleFieldDelimitedBy(this, delimiter);
	}
	
	
	public SimpleStringField delimitedBy(
			final SimpleStringField delimiter) {
		return StringFieldHelper.delimitedBy(this, delimiter);
	}
	
	
	public String getRightTrimmedStringDelimitedBy(
			final SimpleStringField delimiter) {
		return StringFieldHelper.getRightTrimmedStringDelimitedBy(this, delimiter);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.CobolField#isAlphabetic()
	 */
	public boolean isAlphabetic() {
		return BufferUtils.isAlphabetic(this);
	}





	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#createUnstringer()
	 */
	public Unstringer createUnstringer() {
		// The unstringer is given this substring, so it sees only the window's characters.
		return new UnstringerImpl(this);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#createStringer()
	 */
	public Stringer createStringer() {
		return new StringerImpl(this);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.GeneralField#setRaw(com.norritec.base.api.program.types.Field)
	 */
	public void setRaw(Field field) {
		// Raw transfer between the other field's framework object and this window, handed to
		// BufferUtils.
		FWField fwField = field.getFWImpl();
		BufferUtils.transferValues(fwField, this);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#setValue(int)
	 */
	public void setValue(int num) {
		// Goes through the number assignment path, so the integer check applies and the sign is
		// dropped.
		setValue(new NumberLiteralImpl(num));
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#setValue(java.math.BigDecimal)
	 */
	public void setValue(BigDecimal num) {
		// A BigDecimal goes through the same path; one that the helper does not report as an
		// integer throws there.
		setValue(new NumberLiteralImpl(num));
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#notEqualTo(com.norritec.base.api.program.types.SimpleStringField)
	 */
	public boolean notEqualTo(SimpleStringField other) {
		return StringFieldHelper.notEqualTo(this, other);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#notEqualTo(java.lang.String)
	 */
	public boolean notEqualTo(String other) {
		return StringFieldHelper.notEqualTo(this, other);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#equalTo(com.norritec.base.api.program.types.SimpleStringField)
	 */
	public boolean equalTo(SimpleStringField other) {
		return StringFieldHelper.equalTo(this, other);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.support.program.types.FWStringField#equalToByteRepresentableString(com.norritec.base.support.program.types.FWStringField)
	 */
	public boolean equalToByteRepresentableString(FWStringField other) {
		return StringFieldHelper.equalTo(this, other);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#equalTo(java.lang.String)
	 */
	public boolean equalTo(String other) {
		return StringFieldHelper.equalTo(this, other);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#lessThan(com.norritec.base.api.program.types.SimpleStringField)
	 */
	public boolean lessThan(SimpleStringField other) {
		// Ordered comparisons pass the other field's framework object to the helper.
		return StringFieldHelper.lessThan(this, other.getFWImpl());
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#lessThan(java.lang.String)
	 */
	public boolean lessThan(String value) {
		return StringFieldHelper.lessThan(this, value);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#greaterThan(com.norritec.base.api.program.types.SimpleStringField)
	 */
	public boolean greaterThan(SimpleStringField other) {
		return StringFieldHelper.greaterThan(this, other.getFWImpl());
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#greaterThan(java.lang.String)
	 */
	public boolean greaterThan(String value) {
		return StringFieldHelper.greaterThan(this, value);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#lessThanOrEqualTo(com.norritec.base.api.program.types.SimpleStringField)
	 */
	public boolean lessThanOrEqualTo(SimpleStringField other) {
		return StringFieldHelper.lessThanOrEqualTo(this, other.getFWImpl());
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#lessThanOrEqualTo(java.lang.String)
	 */
	public boolean lessThanOrEqualTo(String value) {
		return StringFieldHelper.lessThanOrEqualTo(this, value);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#greaterThanOrEqualTo(com.norritec.base.api.program.types.SimpleStringField)
	 */
	public boolean greaterThanOrEqualTo(SimpleStringField other) {
		return StringFieldHelper.greaterThanOrEqualTo(this, other.getFWImpl());
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#greaterThanOrEqualTo(java.lang.String)
	 */
	public boolean greaterThanOrEqualTo(String value) {
		return StringFieldHelper.greaterThanOrEqualTo(this, value);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#createInspector()
	 */
	public Inspector createInspector() {
		return new InspectorImpl(this);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#toNumberValue()
	 */
	public SimpleNumberField toNumberValue() {
		return StringFieldHelper.toNumberValue(this);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.Field#getFWImpl()
	 */
	public SubstringFieldImpl getFWImpl() {
		// This class is its own framework implementation, so callers of getFWImpl receive the
		// substring itself with its window offsets.
		return this;
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.support.program.types.FWField#getBufferReader(boolean)
	 */
	public BufferReader getBufferReader(boolean readOnly) {
		// Reader limited to the window in the main field's buffer.
		return mainField.getFWImpl().getBufferReader(readOnly, startCharIndex, charLength);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.support.program.types.FWField#rawSetSpaces()
	 */
	public void rawSetSpaces() {
		// For strings, we just use spaces.  For numbers, we use zeros.
		BufferUtils.fillWithSpaces(this);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.support.program.types.FWField#getBufferReader(boolean, int, int)
	 */
	public BufferReader getBufferReader(boolean readOnly, int offset, int length) {
		
		// Offset is relative to the window; with charLength 10, offset 6 and length 5 the request
		// runs past the window and throws, while length 4 is accepted; a negative offset is not
		// checked here.
		if (length > charLength - offset) {
			throw new IllegalArgumentException ("length cannot exceed substring limit");
		}
		
		// Shifts the window-relative offset to a main-field offset before asking the main field.
		return mainField.getFWImpl().getBufferReader(readOnly, startCharIndex + offset, length);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.support.program.types.FWStringField#getByteSize()
	 */
	public int getByteSize() {
		// Byte size equals the character count of the window.
		return charLength;
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#findIndexOf(com.norritec.base.api.program.types.SimpleStringField)
	 */
	public int findIndexOf(SimpleStringField delimiter) {
		// A null delimiter is rejected; the search runs over a copy of the window, so the index
		// returned is relative to the window, not the main field.
		if(delimiter==null)
			throw new IllegalArgumentException();

		char[] inputChars = getBytes();
		char[] deliChars = delimiter.getFWImpl().getBytes();
		
		return BufferUtils.findIndexOf(inputChars, deliChars);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.support.program.types.FWStringField#getBytes()
	 */
	public char[] getBytes() {
		// Returns a new array filled from the window on each call; writing into it does not change
		// the main field.
		char[] thisChars = new char[charLength];
		BufferUtils.transferValuesWipeTarget(mainField.getFWImpl().getBufferReader(true, startCharIndex, charLength), 
									new ByteLiteralBufferReader(thisChars,false));
		return thisChars;
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#findIndexOf(com.norritec.base.api.program.types.SimpleStringField, int, int)
	 */
	public int findIndexOf(SimpleStringField search, int offset, int length) {
		if ((search == null))
			throw new IllegalArgumentException();

		// The search string is read as its full bytes, while the searched text is only this
		// window.
		char[] deliChars = search.getFWImpl().getBytes();
		
		// For this field, use the substring.
		char[] inputChars = getBytes();
		
		return BufferUtils.findIndexOf(inputChars, deliChars, offset, length);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#replaceWith(com.norritec.base.api.program.types.SimpleStringField, int, int)
	 */
	public void replaceWith(SimpleStringField replace, int offset, int length) {
		// Passes this substring, so offset and length are taken within the window.
		BufferUtils.replaceWith(getFWImpl(), replace, offset, length);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.SimpleStringField#replaceWith(com.norritec.base.api.program.types.SimpleStringField, com.norritec.base.api.program.types.SimpleStringField, int, int, com.norritec.base.api.program.types.Inspector.ReplacingType)
	 */
	public void replaceWith(SimpleStringField searchFor, SimpleStringField replace, int offset, int length, Inspector.ReplacingType replaceType) {

		BufferUtils.replaceWith(getFWImpl(), searchFor, replace, offset, length, replaceType);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.support.program.types.FWStringField#setToNumberFrom(com.norritec.base.support.program.types.Frame, com.norritec.base.api.program.md.NumberFieldMD)
	 */
	public void setToNumberFrom(Frame targetFrame, NumberFieldMD<?> targetMd) {
		// The number metadata receives a copy of the window's characters together with this field.
		targetMd.setValue(targetFrame, getBytes(), this);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.GeneralField#rawSetZeros()
	 */
	public void rawSetZeros() {
		BufferUtils.fillWithZeros(this);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.GeneralField#equalTo(int)
	 */
	public boolean equalTo(int other) {
		return StringFieldHelper.equalTo(this, other);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.api.program.types.GeneralField#equalTo(com.norritec.base.api.program.types.SimpleNumberField)
	 */
	public boolean equalTo(SimpleNumberField other) {
		return StringFieldHelper.equalTo(this, other);
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.support.program.types.FWField#isByteCompatibleWith(com.norritec.base.api.program.md.SingleFieldMD)
	 */
	public boolean isByteCompatibleWith(SingleFieldMD<?, ?> md) {
		// This is probably not used by a string field.
		return false;
	}




	/* (non-Javadoc)
	 * @see com.norritec.base.support.program.types.FWField#setFieldValueIntoFrame(com.norritec.base.support.program.types.Frame, com.norritec.base.api.program.md.StringFieldMD)
	 */
	public void setFieldValueIntoFrame(Frame frame, StringFieldMD<?> md) {
		
		// Create a new byte array, copy from the substring and set the value in the frame.
		final char[] fieldChars = new char[charLength];
		
		// Copies the window into a new array before handing it to the string metadata, so the
		// frame gets exactly charLength characters.
		BufferUtils.transferValuesWipeTarget(
				mainField.getFWImpl().getBufferReader(true, startCharIndex, charLength), 
				new ByteLiteralBufferReader(fieldChars, false));

		md.setValue(frame, fieldChars);
	}
}
