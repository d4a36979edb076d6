/*
 * Gives the MDT type characteristic entity its typed accessors and DTO conversions as
 * placeholders: every method here except thisEntity throws UnsupportedOperationException, so
 * working behaviour must come from a subclass that overrides them. The typed getters mirror the
 * DTO's fields. The two setDTO overloads and getDTO are the points where an entity is loaded from
 * that DTO and exported to it.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class F1MobileDataTerminalTypeCharacteristic_Gen extends
        AbstractBusinessEntity<F1MobileDataTerminalTypeCharacteristic> {
    protected F1MobileDataTerminalTypeCharacteristic thisEntity() {
        // The cast succeeds only when the runtime object also implements
        // F1MobileDataTerminalTypeCharacteristic; otherwise it throws ClassCastException.
        return (F1MobileDataTerminalTypeCharacteristic) this;
    }

    public F1MobileDataTerminalTypeCharacteristic_Id getId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Each value getter below throws instead of reading state, since this class declares no fields
     * to back them.
     */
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
     * Overload resolution picks this version when the argument's static type is the concrete DTO
     * class; a value typed only as DataTransferObject goes to the generic overload below instead.
     */
    public void setDTO(F1MobileDataTerminalTypeCharacteristic_DTO lowestDto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public F1MobileDataTerminalTypeCharacteristic_DTO getDTO() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public void setDTO(
            DataTransferObject<F1MobileDataTerminalTypeCharacteristic> dto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Like the other members, this throws until overridden, so a caller that needs owning lists
     * must use a subclass that supplies them.
     */
    public List<SimpleEntityList<F1MobileDataTerminalTypeCharacteristic>> getOwningLists() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }
}
