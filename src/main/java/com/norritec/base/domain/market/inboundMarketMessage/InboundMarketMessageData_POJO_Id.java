package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
This class can be used in Hibernate queries. It is basically a POJO object that contains only the properties which
are part of the Id. For POJO instances, the relation is always to the POJO - not the Id.
*/

public class InboundMarketMessageData_POJO_Id extends HibernatePOJOCompositeId {
    
    // ==================================================
    // DO NOT EDIT CODE IN THIS BLOCK - MANAGED BY TOOLS
    // ==================================================
    private InboundMarketMessage_POJO _marketMessage;
    private InboundMarketMessage_POJO_Id _marketMessageId;
    private HibernatePOJOLookup _marketDataType;
    
    public InboundMarketMessage_POJO getMarketMessage() {
        return _marketMessage;
    }

    // Set the "foreign object"
    protected void setMarketMessage(InboundMarketMessage_POJO aValue) {
        _marketMessage = aValue;
        if (aValue == null) {
            _marketMessageId = null;
        } else {
            _marketMessageId = aValue.getId();
        }
    }

    protected void setMarketMessageId(InboundMarketMessage_POJO_Id anId) {
        _marketMessageId = anId;
    }
    
    public InboundMarketMessage_POJO_Id getMarketMessageId() {
        return _marketMessageId;
    }


    public HibernatePOJOLookup getMarketDataType() {
        // Return the HibernatePOJOLookup, as HP does not understand domain lookups
        return _marketDataType;
    }

    protected void setMarketDataType(HibernatePOJOLookup lookup) {
        // Set the HibernatePOJOLookup, as HP does not understand domain lookups
        _marketDataType = lookup;
    }


    @Override
    public String getEntityName() {
        return "inboundMarketMessageData";
    }
    
    @Override
    public String[] getManyToOneProperties() {
        return new String[] {"marketMessageId"};
    }
    
    @Override
    public String[] getSimpleProperties() {
        return new String[] {"marketDataType"};
    }
    // ==============================================================
    // END AREA BLOCK - DO NOT EDIT CODE IN THIS AREA - MANAGED BY TOOLS
    // ==============================================================
    
    // LEAVE ALL CUSTOM CODE BELOW IN THIS AREA
	
}
