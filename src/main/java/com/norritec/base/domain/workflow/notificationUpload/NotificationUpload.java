/*
 * Declares the notification upload entity and the static metadata its persistence layer works
 * from. The interface exposes two lookups, a creation time, two references to other entities, and
 * three child collections of characteristics, contexts and exceptions. The nested EntityProperties
 * holder keeps one property object per column or child table. The shared static instance has no
 * referencing property. The public constructor roots a copy at a reference held by another entity,
 * which is how the lookOn methods here and in the child interfaces move between entities.
 * ReferenceProperty and ReferencePropertyValue let other entities point at an upload and test
 * whether that pointer changed.
 */
package com.norritec.base.domain.workflow.notificationUpload;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.NotificationUploadExtensionLookup;
import com.norritec.base.api.lookup.NotificationUploadStatusLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationUploadException.NotificationUploadException;
import com.norritec.base.domain.workflow.notificationUploadExtensionType.NotificationUploadExtensionType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

public interface NotificationUpload extends
   SimpleKeyedBusinessEntity<NotificationUpload>, SessionManagedEntity,
   Versioned {
   /**
    * Shared root metadata for the entity, built through the private no-argument constructor, so
    * its referencing property is null; navigation from other entities creates separate instances
    * instead.
    */
   public final static EntityProperties properties = new EntityProperties();

   public NotificationUpload_Id getId();

   public NotificationUploadStatusLookup getNotificationStatus();

   public NotificationUploadExtensionLookup getNotificationUploadExtension();

   public DateTime getCreationDateTime();

   public NotificationExternalId getNotificationExternal();

   public NotificationUploadExtensionType getNotificationUploadType();

   public NotificationUploadCharacteristics getCharacteristics();

   /**
    * Returns a collection containing all child entities of type NotificationUploadCharacteristic that
    * have the given Characteristic type.
    * @param characteristicType parameter to match
    * @return collection of entities that match the given type, in collation sequence order
    */
   public List getSortedCharacteristicsOfType(
      CharacteristicType characteristicType);

   public NotificationUploadContexts getContexts();

   public NotificationUploadExceptions getExceptions();

   public NotificationUpload_DTO getDTO();

   public String fetchNotificationUploadInformation();

   public NotificationUploadException fetchNotificationUploadException();


   public static class EntityProperties extends PropertyHolder<NotificationUpload> {
      public EntityProperties(final Property<NotificationUpload> referencingProperty) {
         super(referencingProperty);
      }

      /**
       * Used only by the static properties field above.
       */
      private EntityProperties() {
         super(null);
      }

      public String getEntityName() {
         return "notificationUpload";
      }

      /**
       * Returns a shallow copy of the array, so callers can reorder or overwrite entries without
       * altering the holder's own list; the property objects themselves are still shared.
       */
      public final Property[] getAllProperties() {
         return ALL_PROPERTIES.clone();
      }

      /**
       * Each SinglePropertyStaticMetadata pairs the Java-side property name with the table and
       * column literals exactly as written, trailing spaces included, followed by a flag and two
       * numbers that this code passes on without reading.
       */
      public final LookupProperty<NotificationUploadStatusLookup> notificationStatus = new LookupProperty<NotificationUploadStatusLookup>(
         new SinglePropertyStaticMetadata(this, "notificationStatus",
            "CI_NT_UP                      ",
            "NT_UP_STAT_FLG                ", false, 2, 0));

      public final LookupProperty<NotificationUploadExtensionLookup> notificationUploadExtension = new LookupProperty<NotificationUploadExtensionLookup>(
         new SinglePropertyStaticMetadata(this,
            "notificationUploadExtension", "CI_NT_UP                      ",
            "NT_UP_EXTSN_FLG               ", false, 4, 0));

      public final DateTimeProperty creationDateTime = new DateTimeProperty(
         new SinglePropertyStaticMetadata(this, "creationDateTime",
            "CI_NT_UP                      ",
            "CRE_DTTM                      ", false, 26, 0));

      /**
       * Both references to other entities pass false for isInPK and isOptional, so neither is part
       * of this entity's key and neither is optional.
       */
      public final NotificationExternalId.EntityProperties.ReferenceProperty notificationExternalId = new NotificationExternalId.EntityProperties.ReferenceProperty(
         this, "notificationExternalId", "CI_NT_UP                      ",
         "CI_C0048689 ",
         "F1  ", false, false);

      /**
       * Each call builds a new holder for the referenced entity, rooted at notificationExternalId,
       * so its properties are reached through this reference rather than standing alone.
       */
      public final NotificationExternalId.EntityProperties lookOnNotificationExternal() {
         return new NotificationExternalId.EntityProperties(notificationExternalId);
      }

      public final NotificationUploadExtensionType.EntityProperties.ReferenceProperty notificationUploadTypeId = new NotificationUploadExtensionType.EntityProperties.ReferenceProperty(
         this, "notificationUploadTypeId", "CI_NT_UP                      ",
         "CI_C0048690 ", "F1  ",
         false, false);

      public final NotificationUploadExtensionType.EntityProperties lookOnNotificationUploadType() {
         return new NotificationUploadExtensionType.EntityProperties(notificationUploadTypeId);
      }

      /**
       * Child collection backed by its own table; the nested class links it to the child
       * interface's shared static metadata.
       */
      public final Characteristics characteristics = new Characteristics(this,
         "characteristics", "CI_NT_UP_CHAR                 ");

      /**
       * The package-private constructor limits creation to this package. childProperties gives
       * typed access to the child metadata, and getAbstractChildProperties returns that same
       * object as a plain PropertyHolder.
       */
      public static class Characteristics extends
         ChildCollectionProperty {

         Characteristics(final PropertyHolder holder,
            final String propertyName, final String tableName) {
            super(holder, propertyName, tableName);
         }

         public NotificationUploadCharacteristic.EntityProperties childProperties() {
            return NotificationUploadCharacteristic.properties;
         }

         public PropertyHolder getAbstractChildProperties() {
            return childProperties();
         }

      }

      /**
       * Same pattern as characteristics, tied to the context child's metadata.
       */
      public final Contexts contexts = new Contexts(this, "contexts",
         "CI_NT_UP_CTXT                 ");

      public static class Contexts extends ChildCollectionProperty {

         Contexts(final PropertyHolder holder,
            final String propertyName, final String tableName) {
            super(holder, propertyName, tableName);
         }

         public NotificationUploadContext.EntityProperties childProperties() {
            return NotificationUploadContext.properties;
         }

         public PropertyHolder getAbstractChildProperties() {
            return childProperties();
         }

      }

      /**
       * Same pattern again, tied to the exception entity from its own package.
       */
      public final Exceptions exceptions = new Exceptions(this, "exceptions",
         "CI_NT_UP_EXCP                 ");

      public static class Exceptions extends ChildCollectionProperty {

         Exceptions(final PropertyHolder holder,
            final String propertyName, final String tableName) {
            super(holder, propertyName, tableName);
         }

         public NotificationUploadException.EntityProperties childProperties() {
            return NotificationUploadException.properties;
         }

         public PropertyHolder getAbstractChildProperties() {
            return childProperties();
         }

      }

      /**
       * Key property of the entity; unlike the reference properties, it is given no property name.
       */
      public final IdProperty<NotificationUpload> id = new IdProperty<NotificationUpload>(
         this, "CI_NT_UP                      ", "CI_CXT030P0 ", "F1  ");

      public final VersionProperty version = new VersionProperty(this,
         "CI_NT_UP                      ");

      /**
       * Field initializers run in textual order, so this array must stay below every property it
       * lists; placed higher, it would capture null entries. A new property must also be added
       * here, or getAllProperties will leave it out.
       */
      private final Property[] ALL_PROPERTIES = {notificationStatus,
         notificationUploadExtension, creationDateTime,
         notificationExternalId, notificationUploadTypeId, characteristics,
         contexts, exceptions, id, version};

      /**
       * Used by other entities that point at an upload, as the characteristic and context children
       * do for their parent reference.
       */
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
          * Built lazily on the first request from this property's own holder, name, table,
          * database name, owner and both key flags, then cached, so later calls return the same
          * object.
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
          * Resolves to the isEqualTo overload that takes a ReferencePropertyValue, because
          * getOldValue declares that type, and negates it: the condition holds when the current
          * reference differs from the old one.
          */
         public Condition wasChanged() {
            return isEqualTo(getOldValue()).not();
         }

         /**
          * This object always answers as the new version; the old side of any comparison is the
          * separate value from getOldValue.
          */
         public boolean isOldVersion() {
            return false;
         }

         public boolean isNewVersion() {
            return true;
         }

      }

      /**
       * The typed isEqualTo overloads accept only another reference of this kind or a
       * NotificationUpload_Id, and both delegate to the inherited privateEqualTo.
       */
      public static class ReferencePropertyValue extends
         ManyToOnePropertyValue<NotificationUpload> {

         public ReferencePropertyValue(final PropertyHolder holder,
            final String propertyName, final String tableName,
            final String dbName, final String owner,
            final boolean isInPK, final boolean isOptional) {
            super(holder, propertyName, tableName, dbName, owner, isInPK,
               isOptional);
         }

         public Condition isEqualTo(final ReferencePropertyValue other) {
            return privateEqualTo(other);
         }

         public Condition isEqualTo(final NotificationUpload_Id id) {
            return privateEqualTo(id);
         }

         /**
          * Returns the table name without the trailing padding used in the metadata literals.
          */
         public String getReferencedTableName() {
            return "CI_NT_UP";
         }

      }

   }

}
