package com.norritec.base.domain.market.inboundMarketMessage;

public class InboundMarketMessageExtReference_POJO {

    // ==================================================
    // DO NOT EDIT CODE IN THIS BLOCK - MANAGED BY TOOLS
    // ==================================================
    private InboundMarketMessageExtReference_POJO_Id id;
    
    public InboundMarketMessageExtReference_POJO_Id getId() {
        return id;
    }


    /**
    @PrimaryKeyAssignment
    */
    public void setId(InboundMarketMessageExtReference_POJO_Id newId) {
        id = newId;
    }

    private String externalReferenceValue;
    
    public String getExternalReferenceValue() {
        return externalReferenceValue;
    }

    public void setExternalReferenceValue(String value) {
        externalReferenceValue = value;
    }

    /*
        Standard system field
        @Version
    */
    public long version;
    
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    // ==============================================================
    // END AREA BLOCK - DO NOT EDIT CODE IN THIS AREA - MANAGED BY TOOLS
    // ==============================================================
    // LEAVE ALL CUSTOM CODE BELOW IN THIS AREA
    
    /**
     * For the toString of this object - call the id's toString
     */
    @Override
    public String toString () {
    	return "Entity: " + id.toString();
    }
}
