/*
 * Holds a single Byte that is written to and read from the buffer as one char with put and get.
 */
package com.norritec.base.support.cobol;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This class represents a Java byte in COBOL.
 * 
 */
public class CobolByteField extends CobolASCIIStringBasedField<Byte> {

	private static final Logger logger = LoggerFactory.getLogger(CobolByteField.class);
	
	public CobolByteField(String name, int length) {
		super(name, length);
		// Any length other than 1 is rejected, so the declared field length always matches the
		// single char written.
		if (length != 1) {
			throw LoggedException.raised(logger, "Byte field should be 1 byte wide");
		}
	}
		
	@Override
	public void writeBytes(CobolByteBuffer buffer) {
		buffer.put(getValue().byteValue());
	}
	
	@Override
	protected void readFrom(CobolByteBuffer data) {
		setValue(data.get());
	}

	/**
	 * Always builds with length 1, the only width the constructor accepts.
	 */
	@Override
	protected CobolField getEmptyInstance() {
		return new CobolByteField(getCobolFieldName(), 1);
	}
}
