package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object of {@link F1DeployTypeDeployPart}.
 */
public class F1DeployTypeDeployPart_DTO extends AbstractDataTransferObject<F1DeployTypeDeployPart> implements Versioned {

    /**
     * Primitive field: a new DTO reports version 0 until setVersion is called.
     */
    private long version;

    public String entityName() {
	return "f1DeployTypeDeployPart";
    }

    /**
     * Returns the Id of the associated {@link F1DeployTypeDeployPart}.
     *
     * @return {@link F1DeployTypeDeployPart_Id}
     */
    public F1DeployTypeDeployPart_Id getId() {
	// Casts the id held by the abstract base to this entity's id type.
	return (F1DeployTypeDeployPart_Id) this.getAbstractId();
    }

    /*
     * Fetch the Version DTO field
     */
    public long getVersion() {
	return version;
    }

    /*
     * Update the Version DTO field
     */
    public void setVersion(long newVersion) {
	this.version = newVersion;
    }

    public F1DeployTypeDeployPart newEntity() {
	return this.abstractNewEntity();
    }

}
