package com.norritec.shared.common;

/**
 * Marks an exception that is to reach its catcher as it is: code that wraps the exceptions it
 * catches passes one of this kind on unwrapped.
 */
public interface NonWrappingException {
}
