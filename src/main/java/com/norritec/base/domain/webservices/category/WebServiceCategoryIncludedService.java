/*
 * Declares the entity contract for one service included in a web service category, together with
 * its static property metadata for change handling. Its key combines the parent category
 * reference, which is flagged as part of the primary key, with a sequence number. The remaining
 * properties hold the maintenance object, a primary key value of length 254 and the customization
 * owner. lookOnParentWebSvcCatCd and lookOnMaintenanceObject let conditions move into the
 * properties of the parent category or the maintenance object, and ReferenceProperty lets other
 * entities point back at an included service.
 */
package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;

import java.math.BigInteger;

public interface WebServiceCategoryIncludedService
        extends CompositeKeyedBusinessEntity<WebServiceCategoryIncludedService>, OwnedChildEntity<WebServiceCategoryIncludedService>, SystemData, Versioned
{

   /**
    * Shared holder with no referencing property; the IncludedServices collection on
    * WebServiceCategory returns it as its child properties.
    */
   EntityProperties properties = new EntityProperties();

   WebServiceCategoryIncludedService_Id getId();

   WebServiceCategory fetchIdWebSvcCatCd();

   BigInteger fetchIdSequence();

   String getPrimaryKeyValue1();

   CustomizationOwnerLookup getCustomizationOwner();

   MaintenanceObject getMaintenanceObject();

   WebServiceCategoryIncludedService_DTO getDTO();

   static public class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder<WebServiceCategoryIncludedService>
   {

      /**
       * Used when a reference property on another entity navigates into the included-service
       * properties.
       */
      public EntityProperties(com.norritec.base.api.Property<WebServiceCategoryIncludedService> referencingProperty)
      {
         super(referencingProperty);
      }

      private EntityProperties()
      {
         super(null);
      }

      public String getEntityName()
      {
         return "webServiceCategoryIncludedService";
      }

      public final Property[] getAllProperties()
      {
         // Returns a copy, so callers cannot change the shared array.
         return ALL_PROPERTIES.clone();
      }

      /**
       * The length 254 here matches the limit that the DTO setter applies.
       */
      public final StringProperty primaryKeyValue1 = new StringProperty(new SinglePropertyStaticMetadata(this,
            "primaryKeyValue1", "F1_WEB_CAT_INCL_SVC           ", "PK_VALUE1                     ", false, 254, 0));
      public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<>(
            new SinglePropertyStaticMetadata(this, "customizationOwner",
                  "F1_WEB_CAT_INCL_SVC           ", "OWNER_FLG                     ", false, 4, 0));
      public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new MaintenanceObject.EntityProperties.ReferenceProperty(this, "maintenanceObjectId", "F1_WEB_CAT_INCL_SVC           ", "F1C742R02   ",
            "F1  ", false, false);
      public final IdProperty<WebServiceCategoryIncludedService> id = new IdProperty<WebServiceCategoryIncludedService>(this, "F1_WEB_CAT_INCL_SVC           ",
            "F1C742P0    ", "F1  ");
      /**
       * The part of the key that the change handler's setSequenceNumbers fills in when the caller
       * leaves it empty or zero.
       */
      public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
            "F1_WEB_CAT_INCL_SVC           ", "SEQNO                         ", true, 5, 0));
      /**
       * Parent category reference, passed true for isInPK so that it forms the composite key
       * together with the sequence.
       */
      public final WebServiceCategory.EntityProperties.ReferenceProperty webSvcCatCdId = new WebServiceCategory.EntityProperties.ReferenceProperty(this, "webSvcCatCdId", "F1_WEB_CAT_INCL_SVC           ", "F1C742R01   ", "F1  ", true,
            false);
      public final VersionProperty version = new VersionProperty(this, "F1_WEB_CAT_INCL_SVC           ");

      public final MaintenanceObject.EntityProperties lookOnMaintenanceObject()
      {
         return new MaintenanceObject.EntityProperties(maintenanceObjectId);
      }

      /**
       * Gives the parent category's properties, reached through webSvcCatCdId, for conditions on
       * fields of the owning category.
       */
      public final WebServiceCategory.EntityProperties lookOnParentWebSvcCatCd()
      {
         return new WebServiceCategory.EntityProperties(webSvcCatCdId);
      }

      /**
       * Listed after all the property fields because field initializers run in source order, and
       * placing it earlier would store nulls.
       */
      private final Property[] ALL_PROPERTIES = { primaryKeyValue1, customizationOwner, maintenanceObjectId, sequence, webSvcCatCdId, id, version };

      static public class ReferenceProperty extends ReferencePropertyValue
      {

         public ReferenceProperty(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
               boolean isInPK, boolean isOptional)
         {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
         }

         /**
          * Builds the old-value twin once with the same holder, names and flags, and returns that
          * instance afterwards.
          */
         public ReferencePropertyValue getOldValue()
         {
            if (oldValue == null)
            {
               oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
                     isOptionalFKProperty());
            }
            return oldValue;
         }

         /**
          * Condition that holds when the current reference is not equal to its old value.
          */
         public com.norritec.base.api.changehandling.Condition wasChanged()
         {
            return isEqualTo(getOldValue()).not();
         }

         public boolean isOldVersion()
         {
            return false;
         }

         public boolean isNewVersion()
         {
            return true;
         }

         private ReferencePropertyValue oldValue;

      }

      /**
       * Equality can be tested against another reference or against a composite included-service
       * id.
       */
      static public class ReferencePropertyValue extends ManyToOnePropertyValue<WebServiceCategoryIncludedService>
      {

         public ReferencePropertyValue(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
               boolean isInPK, boolean isOptional)
         {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
         }

         public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue testedProperty)
         {
            return privateEqualTo(testedProperty);
         }

         public com.norritec.base.api.changehandling.Condition isEqualTo(WebServiceCategoryIncludedService_Id testValue)
         {
            return privateEqualTo(testValue);
         }

         public String getReferencedTableName()
         {
            return "F1_WEB_CAT_INCL_SVC";
         }

      }

   }

}
