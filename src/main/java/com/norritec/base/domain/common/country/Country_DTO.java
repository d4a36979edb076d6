/*
 * Carries one country record's values between layers as a mutable holder: availability flags and
 * usage strings for each address part, language-dependent labels, and a version number reported
 * through Versioned. Every field starts at Bool.FALSE or an empty string, so a freshly built
 * object returns no null from its getters until a caller passes null to a setter. Availability and
 * usage setters store their argument as given. Every language setter instead stores the result of
 * the inherited modifyVarCharString, called with the field's name, the value and a number. The id
 * and the entity factory are both obtained from the inherited base class.
 */
package com.norritec.base.domain.common.country;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class Country_DTO extends
		AbstractDataTransferObject<Country> implements
		Versioned {
	@Override
	public String entityName() {
		// The label is a constant and does not depend on any field, so every instance reports the
		// same name.
		return "country"; 
	} 

	/**
	 * Starts at 0 and changes only through setVersion; nothing in this class increments it.
	 */
	private long version;
	
	/**
	 * The thirteen availability flags default to Bool.FALSE rather than null, so a flag that is
	 * never set reads as FALSE.
	 */
	private Bool address1Available = Bool.FALSE;
	private Bool address2Available = Bool.FALSE;
	private Bool address3Available = Bool.FALSE;
	private Bool address4Available = Bool.FALSE;
	private Bool cityAvailable = Bool.FALSE;
	private Bool number1Available = Bool.FALSE;
	private Bool number2Available = Bool.FALSE;
	private Bool houseTypeAvailable = Bool.FALSE;
	private Bool countyAvailable = Bool.FALSE;
	private Bool stateAvailable = Bool.FALSE;
	private Bool postalAvailable = Bool.FALSE;
	private Bool inCityLimitAvailable = Bool.FALSE;
	private Bool geoCodeAvailable = Bool.FALSE;
	/**
	 * The thirteen usage strings default to the empty string, and their setters store values with
	 * no length argument or other processing, unlike the language fields below.
	 */
	private String number1Usage = "";
	private String countyUsage = "";
	private String stateUsage = "";
	private String inCityLimitUsage = "";
	private String address1Usage = "";
	private String geoCodeUsage = "";
	private String number2Usage = "";
	private String postalUsage = "";
	private String cityUsage = "";
	private String address3Usage = "";
	private String address4Usage = "";
	private String houseTypeUsage = "";
	private String address2Usage = "";
	/**
	 * Fourteen language-dependent labels follow: one description and one per address part. Each is
	 * written only through a setter that passes the value to modifyVarCharString.
	 */
	private String language_description = "";
	private String language_address1 = "";
	private String language_address2 = "";
	private String language_address3 = "";
	private String language_address4 = "";
	private String language_city = "";
	private String language_number1 = "";
	private String language_number2 = "";
	private String language_houseType = "";
	private String language_county = "";
	private String language_state = "";
	private String language_postal = "";
	private String language_inCityLimit = "";
	private String language_geographicCode = "";

	// Methods
	@Override
	public Country_Id getId() {
		// Narrows the id held by the base class. The cast throws ClassCastException if the stored
		// id is not a Country_Id, and a null id passes the cast and is returned as null.
		return (Country_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return this.version;
	}

	public void setVersion(long newVersion) {
		// Accepts any long with no ordering check, so a caller can also move the version
		// backwards.
		this.version = newVersion;
	}  
	// ****************************************	
	// * fetchable methods of entity country
	// ****************************************	
	public Bool getAddress1Available() {
		return address1Available;
	}
	
	public void setAddress1Available(Bool value) {
		// Stores the reference as given, so passing null replaces the FALSE default with null. The
		// same holds for every availability and usage setter below.
		this.address1Available = value;
	}
	
	public Bool getAddress2Available() {
		return address2Available;
	}
	
	public void setAddress2Available(Bool value) {
		this.address2Available = value;
	}
	
	public Bool getAddress3Available() {
		return address3Available;
	}
	
	public void setAddress3Available(Bool value) {
		this.address3Available = value;
	}
	
	public Bool getAddress4Available() {
		return address4Available;
	}
	
	public void setAddress4Available(Bool value) {
		this.address4Available = value;
	}
	
	public Bool getCityAvailable() {
		return cityAvailable;
	}
	
	public void setCityAvailable(Bool value) {
		this.cityAvailable = value;
	}
	
	public Bool getNumber1Available() {
		return number1Available;
	}
	
	public void setNumber1Available(Bool value) {
		this.number1Available = value;
	}
	
	public Bool getNumber2Available() {
		return number2Available;
	}
	
	public void setNumber2Available(Bool value) {
		this.number2Available = value;
	}
	
	public Bool getHouseTypeAvailable() {
		return houseTypeAvailable;
	}
	
	public void setHouseTypeAvailable(Bool value) {
		this.houseTypeAvailable = value;
	}
	
	public Bool getCountyAvailable() {
		return countyAvailable;
	}
	
	public void setCountyAvailable(Bool value) {
		this.countyAvailable = value;
	}
	
	public Bool getStateAvailable() {
		return stateAvailable;
	}
	
	public void setStateAvailable(Bool value) {
		this.stateAvailable = value;
	}
	
	public Bool getPostalAvailable() {
		return postalAvailable;
	}
	
	public void setPostalAvailable(Bool value) {
		this.postalAvailable = value;
	}
	
	public Bool getInCityLimitAvailable() {
		return inCityLimitAvailable;
	}
	
	public void setInCityLimitAvailable(Bool value) {
		this.inCityLimitAvailable = value;
	}
	
	public Bool getGeoCodeAvailable() {
		return geoCodeAvailable;
	}
	
	public void setGeoCodeAvailable(Bool value) {
		this.geoCodeAvailable = value;
	}
	
	public String getNumber1Usage() {
		return number1Usage;
	}
	
	public void setNumber1Usage(String value) {
		this.number1Usage = value;
	}
	
	public String getCountyUsage() {
		return countyUsage;
	}
	
	public void setCountyUsage(String value) {
		this.countyUsage = value;
	}
	
	public String getStateUsage() {
		return stateUsage;
	}
	
	public void setStateUsage(String value) {
		this.stateUsage = value;
	}
	
	public String getInCityLimitUsage() {
		return inCityLimitUsage;
	}
	
	public void setInCityLimitUsage(String value) {
		this.inCityLimitUsage = value;
	}
	
	public String getAddress1Usage() {
		return address1Usage;
	}
	
	public void setAddress1Usage(String value) {
		this.address1Usage = value;
	}
	
	public String getGeoCodeUsage() {
		return geoCodeUsage;
	}
	
	public void setGeoCodeUsage(String value) {
		this.geoCodeUsage = value;
	}
	
	public String getNumber2Usage() {
		return number2Usage;
	}
	
	public void setNumber2Usage(String value) {
		this.number2Usage = value;
	}
	
	public String getPostalUsage() {
		return postalUsage;
	}
	
	public void setPostalUsage(String value) {
		this.postalUsage = value;
	}
	
	public String getCityUsage() {
		return cityUsage;
	}
	
	public void setCityUsage(String value) {
		this.cityUsage = value;
	}
	
	public String getAddress3Usage() {
		return address3Usage;
	}
	
	public void setAddress3Usage(String value) {
		this.address3Usage = value;
	}
	
	public String getAddress4Usage() {
		return address4Usage;
	}
	
	public void setAddress4Usage(String value) {
		this.address4Usage = value;
	}
	
	public String getHouseTypeUsage() {
		return houseTypeUsage;
	}
	
	public void setHouseTypeUsage(String value) {
		this.houseTypeUsage = value;
	}
	
	public String getAddress2Usage() {
		return address2Usage;
	}
	
	public void setAddress2Usage(String value) {
		this.address2Usage = value;
	}  
	public String getLanguageDescription()  {
		return this.language_description;
	}
	
	public void setLanguageDescription(
			String value) {
		// The field keeps the result of modifyVarCharString, not the raw argument. The description
		// passes 60 as the third argument, while every other language setter passes 15.
		this.language_description =
			modifyVarCharString("language_description", value, 60);
	}  
	public String getLanguageAddress1()  {
		return this.language_address1;
	}
	
	public void setLanguageAddress1(
			String value) {
		// The field name is repeated as a string literal here and in each language setter below.
		// Renaming a field needs that literal changed by hand, because nothing ties the two
		// together.
		this.language_address1 =
			modifyVarCharString("language_address1", value, 15);
	}  
	public String getLanguageAddress2()  {
		return this.language_address2;
	}
	
	public void setLanguageAddress2(
			String value) {
		this.language_address2 =
			modifyVarCharString("language_address2", value, 15);
	}  
	public String getLanguageAddress3()  {
		return this.language_address3;
	}
	
	public void setLanguageAddress3(
			String value) {
		this.language_address3 =
			modifyVarCharString("language_address3", value, 15);
	}  
	public String getLanguageAddress4()  {
		return this.language_address4;
	}
	
	public void setLanguageAddress4(
			String value) {
		this.language_address4 =
			modifyVarCharString("language_address4", value, 15);
	}  
	public String getLanguageCity()  {
		return this.language_city;
	}
	
	public void setLanguageCity(
			String value) {
		this.language_city =
			modifyVarCharString("language_city", value, 15);
	}  
	public String getLanguageNumber1()  {
		return this.language_number1;
	}
	
	public void setLanguageNumber1(
			String value) {
		this.language_number1 =
			modifyVarCharString("language_number1", value, 15);
	}  
	public String getLanguageNumber2()  {
		return this.language_number2;
	}
	
	public void setLanguageNumber2(
			String value) {
		this.language_number2 =
			modifyVarCharString("language_number2", value, 15);
	}  
	public String getLanguageHouseType()  {
		return this.language_houseType;
	}
	
	public void setLanguageHouseType(
			String value) {
		this.language_houseType =
			modifyVarCharString("language_houseType", value, 15);
	}  
	public String getLanguageCounty()  {
		return this.language_county;
	}
	
	public void setLanguageCounty(
			String value) {
		this.language_county =
			modifyVarCharString("language_county", value, 15);
	}  
	public String getLanguageState()  {
		return this.language_state;
	}
	
	public void setLanguageState(
			String value) {
		this.language_state =
			modifyVarCharString("language_state", value, 15);
	}  
	public String getLanguagePostal()  {
		return this.language_postal;
	}
	
	public void setLanguagePostal(
			String value) {
		this.language_postal =
			modifyVarCharString("language_postal", value, 15);
	}  
	public String getLanguageInCityLimit()  {
		return this.language_inCityLimit;
	}
	
	public void setLanguageInCityLimit(
			String value) {
		this.language_inCityLimit =
			modifyVarCharString("language_inCityLimit", value, 15);
	}  
	public String getLanguageGeographicCode()  {
		return this.language_geographicCode;
	}
	
	public void setLanguageGeographicCode(
			String value) {
		this.language_geographicCode =
			modifyVarCharString("language_geographicCode", value, 15);
	}
	
	@Override
	public Country newEntity() {
		// Builds the entity through the inherited abstractNewEntity and returns it typed as
		// Country, so the base class decides how this DTO's values reach the new object.
		return this.abstractNewEntity();
	}
}
