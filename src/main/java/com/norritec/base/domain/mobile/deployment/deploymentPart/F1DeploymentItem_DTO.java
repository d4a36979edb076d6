/*
 * Transfer object for a deployment item, holding its version, key values, owner and maintenance
 * object id; the id itself lives in the abstract base. String fields start as empty strings and
 * the owner as a lookup instance, so an unfilled DTO returns these defaults rather than null. Each
 * string setter passes through modifyVarCharString with the same 254 limit the entity's property
 * metadata declares. The maintenance object is stored only as an id and resolved again on every
 * fetch.
 */
package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class F1DeploymentItem_DTO extends AbstractDataTransferObject<F1DeploymentItem> 
implements Versioned
{
    private long version;
    private String primaryKeyValue1 = "";
    /**
     * The default owner is a lookup instance rather than null, so getCustomizationOwner on a fresh
     * DTO never returns null.
     */
    private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
    private String primaryKeyValue3 = "";
    private String primaryKeyValue5 = "";
    private String primaryKeyValue2 = "";
    private String primaryKeyValue4 = "";
    private MaintenanceObject_Id maintenanceObjectId;

    public String entityName()
    {
        return "f1DeploymentItem";
    }

    public F1DeploymentItem_Id getId()
    {
        // The base class holds the id untyped; this cast assumes only F1DeploymentItem_Id values
        // are stored there.
        return (F1DeploymentItem_Id) getAbstractId();
    }
    


    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }


    public String getPrimaryKeyValue1()
    {
        return this.primaryKeyValue1;
    }
    
    public void setPrimaryKeyValue1(String value)
    {
        // Field name and limit go to the base class, which decides how values longer than 254 are
        // handled; the other primary key setters work the same way.
        this.primaryKeyValue1 = modifyVarCharString("primaryKeyValue1", value, 254);
    }

    public CustomizationOwnerLookup getCustomizationOwner()
    {
        return this.customizationOwner;
    }
    
    public void setCustomizationOwner(CustomizationOwnerLookup value)
    {
        // Unlike the string setters, this stores the value as given, including null.
        this.customizationOwner = value;
    }

    public String getPrimaryKeyValue3()
    {
        return this.primaryKeyValue3;
    }
    
    public void setPrimaryKeyValue3(String value)
    {
        this.primaryKeyValue3 = modifyVarCharString("primaryKeyValue3", value, 254);
    }

    public String getPrimaryKeyValue5()
    {
        return this.primaryKeyValue5;
    }
    
    public void setPrimaryKeyValue5(String value)
    {
        this.primaryKeyValue5 = modifyVarCharString("primaryKeyValue5", value, 254);
    }

    public String getPrimaryKeyValue2()
    {
        return this.primaryKeyValue2;
    }
    
    public void setPrimaryKeyValue2(String value)
    {
        this.primaryKeyValue2 = modifyVarCharString("primaryKeyValue2", value, 254);
    }

    public String getPrimaryKeyValue4()
    {
        return this.primaryKeyValue4;
    }
    
    public void setPrimaryKeyValue4(String value)
    {
        this.primaryKeyValue4 = modifyVarCharString("primaryKeyValue4", value, 254);
    }



    public MaintenanceObject_Id getMaintenanceObjectId() 
    {
        return this.maintenanceObjectId;
    }

    public void setMaintenanceObjectId(MaintenanceObject_Id theValue) 
    {
        // Stored as given; an id whose isNull() is true is kept here but treated by
        // fetchMaintenanceObject like a missing one.
        maintenanceObjectId = theValue;
    }
    
    public MaintenanceObject fetchMaintenanceObject()
    {
        MaintenanceObject_Id id = getMaintenanceObjectId();
        // Both a missing id and a null-valued id give null without a lookup.
        if(id == null || id.isNull())
            return null;
        // No cache is kept, so each call resolves the id again.
        return (MaintenanceObject)id.getEntity();
    }

    public F1DeploymentItem newEntity()
    {
        // Builds the entity through the base class; the cast assumes it produces an
        // F1DeploymentItem for this DTO.
        return (F1DeploymentItem) abstractNewEntity();
    }
}
