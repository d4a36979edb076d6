package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Base for the entity class. Every method here throws UnsupportedOperationException until a
 * subclass overrides it, as ProcessStoreLogParameter_Per does.
 */
public abstract class ProcessStoreLogParameter_Gen extends AbstractBusinessEntity<ProcessStoreLogParameter> {

  /**
   * The cast holds only for subclasses that also implement ProcessStoreLogParameter;
   * ProcessStoreLogParameter_Per does.
   */
  protected ProcessStoreLogParameter thisEntity() {
    return (ProcessStoreLogParameter) this;
  }

  /** This method creates an identifier object for this entity. */
  public ProcessStoreLogParameter_Id getId() {
    // Calling any method of this class on an instance that does not override it fails at run time.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** Retrieves the value of the Message Parameter Value attribute. */
  public String getMessageParameterValue() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** Retrieves the value of the Message Parameter Type attribute. */
  public MessageParameterTypeLookup getMessageParameterType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** This method sets the values in this entity based on the passed value object. */
  public void setDTO(ProcessStoreLogParameter_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** This method creates a serializable value object from a business entity object of this entity. */
  public ProcessStoreLogParameter_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** This method sets the values in this entity based on the passed DTO. */
  public void setDTO(DataTransferObject<ProcessStoreLogParameter> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * ProcessStoreLogParameter_Per overrides this as final to return the parent log's parameter
   * list.
   */
  public List<SimpleEntityList<ProcessStoreLogParameter>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
