package com.norritec.base.domain.common.phoneType;

import com.norritec.base.api.algorithms.AlgorithmSpot;

import java.util.List;

/**
 * Algorithm spot for the algorithm of a phone type that checks the format of a phone number and
 * gives it in the phone type's preferred format.
 */
public interface PhoneTypeFormatValidationAlgorithmSpot extends AlgorithmSpot {

	/**
	 * The phone number to check.
	 */
	void setPhoneValue(String phoneValue);

	void invoke();

	/**
	 * True when the phone number has one of the valid formats.
	 */
	boolean getIsValid();

	/**
	 * The phone number in the preferred format; meaningful when it is valid.
	 */
	String getReformattedPhoneValue();

	/**
	 * The valid formats, the preferred one first.
	 */
	List<String> getValidFormats();
}
