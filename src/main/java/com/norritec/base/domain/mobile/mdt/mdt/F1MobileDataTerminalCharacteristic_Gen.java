/*
 * Abstract base for the entity whose accessors, DTO conversion and owning-list lookup all throw
 * UnsupportedOperationException. It is usable only through a subclass that overrides them, as
 * F1MobileDataTerminalCharacteristic_Per does through F1MobileDataTerminalCharacteristic_Impl.
 * thisEntity gives subclasses this object typed as the entity interface.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class F1MobileDataTerminalCharacteristic_Gen extends AbstractBusinessEntity<F1MobileDataTerminalCharacteristic> {
    
    /**
     * The cast succeeds only when the runtime class implements F1MobileDataTerminalCharacteristic.
     * _Per implements it, but a bare _Gen or _Impl instance does not and would throw
     * ClassCastException.
     */
    protected F1MobileDataTerminalCharacteristic thisEntity() {
        return (F1MobileDataTerminalCharacteristic) this;
    }
    
    public F1MobileDataTerminalCharacteristic_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getCharacteristicValueForeignKey1() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getCharacteristicValueFK2() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getCharacteristicValueFK5() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getCharacteristicValue() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getAdhocCharacteristicValue() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getSearchCharacteristicValue() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getCharacteristicValueFK3() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getCharacteristicValueFk4() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    

    /**
     * This overload takes the concrete DTO type and is separate from the overload that takes the
     * generic DataTransferObject. Java chooses between the two at compile time from the static
     * type of the argument.
     */
    public void setDTO(F1MobileDataTerminalCharacteristic_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public F1MobileDataTerminalCharacteristic_DTO getDTO() {
        // The return type is narrowed to the concrete DTO. _Per's override keeps this narrowed
        // type.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    @Override
    public void setDTO(DataTransferObject<F1MobileDataTerminalCharacteristic> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * _Per overrides this method as final and returns the characteristics list of the owning
     * terminal.
     */
    public List<SimpleEntityList<F1MobileDataTerminalCharacteristic>> getOwningLists() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
