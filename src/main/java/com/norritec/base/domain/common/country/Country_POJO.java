/*
 * Holds a country's stored values as a plain bean whose only behaviour is getters, setters and
 * toString. It keeps an id object, thirteen availability flags, thirteen usage strings, a version,
 * a set of states and a set of language entities. Unlike Country_DTO, its flag and usage fields
 * have no initial values, so they read as null until a setter runs. Both collections are raw Sets
 * handed out and replaced by reference.
 */
package com.norritec.base.domain.common.country;

import com.norritec.base.api.datatypes.Bool;

import java.util.HashSet;
import java.util.Set;

public class Country_POJO  
{
	//Attributes
	private Country_POJO_Id id;

	/**
	 * The flags below have no initial value, unlike the Bool.FALSE defaults in Country_DTO.
	 */
	private Bool address1Available;

	private Bool address2Available;

	private Bool address3Available;

	private Bool address4Available;

	private Bool cityAvailable;

	private Bool number1Available;

	private Bool number2Available;

	private Bool houseTypeAvailable;

	private Bool countyAvailable;

	private Bool stateAvailable;

	private Bool postalAvailable;

	private Bool inCityLimitAvailable;

	private Bool geoCodeAvailable;

	private String number1Usage;

	private String countyUsage;

	private String stateUsage;

	private String inCityLimitUsage;

	private String address1Usage;

	private String geoCodeUsage;

	private String number2Usage;

	private String postalUsage;

	private String cityUsage;

	private String address3Usage;

	private String address4Usage;

	private String houseTypeUsage;

	private String address2Usage;



	//Collections
	private Set states = new HashSet();

	/**
	 * Public as well as wrapped by getVersion and setVersion, so a direct write skips the setter.
	 * It starts at 0 as a long field.
	 */
	public long version;

	/**
	 * Public raw Set with no initial value, so getLanguageEntities returns null until
	 * setLanguageEntities runs or the field is assigned directly. Code that iterates it must check
	 * for null first.
	 */
	public Set languageEntities; 
	 
	
	// ****************************************	
	// * fetchable attributes of entity country
	// ****************************************	
	public Country_POJO_Id getId() {
		// Returns the stored id object itself, or null when setId has never been called.
		return id;
	}
	
	public void setId(Country_POJO_Id newId) {
		// Replaces the id by reference. Because toString reads it, passing null here makes a later
		// toString throw.
		this.id = newId;
	}
	public Bool getAddress1Available() {
		return address1Available;
	}
	
	public void setAddress1Available(Bool value) {
		// Stores the reference without checks, and null is read back as null. The same holds for
		// every object-typed setter in this class.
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
	
	
	// ****************************************	
	// * fetchable collection methods of entity country
	// ****************************************	
	// states
	public Set getStates() {
		// Returns the live set, so additions made through the result change this object's states
		// directly. It starts as an empty HashSet.
		return states;
	}
	
	public void setStates(Set newSet) {
		// Replaces the initial empty HashSet by reference; passing null makes getStates return
		// null afterwards.
		this.states = newSet;
	}
	public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }  
    public Set getLanguageEntities() {
        // Returns the public field itself, so changes to the returned set are changes to this
        // object's language entities.
        return this.languageEntities;
    }

    public void setLanguageEntities(Set newLanguageEntities) {
        // Replaces the set by reference, exactly as a direct write to the public field would.
        this.languageEntities = newLanguageEntities;
    }
	
	@Override
	public String toString() {
		// Joins the prefix "Entity: " with the id's own toString output. With no id set, calling
		// toString on null throws NullPointerException.
		return "Entity: " + id.toString();
	}
}
