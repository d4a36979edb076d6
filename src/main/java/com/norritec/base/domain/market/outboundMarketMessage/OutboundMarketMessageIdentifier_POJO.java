/*
 * Plain holder for an outbound market message identifier row: its composite id, the identifier
 * value text and a version number, kept with simple getters and setters and no checks or framework
 * calls.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

/**
 * OutboundMarketMessageIdentifier_POJO
 * <p>This is a composite key entity, identified by an <code>OutboundMarketMessageIdentifier_POJO_Id</code>.
 *
 **/
public class OutboundMarketMessageIdentifier_POJO {

    /**
     * Composite key carrying the parent market message and the identifier type.
     */
    private OutboundMarketMessageIdentifier_POJO_Id id;
    private String marketProcessIdentifierValue;

    /**
     * Public, so it can change directly as well as through setVersion.
     */
    public long version;


    public OutboundMarketMessageIdentifier_POJO(){
    }

    public OutboundMarketMessageIdentifier_POJO_Id getId(){
        return id;
    }

    public void setId(OutboundMarketMessageIdentifier_POJO_Id newId){
        this.id = newId;
    }
	public String getMarketProcessIdentifierValue(){
	    return marketProcessIdentifierValue;
	 }
	
	public void setMarketProcessIdentifierValue(String value){
	  	this.marketProcessIdentifierValue = value;
	}	
    public long getVersion(){
        return version;
    }
    public void setVersion(long newVersion){
        version = newVersion;
    }    
    
    /**
     * Expects the id to be set first; while id is null, calling toString on it throws a
     * NullPointerException.
     */
    public String toString() {
        return "Entity: " + this.id.toString();
    }
}
