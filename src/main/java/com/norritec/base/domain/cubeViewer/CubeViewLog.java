/*
 * Describes a log entry of a cube view as an interface of accessors plus a nested EntityProperties
 * holder that maps each accessor to a column of F1_CUBE_VIEW_LOG or to a reference to another
 * entity. Entries are keyed by their parent cube view and a sequence, exposed by fetchIdCubeView
 * and fetchIdSequence; the cubeViewId reference is passed as a key part. CubeView's Logs
 * collection returns this file's shared properties holder as its child properties. Characteristic
 * columns sit beside the log entry type, time, user, message and status reason. These are a
 * characteristic type reference, a value, an ad hoc value and five foreign-key values. Parameters
 * links each entry to CubeViewLogParameter rows in the same way Logs links a cube view to its
 * entries.
 */
package com.norritec.base.domain.cubeViewer;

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
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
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

public interface CubeViewLog extends CompositeKeyedBusinessEntity<CubeViewLog>,
        OwnedChildEntity<CubeViewLog>, Versioned, Characteristic {

    /**
     * The one shared root holder, built with a null referencing property.
     * CubeView.EntityProperties.Logs.childProperties returns this same instance.
     */
    static final EntityProperties properties = new EntityProperties();

    public CubeViewLog_Id getId();

    /**
     * The two parts of the composite CubeViewLog_Id: the owning cube view as an entity, and the
     * sequence as a BigInteger.
     */
    public CubeView fetchIdCubeView();

    public BigInteger fetchIdSequence();

    public String getStatus();

    public String getLongDescription();

    /**
     * The getter suffixes keep the mixed spellings ForeignKey1, FK2, FK3, Fk4 and FK5, each
     * matching the string name given to its property below.
     */
    public String getCharacteristicValueForeignKey1();

    public String getCharacteristicValueFK2();

    public String getCharacteristicValueFK5();

    public String getCharacteristicValue();

    public String getAdhocCharacteristicValue();

    public LogEntryTypeLookup getLogEntryType();

    public String getCharacteristicValueFK3();

    public String getCharacteristicValueFk4();

    public DateTime getLogDateTime();

    /**
     * Unlike CubeView, the user has no id getter here. The entity is returned directly, and the
     * userId property below passes false in the isOptional position.
     */
    public User getUser();

    public Message_Id getMessageId();

    public Message fetchMessage();

    public BusinessObjectStatusReason_Id getStatusReasonId();

    public BusinessObjectStatusReason fetchStatusReason();

    public CharacteristicType_Id getCharacteristicTypeId();

    public CharacteristicType fetchCharacteristicType();

    /**
     * Returns the child collection described by the parameters property below.
     */
    public CubeViewLogParameters getParameters();

    /**
     * Narrows the inherited return type to CubeViewLog_DTO.
     */
    @Override
    public CubeViewLog_DTO getDTO();

    public static class EntityProperties extends PropertyHolder<CubeViewLog> {

        /**
         * Builds a holder reached through a reference property, such as one bound by a lookOn
         * method. The root holder uses the private constructor instead.
         */
        public EntityProperties( Property<CubeViewLog> referencingProperty ) {

            super( referencingProperty );
        }

        /**
         * Default constructor so that EntityProperties class is protected from being instantiated outside the entity.
         */
        private EntityProperties() {

            super( null );
        }

        @Override
        public String getEntityName() {

            return "cubeViewLog";
        }

        @Override
        public final Property[] getAllProperties() {

            // Hands out a copy, so changes a caller makes to the array cannot reach the shared
            // ALL_PROPERTIES.
            return ALL_PROPERTIES.clone();
        }

        /**
         * Every column here is on the space-padded F1_CUBE_VIEW_LOG table name.
         * getReferencedTableName below returns the unpadded form.
         */
        public final StringProperty status = new StringProperty(
                new SinglePropertyStaticMetadata( this, "status", "F1_CUBE_VIEW_LOG              ",
                        "BO_STATUS_CD                  ", false, 12, 0 ) );

        public final StringProperty longDescription = new StringProperty(
                new SinglePropertyStaticMetadata( this, "longDescription", "F1_CUBE_VIEW_LOG              ",
                        "DESCRLONG                     ", false, 4000, 0 ) );

        /**
         * This property's string name is characteristicValueForeignKey1 even though its column is
         * CHAR_VAL_FK1; the other four foreign-key properties use FK or Fk suffixes.
         */
        public final StringProperty characteristicValueForeignKey1 = new StringProperty(
                new SinglePropertyStaticMetadata( this, "characteristicValueForeignKey1",
                        "F1_CUBE_VIEW_LOG              ", "CHAR_VAL_FK1                  ", false, 50, 0 ) );

        public final StringProperty characteristicValueFK2 = new StringProperty(
                new SinglePropertyStaticMetadata( this, "characteristicValueFK2", "F1_CUBE_VIEW_LOG              ",
                        "CHAR_VAL_FK2                  ", false, 50, 0 ) );

        public final StringProperty characteristicValueFK5 = new StringProperty(
                new SinglePropertyStaticMetadata( this, "characteristicValueFK5", "F1_CUBE_VIEW_LOG              ",
                        "CHAR_VAL_FK5                  ", false, 50, 0 ) );

        public final StringProperty characteristicValue = new StringProperty(
                new SinglePropertyStaticMetadata( this, "characteristicValue", "F1_CUBE_VIEW_LOG              ",
                        "CHAR_VAL                      ", false, 16, 0 ) );

        public final StringProperty adhocCharacteristicValue = new StringProperty(
                new SinglePropertyStaticMetadata( this, "adhocCharacteristicValue", "F1_CUBE_VIEW_LOG              ",
                        "ADHOC_CHAR_VAL                ", false, 254, 0 ) );

        /**
         * A lookup-typed property, so its values are LogEntryTypeLookup instances rather than
         * plain strings.
         */
        public final LookupProperty<LogEntryTypeLookup> logEntryType = new LookupProperty<LogEntryTypeLookup>(
                new SinglePropertyStaticMetadata( this, "logEntryType", "F1_CUBE_VIEW_LOG              ",
                        "LOG_ENTRY_TYPE_FLG            ", false, 4, 0 ) );

        public final StringProperty characteristicValueFK3 = new StringProperty(
                new SinglePropertyStaticMetadata( this, "characteristicValueFK3", "F1_CUBE_VIEW_LOG              ",
                        "CHAR_VAL_FK3                  ", false, 50, 0 ) );

        public final StringProperty characteristicValueFk4 = new StringProperty(
                new SinglePropertyStaticMetadata( this, "characteristicValueFk4", "F1_CUBE_VIEW_LOG              ",
                        "CHAR_VAL_FK4                  ", false, 50, 0 ) );

        public final DateTimeProperty logDateTime = new DateTimeProperty(
                new SinglePropertyStaticMetadata( this, "logDateTime", "F1_CUBE_VIEW_LOG              ",
                        "LOG_DTTM                      ", false, 26, 0 ) );

        /**
         * The value side of a many-to-one reference to a log row. It mirrors the class of the same
         * name in CubeView, but its comparisons are typed to CubeViewLog.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<CubeViewLog> {

            public ReferencePropertyValue( PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional ) {

                super( holder, propertyName, tableName, dbName, owner, isInPK, isOptional );
            }

            public Condition isEqualTo( CubeViewLog.EntityProperties.ReferencePropertyValue other ) {

                return privateEqualTo( other );
            }

            /**
             * Compares against a composite CubeViewLog_Id. Like the overload above, it delegates
             * to the inherited privateEqualTo.
             */
            public Condition isEqualTo( CubeViewLog_Id id ) {

                return privateEqualTo( id );
            }

            @Override
            public String getReferencedTableName() {

                // The bare table name, without the padding used in the metadata strings.
                return "F1_CUBE_VIEW_LOG";
            }
        }

        public static class ReferenceProperty extends ReferencePropertyValue {

            public ReferenceProperty( PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional ) {

                super( holder, propertyName, tableName, dbName, owner, isInPK, isOptional );
            }

            /**
             * Cached old-value counterpart, created on demand by getOldValue.
             */
            private ReferencePropertyValue oldValue;

            /**
             * Created on first call from this property's own holder, name, table, column, owner
             * and key flags, then reused. Later wasChanged conditions therefore compare against
             * the same object.
             */
            public ReferencePropertyValue getOldValue() {

                if ( oldValue == null ) {
                    oldValue = new ReferencePropertyValue( this.getPropertyHolder(), this.getPropertyName(),
                            this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(),
                            this.isOptionalFKProperty() );
                }

                return oldValue;
            }

            /**
             * Fixes this property as the new-version side; only the object from getOldValue stands
             * for the old value.
             */
            @Override
            public boolean isOldVersion() {

                return false;
            }

            @Override
            public boolean isNewVersion() {

                return true;
            }

            /**
             * Negates equality with the cached old value, so the condition is the opposite of
             * current-equals-old for this reference.
             */
            public Condition wasChanged() {

                return this.isEqualTo( this.getOldValue() ).not();
            }
        }

        /**
         * Passes false in the isOptional position, unlike the message, status reason and
         * characteristic type references that follow, which all pass true.
         */
        public final com.norritec.base.domain.security.user.User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(
                this, "userId", "F1_CUBE_VIEW_LOG              ", "F1T754R06   ", "F1  ", false, false );

        public final com.norritec.base.domain.common.message.Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(
                this, "messageId", "F1_CUBE_VIEW_LOG              ", "F1T754R03   ", "F1  ", false, true );

        public final com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason.EntityProperties.ReferenceProperty statusReasonId = new BusinessObjectStatusReason.EntityProperties.ReferenceProperty(
                this, "statusReasonId", "F1_CUBE_VIEW_LOG              ", "F1T754R02   ", "F1  ", false, true );

        public final com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(
                this, "characteristicTypeId", "F1_CUBE_VIEW_LOG              ", "F1T754R04   ", "F1  ", false, true );

        /**
         * A child collection whose element properties are CubeViewLogParameter's shared root
         * holder. Its package-private constructor keeps creation within this package, as with
         * CubeView's Logs.
         */
        public static class Parameters extends ChildCollectionProperty {

            Parameters( PropertyHolder holder, String propertyName, String tableName ) {

                super( holder, propertyName, tableName );
            }

            public CubeViewLogParameter.EntityProperties childProperties() {

                return CubeViewLogParameter.properties;
            }

            /**
             * Untyped form for the supertype, delegating to childProperties so both return the
             * same holder.
             */
            @Override
            public PropertyHolder getAbstractChildProperties() {

                return childProperties();
            }
        }

        /**
         * The parameter table name is space-padded like the other table names.
         */
        public final Parameters parameters = new Parameters( this, "parameters", "F1_CUBE_VIEW_LOG_PARM         " );

        /**
         * The id property for this entity's table; the composite parts are declared separately as
         * sequence and cubeViewId.
         */
        public final IdProperty<CubeViewLog> id = new IdProperty<CubeViewLog>( this, "F1_CUBE_VIEW_LOG              ",
                "F1T754P0    ", "F1  " );

        /**
         * The only metadata in this holder that passes true in the fifth position. It is read
         * through fetchIdSequence as a BigInteger, although the property itself is an
         * IntegerProperty.
         */
        public final IntegerProperty sequence = new IntegerProperty(
                new SinglePropertyStaticMetadata( this, "sequence", "F1_CUBE_VIEW_LOG              ",
                        "SEQNO                         ", true, 5, 0 ) );

        /**
         * The only reference here that passes true in the isInPK position, with false for
         * isOptional. It uses CubeView's ReferenceProperty, so its getOldValue and wasChanged
         * behave as defined there.
         */
        public final com.norritec.base.domain.cubeViewer.CubeView.EntityProperties.ReferenceProperty cubeViewId = new CubeView.EntityProperties.ReferenceProperty(
                this, "cubeViewId", "F1_CUBE_VIEW_LOG              ", "F1T754R01   ", "F1  ", true, false );

        public final VersionProperty version = new VersionProperty( this, "F1_CUBE_VIEW_LOG              " );

        public final User.EntityProperties lookOnUser() {

            return new User.EntityProperties( userId );
        }

        public final Message.EntityProperties lookOnMessage() {

            return new Message.EntityProperties( messageId );
        }

        public final BusinessObjectStatusReason.EntityProperties lookOnStatusReason() {

            return new BusinessObjectStatusReason.EntityProperties( statusReasonId );
        }

        public final CharacteristicType.EntityProperties lookOnCharacteristicType() {

            return new CharacteristicType.EntityProperties( characteristicTypeId );
        }

        /**
         * Uses CubeView's public constructor with cubeViewId, so the returned holder describes the
         * parent cube view reached through this entry's key. A new holder is created on each call.
         */
        public final CubeView.EntityProperties lookOnParentCubeView() {

            return new CubeView.EntityProperties( cubeViewId );
        }

        /**
         * Placed after all 20 property fields because instance initializers run top to bottom; an
         * earlier position would leave null entries. getAllProperties returns entries in this
         * order, which differs from declaration order for parameters and sequence.
         */
        private final Property[] ALL_PROPERTIES = new Property[] { status, longDescription,
                characteristicValueForeignKey1, characteristicValueFK2, characteristicValueFK5, characteristicValue,
                adhocCharacteristicValue, logEntryType, characteristicValueFK3, characteristicValueFk4, logDateTime,
                userId, parameters, messageId, statusReasonId, characteristicTypeId, sequence, cubeViewId, id, version };
    }
}
