package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Generated base class of the inbound market message external reference entity.
 */

public abstract class InboundMarketMessageExtReference_Gen extends AbstractBusinessEntity<InboundMarketMessageExtReference> {

// ==================================================
// DO NOT EDIT CODE IN THIS BLOCK - MANAGED BY TOOLS
//  - THIS METHOD ENFORCES STRONG TYPING OF THE PARAMETER FOR SUBCLASSES 
// ==================================================
    protected InboundMarketMessageExtReference thisEntity() {
        return (InboundMarketMessageExtReference) this;
    }
/**
 * Overridden and implemented in generated persistence code.
*/
public InboundMarketMessageExtReference_Id getId() { 
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
}
/**
 * Overridden and implemented in generated persistence code.
*/
public String getExternalReferenceValue() { 
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
}
/**
 * Overridden and implemented in generated persistence code.
*/
public void setDTO(InboundMarketMessageExtReference_DTO lowestDto) { 
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
}
/**
 * Overridden and implemented in generated persistence code.
*/
@Override
public InboundMarketMessageExtReference_DTO getDTO() { 
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
}
/**
 * Overridden and implemented in generated persistence code.
*/
@Override
public void setDTO(DataTransferObject<InboundMarketMessageExtReference> dto) { 
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
}
/**
 * Overridden and implemented in generated persistence code.
*/
public List<SimpleEntityList<InboundMarketMessageExtReference>> getOwningLists() { 
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
}
}
