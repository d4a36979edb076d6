package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Entity Implementation Class for F1DeploymentItem
 *
 * A deployment item is piece of data, code, or configuration must sync to a mobile device(s)
 */
public abstract class F1DeploymentItem_Gen extends AbstractBusinessEntity<F1DeploymentItem> {

    /**
     * The cast succeeds only for subclasses that also implement F1DeploymentItem, as
     * F1DeploymentItem_Per does; this abstract class itself does not.
     */
    protected F1DeploymentItem thisEntity() {
        return (F1DeploymentItem) this;
    }

    /**
     * Denotes that this entity is using business keys, so the ID class used here must be a business
     * composite id.
     **/
    public F1DeploymentItem_Id getId() {

        // Every accessor in this class throws. The working bodies live in the persistence
        // subclass, so none of these may be called on an instance that lacks an override.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

    }

    /**
     * Retrieves the value of the primaryKeyValue1 property
     * @return The value of primaryKeyValue1.
     */
    public String getPrimaryKeyValue1()
    {

        // There is no field behind any property getter here; storage and the freshness check are
        // in F1DeploymentItem_Per.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

    }

    /**
     * Retrieves the value of the customizationOwner property, the customization owner for this object.
     * @return The value of customizationOwner.
     */
    public CustomizationOwnerLookup getCustomizationOwner()
    {

        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

    }
 
    /**
     * Retrieves the value of the primaryKeyValue3 property
     * @return The value of primaryKeyValue3.
     */
    public String getPrimaryKeyValue3()
    {

        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

    }
 
    /**
     * Retrieves the value of the primaryKeyValue5 property
     * @return The value of primaryKeyValue5.
     */
    public String getPrimaryKeyValue5()
    {

        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

    }
 
    /**
     * Retrieves the value of the primaryKeyValue2 property
     * @return The value of primaryKeyValue2.
     */
    public String getPrimaryKeyValue2()
    {

        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

    }
 
    /**
     * Retrieves the value of the primaryKeyValue4 property
     * @return The value of primaryKeyValue4.
     */
    public String getPrimaryKeyValue4()
    {

        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

    }
 
    /**
     * Retrieves the maintenanceObject many-to-one reference from this F1DeploymentItem entity.
     *
     * @return Returns a MaintenanceObject.
     */
    public com.norritec.base.domain.common.maintenanceObject.MaintenanceObject getMaintenanceObject() {

        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

    }
 
    /**
     * This overload takes the concrete DTO type. F1DeploymentItem_Per overrides only the
     * DataTransferObject form below.
     */
    public void setDTO(F1DeploymentItem_DTO lowestDto){

        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

    }

    @Override
    public F1DeploymentItem_DTO getDTO(){

        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

    }

    @Override
    public void setDTO(DataTransferObject<F1DeploymentItem> dto) {

        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

    }
 
    /**
     * F1DeploymentItem_Per overrides this as final and returns the parent part's item list.
     */
    public List<SimpleEntityList<F1DeploymentItem>> getOwningLists(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

    }

}
