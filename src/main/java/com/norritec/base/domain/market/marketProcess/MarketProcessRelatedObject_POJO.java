package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO;

/**
 * This class holds the fields of a market process related object.
 * 
 */
public class MarketProcessRelatedObject_POJO {
    /**
     * The entity id
     */
    private MarketProcessRelatedObject_POJO_Id id;

    /**
     * The primary key value of the related object in the maintenance object row
     * referenced by the next simple field.  This is for the first primary key of the maintenance object.
     */
    private String primaryKeyValue1;

    /**
     * The primary key value of the related object in the maintenance object row
     * referenced by the next simple field.  This is for the third primary key of the maintenance object.
     */
    private String primaryKeyValue3;

    /**
     * The primary key value of the related object in the maintenance object row
     * referenced by the next simple field.  This is for the fifth primary key of the maintenance object.
     */
    private String primaryKeyValue5;

    /**
     * The primary key value of the related object in the maintenance object row
     * referenced by the next simple field.  This is for the second primary key of the maintenance object.
     */
    private String primaryKeyValue2;

    /**
     * The primary key value of the related object in the maintenance object row
     * referenced by the next simple field.  This is for the fourth primary key of the maintenance object.
     */
    private String primaryKeyValue4;

    /**
     * The unique identifier for the maintenance object row referenced
     * by the next simple field.
     */
    private MaintenanceObject_POJO maintenanceObject;

    /**
     * The optimistic lock column.
     */
    public long version;

    /**
     * Returns the entity id
     */
    public MarketProcessRelatedObject_POJO_Id getId() {
        return id;
    }
 
    /**
     * Sets the entity id
     */
    public void setId(MarketProcessRelatedObject_POJO_Id newId) {        
        // Setting a null id makes toString throw.
        id = newId;     
    }

    /**
     * Gets the primaryKeyValue1
     */
    public String getPrimaryKeyValue1() {
        return primaryKeyValue1;
    }

    /**
     * Sets the primaryKeyValue1
     */
    public void setPrimaryKeyValue1(String value) {
        // The value is stored as given. Unlike the DTO setter, no 254-character limit is applied
        // here.
        this.primaryKeyValue1 = value;
    }

    /**
     * Gets the primaryKeyValue3
     */
    public String getPrimaryKeyValue3() {
        return primaryKeyValue3;
    }

    /**
     * Sets the primaryKeyValue3
     */
    public void setPrimaryKeyValue3(String value) {
        this.primaryKeyValue3 = value;
    }

    /**
     * Gets the primaryKeyValue5
     */
    public String getPrimaryKeyValue5() {
        return primaryKeyValue5;
    }

    /**
     * Sets the primaryKeyValue5
     */
    public void setPrimaryKeyValue5(String value) {
        this.primaryKeyValue5 = value;
    }

    /**
     * Gets the primaryKeyValue2
     */
    public String getPrimaryKeyValue2() {
        return primaryKeyValue2;
    }

    /**
     * Sets the primaryKeyValue2
     */
    public void setPrimaryKeyValue2(String value) {
        this.primaryKeyValue2 = value;
    }

    /**
     * Gets the primaryKeyValue4
     */
    public String getPrimaryKeyValue4() {
        return primaryKeyValue4;
    }

    /**
     * Sets the primaryKeyValue4
     */
    public void setPrimaryKeyValue4(String value) {
        this.primaryKeyValue4 = value;
    }

    /**
     * Gets the maintenanceObject
     */
    public MaintenanceObject_POJO getMaintenanceObject() {
        // Holds the whole maintenance object, whereas the DTO carries only its id.
        return maintenanceObject;
    }

    /**
     * Sets the maintenanceObject
     */
    public void setMaintenanceObject(MaintenanceObject_POJO theValue) {
        this.maintenanceObject = theValue;
    }

 
     /**
      * Gets the optimistic lock column
      */
     public long getVersion() {
        // version is also a public field, so writes can bypass setVersion.
        return version;         
     }
     
      /**
      * Sets the optimistic lock column
      */
     public void setVersion(long newVersion) {        
         version = newVersion;
     }

    /**
     * Returns the string representation of this object in the format:
     * <br>Entity: the string representation of the id.
     */
    @Override
    public String toString() {
        // Throws NullPointerException when no id has been set.
        return "Entity: " + id.toString();
    }

}
