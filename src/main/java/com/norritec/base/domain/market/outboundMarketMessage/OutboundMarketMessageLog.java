package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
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
import com.norritec.base.domain.common.characteristicType.Characteristic;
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
 * Logs to this table are related to a specific market message. Audit history can be added as characteristics with system data and adhoc data. 
 */
public interface OutboundMarketMessageLog
    extends
      CompositeKeyedBusinessEntity<OutboundMarketMessageLog>, OwnedChildEntity<OutboundMarketMessageLog>, Versioned, Characteristic {

  /**
   * Shared metadata for this entity, built with the private constructor so it has no referencing
   * property. Interface fields are implicitly final, so this instance is never replaced.
   */
  static public EntityProperties properties = new EntityProperties();

  /**
   * This method gets the ID for this entity.
   *
   * @return    the <code>ID</code> object of this instance.
   */
  public OutboundMarketMessageLog_Id getId();

  /**
   * This method is used to obtain the IdMarketMessage attribute.
   * It is the proxy for the Id property idMarketMessage.
   * @return the value for 'idMarketMessage'
   */

  public OutboundMarketMessage fetchIdMarketMessage();

  /**
   * This method is used to obtain the IdSequence attribute.
   * It is the proxy for the Id property idSequence.
   * @return the value for 'idSequence'
   */

  public BigInteger fetchIdSequence();

  /**
   * This method returns Status property.
   * The status code of the message
   *
   * @return Status
   */
  public String getStatus();

  /**
   * This method returns LongDescription property.
   * Long description
   *
   * @return LongDescription
   */
  public String getLongDescription();

  /**
   * This method returns CharacteristicValueForeignKey1 property.
   *
   * @return CharacteristicValueForeignKey1
   */
  public String getCharacteristicValueForeignKey1();

  /**
   * This method returns CharacteristicValueFK2 property.
   *
   * @return CharacteristicValueFK2
   */
  public String getCharacteristicValueFK2();

  /**
   * This method returns CharacteristicValueFK5 property.
   *
   * @return CharacteristicValueFK5
   */
  public String getCharacteristicValueFK5();

  /**
   * This method returns CharacteristicValue property.
   *
   * @return CharacteristicValue
   */
  public String getCharacteristicValue();

  /**
   * This method returns AdhocCharacteristicValue property.
   * An adhoc value of the  characteristic.
   *
   * @return AdhocCharacteristicValue
   */
  public String getAdhocCharacteristicValue();

  /**
   * This method returns LogEntryType property.
   * A code that identifies the type of log entry.
   *
   * @return LogEntryType
   */
  public LogEntryTypeLookup getLogEntryType();

  /**
   * This method returns CharacteristicValueFK3 property.
   *
   * @return CharacteristicValueFK3
   */
  public String getCharacteristicValueFK3();

  /**
   * This method returns CharacteristicValueFk4 property.
   *
   * @return CharacteristicValueFk4
   */
  public String getCharacteristicValueFk4();

  /**
   * This method returns LogDateTime property.
   * Date/time that the entry was made.
   *
   * @return LogDateTime
   */
  public DateTime getLogDateTime();

  /**
   * This method returns property UserId.
   *
   * @return the 'UserId' property
   */
  public User getUser();

  /**
   * This method returns MessageId property.
   * Pointer to the table of standard messages.
   *
   * @return the 'MessageId' property
   */
  public Message_Id getMessageId();

  /**
   * This method returns the Message referenced by the MessageId property.
   *
   * @return the referenced Message
   */
  public Message fetchMessage();
  
  /**
   * This method returns the property CharacteristicTypeId.
   *
   * @return the 'CharacteristicTypeId' property
   */
  public CharacteristicType_Id getCharacteristicTypeId();

  /**
   * This method returns the CharacteristicType referenced by the CharacteristicTypeId property.
   *
   * @return the referenced CharacteristicType
   */
  public CharacteristicType fetchCharacteristicType();

  /**
   * This method returns the property Parameters.
   *
   * @return parameters the Parameters
   */
  public OutboundMarketMessageLogParameters getParameters();

  /**
   * This method is used to change an entity into a Data Transfer Object.
   *
   * @return OutboundMarketMessageLog_DTO
   */
  public OutboundMarketMessageLog_DTO getDTO();



  /**
   * This class holds the basic property metadata for the OutboundMarketMessageLog entity.
   * These are static to the class, to represent the properties of the entity itself,
   * not entity instances
   */
  public static class EntityProperties extends PropertyHolder<OutboundMarketMessageLog> {

    /**
     * Used by lookOn methods on other holders, such as lookOnParentOutboundMarketMessageLog, to
     * reach these properties through a reference.
     */
    public EntityProperties(Property<OutboundMarketMessageLog> referencingProperty) {
        super(referencingProperty);
    }

    /**
     * Root holder with no referencing property; it is private so that only the static properties
     * instance is made this way.
     */
    private EntityProperties() {
        super(null);
    }



    /**
     * Gets the entity name
     *
     * @return the entity name
     */
    public String getEntityName() {
        // Returned in camel case, without the blank padding that the table and column names below
        // carry.
        return "outboundMarketMessageLog";
    }

    public final Property[] getAllProperties() {
        // Returns a copy so callers cannot replace or reorder entries in this holder's array. The
        // copy is shallow, so the Property objects themselves are shared.
        return ALL_PROPERTIES.clone();
    }

    /**
     * This StringProperty refers to the database field BO_STATUS_CD.
     */
    public final StringProperty status = new StringProperty(
            new SinglePropertyStaticMetadata(
                this,
                "status",
                "F1_MKTMSG_OUT_LOG             ",
                "BO_STATUS_CD                  ",
                false,
                12,
                0
            )
    );

    /**
     * This StringProperty refers to the database field DESCRLONG.
     */
    public final StringProperty longDescription = new StringProperty(
            new SinglePropertyStaticMetadata(
                this,
                "longDescription",
                "F1_MKTMSG_OUT_LOG             ",
                "DESCRLONG                     ",
                false,
                4000,
                0
            )
    );

    /**
     * This StringProperty refers to the database field CHAR_VAL_FK1.
     */
    public final StringProperty characteristicValueForeignKey1 = new StringProperty(
            new SinglePropertyStaticMetadata(
                this,
                "characteristicValueForeignKey1",
                "F1_MKTMSG_OUT_LOG             ",
                "CHAR_VAL_FK1                  ",
                false,
                50,
                0
            )
    );

    /**
     * This StringProperty refers to the database field CHAR_VAL_FK2.
     */
    public final StringProperty characteristicValueFK2 = new StringProperty(
            new SinglePropertyStaticMetadata(
                this,
                "characteristicValueFK2",
                "F1_MKTMSG_OUT_LOG             ",
                "CHAR_VAL_FK2                  ",
                false,
                50,
                0
            )
    );

    /**
     * This StringProperty refers to the database field CHAR_VAL_FK5.
     */
    public final StringProperty characteristicValueFK5 = new StringProperty(
            new SinglePropertyStaticMetadata(
                this,
                "characteristicValueFK5",
                "F1_MKTMSG_OUT_LOG             ",
                "CHAR_VAL_FK5                  ",
                false,
                50,
                0
            )
    );

    /**
     * This StringProperty refers to the database field CHAR_VAL.
     */
    public final StringProperty characteristicValue = new StringProperty(
            new SinglePropertyStaticMetadata(
                this,
                "characteristicValue",
                "F1_MKTMSG_OUT_LOG             ",
                "CHAR_VAL                      ",
                false,
                16,
                0
            )
    );

    /**
     * This StringProperty refers to the database field ADHOC_CHAR_VAL.
     */
    public final StringProperty adhocCharacteristicValue = new StringProperty(
            new SinglePropertyStaticMetadata(
                this,
                "adhocCharacteristicValue",
                "F1_MKTMSG_OUT_LOG             ",
                "ADHOC_CHAR_VAL                ",
                false,
                254,
                0
            )
    );

    /**
     * This LookupProperty refers to the database field LOG_ENTRY_TYPE_FLG.
     */
    public final LookupProperty<LogEntryTypeLookup> logEntryType = new LookupProperty<LogEntryTypeLookup>(
            new SinglePropertyStaticMetadata(
                this,
                "logEntryType",
                "F1_MKTMSG_OUT_LOG             ",
                "LOG_ENTRY_TYPE_FLG            ",
                false,
                4,
                0
            )
    );

    /**
     * This StringProperty refers to the database field CHAR_VAL_FK3.
     */
    public final StringProperty characteristicValueFK3 = new StringProperty(
            new SinglePropertyStaticMetadata(
                this,
                "characteristicValueFK3",
                "F1_MKTMSG_OUT_LOG             ",
                "CHAR_VAL_FK3                  ",
                false,
                50,
                0
            )
    );

    /**
     * This StringProperty refers to the database field CHAR_VAL_FK4.
     */
    public final StringProperty characteristicValueFk4 = new StringProperty(
            new SinglePropertyStaticMetadata(
                this,
                "characteristicValueFk4",
                "F1_MKTMSG_OUT_LOG             ",
                "CHAR_VAL_FK4                  ",
                false,
                50,
                0
            )
    );

    /**
     * This DateTimeProperty refers to the database field LOG_DTTM.
     */
    public final DateTimeProperty logDateTime = new DateTimeProperty(
            new SinglePropertyStaticMetadata(
                this,
                "logDateTime",
                "F1_MKTMSG_OUT_LOG             ",
                "LOG_DTTM                      ",
                false,
                26,
                0
            )
    );

    /**
     * This 'many-to-one' property refers to the referenced User entity.
     */
    public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(
            this,
            "userId",
            "F1_MKTMSG_OUT_LOG             ",
            "F1T788R04   ",
            "F1  ",
            false,
            false
    );

    /**
     * This optional 'many-to-one' property refers to the referenced Message entity.
     */
    public final Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(
            this,
            "messageId",
            "F1_MKTMSG_OUT_LOG             ",
            "F1T788R02   ",
            "F1  ",
            false,
            true
    );

    /**
     * This optional 'many-to-one' property refers to the referenced CharacteristicType entity.
     */
    public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(
            this,
            "characteristicTypeId",
            "F1_MKTMSG_OUT_LOG             ",
            "F1T788R03   ",
            "F1  ",
            false,
            true
    );

    /**
     * This one-to-many property refers to this entities children.
     */
    public static class Parameters extends ChildCollectionProperty {

        /**
         * Package-private, so only code in this package creates the collection property, as the
         * parameters field below does.
         */
        Parameters(PropertyHolder holder, String propertyName, String tableName) {
            super(holder, propertyName, tableName);
        }

        /**
         * Returns the property metadata of the OutboundMarketMessageLogParameter children.
         */
        public OutboundMarketMessageLogParameter.EntityProperties childProperties() {
            // This is always the child entity's static holder, so the parameters collection of
            // every log shares one child metadata object.
            return OutboundMarketMessageLogParameter.properties;
        }

        @Override
        public PropertyHolder getAbstractChildProperties() {
            // Exposes the typed child metadata through the untyped framework method.
            return this.childProperties();
        }
    }

    /**
     * This one-to-many property refers to this entities children.
     */
    public final Parameters parameters = new Parameters(
            this,
            "parameters",
            "F1_MKTMSG_OUT_LOG_PARM        "
    );

    /**
     * This IdProperty holds the primary key.
     */
    public final IdProperty<OutboundMarketMessageLog> id = new IdProperty(
            this,
            "F1_MKTMSG_OUT_LOG             ",
            "F1T788P0    ",
            "F1  "
    );

    /**
     * This IntegerProperty refers to the database field SEQNO.
     */
    public final IntegerProperty sequence = new IntegerProperty(
            new SinglePropertyStaticMetadata(
                this,
                "sequence",
                "F1_MKTMSG_OUT_LOG             ",
                "SEQNO                         ",
                true,
                5,
                0
            )
    );

    /**
     * This 'many-to-one' property refers to the parent OutboundMarketMessage entity.
     */
    public final OutboundMarketMessage.EntityProperties.ReferenceProperty marketMessageId = new OutboundMarketMessage.EntityProperties.ReferenceProperty(
            this,
            "marketMessageId",
            "F1_MKTMSG_OUT_LOG             ",
            "F1T788R01   ",
            "F1  ",
            true,
            false
    );

    /**
     * Creates a new holder on each call. Its properties are reached through marketMessageId, the
     * key reference to the parent message.
     */
    public final OutboundMarketMessage.EntityProperties lookOnParentMarketMessage() {
        return new OutboundMarketMessage.EntityProperties(marketMessageId);
    }
    /**
     * This VersionProperty holds the entity version.
     */
    public final VersionProperty version = new VersionProperty(
            this,
            "F1_MKTMSG_OUT_LOG             "
    );

    /**
     * userId passes false for its last flag, while messageId and characteristicTypeId, documented
     * as optional, pass true.
     */
    public final User.EntityProperties lookOnUser() {
        return new User.EntityProperties(userId);
    }

    public final Message.EntityProperties lookOnMessage() {
        return new Message.EntityProperties(messageId);
    }

    public final CharacteristicType.EntityProperties lookOnCharacteristicType() {
        return new CharacteristicType.EntityProperties(characteristicTypeId);
    }

    /**
     * Java runs instance initializers in textual order, so this array must stay after every
     * property it lists; placed above them, it would hold nulls. A new property must be declared
     * above and added here before getAllProperties reports it.
     */
    private final Property[] ALL_PROPERTIES = {
        status,
        longDescription,
        characteristicValueForeignKey1,
        characteristicValueFK2,
        characteristicValueFK5,
        characteristicValue,
        adhocCharacteristicValue,
        logEntryType,
        characteristicValueFK3,
        characteristicValueFk4,
        logDateTime,
        userId,
        parameters,
        messageId,
        characteristicTypeId,
        sequence,
        marketMessageId,
        id,
        version
    };

    /**
     * Holds meta data for a reference to an OutboundMarketMessageLog.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

        /**
         * Created on first request and reused after that, so each reference property has at most
         * one old-value counterpart.
         */
        private ReferencePropertyValue oldValue;

        public ReferenceProperty(
            PropertyHolder holder,
            String propertyName,
            String tableName,
            String dbName,
            String owner,
            boolean isInPK,
            boolean isOptional
        ) {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
        }

        public ReferencePropertyValue getOldValue() {
            if (oldValue == null) {
                // Uses this property's holder, names and flags, so the old value describes the
                // same reference.
                oldValue = new ReferencePropertyValue(
                    getPropertyHolder(),
                    getPropertyName(),
                    getTableName(),
                    getDbName(),
                    getOwner(),
                    isPKForeignKeyProperty(),
                    isOptionalFKProperty()
                );
            }
            return oldValue;
        }

        public Condition wasChanged() {
            // True when the current reference differs from the old value. It goes through
            // getOldValue so the counterpart exists before the comparison.
            return this.isEqualTo(getOldValue()).not();
        }

        /**
         * This object stands for the new value; the old value is the separate object returned by
         * getOldValue.
         */
        public boolean isOldVersion() {
            return false;
        }

        public boolean isNewVersion() {
            return true;
        }
    }

    /**
     * Holds meta data for a reference value to an OutboundMarketMessageLog.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<OutboundMarketMessageLog> {

        public ReferencePropertyValue(
            PropertyHolder holder,
            String propertyName,
            String tableName,
            String dbName,
            String owner,
            boolean isInPK,
            boolean isOptional
        ) {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
        }

        /**
         * Compares two reference values, for example new against old in wasChanged.
         */
        public Condition isEqualTo(ReferencePropertyValue other) {
            return super.privateEqualTo(other);
        }

        /**
         * Compares the reference against one specific log id.
         */
        public Condition isEqualTo(OutboundMarketMessageLog_Id id) {
            return super.privateEqualTo(id);
        }

        @Override
        public String getReferencedTableName() {
            // Unlike the metadata strings, this name is unpadded. Those are blank-padded to fixed
            // widths: table and column names to 30 characters (here 17 letters plus 13 spaces),
            // key names to 12 and the owner to 4.
            return "F1_MKTMSG_OUT_LOG";
        }
    }
  }
}
