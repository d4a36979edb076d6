package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.List;

/**
 * Every accessor here throws UnsupportedOperationException, so only a subclass that overrides
 * them, such as IwsServiceAnnotation_Per, is usable.
 */
public abstract class IwsServiceAnnotation_Gen extends AbstractBusinessEntity<IwsServiceAnnotation> {

    protected IwsServiceAnnotation thisEntity() {
        // The cast succeeds only when the concrete class also implements IwsServiceAnnotation, as
        // IwsServiceAnnotation_Per does.
        return (IwsServiceAnnotation) this;
    }

    /**
     * Return the Id for the current entity. Use the getId method on the entity proxy; this method is meant to be
     * overridden by the generated persistence code.
     *
     * @return the id object
     */
    public IwsServiceAnnotation_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigInteger getSequence() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This typed overload is separate from setDTO(DataTransferObject), and overriding one does not
     * cover the other.
     */
    public void setDTO(final IwsServiceAnnotation_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public IwsServiceAnnotation_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public void setDTO(final DataTransferObject<IwsServiceAnnotation> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the list of lists that own this object.
     *
     * @return an empty list if there are no owners.
     */
    public List<SimpleEntityList<IwsServiceAnnotation>> getOwningLists() {
        // An override must return an empty list, not null, when there is no owner.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

}
