/*
 * Mirrors one installation product row as a plain bean: a composite id object, one field per
 * column, and a public version counter. No field has an initial value, so every object reference
 * starts as null and version starts at 0 until the setters run. The two lookup columns are kept as
 * HibernatePOJOLookup rather than the typed lookup classes the entity and DTO use.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

/**
 * Entity: Installation Products
 */
public class InstallationProduct_POJO {

	/* PK Getter and Setter */
	private InstallationProduct_POJO_Id id;

	/**
	 * The whole composite key lives in this single id object, so the key columns have no separate
	 * fields in this bean.
	 */
	public InstallationProduct_POJO_Id getId() {
		return id;
	}

	public void setId(InstallationProduct_POJO_Id newId) {
		id = newId;
	}

	/* Other Accessors */
	private String releaseId;

	public String getReleaseId() {
		return releaseId;
	}

	/**
	 * Setters here apply no length limits; the value is stored exactly as given.
	 */
	public void setReleaseId(String newValue) {
		releaseId = newValue;
	}

	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String newValue) {
		status = newValue;
	}

	private DateTime updateDateTime;

	public DateTime getUpdateDateTime() {
		return updateDateTime;
	}

	public void setUpdateDateTime(DateTime newValue) {
		updateDateTime = newValue;
	}

	private BigInteger sortSequence;

	public BigInteger getSortSequence() {
		return sortSequence;
	}

	public void setSortSequence(BigInteger newValue) {
		sortSequence = newValue;
	}

	private String buildNbr;

	public String getBuildNbr() {
		return buildNbr;
	}

	public void setBuildNbr(String newValue) {
		buildNbr = newValue;
	}

	private String patchNumber;

	public String getPatchNumber() {
		return patchNumber;
	}

	public void setPatchNumber(String newValue) {
		patchNumber = newValue;
	}

	private Bool canDisplay;

	public Bool getCanDisplay() {
		return canDisplay;
	}

	public void setCanDisplay(Bool newValue) {
		canDisplay = newValue;
	}

	private String productName;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String newValue) {
		productName = newValue;
	}

	private String releaseIdSuffix;

	public String getReleaseIdSuffix() {
		return releaseIdSuffix;
	}

	public void setReleaseIdSuffix(String newValue) {
		releaseIdSuffix = newValue;
	}

	/**
	 * Typed as the generic HibernatePOJOLookup, so moving a value to or from ProductTypeLookup
	 * needs a conversion outside this class.
	 */
	private HibernatePOJOLookup productType;

	public HibernatePOJOLookup getProductType() {
		return productType;
	}

	public void setProductType(HibernatePOJOLookup newValue) {
		productType = newValue;
	}

	/**
	 * Same generic lookup type as productType, for the product status column.
	 */
	private HibernatePOJOLookup productStatus;

	public HibernatePOJOLookup getProductStatus() {
		return productStatus;
	}

	public void setProductStatus(HibernatePOJOLookup newValue) {
		productStatus = newValue;
	}

	/* Hibernate Magic Version field */
	public long version;

	/**
	 * The getter and setter wrap the public version field, which can also be read or written
	 * directly.
	 */
	public long getVersion() {
		return this.version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String toString() {
		// Builds the text from the id alone, so two rows with the same key print the same even
		// when other columns differ.
		return "Entity: " + this.id.toString();
	}

}
