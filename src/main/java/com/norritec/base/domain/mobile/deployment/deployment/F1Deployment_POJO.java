/*
 * Mutable persistence-side mirror of a deployment record. It holds the same columns as
 * F1Deployment_DTO, but with the lookups as HibernatePOJOLookup, the user and the deployment type
 * as POJO objects rather than ids, the business object as a POJO id, and a set of deployment item
 * metadata. Every setter stores its argument as given, with no length limit or null check.
 */
package com.norritec.base.domain.mobile.deployment.deployment;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO_Id;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType_POJO;
import com.norritec.base.domain.security.user.User_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

public class F1Deployment_POJO {

	private F1Deployment_POJO_Id id;

	private String language;

	private DateTime f1DeploymentDateTime;

	/**
	 * Status and up-to-date values are held here as HibernatePOJOLookup, whereas the DTO holds the
	 * typed lookup classes.
	 */
	private HibernatePOJOLookup f1DeploymentUptoDate;

	private String f1SdkMetadata;

	private DateTime lastUpdateDateTime;

	private String f1ClientVersion;

	private HibernatePOJOLookup f1DeploymentStatus;

	private String f1ReleaseVersion;

	private User_POJO f1DeploymentUser;

	private F1DeploymentType_POJO f1DeploymentType;

	private BusinessObject_POJO_Id businessObjectId;

	/**
	 * A raw Set that starts empty, so getDeploymentItemMetadata returns an empty set rather than
	 * null unless setDeploymentItemMetadata stores null.
	 */
	private Set deploymentItemMetadata = new HashSet();

	/**
	 * Public as well as reachable through getVersion and setVersion, so direct writes to the field
	 * skip the setter.
	 */
	public long version;

	public F1Deployment_POJO_Id getId() {
		return id;
	}

	public void setId(F1Deployment_POJO_Id newId) {
		id = newId;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String value) {
		this.language = value;
	}

	public DateTime getF1DeploymentDateTime() {
		return f1DeploymentDateTime;
	}

	public void setF1DeploymentDateTime(DateTime value) {
		this.f1DeploymentDateTime = value;
	}

	public HibernatePOJOLookup getF1DeploymentUptoDate() {
		return f1DeploymentUptoDate;
	}

	public void setF1DeploymentUptoDate(HibernatePOJOLookup value) {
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
		this.f1ClientVersion = value;
	}

	public HibernatePOJOLookup getF1DeploymentStatus() {
		return f1DeploymentStatus;
	}

	public void setF1DeploymentStatus(HibernatePOJOLookup value) {
		this.f1DeploymentStatus = value;
	}

	public String getF1ReleaseVersion() {
		return f1ReleaseVersion;
	}

	public void setF1ReleaseVersion(String value) {
		this.f1ReleaseVersion = value;
	}

	public User_POJO getF1DeploymentUser() {
		return f1DeploymentUser;
	}

	public void setF1DeploymentUser(User_POJO theValue) {
		f1DeploymentUser = theValue;
	}

	/**
	 * Reference to the Deployment Type
	 */
	public F1DeploymentType_POJO getF1DeploymentType() {
		return f1DeploymentType;
	}

	/**
	 * Reference to the Deployment Type
	 */
	public void setF1DeploymentType(F1DeploymentType_POJO theValue) {
		f1DeploymentType = theValue;
	}

	/**
	 * The Business Object
	 */
	public BusinessObject_POJO_Id getBusinessObjectId() {
		return businessObjectId;
	}

	/**
	 * The Business Object
	 */
	public void setBusinessObjectId(BusinessObject_POJO_Id newId) {
		businessObjectId = newId;
	}

	public Set getDeploymentItemMetadata() {
		// Returns the held set itself, so adding to it or removing from it changes this object's
		// state.
		return deploymentItemMetadata;
	}

	public void setDeploymentItemMetadata(Set newSet) {
		// Replaces the reference; the previous set is neither cleared nor merged.
		deploymentItemMetadata = newSet;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	public String toString() {
		// Requires id to be set, because with a null id the concatenation calls toString on null
		// and throws NullPointerException.
		return "Entity: " + id.toString();
	}
}
