/*
 * Holds the editable fields of one outbound message error parameter, together with its version;
 * the id is kept by the base class and read back typed through getId. The value starts as an empty
 * string and the type as the blank lookup value, not as null.
 */
package com.norritec.base.domain.outboundMessage.outboundMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of OutboundMessageMessageParameter; newEntity builds the entity from them.
 */
public class OutboundMessageMessageParameter_DTO extends AbstractDataTransferObject<OutboundMessageMessageParameter> implements Versioned {

  private long version;
  private String messageParameterValue = "";
  private MessageParameterTypeLookup messageParameterType = LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "");

  @Override
  public String entityName() {
    return "outboundMessageMessageParameter";
  }

  @Override
  public OutboundMessageMessageParameter_Id getId() {
    return (OutboundMessageMessageParameter_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public String getMessageParameterValue() {
    return messageParameterValue;
  }

  public void setMessageParameterValue(String value) {
    // This limit matches the column length given in the entity metadata.
    messageParameterValue = modifyVarCharString("messageParameterValue", value, 2000);
  }

  public MessageParameterTypeLookup getMessageParameterType() {
    return messageParameterType;
  }

  public void setMessageParameterType(MessageParameterTypeLookup value) {
    // Unlike the value setter, this setter stores the lookup unchecked, and a null is kept as
    // given.
    messageParameterType = value;
  }

  @Override
  public OutboundMessageMessageParameter newEntity() {
    return abstractNewEntity();
  }
}
