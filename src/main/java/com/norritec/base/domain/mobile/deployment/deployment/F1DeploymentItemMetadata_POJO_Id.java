/*
 * Composite key bean for a deployment item metadata record in the plain-data layer, built on
 * HibernatePOJOCompositeId. The key has two parent references, a deployment and a maintenance
 * object, each kept both as a POJO and as that POJO's id, plus five string key values. Setting a
 * parent POJO also replaces its id, or clears the id when the POJO is null. Setting only the id
 * leaves the POJO field as it was, so the two can disagree. Key strings pass through
 * validateAndFormatStringComponent with a limit of 254 before they are stored.
 */
package com.norritec.base.domain.mobile.deployment.deployment;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO_Id;

public class F1DeploymentItemMetadata_POJO_Id extends
		HibernatePOJOCompositeId {

	private F1Deployment_POJO _f1Deployment;
	private F1Deployment_POJO_Id _f1DeploymentId;

	public F1Deployment_POJO getF1Deployment() {
		return _f1Deployment;
	}

	protected void setF1Deployment(F1Deployment_POJO aValue) {
		_f1Deployment = aValue;
		if (aValue == null) {
			_f1DeploymentId = null;
		} else {
			_f1DeploymentId = aValue.getId();
		}
	}

	/**
	 * Changes only the id; _f1Deployment keeps whatever POJO was set before, so getF1Deployment
	 * can return an object whose id differs from this one.
	 */
	protected void setF1DeploymentId(F1Deployment_POJO_Id anId) {
		_f1DeploymentId = anId;
	}

	public F1Deployment_POJO_Id getF1DeploymentId() {
		return _f1DeploymentId;
	}

	private MaintenanceObject_POJO _maintenanceObject;
	private MaintenanceObject_POJO_Id _maintenanceObjectId;

	public MaintenanceObject_POJO getMaintenanceObject() {
		return _maintenanceObject;
	}

	protected void setMaintenanceObject(MaintenanceObject_POJO aValue) {
		_maintenanceObject = aValue;
		if (aValue == null) {
			_maintenanceObjectId = null;
		} else {
			_maintenanceObjectId = aValue.getId();
		}
	}

	/**
	 * As with the deployment, only the id changes here and _maintenanceObject is left untouched.
	 */
	protected void setMaintenanceObjectId(MaintenanceObject_POJO_Id anId) {
		_maintenanceObjectId = anId;
	}

	public MaintenanceObject_POJO_Id getMaintenanceObjectId() {
		return _maintenanceObjectId;
	}

	private String _primaryKeyValue1;

	/**
	 * Returns this primary key component.
	 * 
	 * @return A String representing this primary key component, of size up
	 *         to 254.
	 */
	public String getPrimaryKeyValue1() {
		return _primaryKeyValue1;
	}

	/** Sets this primary key value */
	protected void setPrimaryKeyValue1(String value) {
		// The stored value is whatever validateAndFormatStringComponent returns for the padded
		// column name and the limit of 254, not the raw argument; the other four setters follow
		// the same pattern.
		_primaryKeyValue1 = validateAndFormatStringComponent(
				"PK_VALUE1                     ", value, 254);
	}

	private String _primaryKeyValue2;

	public String getPrimaryKeyValue2() {
		return _primaryKeyValue2;
	}

	/** Sets this primary key value */
	protected void setPrimaryKeyValue2(String value) {
		_primaryKeyValue2 = validateAndFormatStringComponent(
				"PK_VALUE2                     ", value, 254);
	}

	private String _primaryKeyValue3;

	public String getPrimaryKeyValue3() {
		return _primaryKeyValue3;
	}

	/** Sets this primary key value */
	protected void setPrimaryKeyValue3(String value) {
		_primaryKeyValue3 = validateAndFormatStringComponent(
				"PK_VALUE3                     ", value, 254);
	}

	private String _primaryKeyValue4;

	public String getPrimaryKeyValue4() {
		return _primaryKeyValue4;
	}

	/** Sets this primary key value */
	protected void setPrimaryKeyValue4(String value) {
		_primaryKeyValue4 = validateAndFormatStringComponent(
				"PK_VALUE4                     ", value, 254);
	}

	private String _primaryKeyValue5;

	public String getPrimaryKeyValue5() {
		return _primaryKeyValue5;
	}

	/** Sets this primary key value */
	protected void setPrimaryKeyValue5(String value) {
		_primaryKeyValue5 = validateAndFormatStringComponent(
				"PK_VALUE5                     ", value, 254);
	}

	public String getEntityName() {
		return "f1DeploymentItemMetadata";

	}

	/**
	 * Names the key properties that refer to parent entities, in the order deployment first, then
	 * maintenance object.
	 */
	@Override
	public String[] getManyToOneProperties() {
		return new String[] { "f1DeploymentId", "maintenanceObjectId" };

	}

	@Override
	public String[] getSimpleProperties() {
		// The five string key parts, listed in key order.
		return new String[] { "primaryKeyValue1", "primaryKeyValue2",
				"primaryKeyValue3", "primaryKeyValue4", "primaryKeyValue5" };
	}

}
