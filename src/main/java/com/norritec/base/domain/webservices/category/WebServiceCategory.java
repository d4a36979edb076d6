/*
 * Declares the web service category entity contract and the static property metadata that change
 * handling uses for it. The shared properties holder maps each property to its table and column.
 * Its ReferenceProperty type lets other entities point at a category and build conditions that
 * compare the current reference with its old value. The included-services child collection links
 * to WebServiceCategoryIncludedService's own holder, so conditions can move from a category into
 * its included services.
 */
package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;

public interface WebServiceCategory
        extends SimpleKeyedBusinessEntity<WebServiceCategory>, SessionManagedEntity, LocaleDependentBusinessEntity<WebServiceCategory>, SystemData, Versioned
{

   /**
    * Shared holder built with the private constructor, so it has no referencing property; other
    * code reads the category's property metadata through WebServiceCategory.properties.
    */
   EntityProperties properties = new EntityProperties();

   WebServiceCategory_Id getId();

   CustomizationOwnerLookup getCustomizationOwner();

   BusinessObject getBusinessObject();

   WebServiceCategoryIncludedServices getIncludedServices();

   WebServiceCategory_DTO getDTO();

   WebServiceCategory_Language fetchLanguageEntity();

   String fetchLanguageDescription();

   static public class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder<WebServiceCategory>
   {

      /**
       * Used when another entity's reference navigates into a category, as the included service's
       * lookOnParentWebSvcCatCd does, so these properties are reached through that reference.
       */
      public EntityProperties(com.norritec.base.api.Property<WebServiceCategory> referencingProperty)
      {
         super(referencingProperty);
      }

      private EntityProperties()
      {
         super(null);
      }

      public String getEntityName()
      {
         return "webServiceCategory";
      }

      /**
       * Returns a copy, so callers cannot reorder or replace entries in the shared array.
       */
      public final Property[] getAllProperties()
      {
         return ALL_PROPERTIES.clone();
      }

      /**
       * Each metadata entry names the property, its table and its column; the padded table and
       * column strings are passed as they stand.
       */
      public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<>(new SinglePropertyStaticMetadata(this,
            "customizationOwner", "F1_WEB_CAT                    ", "OWNER_FLG                     ", false, 4, 0));
      public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId", "F1_WEB_CAT                    ", "F1C740R01   ", "F1  ", false,
            false);
      /**
       * Backed by the language table F1_WEB_CAT_L rather than the main category table.
       */
      public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription",
            "F1_WEB_CAT_L                  ", "DESCR100                      ", false, 100, 0, true));
      /**
       * Child collection stored in the included-service table; its element properties come from
       * the IncludedServices class below.
       */
      public final IncludedServices includedServices = new IncludedServices(this, "includedServices", "F1_WEB_CAT_INCL_SVC           ");
      public final IdProperty<WebServiceCategory> id = new IdProperty<WebServiceCategory>(this, "F1_WEB_CAT                    ", "F1C740P0    ", "F1  ");
      public final VersionProperty version = new VersionProperty(this, "F1_WEB_CAT                    ");

      /**
       * Builds business object properties that hang off businessObjectId, so conditions can reach
       * fields of the referenced business object.
       */
      public final BusinessObject.EntityProperties lookOnBusinessObject()
      {
         return new BusinessObject.EntityProperties(businessObjectId);
      }

      /**
       * Declared after the property fields because instance initializers run in source order;
       * placed earlier, the array would capture nulls.
       */
      private final Property[] ALL_PROPERTIES = { customizationOwner, businessObjectId, languageDescription, includedServices, id, version };

      /**
       * Reference that other entities use to point at a category; it compares its current value
       * with a lazily built old-value twin.
       */
      static public class ReferenceProperty extends ReferencePropertyValue
      {

         public ReferenceProperty(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
               boolean isInPK, boolean isOptional)
         {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
         }

         /**
          * Creates the old-value counterpart on the first call with the same holder, names and
          * flags, then reuses that one instance.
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
          * Condition that holds when the current reference differs from its old value.
          */
         public com.norritec.base.api.changehandling.Condition wasChanged()
         {
            return isEqualTo(getOldValue()).not();
         }

         /**
          * Marks this reference as the new-value side of the pair.
          */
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
       * Comparison base for category references; it accepts either another reference property or a
       * concrete category id.
       */
      static public class ReferencePropertyValue extends ManyToOnePropertyValue<WebServiceCategory>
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

         public com.norritec.base.api.changehandling.Condition isEqualTo(WebServiceCategory_Id testValue)
         {
            return privateEqualTo(testValue);
         }

         public String getReferencedTableName()
         {
            return "F1_WEB_CAT";
         }

      }

      /**
       * Links the category's child collection to the included-service property holder, so
       * navigation continues into the child properties.
       */
      static public class IncludedServices extends com.norritec.base.api.changehandling.ChildCollectionProperty
      {

         IncludedServices(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyName, String tableName)
         {
            super(holder, propertyName, tableName);
         }

         public WebServiceCategoryIncludedService.EntityProperties childProperties()
         {
            return WebServiceCategoryIncludedService.properties;
         }

         public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties()
         {
            return childProperties();
         }

      }

   }

}
