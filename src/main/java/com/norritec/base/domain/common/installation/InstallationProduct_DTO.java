/*
 * Holds one installation product's column values as a detached data object that moves between
 * entity code and callers. Each property has a getter and setter, and getId reads the identifier
 * kept by the base class. The releaseId, buildNbr, patchNumber, productName and releaseIdSuffix
 * setters pass through modifyVarCharString with limits of 20, 8, 8, 200 and 20. The other setters
 * store the value exactly as given.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.ProductStatusLookup;
import com.norritec.base.api.lookup.ProductTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Entity: Installation Products
 */
public class InstallationProduct_DTO extends AbstractDataTransferObject<InstallationProduct> implements Versioned {
	private long version;

	/**
	 * Text fields start as empty strings and sortSequence starts at zero, so a new DTO returns
	 * values from its getters before any setter runs.
	 */
	private String releaseId = "";

	private String status = "";

	/**
	 * updateDateTime is the only property field here that starts as null, so readers of a fresh
	 * DTO must allow for a null date.
	 */
	private DateTime updateDateTime = null;

	private BigInteger sortSequence = BigInteger.ZERO;

	private String buildNbr = "";

	private String patchNumber = "";

	private Bool canDisplay = Bool.FALSE;

	private String productName = "";

	private String releaseIdSuffix = "";

	/**
	 * Both lookup fields start as the instance LookupHelper gives for an empty code, rather than
	 * null.
	 */
	private ProductTypeLookup productType = LookupHelper.getLookupInstance(ProductTypeLookup.class, "");

	private ProductStatusLookup productStatus = LookupHelper.getLookupInstance(ProductStatusLookup.class, "");

	/* Constructor */
	public InstallationProduct_DTO() {
	}

	public String entityName() {
		return "installationProduct";
	}

	/* Get Id Info */
	public InstallationProduct_Id getId() {
		// Casts the identifier held by the base class, so a different Id type stored there fails
		// here with a ClassCastException.
		return (InstallationProduct_Id) getAbstractId();
	}

	/* Get Versioned Info */
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVer) {
		version = newVer;
	}

	/* Other accessors */
	public String getReleaseId() {
		return releaseId;
	}

	public void setReleaseId(String newValue) {
		// The limit of 20 matches the length declared for the releaseId column in the property
		// metadata; modifyVarCharString also gets the property name, which the other limited
		// setters pass the same way.
		releaseId = modifyVarCharString("releaseId", newValue, 20);
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String newValue) {
		// Stored with no length handling, unlike the limited text setters.
		status = newValue;
	}

	public DateTime getUpdateDateTime() {
		return updateDateTime;
	}

	public void setUpdateDateTime(DateTime newValue) {
		updateDateTime = newValue;
	}

	public BigInteger getSortSequence() {
		return sortSequence;
	}

	public void setSortSequence(BigInteger newValue) {
		sortSequence = newValue;
	}

	public String getBuildNbr() {
		return buildNbr;
	}

	public void setBuildNbr(String newValue) {
		buildNbr = modifyVarCharString("buildNbr", newValue, 8);
	}

	public String getPatchNumber() {
		return patchNumber;
	}

	public void setPatchNumber(String newValue) {
		patchNumber = modifyVarCharString("patchNumber", newValue, 8);
	}

	public Bool getCanDisplay() {
		return canDisplay;
	}

	public void setCanDisplay(Bool newValue) {
		canDisplay = newValue;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String newValue) {
		productName = modifyVarCharString("productName", newValue, 200);
	}

	public String getReleaseIdSuffix() {
		return releaseIdSuffix;
	}

	public void setReleaseIdSuffix(String newValue) {
		releaseIdSuffix = modifyVarCharString("releaseIdSuffix", newValue, 20);
	}

	public ProductTypeLookup getProductType() {
		return productType;
	}

	public void setProductType(ProductTypeLookup newValue) {
		productType = newValue;
	}

	public ProductStatusLookup getProductStatus() {
		return productStatus;
	}

	public void setProductStatus(ProductStatusLookup newValue) {
		productStatus = newValue;
	}

	/* Misc Stuff */
	public InstallationProduct newEntity() {

		// Builds the entity through the base class, so this typed method only narrows the return
		// type.
		return this.abstractNewEntity();
	}
}
