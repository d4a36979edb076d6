/*
 * Plain holder for a market data record's id, XML document and version, without framework
 * behaviour.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import org.w3c.dom.Document;

public class OutboundMarketMessageData_POJO{

	private OutboundMarketMessageData_POJO_Id id;
	
	/**
	 * Held as given; the setter and getter pass the same Document reference.
	 */
	private org.w3c.dom.Document marketMessageData;


	public long version;

	public OutboundMarketMessageData_POJO_Id getId(){
		return id;
	}

	public void setId(OutboundMarketMessageData_POJO_Id newId){
		this.id = newId;
	}
	
	public org.w3c.dom.Document getMarketMessageData(){
		return marketMessageData;
	}

	public void setMarketMessageData(org.w3c.dom.Document value){
		this.marketMessageData = value;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	/**
	 * Dereferences id, so calling this before setId throws a NullPointerException.
	 */
	public String toString(){
		return "Entity: " + id.toString();
	}
}
