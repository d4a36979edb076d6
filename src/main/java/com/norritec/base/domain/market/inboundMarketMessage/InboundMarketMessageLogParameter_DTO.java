/*
 * Data transfer object that carries a log parameter's value, its type lookup and a version number,
 * while the id is kept by the abstract base. A new instance starts with an empty value and the
 * type lookup for the empty code, so neither field is null until a setter stores null.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class InboundMarketMessageLogParameter_DTO extends AbstractDataTransferObject<InboundMarketMessageLogParameter>
	implements Versioned {

  private long version;

  public InboundMarketMessageLogParameter_DTO() {
    messageParameterValue = "";
    messageParameterType = LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "");
  }

	public String entityName() {
    return "inboundMarketMessageLogParameter";
  }

  public InboundMarketMessageLogParameter_Id getId() {
    // The base stores the id untyped, so this cast fails if an id of another type was set.
    return (InboundMarketMessageLogParameter_Id) this.getAbstractId();
  }

	public long getVersion() {
    return this.version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  public String getMessageParameterValue() {
    return messageParameterValue;
  }

  public void setMessageParameterValue(String messageParameterValue) {
  	// The value passes through modifyVarCharString under its field name with a limit of 2000,
  	// instead of being stored directly.
  	this.messageParameterValue = modifyVarCharString("messageParameterValue", messageParameterValue, 2000);
  }

  public MessageParameterTypeLookup getMessageParameterType() {
    return messageParameterType;
  }

  public void setMessageParameterType(MessageParameterTypeLookup messageParameterType) {
    this.messageParameterType = messageParameterType;
  }

	/**
	 * Entity creation is delegated to abstractNewEntity in the base class.
	 */
	public InboundMarketMessageLogParameter newEntity() {
    return abstractNewEntity();
	}

  private String messageParameterValue;
  private MessageParameterTypeLookup messageParameterType;
}
