/*
 * Abstract entity base class. Each accessor here throws UnsupportedOperationException, so a
 * subclass must override any accessor that is called; the messages say generated persistence code
 * supplies them.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class StatisticsRelatedObject_Gen extends
        AbstractBusinessEntity<StatisticsRelatedObject> {

    @SuppressWarnings("unused")
    protected StatisticsRelatedObject thisEntity() {
        return (StatisticsRelatedObject) this;
    }

    public StatisticsRelatedObject_Id getId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public String getPrimaryKeyValue1() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public String getPrimaryKeyValue2() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public String getPrimaryKeyValue3() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public String getPrimaryKeyValue4() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public String getPrimaryKeyValue5() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public MaintenanceObject getMaintenanceObject() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Typed overload of setDTO; Java picks it over the generic overload below when the argument's
     * static type is StatisticsRelatedObject_DTO.
     */
    public void setDTO(final StatisticsRelatedObject_DTO lowestDto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public StatisticsRelatedObject_DTO getDTO() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Generic overload, reached when the argument is typed only as DataTransferObject.
     */
    public void setDTO(DataTransferObject<StatisticsRelatedObject> dto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public List<SimpleEntityList<StatisticsRelatedObject>> getOwningLists() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }
}
