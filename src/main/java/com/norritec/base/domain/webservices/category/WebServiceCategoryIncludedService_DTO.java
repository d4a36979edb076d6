/*
 * Holds the editable fields of an included service as they pass between callers and the entity.
 * The composite id is kept by the superclass and cast back to its own type when it is read.
 */
package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class WebServiceCategoryIncludedService_DTO extends AbstractDataTransferObject<WebServiceCategoryIncludedService>
        implements Versioned
{

   @Override
   public String entityName()
   {
      return "webServiceCategoryIncludedService";
   }

   public WebServiceCategoryIncludedService_Id getId()
   {
      return (WebServiceCategoryIncludedService_Id) getAbstractId();
   }

   public long getVersion()
   {
      return version;
   }

   public void setVersion(long newVersion)
   {
      version = newVersion;
   }

   public String getPrimaryKeyValue1()
   {
      return primaryKeyValue1;
   }

   public void setPrimaryKeyValue1(String value)
   {
      // Passes the value and the column limit 254 through modifyVarCharString instead of storing
      // it unchanged.
      primaryKeyValue1 = modifyVarCharString("primaryKeyValue1", value, 254);
   }

   public CustomizationOwnerLookup getCustomizationOwner()
   {
      return customizationOwner;
   }

   public void setCustomizationOwner(CustomizationOwnerLookup value)
   {
      customizationOwner = value;
   }

   public MaintenanceObject_Id getMaintenanceObjectId()
   {
      return maintenanceObjectId;
   }

   public void setMaintenanceObjectId(MaintenanceObject_Id theValue)
   {
      maintenanceObjectId = theValue;
   }

   /**
    * Resolves the maintenance object entity only when an id is set and is not null-valued;
    * otherwise it returns null.
    */
   public MaintenanceObject fetchMaintenanceObject()
   {
      MaintenanceObject_Id id;
      id = getMaintenanceObjectId();
      if ((id != null) && !id.isNull())
      {
         return id.getEntity();
      }
      else
      {
         return null;
      }
   }

   public WebServiceCategoryIncludedService newEntity()
   {
      return abstractNewEntity();
   }

   /**
    * The primary key value starts as an empty string rather than null.
    */
   private String primaryKeyValue1 = "";
   private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
   private MaintenanceObject_Id maintenanceObjectId;
   private long version;
}
