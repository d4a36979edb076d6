package com.norritec.base.domain.common.geocoding;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.datatypes.Bool;

/**
 * Algorithm spot of the installation's geocoding service.
 */
public interface InstallationGeocodingAlgorithmSpot extends AlgorithmSpot {

	/**
	 * The address to geocode; the algorithm sets the geographic values it finds on it.
	 */
	public void setGeocodeAddressData(GeocodeAddressData addressData);

	public GeocodeAddressData getGeocodeAddressData();

	/**
	 * Whether the algorithm raises an error when the address cannot be geocoded, rather than
	 * leaving the values unset.
	 */
	public void setThrowException(Bool throwException);

	public void invoke();
}
