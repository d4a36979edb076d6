package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Superclass for Market Process Related Object entity.
 * 
 */
public abstract class MarketProcessRelatedObject_Gen
        extends
        AbstractBusinessEntity<MarketProcessRelatedObject> {

    /**
     * The cast only succeeds if the concrete subclass is a MarketProcessRelatedObject. Otherwise
     * it throws ClassCastException.
     */
    protected MarketProcessRelatedObject thisEntity() {
        return (MarketProcessRelatedObject) this;
    }

    /**
     * Returns the id for this MarketProcessRelatedObject.
     */

    public MarketProcessRelatedObject_Id getId() {
        // Every accessor here throws UnsupportedOperationException. The persistence code must
        // override all of them, or any call on a plain subclass instance fails.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the related object value of this MarketProcessRelatedObject.
     */

    public String getPrimaryKeyValue1() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the related object value of this MarketProcessRelatedObject.
     */

    public String getPrimaryKeyValue3() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the related object value of this MarketProcessRelatedObject.
     */

    public String getPrimaryKeyValue5() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the related object value of this MarketProcessRelatedObject.
     */

    public String getPrimaryKeyValue2() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the related object value of this MarketProcessRelatedObject.
     */

    public String getPrimaryKeyValue4() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the maintenance object reference.
     */

    public MaintenanceObject getMaintenanceObject() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This typed setDTO overload and the generic overload below both throw. Each one must be
     * overridden separately.
     */
    public void setDTO(MarketProcessRelatedObject_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public MarketProcessRelatedObject_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public void setDTO(DataTransferObject<MarketProcessRelatedObject> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * The owning lists are also left to the overriding persistence code.
     */
    public List<SimpleEntityList<MarketProcessRelatedObject>> getOwningLists() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

}
