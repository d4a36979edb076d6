package com.norritec.base.common;

/**
 * A {@link WriteStream} that collects what is printed in memory.
 */
public class StringBufferStream extends WriteStream {

	private final StringBuffer buffer = new StringBuffer();

	@Override
	protected void write(String text) {
		buffer.append(text);
	}

	/**
	 * @return the buffer holding what has been printed
	 */
	public StringBuffer getBuffer() {
		return buffer;
	}

	/**
	 * @return what has been printed
	 */
	@Override
	public String toString() {
		return buffer.toString();
	}
}
