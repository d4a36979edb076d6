package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object of the inbound market message external reference entity.
 */
 
public class InboundMarketMessageExtReference_DTO extends AbstractDataTransferObject<InboundMarketMessageExtReference> implements Versioned {
    // ==================================================
    // DO NOT EDIT CODE IN THIS BLOCK - MANAGED BY TOOLS
    // ==================================================
    @Override
    public String entityName()
    {
        return "inboundMarketMessageExtReference";
    }

    /**
    Exposed primary key class
    @PrimaryKeyAccessor
    */ 
    @Override
    public InboundMarketMessageExtReference_Id getId()    {
        return (InboundMarketMessageExtReference_Id) getAbstractId();
    }

    /*
        Simple column property
        @ColumnStandard
    */
    @Override
    public long getVersion()    {
        return version;
    }

    public void setVersion(long newVersion)    {
        version = newVersion;
    }

    private long version;

    /*
        Simple column property
        @ColumnStandard
    */
    public String getExternalReferenceValue()    {
        return externalReferenceValue;
    }

    public void setExternalReferenceValue(String value)    {
        externalReferenceValue = value;
    }

    private String externalReferenceValue = "";

    /**
    Create an entity reflecting this DTO.  
    @AbstractNewEntityMethod
     */
    @Override
    public InboundMarketMessageExtReference newEntity() {
        return abstractNewEntity();
    }
    
    
}
