/*
 * Holds a Date for a COBOL date field; reading and writing go straight to the buffer's date
 * methods.
 */
package com.norritec.base.support.cobol;

import com.norritec.base.api.datatypes.Date;

/**
 * Cobol field holding a {@link Date} value.
 * 
 */
public class CobolDateField extends CobolASCIIStringBasedField<Date> {

	public CobolDateField(String name, int length) {
		super(name, length);
	}

	public CobolDateField(Date data, String name, int length) {
		this(name, length);
		setValue(data);
	}

	/** Constructor for a full length Cobol date */
	public CobolDateField(Date data, String name) {
		// Fixes the length at 10 chars.
		this(name, 10);
		setValue(data);
	}

	/**
	 * The field length is not passed, so the width read or written is whatever readDate and
	 * writeDate use.
	 */
	@Override
	protected void readFrom(CobolByteBuffer buffer) {
		setValue(buffer.readDate());
	}

	/**
	 * Copies the name and length but no value.
	 */
	@Override
	protected CobolField getEmptyInstance() {
		return new CobolDateField(getCobolFieldName(), getCobolFieldLength());
	}
	
	@Override
	public void writeBytes(CobolByteBuffer buffer) {
		buffer.writeDate(getValue());
	}
}
