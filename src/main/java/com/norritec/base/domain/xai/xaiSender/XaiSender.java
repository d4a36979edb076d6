/*
 * Declares the sender entity: two flags, two lookups, a customization owner, a required class
 * reference, four optional references each with an id getter and a fetch method, a child list of
 * sender contexts, a language description and its DTO. The nested EntityProperties holds one
 * metadata object per property, naming its table and column, and one shared instance is exposed
 * through the static properties field. The reference property classes build conditions that
 * compare a sender reference with another reference or a sender id, or with its old value to
 * detect a change. The lookOn methods build the referenced entity's property holder rooted at this
 * sender's reference.
 */
package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.MessageEncodingLookup;
import com.norritec.base.api.lookup.SenderInvocationTypeLookup;
import com.norritec.base.domain.xai.xaiClass.XaiClass;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection_Id;
import com.norritec.base.domain.xai.xaiJmsConnection.XaiJmsConnection;
import com.norritec.base.domain.xai.xaiJmsConnection.XaiJmsConnection_Id;
import com.norritec.base.domain.xai.xaiJmsQueue.XaiJmsQueue;
import com.norritec.base.domain.xai.xaiJmsQueue.XaiJmsQueue_Id;
import com.norritec.base.domain.xai.xaiJmsTopic.XaiJmsTopic;
import com.norritec.base.domain.xai.xaiJmsTopic.XaiJmsTopic_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Combines the keyed-entity, session, locale, system-data and version contracts;
 * getCustomizationOwner below overrides a method that comes from one of them.
 */
public interface XaiSender extends SimpleKeyedBusinessEntity<XaiSender>, SessionManagedEntity, LocaleDependentBusinessEntity<XaiSender>, SystemData, Versioned {

    /**
     * Interface fields are implicitly public static final, so this holder is built once, when the
     * interface is initialized, through the private constructor, and every caller shares it.
     */
    EntityProperties properties = new EntityProperties();

    /**
    * Gets the id for the XaiSender interface. This method returns an object of type XaiSender_Id.
    * @return the id.
    */
    public XaiSender_Id getId();

    /**
    * Is Active.
    * @return Bool
    */
    public Bool getIsActive();

    /**
    * Is Available.
    * @return Bool
    */
    public Bool getIsEnable();

    /**
    * Message Encoding.
    * @return MessageEncodingLookup
    */
    public MessageEncodingLookup getMessageEncoding();

    /**
    * Sender Invocation Type.
    * @return SenderInvocationTypeLookup
    */
    public SenderInvocationTypeLookup getSenderInvocationType();

    /**
    * Customization owner.
    * @return CustomizationOwnerLookup
    */
    @Override
    public CustomizationOwnerLookup getCustomizationOwner();

    /**
     * Unlike the four optional references below, the class reference is returned as the entity
     * itself, with no separate id getter or fetch method in this interface.
     */
    public XaiClass getXaiClass();

    /**
     * @return id of xaiJmsTopic Optional
     */
    public XaiJmsTopic_Id getXaiJmsTopicId();

    /**
     * A reference to a XaiJmsTopic of this XaiSender.
     * @see #getXaiJmsTopicId
     * @return the related entity.
     */
    public XaiJmsTopic fetchXaiJmsTopic();

    /**
     * @return id of xaiJmsQueue Optional
     */
    public XaiJmsQueue_Id getXaiJmsQueueId();

    /**
     * A reference to a XaiJmsQueue of this XaiSender.
     * @see #getXaiJmsQueueId
     * @return the related entity.
     */
    public XaiJmsQueue fetchXaiJmsQueue();

    /**
     * @return id of xaiJmsConnection Optional
     */
    public XaiJmsConnection_Id getXaiJmsConnectionId();

    /**
     * A reference to a XaiJmsConnection of this XaiSender.
     * @see #getXaiJmsConnectionId
     * @return the related entity.
     */
    public XaiJmsConnection fetchXaiJmsConnection();

    /**
     * @return id of xaiJdbcConnection Optional
     */
    public XaiJdbcConnection_Id getXaiJdbcConnectionId();

    /**
     * A reference to a XaiJdbcConnection of this XaiSender.
     * @see #getXaiJdbcConnectionId
     * @return the related entity.
     */
    public XaiJdbcConnection fetchXaiJdbcConnection();

    /**
     * SenderContext_Per.getOwningLists returns this list as the owner of each context whose id
     * names this sender.
     */
    public XaiSenderContexts getContexts();

    /**
     * @return the DTO for the entity.
     */
    @Override
    public XaiSender_DTO getDTO();

    /**
     * Gets the related child in the language class.
     * @return the related entity.
     */
    public XaiSender_Language fetchLanguageEntity();

    /**
     * @return the Description entity in the child language entity.
     */
    public String fetchLanguageDescription();

    class EntityProperties extends PropertyHolder<XaiSender> {

        /**
         * Public so a holder can be rooted at a property that refers to a sender, the way
         * lookOnXaiClass and its siblings root other entities' holders at this sender's
         * references.
         */
        public EntityProperties(final Property<XaiSender> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Private, so the shared properties instance is the only holder built here with null as
         * the referencing property.
         */
        private EntityProperties() {
            super(null);
        }

        @Override
        public String getEntityName() {
            return "xaiSender";
        }

        /**
         * Returns a copy so callers cannot replace or reorder entries of the internal array; the
         * copy is shallow, so the Property objects themselves are shared.
         */
        @Override
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        /**
         * BooleanProperty - Is Active
         */
        public final BooleanProperty isActive =
            new BooleanProperty( new SinglePropertyStaticMetadata(
                this, "isActive", "CI_XAI_SENDER                 ", "ACTIVE_SW                     ", false, 1, 0));

        /**
         * BooleanProperty - Is Available
         */
        public final BooleanProperty isEnable =
            new BooleanProperty( new SinglePropertyStaticMetadata(
                this, "isEnable", "CI_XAI_SENDER                 ", "AVAIL_SW                      ", false, 1, 0));

        /**
         * LookupProperty - Message Encoding
         */
        public final LookupProperty<MessageEncodingLookup> messageEncoding =
            new LookupProperty<MessageEncodingLookup>( new SinglePropertyStaticMetadata(
                this, "messageEncoding", "CI_XAI_SENDER                 ", "MSG_ENCODING_FLG              ", false, 4, 0));

        /**
         * LookupProperty - Sender Invocation Type
         */
        public final LookupProperty<SenderInvocationTypeLookup> senderInvocationType =
            new LookupProperty<SenderInvocationTypeLookup>( new SinglePropertyStaticMetadata(
                this, "senderInvocationType", "CI_XAI_SENDER                 ", "SENDER_INVOC_TYPE_FLG         ", false, 4, 0));

        /**
         * LookupProperty - Customization owner
         */
        public final LookupProperty<CustomizationOwnerLookup> customizationOwner =
            new LookupProperty<CustomizationOwnerLookup>( new SinglePropertyStaticMetadata(
                this, "customizationOwner", "CI_XAI_SENDER                 ", "OWNER_FLG                     ", false, 4, 0));

        /**
         * Describes the contexts child collection; its constructor is package-private, so only
         * code in this package builds one, as the initializer block below does.
         */
        public static class Contexts extends ChildCollectionProperty {
            Contexts(final PropertyHolder holder, final String propertyName, final String tableName) {
                super(holder, propertyName, tableName);
            }

            /**
             * Gives the child entity's shared holder with its specific type;
             * getAbstractChildProperties returns the same object for callers that only know
             * PropertyHolder.
             */
            public SenderContext.EntityProperties childProperties() {
                return SenderContext.properties;
            }

            @Override
            public PropertyHolder getAbstractChildProperties() {
                return this.childProperties();
            }
        }

        /**
         * A sender reference seen as a value, used to build conditions; ReferenceProperty also
         * uses a plain instance of it for the old-value side.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<XaiSender> {

            public ReferencePropertyValue(
                    final PropertyHolder holder, 
                    final String propertyName, 
                    final String tableName,
                    final String dbName,
                    final String owner, 
                    final boolean isInPK, 
                    final boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * One overload compares with another reference value, the other with a fixed sender
             * id; both go through privateEqualTo.
             */
            public Condition isEqualTo(ReferencePropertyValue other) {
                return privateEqualTo(other);
            }

            public Condition isEqualTo(XaiSender_Id id) {
                return privateEqualTo(id);
            }

            /**
             * Written without the trailing spaces that the table names elsewhere in this file
             * carry.
             */
            @Override
            public String getReferencedTableName() {
                return "CI_XAI_SENDER";
            }
        }

        /**
         * A reference that can also be compared with its previous value.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {

            /**
             * Created on the first call to getOldValue and cached, so every later call returns the
             * same object.
             */
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(
                    final PropertyHolder holder, 
                    final String propertyName, 
                    final String tableName,
                    final String dbName,
                    final String owner, 
                    final boolean isInPK, 
                    final boolean isOptional) {

                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    // Built from this property's own holder, name, table, column, owner and flags,
                    // so the old value describes the same column and differs only in being a plain
                    // ReferencePropertyValue.
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            /**
             * Holds when the current reference differs from the old one; for example, a sender
             * whose reference moved from one id to another satisfies it, while one left unchanged
             * does not.
             */
            public Condition wasChanged() {
                return isEqualTo(getOldValue()).not();
            }

            /**
             * Marks this object as the new-version side; the old-version side is the separate
             * object from getOldValue.
             */
            @Override
            public boolean isOldVersion() {
                return false;
            }

            @Override
            public boolean isNewVersion() {
                return true;
            }

        }

        /**
         * ReferenceProperty - The Class related to the Sender.
         */
        public final XaiClass.EntityProperties.ReferenceProperty xaiClassId;

        /**
         * ReferenceProperty - The associated Topic (optional).
         */
        public final XaiJmsTopic.EntityProperties.ReferenceProperty xaiJmsTopicId;

        /**
         * ReferenceProperty - The associated Queue (optional).
         */
        public final XaiJmsQueue.EntityProperties.ReferenceProperty xaiJmsQueueId;

        /**
         * ReferenceProperty - The JMS connection (optional).
         */
        public final XaiJmsConnection.EntityProperties.ReferenceProperty xaiJmsConnectionId;

        /**
         * ReferenceProperty - The JDBC connection (optional).
         */
        public final XaiJdbcConnection.EntityProperties.ReferenceProperty xaiJdbcConnectionId;

        /**
         * StringProperty - Language Description
         */
        public final StringProperty languageDescription;

        /**
         * Each call builds a new XaiClass holder rooted at xaiClassId, so that entity's properties
         * are reached through this sender's reference; nothing is cached, so a caller needing the
         * same holder several times should keep the result.
         */
        public final XaiClass.EntityProperties lookOnXaiClass() {
            return new XaiClass.EntityProperties(xaiClassId);
        }

        /**
         * The same pattern for each of the four optional references, each rooted at the matching
         * reference field.
         */
        public final XaiJmsTopic.EntityProperties lookOnXaiJmsTopic() {
            return new XaiJmsTopic.EntityProperties(xaiJmsTopicId);
        }

        public final XaiJmsQueue.EntityProperties lookOnXaiJmsQueue() {
            return new XaiJmsQueue.EntityProperties(xaiJmsQueueId);
        }

        public final XaiJmsConnection.EntityProperties lookOnXaiJmsConnection() {
            return new XaiJmsConnection.EntityProperties(xaiJmsConnectionId);
        }

        public final XaiJdbcConnection.EntityProperties lookOnXaiJdbcConnection() {
            return new XaiJdbcConnection.EntityProperties(xaiJdbcConnectionId);
        }

        /*
         * Children collection
         */
        public final EntityProperties.Contexts contexts;

        public final IdProperty<XaiSender> id;

        public final VersionProperty version;

        {
            // Assigned here rather than at declaration; this block runs after the field
            // initializers above it and before ALL_PROPERTIES below, so the array sees every field
            // set. The last argument is false only here and true for the four references marked
            // optional below; the one before it is false for all five.
            xaiClassId =
                new XaiClass.EntityProperties.ReferenceProperty( this, "xaiClassId", "CI_XAI_SENDER                 ",
                         "CI_C0049300 ", "F1  ", false, false);
            xaiJmsTopicId =
                new XaiJmsTopic.EntityProperties.ReferenceProperty( this, "xaiJmsTopicId", "CI_XAI_SENDER                 ", "CI_C0049298 ",
                            "F1  ", false, true);
            xaiJmsQueueId =
                new XaiJmsQueue.EntityProperties.ReferenceProperty( this, "xaiJmsQueueId", "CI_XAI_SENDER                 ", "CI_C0049297 ",
                            "F1  ", false, true);
            xaiJmsConnectionId =
                new XaiJmsConnection.EntityProperties.ReferenceProperty( this, "xaiJmsConnectionId", "CI_XAI_SENDER                 ",
                        "CI_C0049296 ", "F1  ", false, true);
            xaiJdbcConnectionId =
                    new XaiJdbcConnection.EntityProperties.ReferenceProperty( this, "xaiJdbcConnectionId", "CI_XAI_SENDER                 ",
                            "CI_C0049299 ", "F1  ", false, true);
            // Described on the language table rather than the sender table, and takes one argument
            // more than the other simple properties.
            languageDescription =
                new StringProperty( new SinglePropertyStaticMetadata (
                            this, "languageDescription", "CI_XAI_SENDER_L               ", "DESCR                         ", false, 60, 0, true));

            // The child table of sender contexts; Contexts.childProperties ties it to
            // SenderContext.properties.
            contexts =
                new EntityProperties.Contexts(this, "contexts", "CI_XAI_SNDR_CTX               ");
            // Key and version are both described on the sender table itself.
            id = new IdProperty<XaiSender>(this, "CI_XAI_SENDER                 ", "CI_CXC968P0 ", "F1  ");
            version = new VersionProperty(this, "CI_XAI_SENDER                 ");
        }

        /**
         * Must stay after the initializer block: instance initializers run in textual order, so
         * moving this above the block would store null for the nine properties assigned there. It
         * lists all fourteen property fields, in an order that differs from their declarations.
         */
        private final Property[] ALL_PROPERTIES = new Property[] {
            isActive, isEnable, messageEncoding, senderInvocationType, customizationOwner, xaiClassId,
            languageDescription, contexts, xaiJmsTopicId, xaiJmsQueueId, xaiJmsConnectionId, xaiJdbcConnectionId,
            id, version };
    }
}
