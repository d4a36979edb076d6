/*
 * Abstract entity base: apart from thisEntity, every method here throws
 * UnsupportedOperationException, so each one returns real data only when a subclass overrides it.
 * The stubs cover the composite id, the string column accessors, the DTO getters and setters, and
 * the owning lists.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * <p>
 * Base for generated types; every method here is expected to be
 * overridden by generated persistence code.
 * </p>
 *
 */
public abstract class StatisticsCharacteristic_Gen extends AbstractBusinessEntity<StatisticsCharacteristic> {
    /**
     * The class does not itself implement StatisticsCharacteristic, so this cast succeeds only
     * when the runtime subclass does; otherwise it throws ClassCastException.
     */
    protected StatisticsCharacteristic thisEntity() {
        return (StatisticsCharacteristic)this;
    }



    public StatisticsCharacteristic_Id getId() {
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


    /**
     * Overload taking the concrete DTO; a call whose argument is statically typed as
     * StatisticsCharacteristic_DTO binds here rather than to the generic setDTO below.
     */
    public void setDTO(StatisticsCharacteristic_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public StatisticsCharacteristic_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void setDTO(DataTransferObject<StatisticsCharacteristic> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Stub for the lists that hold this entity as an owned child; calling it on an instance that
     * does not override it fails at run time.
     */
    public List<SimpleEntityList<StatisticsCharacteristic>> getOwningLists() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

}
