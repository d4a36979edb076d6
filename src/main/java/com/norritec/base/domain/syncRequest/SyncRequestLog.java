/*
 * Declares the read side of a sync request log entry. Through the static properties holder, it
 * also declares the column metadata used to build conditions on that entry. The key is composite
 * (SyncRequestLog_Id), so the parent sync request and the sequence are read through the fetchId
 * methods. EntityProperties builds one typed property per column and then gathers them into
 * ALL_PROPERTIES. The lookOn methods start a holder for a referenced entity from one reference
 * property. ReferenceProperty compares a reference with its old value to detect a change.
 */
package com.norritec.base.domain.syncRequest;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * A log entry of a sync request, in sequence order.
 */
public interface SyncRequestLog extends CompositeKeyedBusinessEntity<SyncRequestLog>, OwnedChildEntity<SyncRequestLog>, Versioned {

  /**
   * The one shared holder, built with no referencing property. Other holders are made through the
   * public constructor with a referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();


  public SyncRequestLog_Id getId();

  /**
   * Reads the parent sync request from the composite key. fetchIdSequence reads the other key
   * part.
   */
  public SyncRequest fetchIdSyncRequest();

  public BigInteger fetchIdSequence();

  public DateTime getLogDateTime();

  public LogEntryTypeLookup getLogEntryType();

  public String getLongDescription();

  public User getUser();

  /**
   * Message and characteristic type are exposed as ids, with fetch methods that load the entity.
   * User is returned directly as an entity.
   */
  public Message_Id getMessageId();

  public Message fetchMessage();

  public CharacteristicType_Id getCharacteristicTypeId();

  public CharacteristicType fetchCharacteristicType();

  public static class EntityProperties extends PropertyHolder<SyncRequestLog> {

    /**
     * Used when this entity is reached through a reference. The referencing property is passed on
     * to PropertyHolder.
     */
    public EntityProperties(Property<SyncRequestLog> referencingProperty) {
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
      return "syncRequestLog";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Table and column names are passed space-padded. Of the four simple properties, only sequence
     * passes true as the boolean, which matches SEQNO being a key column in SyncRequestLog_Id.
     */
    public final DateTimeProperty logDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "logDateTime",
        "F1_SYNC_REQ_LOG               ", "LOG_DTTM                      ", false, 26, 0));

    public final LookupProperty<LogEntryTypeLookup> logEntryType = new LookupProperty<LogEntryTypeLookup>(new SinglePropertyStaticMetadata(this, "logEntryType",
        "F1_SYNC_REQ_LOG               ", "LOG_ENTRY_TYPE_FLG            ", false, 4, 0));

    public final StringProperty longDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "longDescription",
        "F1_SYNC_REQ_LOG               ", "DESCRLONG                     ", false, 4000, 0));

    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
        "F1_SYNC_REQ_LOG               ", "SEQNO                         ", true, 5, 0));

    /**
     * Of the four references, only syncRequestId passes true as the first flag, which matches the
     * syncRequestId many-to-one key part in SyncRequestLog_Id. Only messageId and
     * characteristicTypeId pass true as the second flag.
     */
    public final SyncRequest.EntityProperties.ReferenceProperty syncRequestId = new SyncRequest.EntityProperties.ReferenceProperty(this,
        "syncRequestId", "F1_SYNC_REQ_LOG               ", "F1C511R01   ", "F1  ", true, false);

    /**
     * Each call builds a new SyncRequest holder whose referencing property is syncRequestId;
     * nothing is cached.
     */
    public final SyncRequest.EntityProperties lookOnParentSyncRequest() {
      return new SyncRequest.EntityProperties(syncRequestId);
    }

    public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(this,
        "userId", "F1_SYNC_REQ_LOG               ", "F1C511R02   ", "F1  ", false, false);

    public final User.EntityProperties lookOnUser() {
      return new User.EntityProperties(userId);
    }

    public final Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(this,
        "messageId", "F1_SYNC_REQ_LOG               ", "F1C511R03   ", "F1  ", false, true);

    public final Message.EntityProperties lookOnMessage() {
      return new Message.EntityProperties(messageId);
    }

    public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(this,
        "characteristicTypeId", "F1_SYNC_REQ_LOG               ", "F1C511R04   ", "F1  ", false, true);

    public final CharacteristicType.EntityProperties lookOnCharacteristicType() {
      return new CharacteristicType.EntityProperties(characteristicTypeId);
    }

    public final IdProperty<SyncRequestLog> id = new IdProperty<SyncRequestLog>(this, "F1_SYNC_REQ_LOG               ", "F1C511P0    ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "F1_SYNC_REQ_LOG               ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {logDateTime, logEntryType, longDescription, sequence, syncRequestId, userId, messageId, characteristicTypeId, id, version};

    /**
     * Value side of a reference to a SyncRequestLog. isEqualTo builds a Condition against another
     * reference value or against a concrete key.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<SyncRequestLog> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(SyncRequestLog_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Unpadded, unlike the space-padded table names passed in the metadata above.
        return "F1_SYNC_REQ_LOG";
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

      /**
       * Copies the holder, name, table, column, owner and both flags into a plain
       * ReferencePropertyValue. The old value therefore addresses the same column but lacks the
       * isOldVersion and isNewVersion overrides below.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // Builds the equality condition against the old value and negates it, so the result holds
        // when the reference differs from its old value.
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
