package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Market Process Event Characteristic
 *
 * Generated base class; the accessors are overridden by generated persistence code.
 */
public abstract class MarketProcessEventCharacteristic_Gen
        extends AbstractBusinessEntity<MarketProcessEventCharacteristic> {

    /**
     * @return this, cast to the "this entity" class
     */
    protected MarketProcessEventCharacteristic thisEntity() {
        // This unchecked cast works only because each concrete subclass also implements
        // MarketProcessEventCharacteristic, as MarketProcessEventCharacteristic_Per does.
        return (MarketProcessEventCharacteristic) this;
    }

    public MarketProcessEventCharacteristic_Gen() {
    }

    /**
     * Every accessor in this class throws UnsupportedOperationException. A subclass that does not
     * override one fails at run time, not at compile time. Each accessor added here therefore
     * needs an override in the persistent subclass.
     */
    public MarketProcessEventCharacteristic_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return characteristicValueForeignKey1
     */
    public String getCharacteristicValueForeignKey1() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return characteristicValueFK2
     */
    public String getCharacteristicValueFK2() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return characteristicValueFK5
     */
    public String getCharacteristicValueFK5() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return characteristicValue
     */
    public String getCharacteristicValue() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return adhocCharacteristicValue
     */
    public String getAdhocCharacteristicValue() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return searchCharacteristicValue
     */
    public String getSearchCharacteristicValue() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return characteristicValueFK3
     */
    public String getCharacteristicValueFK3() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return characteristicValueFk4
     */
    public String getCharacteristicValueFk4() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Overridden by generated persistence code.
     * @param lowestDto DTO
     */
    public void setDTO(MarketProcessEventCharacteristic_DTO lowestDto) {
        // This overload takes the concrete DTO type. Java picks it over the generic setDTO
        // whenever the argument's static type is MarketProcessEventCharacteristic_DTO.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Overridden by generated persistence code.
     * @return DTO
     */
    @Override
    public MarketProcessEventCharacteristic_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Overridden by generated persistence code.
     * @param dto DTO
     */
    @Override
    public void setDTO(DataTransferObject<MarketProcessEventCharacteristic> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the lists that own this entity.
     * @return List of the owning lists
     */
    public java.util.List<SimpleEntityList<MarketProcessEventCharacteristic>> getOwningLists() {
        // MarketProcessEventCharacteristic_Per overrides this to return the characteristics list
        // of the owning market process event.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
