package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart_POJO;
import com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart_POJO_Id;

/**
 * Composite id of {@link F1DeployTypeDeployPart_POJO}.
 */
public class F1DeployTypeDeployPart_POJO_Id extends HibernatePOJOCompositeId {

    /** f1DeploymentType */
    private F1DeploymentType_POJO _f1DeploymentType;

    /** f1DeploymentType */
    private F1DeploymentType_POJO_Id _f1DeploymentTypeId;

    /** Getter for f1DeploymentType */
    public F1DeploymentType_POJO getF1DeploymentType() {
	// Plain holder with no lazy loading. It returns null when only the id was set.
	return _f1DeploymentType;
    }

    /**
     * Stores the f1DeploymentType and its Id on the Id object
     *
     * @param aValue the value to be stored
     */
    protected void setF1DeploymentType(F1DeploymentType_POJO aValue) {
	// Setting the POJO replaces the id with the POJO's own id, and null clears both.
	_f1DeploymentType = aValue;
	if (aValue == null) {
	    _f1DeploymentTypeId = null;
	} else {
	    _f1DeploymentTypeId = aValue.getId();
	}
    }

    /**
     * Stores the f1DeploymentType Id on the Id object
     *
     * @param anId the Id object corresponding.
     */
    protected void setF1DeploymentTypeId(F1DeploymentType_POJO_Id anId) {
	// Setting only the id leaves any cached POJO untouched, so the POJO and the id can then refer
	// to different rows.
	_f1DeploymentTypeId = anId;
    }

    /** Returns F1DeploymentType_POJO_Id for this id. */
    public F1DeploymentType_POJO_Id getF1DeploymentTypeId() {
	return _f1DeploymentTypeId;
    }

    /** f1DeploymentPart */
    private F1DeploymentPart_POJO _f1DeploymentPart;

    /** f1DeploymentPart */
    private F1DeploymentPart_POJO_Id _f1DeploymentPartId;

    /** Getter for f1DeploymentPart */
    public F1DeploymentPart_POJO getF1DeploymentPart() {
	// Returns null when only the part id was set.
	return _f1DeploymentPart;
    }

    /**
     * Stores the f1DeploymentPart and its Id on the Id object
     *
     * @param aValue the value to be stored
     */
    protected void setF1DeploymentPart(F1DeploymentPart_POJO aValue) {
	// Same rule as the type: the id is taken from the POJO, and null clears both.
	_f1DeploymentPart = aValue;
	if (aValue == null) {
	    _f1DeploymentPartId = null;
	} else {
	    _f1DeploymentPartId = aValue.getId();
	}
    }

    /**
     * Stores the f1DeploymentPart Id on the Id object
     *
     * @param anId the Id object corresponding.
     */
    protected void setF1DeploymentPartId(F1DeploymentPart_POJO_Id anId) {
	// Leaves any cached part POJO as it is.
	_f1DeploymentPartId = anId;
    }

    /** Returns F1DeploymentPart_POJO_Id for this id. */
    public F1DeploymentPart_POJO_Id getF1DeploymentPartId() {
	return _f1DeploymentPartId;
    }

    /** @return The name of the associated {@link Entity} */
    public String getEntityName() {
	return "f1DeployTypeDeployPart";
    }

    /** @return The names of the properties within this id that reference other entity {@link Id}'s */
    public String[] getManyToOneProperties() {
	// These property names match those in F1DeployTypeDeployPart_Id, and the two lists must stay
	// aligned.
	return (new String[] { "f1DeploymentTypeId", "f1DeploymentPartId" });
    }

    /** @return The names of the properties within this id that does not reference other entity {@link Id}'s */
    public String[] getSimpleProperties() {
	return (new String[] { });
    }

}
