package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Base class of {@link F1DeployTypeDeployPart}; its methods are overridden by the persistence code.
 */
public abstract class F1DeployTypeDeployPart_Gen extends AbstractBusinessEntity<F1DeployTypeDeployPart> {

    /**
     * Returns this object typed as the entity interface.
     */
    protected F1DeployTypeDeployPart thisEntity() {
	// The cast succeeds only for subclasses that also implement F1DeployTypeDeployPart; otherwise
	// it throws ClassCastException.
	return (F1DeployTypeDeployPart) this;
    }

    /**
     * Returns the Id of the associated {@link F1DeployTypeDeployPart}.
     *
     * @return {@link F1DeployTypeDeployPart_Id}
     */
    public F1DeployTypeDeployPart_Id getId() {
	// Every method below throws. A subclass must override each one that gets called, or the call
	// fails at runtime with UnsupportedOperationException.
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Sets this entity's properties from the given DTO.
     */
    public void setDTO(F1DeployTypeDeployPart_DTO lowestDto) {
	// Typed overload of setDTO; the generic overload below must be overridden separately.
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns this entity's {@link DataTransferObject}.
     */
    public F1DeployTypeDeployPart_DTO getDTO() {
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Sets this entity's properties to those found in the DTO.
     */
    public void setDTO(DataTransferObject<F1DeployTypeDeployPart> dto) {
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the owning lists (the {@link SimpleEntityList}s which contain this entity).
     */
    public List<SimpleEntityList<F1DeployTypeDeployPart>> getOwningLists() {
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

}
