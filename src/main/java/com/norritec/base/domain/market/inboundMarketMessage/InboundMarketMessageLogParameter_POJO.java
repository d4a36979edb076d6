package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Plain holder for a parameter row: id, value, type as HibernatePOJOLookup, and version. None of
 * the setters check their input.
 */
public class InboundMarketMessageLogParameter_POJO {

	private InboundMarketMessageLogParameter_POJO_Id id;

  private String  messageParameterValue;

  private HibernatePOJOLookup  messageParameterType;

  public long version;

  public InboundMarketMessageLogParameter_POJO() {
  }

	/**
	 * This is the unique id for the entity
	 */
	public InboundMarketMessageLogParameter_POJO_Id getId() {
		return this.id;
	}

	public void setId(InboundMarketMessageLogParameter_POJO_Id newId){
		this.id = newId;
	}

	/**
	 * Message Parameter Value
	 */
	public String getMessageParameterValue() {
		return this.messageParameterValue;
	}

	public void setMessageParameterValue(String aValue){
		this.messageParameterValue = aValue;
	}

	/**
	 * This is the type of the parameter.
	 */
	public HibernatePOJOLookup getMessageParameterType() {
		return this.messageParameterType;
	}

	public void setMessageParameterType(HibernatePOJOLookup aValue){
		this.messageParameterType = aValue;
	}

  /**
   * gets the version of the business object
   */
  public long getVersion() {
    return this.version;
  }

  /**
   * sets the version of the business object
   */
  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  /**
   * Precondition: id must be set before calling this, because it is used without a null check.
   */
  public String toString() {
    return "Entity: " + this.id.toString();
  }
}
