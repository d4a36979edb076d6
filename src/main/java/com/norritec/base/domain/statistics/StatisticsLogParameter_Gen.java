/*
 * Base entity class in which every method except thisEntity throws UnsupportedOperationException,
 * so a concrete subclass must override whatever it uses. StatisticsLogParameter_Per, reached
 * through the empty _Impl class, overrides getId, both getters, getDTO, setDTO(DataTransferObject)
 * and getOwningLists.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class StatisticsLogParameter_Gen extends AbstractBusinessEntity<StatisticsLogParameter> {

  /**
   * The cast holds only for subclasses that also implement StatisticsLogParameter, as _Per does.
   */
  protected StatisticsLogParameter thisEntity() {
   return (StatisticsLogParameter) this;
  }

  public StatisticsLogParameter_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public MessageParameterTypeLookup getMessageParameterType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getMessageParameterValue() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * An argument whose static type is StatisticsLogParameter_DTO binds to this more specific
   * overload rather than to the DataTransferObject one.
   */
  public void setDTO(StatisticsLogParameter_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public StatisticsLogParameter_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<StatisticsLogParameter> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public List<SimpleEntityList<StatisticsLogParameter>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

}
