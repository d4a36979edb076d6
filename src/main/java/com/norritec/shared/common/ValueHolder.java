package com.norritec.shared.common;

/**
 * Holds one value, which may be null, so that a cache can tell a value that was found to be null
 * from one that was never looked up.
 * @param <T> the value's type
 */
public class ValueHolder<T> {

	private final T value;

	public ValueHolder(T value) {
		this.value = value;
	}

	/**
	 * @return the value held, possibly null
	 */
	public T getValue() {
		return value;
	}
}
