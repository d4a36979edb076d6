package com.norritec.base.support.cobol;

/**
 * 	Generic super class for any fields in COBOL with some textual representation
 *  but yet whose internal representation may be non textual.  For each subclass
 *  the parametrized type of this class must be that subclass's internal representation. 
 * 
 */
public abstract class CobolASCIIStringBasedField<T> extends CobolSimpleField {
	
	/**
	 * Null after clear(). Each subclass decides how a null value is written.
	 */
	private T value;
		
	protected CobolASCIIStringBasedField(String name, int length) {
		super(name, length);
	}
	
	@Override
	public abstract void writeBytes(CobolByteBuffer buffer);
	
	@Override
	public final void clear() {
		value = null;
	}
	
	/** Returns the field value */
	public final T getValue() {
		return value;
	}

	/** Sets the field value */
	public void setValue(T theValue) {
		// Not final, so subclasses can normalize values; CobolBoolField stores null as FALSE.
		this.value = theValue;
	}

	@Override
	public Object getValueAsObject() {
		return getValue();
	}
 
}
