package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO;

/**
 * The POJO wrapper class for the entity InboundMarketMessageRelatedObject
 */
public class InboundMarketMessageRelatedObject_POJO {

    /**
     * Compound id; toString dereferences it, so it must be set before toString is called or a
     * NullPointerException follows.
     */
    private InboundMarketMessageRelatedObject_POJO_Id id;
    /**
     * The five key values are declared in the order 1, 3, 5, 2, 4; nothing here depends on that
     * order, since each has its own getter and setter.
     */
    private String primaryKeyValue1;
    private String primaryKeyValue3;
    private String primaryKeyValue5;
    private String primaryKeyValue2;
    private String primaryKeyValue4;
    /**
     * Held only as the whole object; unlike the persistent class there is no separate id field
     * kept beside it.
     */
    private MaintenanceObject_POJO maintenanceObject;

    /**
     * versions
     */
    public long version;

    /**
     * <p>
     * The compound id consisting of marketMessage, marketRelatedObjectType, sequence
     * </p>
     * @return InboundMarketMessageRelatedObject_POJO_Id
     */
    public InboundMarketMessageRelatedObject_POJO_Id getId() {
        return id;
    }

    /**
     * Sets the Id property.
     * @param newId - instance of InboundMarketMessageRelatedObject_POJO_Id.
     */
    public void setId( InboundMarketMessageRelatedObject_POJO_Id newId ) {
        id = newId;
    }

    /**
     * <p>
     * The value of the first field to use in the primary key.
     * </p>
     * @return String
     */
    public String getPrimaryKeyValue1() {
        return primaryKeyValue1;
    }

    /**
     * Sets the PrimaryKeyValue1 property.
     * @param value - instance of java.lang.String.
     */
    public void setPrimaryKeyValue1( String value ) {
        primaryKeyValue1 = value;
    }

    /**
     * <p>
     * The value of the third field to use in the primary key.
     * </p>
     * @return String
     */
    public String getPrimaryKeyValue3() {
        return primaryKeyValue3;
    }

    /**
     * Sets the PrimaryKeyValue3 property.
     * @param value - instance of java.lang.String.
     */
    public void setPrimaryKeyValue3( String value ) {
        primaryKeyValue3 = value;
    }

    /**
     * <p>
     * The value of the fifth field to use in the primary key.
     * </p>
     * @return String
     */
    public String getPrimaryKeyValue5() {
        return primaryKeyValue5;
    }

    /**
     * Sets the PrimaryKeyValue5 property.
     * @param value - instance of java.lang.String.
     */
    public void setPrimaryKeyValue5( String value ) {
        primaryKeyValue5 = value;
    }

    /**
     * <p>
     * The value of the second field to use in the primary key.
     * </p>
     * @return String
     */
    public String getPrimaryKeyValue2() {
        return primaryKeyValue2;
    }

    /**
     * Sets the PrimaryKeyValue2 property.
     * @param value - instance of java.lang.String.
     */
    public void setPrimaryKeyValue2( String value ) {
        primaryKeyValue2 = value;
    }

    /**
     * <p>
     * The value of the fourth field to use in the primary key.
     * </p>
     * @return String
     */
    public String getPrimaryKeyValue4() {
        return primaryKeyValue4;
    }

    /**
     * Sets the PrimaryKeyValue4 property.
     * @param value - instance of java.lang.String.
     */
    public void setPrimaryKeyValue4( String value ) {
        primaryKeyValue4 = value;
    }

    /**
     * <p>
     * This is the maintenance objects that uniquely identifies the related object record.
     * </p>
     * @return MaintenanceObject_POJO
     */
    public MaintenanceObject_POJO getMaintenanceObject() {
        return maintenanceObject;
    }

    /**
     * Sets the MaintenanceObject property.
     * @param theValue - instance of MaintenanceObject_POJO.
     */
    public void setMaintenanceObject( MaintenanceObject_POJO theValue ) {
        maintenanceObject = theValue;
    }

    /**
     * Version property method for this entity.
     * @return the version
     */
    public long getVersion() {
        return version;
    }

    /**
     * Version property method for this entity.
     * @param newVersion the version to set
     */
    public void setVersion( long newVersion ) {
        // Stores the value as given; nothing here checks it against the current version.
        this.version = newVersion;
    }

    /**
     * Output depends only on the id, so two entities with equal ids print the same.
     */
    @Override
    public String toString() {
        // Throws a NullPointerException while id is null.
        return "Entity: " + id.toString();
    }

}
