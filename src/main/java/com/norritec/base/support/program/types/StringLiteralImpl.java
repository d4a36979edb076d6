/*
 * Holds a constant alphanumeric value in two forms, both fixed at construction: the Java string,
 * and a char array in the COBOL byte representation produced through CobolStringUtilities.
 * Comparison, delimiting and classification calls go to StringFieldHelper. Equality compares the
 * char arrays through double dispatch, and each subpart call throws UnsupportedException. When the
 * literal is moved into a frame field with the same byte size, a StringFieldValue built once from
 * both forms is reused; for any other size, the target metadata converts from the bytes.
 */
package com.norritec.base.support.program.types;

import com.norritec.base.api.program.md.NumberFieldMD;
import com.norritec.base.api.program.md.SingleFieldMD;
import com.norritec.base.api.program.md.StringFieldMD;
import com.norritec.base.api.program.types.SimpleNumberField;
import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.api.program.types.StringLiteral;
import com.norritec.base.api.program.types.Unstringer;
import com.norritec.base.support.cobol.CobolStringUtilities;
import com.norritec.base.support.program.UnsupportedException;
import com.norritec.base.support.program.types.buffers.BufferUtils;
import com.norritec.base.support.program.types.values.StringFieldValue;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import javax.annotation.concurrent.Immutable;

/**
 * Instances are immutable: the constructor copies its input and the value is never modified.
 */

@Immutable
public class  StringLiteralImpl extends AbstractLiteral implements StringLiteral {
    private static final Logger logger = LoggerFactory.getLogger(StringLiteralImpl.class);
    
    private final String value;
    
    private final char[] chars;
    
    /**
     * These are the upper bounds for an int literal: one unsigned byte under a single-byte
     * encoding, and one UTF-16 char otherwise.
     */
    private static final int MAX_INT_BYTE_VAL = 255;
    
    private static final int MAX_INT_CHAR_VAL = 65535;
    
    /**
     * Built lazily on the first move into a same-size field. It is volatile, so once one thread
     * publishes the reference, other threads see it.
     */
    private volatile StringFieldValue cachedValue = null;
    
    public StringLiteralImpl(int value) {
		// The ceiling depends on the encoding. A value of 300 is rejected under a single-byte
		// encoding but accepted otherwise, while 65536 is rejected in both cases.
		if (StringUtilities.isSingleByteEncoding()) {
			// forcing an int value to a byte should be small enough to fit in
			// a byte
			if (value > MAX_INT_BYTE_VAL) {
				throw LoggedException.raised(logger,
						"Input value should be a byte, but " + value
								+ " is larger than a byte.");
			}
		} else {
			// forcing an int value to a char should be small enough to fit in
			// a char
			if( value > MAX_INT_CHAR_VAL ){
				throw LoggedException.raised(logger,
						"Input value should be a char, but " + value
								+ " is larger than a char.");
			}
		}
		
		// The int is narrowed to a single char, so chars holds exactly one element.
		chars = new char[] { (char) value };
		this.value = CobolStringUtilities.fromCobolBytes(chars); // chars may not match the value 1-1
    }

    public StringLiteralImpl(String value){
        this.value = value;
        // Null strings are rejected here; only the char[] constructor can produce a literal with
        // null content.
        if (value == null) {
            throw LoggedException.raised(logger, "String literal has null chars and string value!");
        }
        chars = CobolStringUtilities.toCobolByteChars(value);
    }

    /**
     * We make a local copy, meaning that the method caller can reuse the character array
     */
    public StringLiteralImpl(char[] value){
    	// A null array gives a literal whose value and chars are both null, so getBytes then
    	// returns null.
    	if (value != null) {
            chars = new char[value.length];
            System.arraycopy(value, 0, chars, 0, value.length);
            this.value = CobolStringUtilities.fromCobolBytes(value);
    	} else {
            chars = null;
            this.value = null;
    	}
    }

    /**
     * String version of the CONTENT .
     */      
    protected String getStringValue() {
        return value;
    }

    @Override
    public char[] getBytes() {
        return chars;
    }

    /**
     * A literal has no declared field size, so delimiting it by size returns the literal itself.
     */
    public SimpleStringField delimitedBySize() {
        return this;
    }
    public SimpleStringField delimitedBySpace() {
        return delimitedBy(" ");
    }
    public SimpleStringField delimitedBy(String delimiter) {
        return StringFieldHelper.getSimpleFieldDelimitedBy(this, delimiter);
    }
    public SimpleStringField delimitedBy(SimpleStringField delimiter) {
        return StringFieldHelper.delimitedBy(this, delimiter);
    }
    
    public String getStringDelimitedBySize() {
        return getStringValue();
    }

    public String getRightTrimmedStringDelimitedBy(String delimiter) {
        return StringFieldHelper.getRightTrimmedStringDelimitedBy(this, delimiter);
    }

    public String getRightTrimmedStringValue() {
        return StringFieldHelper.rightTrim(getStringValue());
    }
    public String getRightTrimmedStringDelimitedBy(SimpleStringField delimiter) {
        return StringFieldHelper.getRightTrimmedStringDelimitedBy(this, delimiter);
    }

    /**
     * Literals cannot be sliced: this overload and the five below it all throw.
     */
    public SimpleStringField subpart(int oneBasedCharStart, SimpleNumberField length) {
        throw new UnsupportedException();
    }
    public SimpleStringField subpart(int oneBasedCharStart, int length) {
        throw new UnsupportedException();
    }
    public SimpleStringField subpart(int oneBasedCharStart) {
        throw new UnsupportedException();
    }
    public SimpleStringField subpart(SimpleNumberField oneBasedCharStart, SimpleNumberField length) {
        throw new UnsupportedException();
    }
    public SimpleStringField subpart(SimpleNumberField oneBasedCharStart) {
        throw new UnsupportedException();
    }
    public SimpleStringField subpart(SimpleNumberField oneBasedCharStart, int length) {
        throw new UnsupportedException();
    }
    public Unstringer createUnstringer() {
        return new UnstringerImpl(this);
    }

	public boolean notEqualTo(SimpleStringField other) {
		return !equalTo(other);
	}

	public boolean notEqualTo(String other) {
		return StringFieldHelper.notEqualTo(this, other);
	}

	/**
	 * This compares the byte values but not the encodings.
	 */
    public boolean equalTo(SimpleStringField other) {
    	return other.getFWImpl().equalToByteRepresentableString(this);
    }
    
    /**
     * This compares the byte values but not the encodings.
     */
    public boolean equalToByteRepresentableString(FWStringField other) {
	    // Reads chars directly, so equality depends on the COBOL byte form and not on the Java
	    // string.
	    return BufferUtils.equalTo(this.getBytes(), other.getBytes());
    }
    
    public boolean equalTo(String other) {
        return StringFieldHelper.equalTo(this, other);
    }

    public boolean lessThan(SimpleStringField other) {
        return StringFieldHelper.lessThan(this, other.getFWImpl());
    }
    
    public boolean lessThan(String x) {
        return StringFieldHelper.lessThan(this, x);
		}

	public boolean greaterThan(SimpleStringField other) {
		return StringFieldHelper.greaterThan(this, other.getFWImpl());
	}

	public boolean greaterThan(String x) {
		return StringFieldHelper.greaterThan(this, x);
	}

	public boolean lessThanOrEqualTo(SimpleStringField other) {
		return StringFieldHelper.lessThanOrEqualTo(this, other.getFWImpl());
	}

	public boolean lessThanOrEqualTo(String x) {
		return StringFieldHelper.lessThanOrEqualTo(this, x);
	}

	public boolean greaterThanOrEqualTo(SimpleStringField other) {
		return StringFieldHelper.greaterThanOrEqualTo(this, other.getFWImpl());
	}
	public boolean greaterThanOrEqualTo(String x) {
		return StringFieldHelper.greaterThanOrEqualTo(this, x);
	}
	public SimpleNumberField toNumberValue() {
	    return StringFieldHelper.toNumberValue(this);
	}
	public StringLiteralImpl getFWImpl() {
	    return this;
	}
	
	/**
	 * Primarily determined by whether or not the characters are spaces.
	 */
    public boolean isSpaces() {
        return StringFieldHelper.isSpaces(this);
    }

    public boolean isHighValues() {
        return StringFieldHelper.isHighValues(this);
    }
    public boolean isLowValues() {
        return StringFieldHelper.isLowValues(this);
    }

    @Override
    public void setToNumberFrom(Frame targetFrame, NumberFieldMD<?> targetMd) {        
        targetMd.setValue(targetFrame, this.getBytes(), this);
    }
    
    /**
     * The instance never changes, so interning hands back the same object.
     */
    public StringLiteral intern(){
        return this;
    }

    public boolean equalTo(int other) {
        return StringFieldHelper.equalTo(this, other);
    }

    public boolean equalTo(SimpleNumberField other) {
        return StringFieldHelper.equalTo(this, other);
    }

    public void setFieldValueIntoFrame(Frame frame, StringFieldMD<?> md) {
        // The cached value is reused only when the target's byte size equals the char count. For
        // example, a 3-char literal moved into a 5-byte field goes through md.setValue with the
        // bytes instead.
        if ((md.getByteSize() == this.chars.length)) {
            StringFieldValue stringFieldValue = cachedValue; // cache the field value built from this literal
            if (stringFieldValue == null) {
                stringFieldValue = new StringFieldValue(this.value, this.chars);
                cachedValue = stringFieldValue; // concurrent initialization just builds an equal value
            }
            frame.setValue(md, stringFieldValue);
        }
        else {
            md.setValue(frame, getBytes());
        }
    }

    public boolean isByteCompatibleWith(SingleFieldMD<?,?> md) {
        // A literal reports no byte compatibility with any metadata.
        return false;
    }
    public String toString() {
        StringBuilder sb = new StringBuilder("StringLiteral(");
        // Prints the text when it is present. Otherwise it prints each char in hex followed by the
        // right-trimmed interpretation, so chars 'A' and 'B' appear as "41 42".
        if (this.value != null) { 
            sb.append("value = '");
            sb.append(this.value);
            sb.append("'");
        }
        else if (this.chars != null) {
            sb.append("bytes = {");
            for (char aChar : this.chars) {
                sb.append(String.format( "%x ", (int)aChar));
            }
            sb.append("}");
            sb.append(", interpreted ='");
            sb.append(CobolStringUtilities.rightTrimmedFromCobolBytes(this.chars));
            sb.append("'");
        }
        sb.append(")");
        return sb.toString();
    }

}
