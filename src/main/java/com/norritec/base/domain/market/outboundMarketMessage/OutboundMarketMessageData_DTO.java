package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import org.w3c.dom.Document;

public class OutboundMarketMessageData_DTO extends AbstractDataTransferObject<OutboundMarketMessageData> implements Versioned {

	 /**
	  * The version defaults to 0 until set.
	  */
	 private long version;
	 
	 /**
	  * The data stays null until set; no empty document is created.
	  */
	 private org.w3c.dom.Document marketMessageData = null;
	 /**
	  * Matches the name used by the Id and EntityProperties classes.
	  */
	 public String entityName(){
	 	return "outboundMarketMessageData";
	 }

	
	public OutboundMarketMessageData_DTO() {
		super();
	}

	/**
	 * This method gets the identifier of the entity represented by this instance of DTO. 
	 * @return  The identifier of the entity represented by this instance of DTO.
	 */
	public OutboundMarketMessageData_Id getId() {
		return (OutboundMarketMessageData_Id)this.getAbstractId();
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}
	
	/**
	 * This returns Market Message.
	 * @return Market Message.
	 */
	public org.w3c.dom.Document getMarketMessageData() {
		return this.marketMessageData;
	}

	/**
	 * Sets the Market Message.
	 * @param  newValue Market Message
	 */
	public void setMarketMessageData( org.w3c.dom.Document newValue ) {
		this.marketMessageData = newValue;
	}


	/**
	 * This method instanciates a new entity corresponding to this DTO.
	 * @return OutboundMarketMessageData instantiated based on the data in this DTO.
	 */
	public OutboundMarketMessageData newEntity() {
		// The new entity is built from this DTO's id and values.
		return this.abstractNewEntity();
	}
}
