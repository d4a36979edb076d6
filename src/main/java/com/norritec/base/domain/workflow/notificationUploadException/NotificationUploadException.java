/*
 * Declares the persistent exception of a notification upload, owned by a NotificationUpload and
 * keyed by that parent plus a sequence number, and describes its columns for building conditions.
 * The shared static holder lists the sequence, parent reference, message reference, id and version
 * properties, and getAllProperties hands out copies of that list.
 * lookOnParentNotificationUploadStagingID and lookOnMessage return holders for the referenced
 * entities, reached through this entity's reference properties. The nested ReferencePropertyValue
 * and ReferenceProperty let other entities point at this one and test whether such a reference
 * changed.
 */
package com.norritec.base.domain.workflow.notificationUploadException;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.workflow.notificationUpload.NotificationUpload;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * An exception raised while an uploaded notification was processed.
 */
public interface NotificationUploadException extends CompositeKeyedBusinessEntity<NotificationUploadException>, OwnedChildEntity<NotificationUploadException>, Versioned {

  /**
   * Interface fields are implicitly static and final, so this single holder, built with no
   * referencing property, is shared by every caller.
   */
  public static final EntityProperties properties = new EntityProperties();


  public NotificationUploadException_Id getId();

  /**
   * These two fetch methods return the parts of the composite key, matching the getters of
   * NotificationUploadException_Id.
   */
  public NotificationUpload fetchIdNotificationUploadStagingID();

  public BigInteger fetchIdSequence();

  /**
   * The message that tells why the upload could not be processed.
   */
  public Message fetchMessage();

  public static class EntityProperties extends PropertyHolder<NotificationUploadException> {

    public EntityProperties(Property<NotificationUploadException> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Only for the shared static properties instance, which has no referencing property.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "notificationUploadException";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Its column SEQ_NUM is the second key column of NotificationUploadException_Id.
     */
    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
        "CI_NT_UP_EXCP                 ", "SEQ_NUM                       ", true, 3, 0));

    /**
     * Reference to the owning upload; it passes true where messageId passes false, and only this
     * reference also appears in the composite key.
     */
    public final NotificationUpload.EntityProperties.ReferenceProperty notificationUploadStagingIDId = new NotificationUpload.EntityProperties.ReferenceProperty(this,
        "notificationUploadStagingIDId", "CI_NT_UP_EXCP                 ", "CI_C0048692 ", "F1  ", true, false);

    public final NotificationUpload.EntityProperties lookOnParentNotificationUploadStagingID() {
      // Each call builds a new holder whose properties are reached through
      // notificationUploadStagingIDId instead of standing alone.
      return new NotificationUpload.EntityProperties(notificationUploadStagingIDId);
    }

    public final Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(this,
        "messageId", "CI_NT_UP_EXCP                 ", "CI_C0048693 ", "F1  ", false, false);

    /**
     * Like the parent lookup, this returns a fresh holder on every call, here tied to messageId.
     */
    public final Message.EntityProperties lookOnMessage() {
      return new Message.EntityProperties(messageId);
    }

    public final IdProperty<NotificationUploadException> id = new IdProperty<NotificationUploadException>(this, "CI_NT_UP_EXCP                 ", "CI_CXT032P0 ", "F1  ");

    /**
     * Must be declared before ALL_PROPERTIES, as must every other property field, or the array
     * would hold null for it.
     */
    public final VersionProperty version = new VersionProperty(this, "CI_NT_UP_EXCP                 ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {sequence, notificationUploadStagingIDId, messageId, id, version};

    /**
     * Used by other entities that point at this one; getReferencedTableName names the table the
     * reference targets.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<NotificationUploadException> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Both overloads delegate to privateEqualTo, comparing either with another reference or with
       * a fixed key.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(NotificationUploadException_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        return "CI_NT_UP_EXCP";
      }
    }

    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Created on first use and cached for this property instance.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Builds the equality condition between the current reference and its cached old value, then
       * negates it.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }
  }
}
