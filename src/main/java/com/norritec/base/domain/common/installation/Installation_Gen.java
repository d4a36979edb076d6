/*
 * Base of the installation entity that declares every accessor of its fields, linked entities and
 * child lists, plus getDTO, both setDTO overloads and delete. None of them work on this class
 * itself, so a concrete subclass has to supply them before any is used; Installation_Impl builds
 * its algorithm and product lookups on getAlgorithms and getProducts. Language and currency are
 * offered as entities, time zone and country as both an id and a fetched entity.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.AdminMenuOrderLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.country.Country;
import com.norritec.base.domain.common.country.Country_Id;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.timeZone.TimeZone;
import com.norritec.base.domain.common.timeZone.TimeZone_Id;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

/**
 * Base of the entity. Every persistence accessor here throws UnsupportedOperationException until a subclass overrides it.
 */
public abstract class Installation_Gen extends AbstractBusinessEntity<Installation> {

	/**
	 * The cast succeeds only when the runtime object implements Installation.
	 */
	protected Installation thisEntity() {
		return (Installation) this;
	}

	public Installation_Id getId() {
		// Thrown on every call that is not overridden, getId included, which the product and
		// message lists use to key new children.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Bool getTimeShiftRequired() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Date getCharacteristicDefaultDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getLicenseKey() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public AdminMenuOrderLookup getAdminMenuOrder() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getEnvironmentId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Unlike Installation_DTO, which holds only the language and currency ids, these return the
	 * entities.
	 */
	public Language getLanguage() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Currency getCurrency() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public TimeZone_Id getTimeZoneId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Time zone and country come in pairs: the id as stored and the entity fetched from it.
	 */
	public TimeZone fetchTimeZone() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Country_Id getCountryId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Country fetchCountry() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Installation_Impl.getAlgorithms(entityType) filters and sorts this list, so every algorithm
	 * run fails here until it is overridden.
	 */
	public InstallationAlgorithms getAlgorithms() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public InstallationMessages getMessages() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * findProduct iterates this list, so it also fails until this is overridden.
	 */
	public InstallationProducts getProducts() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Installation_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * The typed overload takes an Installation_DTO; the other takes any DataTransferObject of
	 * Installation.
	 */
	public void setDTO(Installation_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<Installation> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
