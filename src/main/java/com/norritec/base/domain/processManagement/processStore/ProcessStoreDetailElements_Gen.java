/*
 * Base class for the entity, with one method for each value, key and DTO accessor of the
 * interface, plus the owning lists. None of these methods has its own behaviour: each one throws
 * UnsupportedOperationException, so a subclass must replace any of them that is called. Only
 * thisEntity does real work, casting this object to the entity interface.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class ProcessStoreDetailElements_Gen
    extends AbstractBusinessEntity<ProcessStoreDetailElements>
{
    /**
     * The cast succeeds only if the runtime object implements ProcessStoreDetailElements; this
     * class does not declare that interface itself.
     */
    protected ProcessStoreDetailElements thisEntity() {
        return (ProcessStoreDetailElements) this;
    }

    public ProcessStoreDetailElements_Id getId() {
      throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
    }

    public String getCharacteristicValueForeignKey1() {
      throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
    }

    public String getCharacteristicValueFK2() {
      throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
    }

    public String getCharacteristicValueFK5() {
      throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
    }

    public String getCharacteristicValue() {
      throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
    }

    public String getAdhocCharacteristicValue() {
      throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
    }

    public String getSearchCharacteristicValue() {
      throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
    }

    public String getCharacteristicValueFK3() {
      throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
    }

    public String getCharacteristicValueFk4() {
      throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
    }

    /**
     * There are two overloads of setDTO, one taking the concrete DTO and one taking the generic
     * DataTransferObject, and both throw until a subclass overrides them.
     */
    public void setDTO(ProcessStoreDetailElements_DTO lowestDto) {
      throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
    }

    public ProcessStoreDetailElements_DTO getDTO() {
      throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
    }

    public void setDTO(DataTransferObject<ProcessStoreDetailElements> dto) {
      throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
    }

    /**
     * Throws like every other accessor here, so anything that asks for the owning lists fails
     * unless a subclass overrides this method.
     */
    public List<SimpleEntityList<ProcessStoreDetailElements>> getOwningLists() {
      throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
    }
}
