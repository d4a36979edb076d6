/*
 * Carries an address and its geographic position between a caller and the installation's geocoding
 * algorithm spot, which works from the address and sets latitude and longitude on the same object.
 * The class has only plain mutable properties with no checks. Any field may be null, and nothing
 * is derived.
 */
package com.norritec.base.domain.common.geocoding;

import java.math.BigDecimal;

/**
 * An address to geocode, and the position the geocoding service finds for it.
 */
public class GeocodeAddressData {

	/**
	 * Four free-form address lines; together with the city, county, state, postal and country
	 * fields they form the address to look up.
	 */
	private String address1;
	private String address2;
	private String address3;
	private String address4;
	private String city;
	private String county;
	private String state;
	private String postal;
	private String country;
	/**
	 * Both coordinates are BigDecimal and stay null until set, as when the address cannot be
	 * geocoded and the algorithm is not told to throw.
	 */
	private BigDecimal latitude;
	private BigDecimal longitude;

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String value) {
		address1 = value;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String value) {
		address2 = value;
	}

	public String getAddress3() {
		return address3;
	}

	public void setAddress3(String value) {
		address3 = value;
	}

	public String getAddress4() {
		return address4;
	}

	public void setAddress4(String value) {
		address4 = value;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String value) {
		city = value;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String value) {
		county = value;
	}

	public String getState() {
		return state;
	}

	public void setState(String value) {
		state = value;
	}

	public String getPostal() {
		return postal;
	}

	public void setPostal(String value) {
		postal = value;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String value) {
		country = value;
	}

	public BigDecimal getLatitude() {
		return latitude;
	}

	public void setLatitude(BigDecimal value) {
		latitude = value;
	}

	public BigDecimal getLongitude() {
		return longitude;
	}

	public void setLongitude(BigDecimal value) {
		longitude = value;
	}
}
