/*
 * Base class for the identifier entity. Each accessor here throws UnsupportedOperationException,
 * so a subclass that does not override one fails the first time it is called.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class InboundMarketMessageIdentifier_Gen extends
		AbstractBusinessEntity<InboundMarketMessageIdentifier> {

    protected InboundMarketMessageIdentifier thisEntity() {
        // An unchecked cast that holds only for instances that also implement
        // InboundMarketMessageIdentifier.
        return (InboundMarketMessageIdentifier) this;
    }
    public InboundMarketMessageIdentifier_Id getId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }


    public String getMarketProcessIdentifierValue() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

	/**
	 * Overload for the concrete DTO type, separate from the generic setDTO below; both throw here.
	 */
	public void setDTO(InboundMarketMessageIdentifier_DTO lowestDto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

	public InboundMarketMessageIdentifier_DTO getDTO() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

	public void setDTO(DataTransferObject<InboundMarketMessageIdentifier> dto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

	public List<SimpleEntityList<InboundMarketMessageIdentifier>> getOwningLists() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }
}
