package com.norritec.base.support.cobol;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.shared.common.StringUtilities;

/**
 * This is a class to represent a Cobol boolean declared field, written as "Y" or "N"
 * padded to the field length.
 * 
 * Only a "Y" read from Cobol is taken as true; everything else is false.
 * 
 */
public class CobolBoolField extends CobolASCIIStringBasedField<Bool> {

	private static final String COBOL_TRUE = "Y";
	private static final String COBOL_FALSE = "N";

	private static final int DEFAULT_LENGTH = 1; 
	
	public CobolBoolField(String name, int length) {
		super(name, length);
	}
	
	public CobolBoolField(Bool data, String name, int length) {
		this(name, length);
		setValue(data);
	}

	public CobolBoolField(Boolean data, String name, int length) {
		this(name, length);
		
		if (data != null) {
			// A null Boolean goes through setValue, so it is stored as FALSE.
			setValue(Bool.valueOf(data));
		} else {
			setValue(null);
		}
	}
	
	/** Constructor for the length 1 Java boolean field (i.e. being represented in Cobol as one char) */
	public CobolBoolField(Bool data, String name) {
		this(name, DEFAULT_LENGTH);
		setValue(data);
	}
	
	/** Sets the value; null is stored as false */
	@Override
	public void setValue(Bool newValue) {
		
		// Null is stored as FALSE. clear() still sets null directly, which is why readers below
		// check for null.
		if (newValue != null) {
			super.setValue(newValue);
		} else {
			super.setValue(Bool.FALSE);
		}
	}
	
	@Override
	public void writeBytes(CobolByteBuffer buffer) {
		
		int length = getCobolFieldLength();
		
		// "Y" for true, and "N" for false or null, padded to the field length.
		String cobolString = StringUtilities.padRight(getValue() != null && getValue().isTrue() ? COBOL_TRUE : COBOL_FALSE, length);
		buffer.writeASCIIString(cobolString, length);
	}
	
	@Override
	protected void readFrom(CobolByteBuffer buffer) {
		// Only the first byte is read, even when the field length is greater than one.
		String dataRead = buffer.readASCIIString(DEFAULT_LENGTH);
		
		String data = dataRead.trim();
		
		Bool theValue;
		
		// After trimming, only an exact "Y" is true. A lowercase "y", a blank or any other value
		// gives false.
		if (data.equals(COBOL_TRUE)) {
			theValue = Bool.TRUE;
		} else { // so we don't get a Bool with a null value
			theValue = Bool.FALSE;
		}
		setValue(theValue);
	}

	@Override
	protected CobolField getEmptyInstance() {
		return new CobolBoolField(getCobolFieldName(), getCobolFieldLength());
	}
	
	/** Returns a Java Boolean; a null value is returned as false */
	public Object getValueAsObject() {
		
		if (getValue() == null) {
			return Boolean.FALSE;
		}
		
		return getValue().asJavaBoolean();
	}
}
