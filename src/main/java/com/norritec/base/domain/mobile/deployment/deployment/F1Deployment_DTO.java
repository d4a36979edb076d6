/*
 * Carries the field values of one deployment as a versioned value holder for the F1Deployment
 * entity. Strings start empty, the status and up-to-date lookups start as instances built from an
 * empty code, and the date-times and the three reference ids start null. Only the client version
 * and release version setters pass their input through modifyVarCharString; the other setters
 * store the value as given. The fetch methods turn a held id into its entity through getEntity and
 * return null when no id is held.
 */
package com.norritec.base.domain.mobile.deployment.deployment;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.F1DeploymentStatusLookup;
import com.norritec.base.api.lookup.F1DeploymentUptoDateLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class F1Deployment_DTO extends AbstractDataTransferObject<F1Deployment> implements Versioned {

	/**
	 * Version number read and written through getVersion and setVersion, as the Versioned
	 * interface requires.
	 */
	private long version;

	private String language = "";

	private DateTime f1DeploymentDateTime = null;

	private F1DeploymentUptoDateLookup f1DeploymentUptoDate = LookupHelper
			.getLookupInstance(F1DeploymentUptoDateLookup.class, "");

	private String f1SdkMetadata = "";

	private DateTime lastUpdateDateTime = null;

	private String f1ClientVersion = "";

	private F1DeploymentStatusLookup f1DeploymentStatus = LookupHelper
			.getLookupInstance(F1DeploymentStatusLookup.class, "");

	private String f1ReleaseVersion = "";

	private User_Id f1DeploymentUserId;

	private F1DeploymentType_Id f1DeploymentTypeId;

	private BusinessObject_Id businessObjectId;

	@Override
	public String entityName() {
		return "f1Deployment";
	}

	public F1Deployment_Id getId() {
		// Casts the id held by the base class, so an id of any other class makes this call throw
		// ClassCastException.
		return (F1Deployment_Id) getAbstractId();
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	/**
	 * Indicates the language code for the deployment.
	 */
	public String getLanguage() {
		return language;
	}

	/**
	 * Indicates the language code for the deployment.
	 */
	public void setLanguage(String value) {
		this.language = value;
	}

	public DateTime getF1DeploymentDateTime() {
		return f1DeploymentDateTime;
	}

	public void setF1DeploymentDateTime(DateTime value) {
		this.f1DeploymentDateTime = value;
	}

	public F1DeploymentUptoDateLookup getF1DeploymentUptoDate() {
		return f1DeploymentUptoDate;
	}

	public void setF1DeploymentUptoDate(F1DeploymentUptoDateLookup value) {
		this.f1DeploymentUptoDate = value;
	}

	public String getF1SdkMetadata() {
		return f1SdkMetadata;
	}

	public void setF1SdkMetadata(String value) {
		this.f1SdkMetadata = value;
	}

	public DateTime getLastUpdateDateTime() {
		return lastUpdateDateTime;
	}

	public void setLastUpdateDateTime(DateTime value) {
		this.lastUpdateDateTime = value;
	}

	public String getF1ClientVersion() {
		return f1ClientVersion;
	}

	public void setF1ClientVersion(String value) {
		// Stores whatever modifyVarCharString returns for this field name and the limit 9, unlike
		// the plain setters above.
		this.f1ClientVersion = modifyVarCharString("f1ClientVersion", value, 9);
	}

	public F1DeploymentStatusLookup getF1DeploymentStatus() {
		return f1DeploymentStatus;
	}

	public void setF1DeploymentStatus(F1DeploymentStatusLookup value) {
		this.f1DeploymentStatus = value;
	}

	public String getF1ReleaseVersion() {
		return f1ReleaseVersion;
	}

	public void setF1ReleaseVersion(String value) {
		// Uses the same handling as the client version, with the limit 40.
		this.f1ReleaseVersion = modifyVarCharString("f1ReleaseVersion", value, 40);
	}

	public User_Id getF1DeploymentUserId() {
		return f1DeploymentUserId;
	}

	public void setF1DeploymentUserId(User_Id theValue) {
		f1DeploymentUserId = theValue;
	}

	public User fetchF1DeploymentUser() {
		User_Id id = this.getF1DeploymentUserId();
		// Treats both a missing id and one whose isNull reports true as no user, so getEntity is
		// called only on an id that holds a value.
		if (id == null || id.isNull()) {
			return null;
		}
		return id.getEntity();
	}

	public F1DeploymentType_Id getF1DeploymentTypeId() {
		return f1DeploymentTypeId;
	}

	public void setF1DeploymentTypeId(F1DeploymentType_Id theValue) {
		f1DeploymentTypeId = theValue;
	}

	public F1DeploymentType fetchF1DeploymentType() {
		F1DeploymentType_Id id = this.getF1DeploymentTypeId();
		// Uses the same guard as fetchF1DeploymentUser, so a null or null-valued type id yields
		// null.
		if (id == null || id.isNull()) {
			return null;
		}
		return id.getEntity();
	}

	public BusinessObject_Id getBusinessObjectId() {
		return businessObjectId;
	}

	public void setBusinessObjectId(BusinessObject_Id theValue) {
		businessObjectId = theValue;
	}

	public BusinessObject fetchBusinessObject() {
		BusinessObject_Id id = this.getBusinessObjectId();
		// Uses the same guard again, so getEntity runs only when a business object id is set.
		if (id == null || id.isNull()) {
			return null;
		}
		return id.getEntity();
	}

	public F1Deployment newEntity() {
		// Builds a new entity through the base class's abstractNewEntity; this DTO adds no steps
		// of its own.
		return abstractNewEntity();
	}
}
