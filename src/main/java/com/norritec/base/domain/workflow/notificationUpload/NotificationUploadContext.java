/*
 * Declares a context row owned by a notification upload, together with its static metadata. Its
 * composite key is read through three fetchId methods: the parent upload, a context type lookup
 * and a context value. The metadata gives all three a true flag, isInPK for the parent reference
 * and the boolean argument for the two columns. The parent's contexts collection returns this
 * interface's static properties as its child metadata. The nested reference classes repeat the
 * pattern used by the parent and characteristic entities.
 */
package com.norritec.base.domain.workflow.notificationUpload;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.NotificationUploadContextLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface NotificationUploadContext extends
   CompositeKeyedBusinessEntity<NotificationUploadContext>,
   OwnedChildEntity<NotificationUploadContext>, Versioned {

   /**
    * Shared root instance, also returned by the parent's Contexts.childProperties.
    */
   public final static EntityProperties properties = new EntityProperties();

   public NotificationUploadContext_Id getId();

   public NotificationUpload fetchIdNotificationUploadStagingID();

   public NotificationUploadContextLookup fetchIdNotificationContextType();

   public String fetchIdContextValue();

   public NotificationUploadContext_DTO getDTO();

   public String fetchContextInfo();


   public static class EntityProperties extends PropertyHolder<NotificationUploadContext> {
      public EntityProperties(final Property<NotificationUploadContext> referencingProperty) {
         super(referencingProperty);
      }

      private EntityProperties() {
         super(null);
      }

      public String getEntityName() {
         return "notificationUploadContext";
      }

      public final Property[] getAllProperties() {
         return ALL_PROPERTIES.clone();
      }

      public final IdProperty<NotificationUploadContext> id = new IdProperty<NotificationUploadContext>(
         this, "CI_NT_UP_CTXT                 ", "CI_CXT401P0 ", "F1  ");

      /**
       * Both plain columns pass true as their flag, matching the two column parts that the
       * interface reads through fetchId methods.
       */
      public final LookupProperty<NotificationUploadContextLookup> notificationContextType = new LookupProperty<NotificationUploadContextLookup>(
         new SinglePropertyStaticMetadata(this, "notificationContextType",
            "CI_NT_UP_CTXT                 ",
            "NT_UP_CTXT_FLG                ", true, 4, 0));

      public final StringProperty contextValue = new StringProperty(
         new SinglePropertyStaticMetadata(this, "contextValue",
            "CI_NT_UP_CTXT                 ",
            "CTXT_VAL                      ", true, 50, 0));

      /**
       * The parent reference passes true for isInPK and false for isOptional, so the owning upload
       * is part of the key and is required.
       */
      public final NotificationUpload.EntityProperties.ReferenceProperty notificationUploadStagingIDId = new NotificationUpload.EntityProperties.ReferenceProperty(
         this, "notificationUploadStagingIDId",
         "CI_NT_UP_CTXT                 ", "CI_C0048691 ", "F1  ", true,
         false);

      /**
       * Builds fresh parent metadata rooted at the parent reference on every call.
       */
      public final NotificationUpload.EntityProperties lookOnParentNotificationUploadStagingID() {
         return new NotificationUpload.EntityProperties(
            notificationUploadStagingIDId);
      }

      public final VersionProperty version = new VersionProperty(this,
         "CI_NT_UP_CTXT                 ");

      /**
       * Must follow every property it lists, because field initializers run top to bottom;
       * otherwise its entries would be null.
       */
      private final Property[] ALL_PROPERTIES = {notificationContextType,
         contextValue, notificationUploadStagingIDId, id, version};

      public static class ReferenceProperty extends
         ReferencePropertyValue {

         public ReferenceProperty(final PropertyHolder holder,
            final String propertyName, final String tableName,
            final String dbName, final String owner,
            final boolean isInPK, final boolean isOptional) {
            super(holder, propertyName, tableName, dbName, owner, isInPK,
               isOptional);
         }

         private ReferencePropertyValue oldValue;

         /**
          * Built lazily once from this property's own settings, then reused on later calls.
          */
         public ReferencePropertyValue getOldValue() {
            if (oldValue == null) {
               oldValue = new ReferencePropertyValue(getPropertyHolder(),
                  getPropertyName(),
                  getTableName(), getDbName(), getOwner(),
                  isPKForeignKeyProperty(), isOptionalFKProperty());
            }
            return oldValue;
         }

         /**
          * Negates equality with the cached old value, so the condition holds when the reference
          * has changed.
          */
         public Condition wasChanged() {
            return isEqualTo(getOldValue()).not();
         }

         /**
          * Always reports itself as the new version.
          */
         public boolean isOldVersion() {
            return false;
         }

         public boolean isNewVersion() {
            return true;
         }

      }

      public static class ReferencePropertyValue extends
         ManyToOnePropertyValue<NotificationUploadContext> {

         public ReferencePropertyValue(final PropertyHolder holder,
            final String propertyName, final String tableName,
            final String dbName, final String owner,
            final boolean isInPK, final boolean isOptional) {
            super(holder, propertyName, tableName, dbName, owner, isInPK,
               isOptional);
         }

         /**
          * Both overloads delegate to the inherited privateEqualTo.
          */
         public Condition isEqualTo(final ReferencePropertyValue other) {
            return privateEqualTo(other);
         }

         public Condition isEqualTo(final NotificationUploadContext_Id id) {
            return privateEqualTo(id);
         }

         /**
          * Unpadded table name.
          */
         public String getReferencedTableName() {
            return "CI_NT_UP_CTXT";
         }

      }

   }

}
