/*
 * Declares the entity's accessors and DTO conversions as stubs that throw
 * UnsupportedOperationException, so each one must be overridden before use.
 * PerformanceTargetCharacteristic_Per, through PerformanceTargetCharacteristic_Impl, supplies
 * field-backed versions of them. The class builds on AbstractBusinessEntity and adds a typed self
 * reference for subclasses.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class PerformanceTargetCharacteristic_Gen extends AbstractBusinessEntity<PerformanceTargetCharacteristic> {

    protected PerformanceTargetCharacteristic thisEntity() {
        // The cast succeeds only for subclasses that also implement
        // PerformanceTargetCharacteristic; for any other subclass it throws ClassCastException.
        return (PerformanceTargetCharacteristic)this;
    }

    public PerformanceTargetCharacteristic_Id getId() {
        // Every stub below throws the same exception, so calling one on a subclass that does not
        // override it fails at run time instead of returning a default.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getCharacteristicValue() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getAdhocCharacteristicValue() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getCharacteristicValueForeignKey1() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getCharacteristicValueFK2() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getCharacteristicValueFK3() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getCharacteristicValueFk4() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getCharacteristicValueFK5() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getSearchCharacteristicValue() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void setDTO(PerformanceTargetCharacteristic_DTO lowestDto) {
        // This overload takes the concrete DTO type and sits beside the generic setDTO below. Java
        // picks between the two by the argument's static type, so a subclass must override both.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public PerformanceTargetCharacteristic_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public void setDTO(DataTransferObject<PerformanceTargetCharacteristic> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public List<SimpleEntityList<PerformanceTargetCharacteristic>> getOwningLists() {
        // An override returns the entity lists that hold this record, for example the owning
        // performance target's characteristic list.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

}
