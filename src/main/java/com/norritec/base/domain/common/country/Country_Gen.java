/*
 * Defines the country entity's interface on top of GenericLocaleDependentBusinessEntity; almost
 * every method body only throws UnsupportedOperationException, so each must be overridden in a
 * subclass before it is called. The accessors mirror Country_DTO by name: availability flags,
 * usage strings, the states collection, and one fetch method per language label. The only method
 * with working logic, addLanguageEntity, first calls verifyFreshState. It then wraps the given
 * transfer object and language in a new Country_Language and appends that to the collection
 * returned by getLanguageEntities. thisEntity lets inherited code treat the object as a Country.
 */
package com.norritec.base.domain.common.country;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

public abstract class Country_Gen extends GenericLocaleDependentBusinessEntity<Country>  {

	/**
	 * This class declares no fields of its own, so the constructor has nothing to initialise and
	 * all data access is left to overriding methods.
	 */
	public Country_Gen() {
	}
	
	protected Country thisEntity() {
		// The cast succeeds only when the runtime object is a Country; any other subclass gets
		// ClassCastException here.
		return (Country)this;
	}

	public Country_Id getId() {
	    // Calling this base version throws UnsupportedOperationException. Every other method in
	    // this class behaves the same way, except thisEntity and addLanguageEntity.
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	// ****************************************	
	// * fetchable methods of entity country
	// ****************************************

	public Bool getAddress1Available() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public Bool getAddress2Available() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public Bool getAddress3Available() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public Bool getAddress4Available() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public Bool getCityAvailable() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public Bool getNumber1Available() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public Bool getNumber2Available() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public Bool getHouseTypeAvailable() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public Bool getCountyAvailable() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public Bool getStateAvailable() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public Bool getPostalAvailable() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public Bool getInCityLimitAvailable() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public Bool getGeoCodeAvailable() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getNumber1Usage() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getCountyUsage() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getStateUsage() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getInCityLimitUsage() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getAddress1Usage() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getGeoCodeUsage() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getNumber2Usage() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getPostalUsage() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getCityUsage() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getAddress3Usage() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getAddress4Usage() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getHouseTypeUsage() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getAddress2Usage() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(Country_DTO lowestDto) {
	    // Overload resolution picks this version over setDTO(DataTransferObject<Country>) whenever
	    // the argument's static type is Country_DTO. Overriding only one of the two leaves the
	    // other throwing.
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public Country_DTO getDTO() {
	    // Narrows the inherited return type to Country_DTO, so callers get the concrete type
	    // without casting.
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}  
	// ****************************************	
	// * fetchable collection methods of entity country
	// ****************************************
	public CountryStates getStates() { 
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	} 
	public Country_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public Class getLanguageEntityIdClass() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		// Runs before anything is built or added, so if the state check throws, the language
		// collection is left unchanged.
		verifyFreshState();
		// A new Country_Language is created on every call. Nothing here checks whether the
		// collection already holds one for the same language, so duplicates are handled only as
		// far as the collection from getLanguageEntities handles them.
		Country_Language entity = new Country_Language();
		// The cast throws ClassCastException for any transfer object that is not a Country_DTO,
		// which happens before anything is added to the collection.
		entity.setDTO((Country_DTO) dto, language);
		// Appends to the collection kept by the base class, so the new entity is visible to any
		// later reader of getLanguageEntities.
		getLanguageEntities().add(entity);
	}

	public String fetchLanguageDescription() {
		// The fourteen fetch methods match the fourteen language_ fields of Country_DTO one for
		// one by name, and each throws until overridden.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String fetchLanguageAddress1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String fetchLanguageAddress2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String fetchLanguageAddress3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String fetchLanguageAddress4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String fetchLanguageCity() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String fetchLanguageNumber1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String fetchLanguageNumber2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String fetchLanguageHouseType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String fetchLanguageCounty() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String fetchLanguageState() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String fetchLanguagePostal() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String fetchLanguageInCityLimit() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String fetchLanguageGeographicCode() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void setDTO(DataTransferObject<Country> dto) {
	    // This override takes the generic transfer object type. Its sibling setDTO(Country_DTO)
	    // above must be overridden as well, or calls made with a Country_DTO argument still throw.
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void delete() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
