/*
 * Carries the editable fields of a statistics log parameter between callers and the entity:
 * version, type and value, plus the composite id held by the base class. newEntity turns the DTO
 * into an entity.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class StatisticsLogParameter_DTO 
  extends AbstractDataTransferObject<StatisticsLogParameter> implements Versioned {
  private long version;

  /**
   * The type starts as a LookupHelper instance and the value as empty text, rather than null.
   */
  private MessageParameterTypeLookup messageParameterType = LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "");

  private String messageParameterValue = "";

  public String entityName(){
    return "statisticsLogParameter";
  }

  public StatisticsLogParameter_Id getId() {
    return (StatisticsLogParameter_Id) getAbstractId();
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public MessageParameterTypeLookup getMessageParameterType() {
    return messageParameterType;
  }

  public void setMessageParameterType(MessageParameterTypeLookup value) {
    this.messageParameterType = value;
  }

  public String getMessageParameterValue() {
    return messageParameterValue;
  }

  public void setMessageParameterValue(String value) {
    // Routed through modifyVarCharString with the field name and 2000, the size declared in the
    // property metadata; the getter returns whatever that call gave back.
    this.messageParameterValue = modifyVarCharString("messageParameterValue", value, 2000);
  }

  public StatisticsLogParameter newEntity(){
    return abstractNewEntity();
  }
}
