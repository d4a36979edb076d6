package com.norritec.base.domain.mobile.deployment.deployment;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.F1DeploymentStatusLookup;
import com.norritec.base.api.lookup.F1DeploymentUptoDateLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base for the deployment entity. Every accessor here throws UnsupportedOperationException, so
 * generated persistence code must override each one before it is called. Only getBOInstance is
 * abstract, and F1Deployment_Impl supplies it.
 */
public abstract class F1Deployment_Gen extends AbstractBusinessEntity<F1Deployment> {

	/**
	 * This cast succeeds only if the concrete subclass also implements F1Deployment.
	 */
	protected F1Deployment thisEntity() { return (F1Deployment) this; }

	/**
	 * Generated getter method for the id.
	 */
	public F1Deployment_Id getId(){
		throw new UnsupportedOperationException
			("This method should be overridden by generated persistence code");
	}

	/**
	 * Generated getter method for the Language property.
	 * @see F1Deployment_DTO#getLanguage
	 */
	public String getLanguage(){
		throw new UnsupportedOperationException
			("This method should be overridden by generated persistence code");
	}

	/**
	 * Generated getter method for the F1DeploymentDateTime property.
	 * @see F1Deployment_DTO#getF1DeploymentDateTime
	 */
	public DateTime getF1DeploymentDateTime(){
		throw new UnsupportedOperationException
			("This method should be overridden by generated persistence code");
	}

	/**
	 * Generated getter method for the F1DeploymentUptoDate property.
	 * @see F1Deployment_DTO#getF1DeploymentUptoDate
	 */
	public F1DeploymentUptoDateLookup getF1DeploymentUptoDate(){
		throw new UnsupportedOperationException
			("This method should be overridden by generated persistence code");
	}

	/**
	 * Generated getter method for the F1SdkMetadata property.
	 * @see F1Deployment_DTO#getF1SdkMetadata
	 */
	public String getF1SdkMetadata(){
		throw new UnsupportedOperationException
			("This method should be overridden by generated persistence code");
	}

	/**
	 * Generated getter method for the LastUpdateDateTime property.
	 * @see F1Deployment_DTO#getLastUpdateDateTime
	 */
	public DateTime getLastUpdateDateTime(){
		throw new UnsupportedOperationException
			("This method should be overridden by generated persistence code");
	}

	/**
	 * Generated getter method for the F1ClientVersion property.
	 * @see F1Deployment_DTO#getF1ClientVersion
	 */
	public String getF1ClientVersion(){
		throw new UnsupportedOperationException
			("This method should be overridden by generated persistence code");
	}

	/**
	 * Generated getter method for the F1DeploymentStatus property.
	 * @see F1Deployment_DTO#getF1DeploymentStatus
	 */
	public F1DeploymentStatusLookup getF1DeploymentStatus(){
		throw new UnsupportedOperationException
			("This method should be overridden by generated persistence code");
	}

	/**
	 * Generated getter method for the F1ReleaseVersion property.
	 * @see F1Deployment_DTO#getF1ReleaseVersion
	 */
	public String getF1ReleaseVersion(){
		throw new UnsupportedOperationException
			("This method should be overridden by generated persistence code");
	}

	/**
	 * Generated getter method for the F1DeploymentUser property.
	 * @see F1Deployment_DTO#getF1DeploymentUserId
	 */
	public User getF1DeploymentUser(){
		// The user and the deployment type are returned as entities, but the business object is
		// returned as an id.
		throw new UnsupportedOperationException
			("This method should be overridden by generated persistence code");
	}

	/**
	 * Generated getter method for the F1DeploymentType property.
	 * @see F1Deployment_DTO#getF1DeploymentTypeId
	 */
	public F1DeploymentType getF1DeploymentType(){
		throw new UnsupportedOperationException
			("This method should be overridden by generated persistence code");
	}

	/**
	 * Generated getter method for the BusinessObject property.
	 * @see F1Deployment_DTO#getBusinessObjectId
	 */
	public BusinessObject_Id getBusinessObjectId(){
		// Exposes the business object as an id; fetchBusinessObject returns the entity.
		// F1Deployment_Impl builds the BO instance from this id.
		throw new UnsupportedOperationException
			("This method should be overridden by generated persistence code");
	}

	/**
	 * Generated getter method for the BusinessObject property.
	 * @see F1Deployment_DTO#getBusinessObjectId
	 */
	public BusinessObject fetchBusinessObject(){
		throw new UnsupportedOperationException
			("This method should be overridden by generated persistence code");
	}

	/**
	 * Sets this entity from the specified DTO.
	 */
	public void setDTO(F1Deployment_DTO lowestDto) {
		// This overload takes the typed deployment DTO. The overload below accepts any
		// DataTransferObject for a deployment.
		throw new UnsupportedOperationException
			("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the DTO containing the current state of this entity.
	 */
	public F1Deployment_DTO getDTO() {
		throw new UnsupportedOperationException
			("This method should be overridden by generated persistence code");
	}

	/**
	 * Generated getter method for the DeploymentItemMetadata property.
	 */
	public F1DeploymentDeploymentItemMetadata getDeploymentItemMetadata() {
		// The item metadata has no property on the DTO. On the persistent side it is held in the
		// deploymentItemMetadata set.
		throw new UnsupportedOperationException
			("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the business object instance of this entity.
	 */
	public abstract BusinessObjectInstance getBOInstance();

	/**
	 * Sets this entity from the specified DTO.
	 */
	public void setDTO(DataTransferObject<F1Deployment> dto) {
		throw new UnsupportedOperationException
			("This method should be overridden by generated persistence code");
	}

	/**
	 * Generated method to remove the entity from the database.
	 */
	public void delete() {
		// Like the other members, deletion is unavailable until persistence code overrides it.
		throw new UnsupportedOperationException
			("This method should be overridden by generated persistence code");
	}


}
