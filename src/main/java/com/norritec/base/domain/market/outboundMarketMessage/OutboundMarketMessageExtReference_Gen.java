/*
 * Abstract base for the external reference entity in which every accessor, both setDTO overloads
 * and getOwningLists throw UnsupportedOperationException. A concrete class must override each one
 * before it can be used. thisEntity lets subclass code treat the object as the entity interface.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class OutboundMarketMessageExtReference_Gen extends
        AbstractBusinessEntity<OutboundMarketMessageExtReference> {

    protected OutboundMarketMessageExtReference thisEntity() {
        // The cast only succeeds when the runtime class implements
        // OutboundMarketMessageExtReference, which this abstract class itself does not declare.
        return (OutboundMarketMessageExtReference) this;
    }

    public OutboundMarketMessageExtReference_Id getId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public String getExternalReferenceValue() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * This typed overload sits beside the generic setDTO below, and both throw until overridden.
     */
    public void setDTO(OutboundMarketMessageExtReference_DTO lowestDto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    @Override
    public OutboundMarketMessageExtReference_DTO getDTO() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    @Override
    public void setDTO(DataTransferObject<OutboundMarketMessageExtReference> dto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public List<SimpleEntityList<OutboundMarketMessageExtReference>> getOwningLists() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }
}
