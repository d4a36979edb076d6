package com.norritec.shared.environ;

/**
 * A soft parameter as far as its validation needs to know it.
 */
public interface SimpleSoftParameter {

	/**
	 * @return true if a value must be given for the parameter
	 */
	boolean isRequired();
}
