package com.norritec.base.domain.statistics;

import com.norritec.base.api.Versioned;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Transfer object for the non-key fields; the key is held as the abstract id. The key values start
 * as empty strings rather than null, in line with the entity's non-null getters.
 */
public class StatisticsRelatedObject_DTO extends AbstractDataTransferObject<StatisticsRelatedObject> implements
        Versioned {

    /**
     * This field contains the version of this entity for concurrency control.
     */
    private long version;

    /**
     * Primary Key Value 1
     */
    private String primaryKeyValue1 = "";

    /**
     * Primary Key Value 2
     */
    private String primaryKeyValue2 = "";

    /**
     * Primary Key Value 3
     */
    private String primaryKeyValue3 = "";

    /**
     * Primary Key Value 4
     */
    private String primaryKeyValue4 = "";

    /**
     * Primary Key Value 5
     */
    private String primaryKeyValue5 = "";

    /**
     * The Primary maintenance object related to this statistic.
     */
    private MaintenanceObject_Id maintenanceObjectId;

    @Override
    public String entityName() {
        return "statisticsRelatedObject";
    }

    public StatisticsRelatedObject_Id getId() {
        // The abstract id is expected to be a StatisticsRelatedObject_Id; any other type throws
        // ClassCastException.
        return (StatisticsRelatedObject_Id) getAbstractId();
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    /**
     * Primary Key Value 1
     */
    public String getPrimaryKeyValue1() {
        return primaryKeyValue1;
    }

    /**
     * Primary Key Value 1
     * 
     */
    public void setPrimaryKeyValue1(String value) {
        // Passes the property name and the 254-character limit declared for the PK_VALUE1 column.
        // The same applies to the other four setters.
        this.primaryKeyValue1 = modifyVarCharString("primaryKeyValue1", value,
                254);
    }

    /**
     * Primary Key Value 2
     */
    public String getPrimaryKeyValue2() {
        return primaryKeyValue2;
    }

    /**
     * Primary Key Value 2
     * 
     */
    public void setPrimaryKeyValue2(String value) {
        this.primaryKeyValue2 = modifyVarCharString("primaryKeyValue2", value,
                254);
    }

    /**
     * Primary Key Value 3
     */
    public String getPrimaryKeyValue3() {
        return primaryKeyValue3;
    }

    /**
     * Primary Key Value 3
     * 
     */
    public void setPrimaryKeyValue3(String value) {
        this.primaryKeyValue3 = modifyVarCharString("primaryKeyValue3", value,
                254);
    }

    /**
     * Primary Key Value 4
     */
    public String getPrimaryKeyValue4() {
        return primaryKeyValue4;
    }

    /**
     * Primary Key Value 4
     * 
     */
    public void setPrimaryKeyValue4(String value) {
        this.primaryKeyValue4 = modifyVarCharString("primaryKeyValue4", value,
                254);
    }

    /**
     * Primary Key Value 5
     */
    public String getPrimaryKeyValue5() {
        return primaryKeyValue5;
    }

    /**
     * Primary Key Value 5
     * 
     */
    public void setPrimaryKeyValue5(String value) {
        this.primaryKeyValue5 = modifyVarCharString("primaryKeyValue5", value,
                254);
    }

    /**
     * The Primary maintenance object related to this statistic.
     * 
     * This relationship is always required.
     */
    public MaintenanceObject_Id getMaintenanceObjectId() {
        return this.maintenanceObjectId;
    }

    /**
     * The Primary maintenance object related to this statistic.
     * 
     * This relationship is always required.
     */
    public void setMaintenanceObjectId(final MaintenanceObject_Id theValue) {
        this.maintenanceObjectId = theValue;
    }

    public MaintenanceObject fetchMaintenanceObject() {
        MaintenanceObject_Id id = getMaintenanceObjectId();
        // Both a missing id and a null-valued id give null instead of an entity lookup.
        return (id == null) || id.isNull() ? null : id.getEntity();
    }

    @Override
    public StatisticsRelatedObject newEntity() {
        // Builds a new entity from this DTO through the base class.
        return abstractNewEntity();
    }

}
