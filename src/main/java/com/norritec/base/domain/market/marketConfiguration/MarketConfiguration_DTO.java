/*
 * Carries a market configuration's editable values between callers and the entity. It holds a
 * version, an XML document and five key strings, plus a description and a long description. Each
 * string setter passes its value through modifyVarCharString, giving the field name and a length
 * limit, and stores what that call returns. The version and XML setters store their argument
 * directly. getId and newEntity both defer to the abstract base.
 */
package com.norritec.base.domain.market.marketConfiguration;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import org.w3c.dom.Document;

/**
 * Data Transfer Object for MarketConfiguration
 */
public class MarketConfiguration_DTO
		extends
			AbstractDataTransferObject<MarketConfiguration>
		implements
			Versioned {

	/**
	 * Starts at 0 until setVersion is called; getVersion returns it to meet the Versioned
	 * contract.
	 */
	private long version;

	/**
	 * Stays null until set, and unlike the string fields it goes through no length handling.
	 */
	private Document businessObjectXMLDataArea = null;

	/**
	 * The key fields start as empty strings rather than null, so a DTO that is never filled reads
	 * back "" from each getter.
	 */
	private String keyValue2 = "";

	private String keyValue4 = "";

	private String keyValue5 = "";

	private String keyValue3 = "";

	private String keyValue1 = "";

	/**
	 * The description and long description have their own limits of 60 and 4000, unlike the keys'
	 * 50.
	 */
	private String language_description = "";

	private String language_longDescription = "";

	/**
	 * Get EntityName
	 */
	@Override
	public String entityName() {
		return "marketConfiguration";
	}

	/**
	 * Get Id
	 */
	@Override
	public MarketConfiguration_Id getId() {
		// The base class returns an untyped id; the cast throws ClassCastException if some other
		// id type was stored.
		return (MarketConfiguration_Id) getAbstractId();
	}

	/**
	 * Get Version
	 */
	@Override
	public long getVersion() {
		return version;
	}

	/**
	 * Set Version
	 */
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	/**
	 * Get BO XML Data Area
	 */
	public Document getBusinessObjectXMLDataArea() {
		return businessObjectXMLDataArea;
	}

	/**
	 * Set BO XML Data Area
	 */
	public void setBusinessObjectXMLDataArea(
			Document businessObjectXMLDataArea) {
		this.businessObjectXMLDataArea = businessObjectXMLDataArea;
	}

	/**
	 * Get Key 2
	 */
	public String getKeyValue2() {
		return keyValue2;
	}

	/**
	 * Set Key 2
	 */
	public void setKeyValue2(String keyValue2) {
		// All five key setters use the same limit of 50 and pass their own field name.
		this.keyValue2 = modifyVarCharString("keyValue2", keyValue2, 50);
	}

	/**
	 * Get Key 4
	 */
	public String getKeyValue4() {
		return keyValue4;
	}

	/**
	 * Set Key 4
	 */
	public void setKeyValue4(String keyValue4) {
		this.keyValue4 = modifyVarCharString("keyValue4", keyValue4, 50);
	}

	/**
	 * Get Key 5
	 */
	public String getKeyValue5() {
		return keyValue5;
	}

	/**
	 * Set Key 5
	 */
	public void setKeyValue5(String keyValue5) {
		this.keyValue5 = modifyVarCharString("keyValue5", keyValue5, 50);
	}

	/**
	 * Get Key 3
	 */
	public String getKeyValue3() {
		return keyValue3;
	}

	/**
	 * Set Key 3
	 */
	public void setKeyValue3(String keyValue3) {
		this.keyValue3 = modifyVarCharString("keyValue3", keyValue3, 50);
	}

	/**
	 * Get Key 1
	 */
	public String getKeyValue1() {
		return keyValue1;
	}

	/**
	 * Set Key 1
	 */
	public void setKeyValue1(String keyValue1) {
		this.keyValue1 = modifyVarCharString("keyValue1", keyValue1, 50);
	}

	/**
	 * Get Description
	 */
	public String getLanguageDescription() {
		return language_description;
	}

	/**
	 * Set Description
	 */
	public void setLanguageDescription(String language_description) {
		this.language_description = modifyVarCharString(
				"language_description", language_description, 60);
	}

	/**
	 * Get Long Description
	 */
	public String getLanguageLongDescription() {
		return language_longDescription;
	}

	/**
	 * Set Long Description
	 */
	public void setLanguageLongDescription(String language_longDescription) {
		this.language_longDescription = modifyVarCharString(
				"language_longDescription", language_longDescription, 4000);
	}

	/**
	 * Create New Entity
	 */
	@Override
	public MarketConfiguration newEntity() {
		// The new entity comes from the base class's generic factory for this DTO's entity type.
		return this.abstractNewEntity();
	}

}
