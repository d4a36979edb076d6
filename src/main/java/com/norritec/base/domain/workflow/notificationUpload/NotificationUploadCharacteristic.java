/*
 * Declares a characteristic row owned by a notification upload, together with its static metadata.
 * Its key is composite: the interface reads the parent upload, the characteristic type and a
 * sequence number through fetchId methods, and the metadata marks the two references as key parts.
 * A value, an ad hoc value and five foreign-key value columns are each mapped as a string
 * property. The parent's characteristics collection returns this interface's static properties as
 * its child metadata, which ties the two files together. The nested reference classes let other
 * entities point at a characteristic and detect a change.
 */
package com.norritec.base.domain.workflow.notificationUpload;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.characteristicType.Characteristic;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * This class contains characteristic information for entities.
 * 
 */
public interface NotificationUploadCharacteristic extends
   CompositeKeyedBusinessEntity<NotificationUploadCharacteristic>,
   OwnedChildEntity<NotificationUploadCharacteristic>, Versioned,
   Characteristic {

   /**
    * Shared root instance, also returned by the parent's Characteristics.childProperties, so a
    * change to how it is built affects navigation from the parent as well.
    */
   public final static EntityProperties properties = new EntityProperties();

   public NotificationUploadCharacteristic_Id getId();

   public NotificationUpload fetchIdNotificationUploadStagingID();

   public CharacteristicType fetchIdCharacteristicType();

   /**
    * Exposed as a BigInteger, although the sequence metadata below is an IntegerProperty.
    */
   public BigInteger fetchIdSequence();

   public String getCharacteristicValue();

   public String getAdhocCharacteristicValue();

   /**
    * Each of these five getters has a property field below spelled the same way, mixed
    * capitalization of the suffix included.
    */
   public String getCharacteristicValueForeignKey1();

   public String getCharacteristicValueFK2();

   public String getCharacteristicValueFK3();

   public String getCharacteristicValueFk4();

   public String getCharacteristicValueFK5();

   public NotificationUploadCharacteristic_DTO getDTO();

   public String fetchCharacteristicInfo();


   public static class EntityProperties extends
      PropertyHolder<NotificationUploadCharacteristic> {

      public EntityProperties(
         final Property<NotificationUploadCharacteristic> referencingProperty) {
         super(referencingProperty);
      }

      /**
       * Used only by the static properties field above.
       */
      private EntityProperties() {
         super(null);
      }

      public String getEntityName() {
         return "notificationUploadCharacteristic";
      }

      public final Property[] getAllProperties() {
         return ALL_PROPERTIES.clone();
      }

      /**
       * The flag argument is false for every value column and true only for sequence, the one
       * plain column the interface reads through a fetchId method.
       */
      public final StringProperty characteristicValue = new StringProperty(
         new SinglePropertyStaticMetadata(this, "characteristicValue",
            "CI_NT_UP_CHAR                 ",
            "CHAR_VAL                      ", false, 16, 0));

      public final StringProperty adhocCharacteristicValue = new StringProperty(
         new SinglePropertyStaticMetadata(this,
            "adhocCharacteristicValue", "CI_NT_UP_CHAR                 ",
            "ADHOC_CHAR_VAL                ", false, 254, 0));

      public final StringProperty characteristicValueForeignKey1 = new StringProperty(
         new SinglePropertyStaticMetadata(this,
            "characteristicValueForeignKey1",
            "CI_NT_UP_CHAR                 ",
            "CHAR_VAL_FK1                  ", false, 50, 0));

      public final StringProperty characteristicValueFK2 = new StringProperty(
         new SinglePropertyStaticMetadata(this,
            "characteristicValueFK2", "CI_NT_UP_CHAR                 ",
            "CHAR_VAL_FK2                  ", false, 50, 0));

      public final StringProperty characteristicValueFK3 = new StringProperty(
         new SinglePropertyStaticMetadata(this,
            "characteristicValueFK3", "CI_NT_UP_CHAR                 ",
            "CHAR_VAL_FK3                  ", false, 50, 0));

      public final StringProperty characteristicValueFk4 = new StringProperty(
         new SinglePropertyStaticMetadata(this,
            "characteristicValueFk4", "CI_NT_UP_CHAR                 ",
            "CHAR_VAL_FK4                  ", false, 50, 0));

      public final StringProperty characteristicValueFK5 = new StringProperty(
         new SinglePropertyStaticMetadata(this,
            "characteristicValueFK5", "CI_NT_UP_CHAR                 ",
            "CHAR_VAL_FK5                  ", false, 50, 0));

      /**
       * Key property for the composite identifier that getId returns.
       */
      public final IdProperty<NotificationUploadCharacteristic> id = new IdProperty<NotificationUploadCharacteristic>(
         this, "CI_NT_UP_CHAR                 ", "CI_CXT148P0 ", "F1  ");

      public final IntegerProperty sequence = new IntegerProperty(
         new SinglePropertyStaticMetadata(this, "sequence",
            "CI_NT_UP_CHAR                 ",
            "SEQ_NUM                       ", true, 3, 0));

      /**
       * The parent reference passes true for isInPK and false for isOptional, so the owning upload
       * is part of this row's key and is required. Reusing the parent's ReferenceProperty gives it
       * cached old-value tracking and wasChanged.
       */
      public final NotificationUpload.EntityProperties.ReferenceProperty notificationUploadStagingIDId = new NotificationUpload.EntityProperties.ReferenceProperty(
         this, "notificationUploadStagingIDId",
         "CI_NT_UP_CHAR                 ", "CI_C1500024 ", "F1  ", true,
         false);

      /**
       * Returns fresh parent metadata rooted at the parent reference on every call, so callers can
       * reach the upload's properties starting from a characteristic.
       */
      public final NotificationUpload.EntityProperties lookOnParentNotificationUploadStagingID() {
         return new NotificationUpload.EntityProperties(
            notificationUploadStagingIDId);
      }

      /**
       * The characteristic type reference is also flagged as a key part and not optional.
       */
      public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(
         this, "characteristicTypeId", "CI_NT_UP_CHAR                 ",
         "CI_C1500026 ", "F1  ", true,
         false);

      public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
         return new CharacteristicType.EntityProperties(characteristicTypeId);
      }

      public final VersionProperty version = new VersionProperty(this,
         "CI_NT_UP_CHAR                 ");

      /**
       * Must stay below every property it lists, because field initializers run top to bottom;
       * anything placed after it would appear here as null.
       */
      private final Property[] ALL_PROPERTIES = {characteristicValue,
         adhocCharacteristicValue, characteristicValueForeignKey1,
         characteristicValueFK2, characteristicValueFK3,
         characteristicValueFk4, characteristicValueFK5, sequence,
         notificationUploadStagingIDId, characteristicTypeId, id, version};

      /**
       * Same cached old-value pattern as the parent's ReferenceProperty, with comparisons typed to
       * NotificationUploadCharacteristic.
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
          * Cached after the first call; it copies this property's holder, name, table, database
          * name, owner and both key flags.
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
          * Holds when the current reference is not equal to the cached old value.
          */
         public Condition wasChanged() {
            return isEqualTo(getOldValue()).not();
         }

         /**
          * Always reports itself as the new version; the old side is the object from getOldValue.
          */
         public boolean isOldVersion() {
            return false;
         }

         public boolean isNewVersion() {
            return true;
         }

      }

      public static class ReferencePropertyValue extends
         ManyToOnePropertyValue<NotificationUploadCharacteristic> {

         public ReferencePropertyValue(final PropertyHolder holder,
            final String propertyName, final String tableName,
            final String dbName, final String owner,
            final boolean isInPK, final boolean isOptional) {
            super(holder, propertyName, tableName, dbName, owner, isInPK,
               isOptional);
         }

         /**
          * Both overloads delegate to privateEqualTo; the typed parameters restrict comparisons to
          * references of this entity or to its composite id.
          */
         public Condition isEqualTo(final ReferencePropertyValue other) {
            return privateEqualTo(other);
         }

         public Condition isEqualTo(
            final NotificationUploadCharacteristic_Id id) {
            return privateEqualTo(id);
         }

         /**
          * Unpadded table name, unlike the metadata literals.
          */
         public String getReferencedTableName() {
            return "CI_NT_UP_CHAR";
         }

      }

   }

}
