/*
 * Carries an installation's fields between the entity and callers: a flag, a date, the license
 * key, lookups, an environment id, and ids of the time zone, country, language and currency.
 * Linked entities travel only as ids; fetchLanguage and fetchCurrency turn an id into its entity,
 * while the time zone and country stay as ids. newEntity hands the DTO to the inherited
 * abstractNewEntity to build an Installation.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.AdminMenuOrderLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.country.Country_Id;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.common.timeZone.TimeZone_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Installation Options.
 */
public class Installation_DTO extends AbstractDataTransferObject<Installation> implements Versioned {

	/**
	 * Returned through Versioned; it is 0 until setVersion is called.
	 */
	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public Installation_DTO() {

		// characteristicDefaultDate, environmentId and all ids are not set here and start null.
		timeShiftRequired = Bool.FALSE;
		licenseKey = "";
		adminMenuOrder = LookupHelper.getLookupInstance(AdminMenuOrderLookup.class, "");
		customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
	}

	@Override
	public String entityName() {

		// Same name that Installation_Id reports as its entity name.
		return "installation";
	}

	@Override
	public Installation_Id getId() {

		// The cast holds only when the stored id is an Installation_Id.
		return (Installation_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newVersion) {

		version = newVersion;
	}

	public Bool getTimeShiftRequired() {

		return timeShiftRequired;
	}

	public void setTimeShiftRequired(Bool value) {

		timeShiftRequired = value;
	}

	public Date getCharacteristicDefaultDate() {

		return characteristicDefaultDate;
	}

	public void setCharacteristicDefaultDate(Date value) {

		characteristicDefaultDate = value;
	}

	public String getLicenseKey() {

		return licenseKey;
	}

	public void setLicenseKey(String value) {

		// Only the license key goes through the inherited modifyVarCharString, with its field name
		// and a limit of 80; the other setters store the value as given.
		licenseKey = modifyVarCharString("licenseKey", value, 80);
	}

	public AdminMenuOrderLookup getAdminMenuOrder() {

		return adminMenuOrder;
	}

	public void setAdminMenuOrder(AdminMenuOrderLookup value) {

		adminMenuOrder = value;
	}

	public BigInteger getEnvironmentId() {

		return environmentId;
	}

	/**
	 * No default and no range check, so any BigInteger, null included, is stored.
	 */
	public void setEnvironmentId(BigInteger value) {

		environmentId = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {

		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {

		customizationOwner = value;
	}

	public TimeZone_Id getTimeZoneId() {

		return timeZoneId;
	}

	public void setTimeZoneId(TimeZone_Id value) {

		timeZoneId = value;
	}

	public Country_Id getCountryId() {

		return countryId;
	}

	public void setCountryId(Country_Id value) {

		countryId = value;
	}

	public Language_Id getLanguageId() {

		return languageId;
	}

	public void setLanguageId(Language_Id theValue) {

		languageId = theValue;
	}

	/**
	 * Returns null both when no id is set and when the id is a null id.
	 */
	public Language fetchLanguage() {

		Language_Id id = getLanguageId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public Currency_Id getCurrencyId() {

		return currencyId;
	}

	public void setCurrencyId(Currency_Id theValue) {

		currencyId = theValue;
	}

	/**
	 * Returns null both when no id is set and when the id is a null id.
	 */
	public Currency fetchCurrency() {

		Currency_Id id = getCurrencyId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	private Bool timeShiftRequired;
	private Date characteristicDefaultDate;
	private String licenseKey;
	private AdminMenuOrderLookup adminMenuOrder;
	private BigInteger environmentId;
	private CustomizationOwnerLookup customizationOwner;
	private TimeZone_Id timeZoneId;
	private Country_Id countryId;
	private Language_Id languageId;
	private Currency_Id currencyId;

	@Override
	public Installation newEntity() {

		// The product and message lists call newEntity on their DTOs in the same way, after
		// setting the id.
		return abstractNewEntity();
	}
}
