package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Entity Implementation Class for F1 Deployment Item
 *
 * A deployment item is piece of data, code, or configuration must sync to a mobile device(s)
 */
public class F1DeploymentItem_POJO {
    /**
     * toString dereferences this field, so it must be set before the object is printed or logged.
     */
    private F1DeploymentItem_POJO_Id id;


    private String primaryKeyValue1;


          /**
           * Held as HibernatePOJOLookup, whereas the entity classes use CustomizationOwnerLookup
           * for the same property.
           */
          private HibernatePOJOLookup customizationOwner;


    private String primaryKeyValue3;


    private String primaryKeyValue5;


    private String primaryKeyValue2;


    private String primaryKeyValue4;


    /**
     * Only the whole maintenance object POJO is held here; F1DeploymentItem_Per keeps both the
     * object and its id.
     */
    private MaintenanceObject_POJO maintenanceObject;


    /**
     * Public, yet also exposed through getVersion and setVersion. It starts at 0 until set.
     */
    public long version ;


    /**
     * All fields stay null, and version stays 0, until the setters run.
     */
    public F1DeploymentItem_POJO() {}


    public F1DeploymentItem_POJO_Id getId() {
        return id;
    }


    public void setId(F1DeploymentItem_POJO_Id newId) {
        id = newId;
    }

        /**
     * Hibernate part of getPrimaryKeyValue1 for F1DeploymentItem
     * @return The value of primaryKeyValue1.
     */
    public String getPrimaryKeyValue1(){

        return primaryKeyValue1 ;

    }

    /**
     * Hibernate part of setPrimaryKeyValue1 for F1DeploymentItem
     * @param value The value to be set.
     */
    public void setPrimaryKeyValue1(String value){

        this.primaryKeyValue1 = value;

    }


  		    public HibernatePOJOLookup getCustomizationOwner(){
      return customizationOwner;
    }

    public void setCustomizationOwner(HibernatePOJOLookup value){
        customizationOwner = value;
    }

        /**
     * Hibernate part of getPrimaryKeyValue3 for F1DeploymentItem
     * @return The value of primaryKeyValue3.
     */
    public String getPrimaryKeyValue3(){

        return primaryKeyValue3 ;

    }

    /**
     * Hibernate part of setPrimaryKeyValue3 for F1DeploymentItem
     * @param value The value to be set.
     */
    public void setPrimaryKeyValue3(String value){

        this.primaryKeyValue3 = value;

    }


        /**
     * Hibernate part of getPrimaryKeyValue5 for F1DeploymentItem
     * @return The value of primaryKeyValue5.
     */
    public String getPrimaryKeyValue5(){

        return primaryKeyValue5 ;

    }

    /**
     * Hibernate part of setPrimaryKeyValue5 for F1DeploymentItem
     * @param value The value to be set.
     */
    public void setPrimaryKeyValue5(String value){

        this.primaryKeyValue5 = value;

    }


        /**
     * Hibernate part of getPrimaryKeyValue2 for F1DeploymentItem
     * @return The value of primaryKeyValue2.
     */
    public String getPrimaryKeyValue2(){

        return primaryKeyValue2 ;

    }

    /**
     * Hibernate part of setPrimaryKeyValue2 for F1DeploymentItem
     * @param value The value to be set.
     */
    public void setPrimaryKeyValue2(String value){

        this.primaryKeyValue2 = value;

    }


        /**
     * Hibernate part of getPrimaryKeyValue4 for F1DeploymentItem
     * @return The value of primaryKeyValue4.
     */
    public String getPrimaryKeyValue4(){

        return primaryKeyValue4 ;

    }

    /**
     * Hibernate part of setPrimaryKeyValue4 for F1DeploymentItem
     * @param value The value to be set.
     */
    public void setPrimaryKeyValue4(String value){

        this.primaryKeyValue4 = value;

    }


    public MaintenanceObject_POJO getMaintenanceObject() {
        return maintenanceObject;
    }


    public void setMaintenanceObject(MaintenanceObject_POJO theValue) {
        maintenanceObject = theValue;
    }

    public long getVersion() {
        return version;
    }


    public void setVersion(long newVersion) {
        this.version = newVersion;
    }


    /**
     * Returns a string identifying the entity by its id.
     * @return The String representation of the entity.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Throws NullPointerException when id was never set.
        sb.append("Entity: ").append(id.toString());
        return sb.toString();
    }

}
