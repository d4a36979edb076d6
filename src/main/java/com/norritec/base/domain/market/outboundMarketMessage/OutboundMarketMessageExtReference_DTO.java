/*
 * Value object for an outbound market message external reference, carrying its version and
 * external reference value. The id lives in the superclass and is cast to the typed id on read,
 * and newEntity delegates to the superclass factory.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class OutboundMarketMessageExtReference_DTO extends
        AbstractDataTransferObject<OutboundMarketMessageExtReference> implements Versioned {

    private long version;

    /**
     * Defaults to the empty string rather than null until a value is set.
     */
    private String externalReferenceValue = "";

    public OutboundMarketMessageExtReference_DTO() {
    }

    @Override
    public String entityName() {
        return "outboundMarketMessageExtReference";
    }

    @Override
    public OutboundMarketMessageExtReference_Id getId() {
        // The cast assumes the stored id is an OutboundMarketMessageExtReference_Id.
        return (OutboundMarketMessageExtReference_Id) this.getAbstractId();
    }

    @Override
    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    public String getExternalReferenceValue() {
        return this.externalReferenceValue;
    }

    public void setExternalReferenceValue(String value) {
        this.externalReferenceValue = value;
    }

    @Override
    public OutboundMarketMessageExtReference newEntity() {
        return abstractNewEntity();
    }
}
