/*
 * Holds the description and address-part texts of one country in one language, keyed by a
 * Country_LanguageId made of the country id and the language id. setDTO fills every field from a
 * Country_DTO's language values, for a given language or for the active context language, and
 * marks the row dirty. Getters run verifyFreshState before returning a field. The private setters
 * write fields directly and, within this class, are called only from setDTO. The parent country is
 * reached through the id, which loads it on first use.
 */
package com.norritec.base.domain.common.country;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of country: its descriptions in one language.
 */
public class Country_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	/**
	 * Stores the initial fresh state of the object.
	 */
	Country_Language() {
		// Records the freshness info at construction, before setDTO or any setter touches the
		// fields.
		storePersistentFreshnessInfo(this);
	}

	public Country_LanguageId getId() {
		return (Country_LanguageId) getPrivateId();
	}

	private void setId(Country_LanguageId newId) {
		setPrivateId(newId);
	}

	public Country getParent() {
		// Goes through the id, so it works only once an id is set, as setDTO does.
		return getId().getParent();
	}


	public String getDescription() {
		verifyFreshState();
		return description;
	}

	private void setDescription(String value) {
		description = value;
	}

	public String getAddress1() {
		verifyFreshState();
		return address1;
	}

	private void setAddress1(String value) {
		address1 = value;
	}

	public String getAddress2() {
		verifyFreshState();
		return address2;
	}

	private void setAddress2(String value) {
		address2 = value;
	}

	public String getAddress3() {
		verifyFreshState();
		return address3;
	}

	private void setAddress3(String value) {
		address3 = value;
	}

	public String getAddress4() {
		verifyFreshState();
		return address4;
	}

	private void setAddress4(String value) {
		address4 = value;
	}

	public String getCity() {
		verifyFreshState();
		return city;
	}

	private void setCity(String value) {
		city = value;
	}

	public String getNumber1() {
		verifyFreshState();
		return number1;
	}

	private void setNumber1(String value) {
		number1 = value;
	}

	public String getNumber2() {
		verifyFreshState();
		return number2;
	}

	private void setNumber2(String value) {
		number2 = value;
	}

	public String getHouseType() {
		verifyFreshState();
		return houseType;
	}

	private void setHouseType(String value) {
		houseType = value;
	}

	public String getCounty() {
		verifyFreshState();
		return county;
	}

	private void setCounty(String value) {
		county = value;
	}

	public String getState() {
		verifyFreshState();
		return state;
	}

	private void setState(String value) {
		state = value;
	}

	public String getPostal() {
		verifyFreshState();
		return postal;
	}

	private void setPostal(String value) {
		postal = value;
	}

	public String getInCityLimit() {
		verifyFreshState();
		return inCityLimit;
	}

	private void setInCityLimit(String value) {
		inCityLimit = value;
	}

	public String getGeographicCode() {
		verifyFreshState();
		return geographicCode;
	}

	private void setGeographicCode(String value) {
		geographicCode = value;
	}

	/**
	 * Sets this row from the DTO for the active context language.
	 */
	public void setDTO(Country_DTO dto) {
		// Country_Per.completeSetAbstractDTO calls this overload after putting the country's id on
		// the DTO.
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * Sets this row from the DTO for the given language. The descriptions are always overwritten.
	 */
	public void setDTO(Country_DTO dto, Language language) {
		// The id is replaced first, so the row is re-keyed to the DTO's country and the given
		// language before any check or write.
		Country_LanguageId newId = new Country_LanguageId(dto.getId(), language.getId());
		setId(newId);
		verifyFreshState();
		// The row is marked dirty before the writes, and each field is copied even when the DTO
		// value is null or empty.
		privateMarkDirty();
		setDescription(dto.getLanguageDescription());
		setAddress1(dto.getLanguageAddress1());
		setAddress2(dto.getLanguageAddress2());
		setAddress3(dto.getLanguageAddress3());
		setAddress4(dto.getLanguageAddress4());
		setCity(dto.getLanguageCity());
		setNumber1(dto.getLanguageNumber1());
		setNumber2(dto.getLanguageNumber2());
		setHouseType(dto.getLanguageHouseType());
		setCounty(dto.getLanguageCounty());
		setState(dto.getLanguageState());
		setPostal(dto.getLanguagePostal());
		setInCityLimit(dto.getLanguageInCityLimit());
		setGeographicCode(dto.getLanguageGeographicCode());
	}

	/**
	 * Exposes the country as the locale-dependent parent for the base classes.
	 */
	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}

	/**
	 * Per-language texts; each matches a getLanguage value of Country_DTO.
	 */
	private String description;
	private String address1;
	private String address2;
	private String address3;
	private String address4;
	private String city;
	private String number1;
	private String number2;
	private String houseType;
	private String county;
	private String state;
	private String postal;
	private String inCityLimit;
	private String geographicCode;
}
