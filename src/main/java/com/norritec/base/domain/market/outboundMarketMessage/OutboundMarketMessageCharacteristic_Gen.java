package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Abstract base for the entity. Every accessor here throws UnsupportedOperationException until
 * generated persistence code overrides it.
 */
public abstract class OutboundMarketMessageCharacteristic_Gen extends
        AbstractBusinessEntity<OutboundMarketMessageCharacteristic> {

    /**
     * Default implementation for the thisEntity() method which allows generic references to the entity.
     * 
     * @return OutboundMarketMessageCharacteristic
     */
    protected OutboundMarketMessageCharacteristic thisEntity() {
        // The cast needs the concrete subclass to also implement
        // OutboundMarketMessageCharacteristic, or a ClassCastException follows.
        return (OutboundMarketMessageCharacteristic) this;
    }

    /**
     * Returns the identifier of this characteristic.
     */
    public OutboundMarketMessageCharacteristic_Id getId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of _characteristicValueForeignKey1 property.
     * 
     * @return String
     */
    public String getCharacteristicValueForeignKey1() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of _characteristicValueFK2 property.
     * 
     * @return String
     */
    public String getCharacteristicValueFK2() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of _characteristicValueFK5 property.
     * 
     * @return String
     */
    public String getCharacteristicValueFK5() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of _characteristicValue property.
     * 
     * @return String
     */
    public String getCharacteristicValue() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of _adhocCharacteristicValue property.
     * 
     * @return String
     */
    public String getAdhocCharacteristicValue() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * The search value getter follows the same contract as the other getters and throws unless
     * overridden.
     */
    public String getSearchCharacteristicValue() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of _characteristicValueFK3 property.
     * 
     * @return String
     */
    public String getCharacteristicValueFK3() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of _characteristicValueFk4 property.
     * 
     * @return String
     */
    public String getCharacteristicValueFk4() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * This overload takes the concrete DTO type. It is separate from the generic setDTO below, and
     * each one needs its own override.
     */
    public void setDTO(OutboundMarketMessageCharacteristic_DTO lowestDto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * It returns the concrete DTO type rather than the generic one.
     */
    @Override
    public OutboundMarketMessageCharacteristic_DTO getDTO() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    @Override
    public void setDTO(
            DataTransferObject<OutboundMarketMessageCharacteristic> dto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Lists that own this entity. Only generated persistence code supplies them.
     */
    public List<SimpleEntityList<OutboundMarketMessageCharacteristic>> getOwningLists() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }
}
