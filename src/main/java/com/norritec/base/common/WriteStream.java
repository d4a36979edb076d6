package com.norritec.base.common;

/**
 * Text output to which values are printed one after the other, as when JavaScript or JSON text is
 * built.
 */
public abstract class WriteStream {

	/**
	 * Writes the text as it is.
	 */
	protected abstract void write(String text);

	public void print(String text) {
		write(text);
	}

	/**
	 * Prints the value's text, "null" for null.
	 */
	public void print(Object value) {
		write(String.valueOf(value));
	}

	public void comma() {
		write(",");
	}

	public void space() {
		write(" ");
	}
}
