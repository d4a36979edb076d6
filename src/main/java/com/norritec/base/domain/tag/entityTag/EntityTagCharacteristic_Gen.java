package com.norritec.base.domain.tag.entityTag;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Abstract base whose accessors all throw UnsupportedOperationException. A concrete persistence
 * subclass must override each one, or any call fails at run time.
 */
public abstract class EntityTagCharacteristic_Gen extends AbstractBusinessEntity<EntityTagCharacteristic> {

    protected EntityTagCharacteristic thisEntity() {
        // Assumes the concrete subclass implements EntityTagCharacteristic; otherwise this throws
        // ClassCastException.
        return (EntityTagCharacteristic) this;
    }

    /**
     * This method should be overridden by the generated persistence class.
     */
    public EntityTagCharacteristic_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This method should be overridden by the generated persistence class.
     */
    public String getCharacteristicValue() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This method should be overridden by the generated persistence class.
     */
    public String getAdhocCharacteristicValue() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This method should be overridden by the generated persistence class.
     */
    public String getCharacteristicValueForeignKey1() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This method should be overridden by the generated persistence class.
     */
    public String getCharacteristicValueFK2() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This method should be overridden by the generated persistence class.
     */
    public String getCharacteristicValueFK3() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This method should be overridden by the generated persistence class.
     */
    public String getCharacteristicValueFk4() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This method should be overridden by the generated persistence class.
     */
    public String getCharacteristicValueFK5() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This method should be overridden by the generated persistence class.
     */
    public String getSearchCharacteristicValue() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This method should be overridden by the generated persistence class.
     */
    public CustomizationOwnerLookup getCustomizationOwner() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Typed overload beside setDTO(DataTransferObject) below. Overload resolution picks this one
     * when the argument's static type is EntityTagCharacteristic_DTO, and it throws until
     * overridden as well.
     */
    public void setDTO(EntityTagCharacteristic_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This method should be overridden by the generated persistence class.
     */
    @Override
    public EntityTagCharacteristic_DTO getDTO() {
        // Covariant override returning the typed DTO; it throws until overridden.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This method should be overridden by the generated persistence class.
     */
    @Override
    public void setDTO(DataTransferObject<EntityTagCharacteristic> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This method should be overridden by the generated persistence class.
     */
    public List<SimpleEntityList<EntityTagCharacteristic>> getOwningLists() {
        // Lists that own this child entity; it throws until overridden.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
