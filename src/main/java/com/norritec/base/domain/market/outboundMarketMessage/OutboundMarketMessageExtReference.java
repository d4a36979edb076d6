package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.MarketReferenceTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Child of an outbound market message. Its key is the message, the reference type and a sequence
 * number.
 */
public interface OutboundMarketMessageExtReference extends
        CompositeKeyedBusinessEntity<OutboundMarketMessageExtReference>, OwnedChildEntity<OutboundMarketMessageExtReference>, Versioned {

    /**
     * Shared root holder with no referencing property, used for queries that start at this entity.
     */
    public static final EntityProperties properties = new EntityProperties();

    /**
     * @return The id of this entity.
     */
    public OutboundMarketMessageExtReference_Id getId();

    /**
     * Returns the linked instance of outboundMarketMessage by traversing the id attribute.
     * 
     * @return The instance of outboundMarketMessage.
     */
    public OutboundMarketMessage fetchIdMarketMessage();

    /**
     * Returns the linked instance of marketReferenceType by traversing the id attribute.
     * 
     * @return The instance of marketReferenceType.
     */
    public MarketReferenceTypeLookup fetchIdMarketReferenceType();

    /**
     * Returns the linked instance of sequence by traversing the id attribute.
     * 
     * @return The instance of sequence.
     */
    public BigInteger fetchIdSequence();

    /**
     * @return The external reference value of this market message.
     */
    public String getExternalReferenceValue();

    /**
     * @return The value object for the entity instance containing its key fields and all column data.
     */
    @Override
    public OutboundMarketMessageExtReference_DTO getDTO();

    /**
     * EntityProperties is the inner class exposed to the query system.
     * 
     */
    public static class EntityProperties extends PropertyHolder<OutboundMarketMessageExtReference> {

        /**
         * Used when this entity is reached through a reference from another entity's query
         * properties.
         */
        public EntityProperties(Property<OutboundMarketMessageExtReference> referencingProperty) {
            super(referencingProperty);
        }

        private EntityProperties() {
            super(null);
        }

        @Override
        public String getEntityName() {
            return "outboundMarketMessageExtReference";
        }

        @Override
        public final Property[] getAllProperties() {
            // A copy is returned so callers cannot change the shared array.
            return ALL_PROPERTIES.clone();
        }

        /**
         * externalReferenceValue - The external reference value.
         */
        public final StringProperty externalReferenceValue = new StringProperty(new SinglePropertyStaticMetadata(this,
                "externalReferenceValue", "F1_MKTMSG_OUT_EXT_REF         ", "EXT_REF_VAL                   ", false, 36,
                0));

        /**
         * id - This is the unique ID of the entity.
         */
        public final IdProperty<OutboundMarketMessageExtReference> id = new IdProperty(this,
                "F1_MKTMSG_OUT_EXT_REF         ", "F1T785P0    ", "F1  ");

        /**
         * marketReferenceType - The market reference type (MKT_REF_TYPE_FLG), part of the primary key.
         */
        public final LookupProperty<MarketReferenceTypeLookup> marketReferenceType = new LookupProperty(new SinglePropertyStaticMetadata(
                this, "marketReferenceType", "F1_MKTMSG_OUT_EXT_REF         ", "MKT_REF_TYPE_FLG              ", true, 4,
                0));

        /**
         * sequence - The sequence number, part of the primary key.
         */
        public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
                "F1_MKTMSG_OUT_EXT_REF         ", "SEQNO                         ", true, 5, 0));

        /**
         * marketMessageId - The ID of the owning outbound market message.
         */
        public final OutboundMarketMessage.EntityProperties.ReferenceProperty marketMessageId = new OutboundMarketMessage.EntityProperties.ReferenceProperty(
                this, "marketMessageId", "F1_MKTMSG_OUT_EXT_REF         ", "F1T785R01   ", "F1  ", true, false);

        /**
         * Version column for this table, matching the Versioned contract.
         */
        public final VersionProperty version = new VersionProperty(this, "F1_MKTMSG_OUT_EXT_REF         ");

        /**
         * Builds the parent's property holder through marketMessageId, so a query can move on to
         * the owning message.
         */
        public final OutboundMarketMessage.EntityProperties lookOnParentMarketMessage() {
            return new OutboundMarketMessage.EntityProperties(marketMessageId);
        }

        /**
         * Field initializers run in source order, so this array must stay below every property it
         * lists, or it would hold nulls.
         */
        private final Property[] ALL_PROPERTIES = {externalReferenceValue, marketReferenceType, sequence, marketMessageId, id,
                version};

        /**
         * The ReferencePropertyValue class represents a many-to-one reference to an outbound market message
         * external reference in the entity-query rule-set.
         */
        public static class ReferencePropertyValue extends
                ManyToOnePropertyValue<OutboundMarketMessageExtReference> {

            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(ReferencePropertyValue other) {
                return privateEqualTo(other);
            }

            public Condition isEqualTo(OutboundMarketMessageExtReference_Id id) {
                return privateEqualTo(id);
            }

            @Override
            public String getReferencedTableName() {
                // Same table name as in the metadata above, without the padding.
                return "F1_MKTMSG_OUT_EXT_REF";
            }

        }

        /**
         * The ReferenceProperty class is the new-version reference property, which also gives access to its old
         * value.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {

            // Old value, created lazily by getOldValue()
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public ReferencePropertyValue getOldValue() {
                // The old value is built once and reused, so repeated calls return the same
                // instance.
                if (this.oldValue == null) {
                    this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this
                            .getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this
                            .isOptionalFKProperty());
                }
                return oldValue;
            }

            public Condition wasChanged() {
                // True when the new value differs from the old one.
                return this.isEqualTo(getOldValue()).not();
            }

            @Override
            public boolean isOldVersion() {
                // This property always stands for the new version; getOldValue supplies the old
                // one.
                return false;
            }

            @Override
            public boolean isNewVersion() {
                return true;
            }
        }
    }
}
