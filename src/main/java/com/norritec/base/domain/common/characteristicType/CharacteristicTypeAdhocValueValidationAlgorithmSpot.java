package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.algorithms.AlgorithmSpot;

/**
 * Algorithm spot of the adhoc value validation of a characteristic type. The algorithm is given
 * an adhoc value; it raises an error when the value is not valid, and may give the value in the
 * form in which it is to be stored (a date normalised, for example).
 */
public interface CharacteristicTypeAdhocValueValidationAlgorithmSpot extends AlgorithmSpot {

	public void setAdhocValue(String adhocValue);

	/**
	 * The property holding the value, for the algorithm to name in its errors; null when the value
	 * is only being reformatted.
	 */
	public void setProperty(SingleValueProperty property);

	public void invoke();

	/**
	 * The value as it is to be stored; null keeps the value as given.
	 */
	public String getReformattedValue();
}
