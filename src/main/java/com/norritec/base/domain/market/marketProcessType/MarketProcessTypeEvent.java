/*
 * Declares the contract for an event that belongs to a market process type, keyed by the parent
 * type plus a sequence number, together with a metadata holder that describes each stored column.
 * Change-handling code uses the shared `properties` instance to build conditions and filters on
 * this entity's fields. The lookOn methods return new holders rooted at a reference property, so
 * conditions can reach into the referenced business object or parent type. The nested reference
 * classes let other entities compare a reference to this entity. ReferenceProperty stands for the
 * new value and lazily creates an old-value twin, so wasChanged can compare the two.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface MarketProcessTypeEvent extends CompositeKeyedBusinessEntity<MarketProcessTypeEvent>, OwnedChildEntity<MarketProcessTypeEvent> {

    public MarketProcessTypeEvent_Id getId();

    public MarketProcessType fetchIdMarketProcessType();

    public BigInteger fetchIdSequence();

    public String getMarketProcessTypeBOStatus();

    public BusinessObject getMarketProcessTypeEventBO();

    public MarketProcessTypeEvent_DTO getDTO();

    /**
     * Root holder built through the private constructor with no referencing property, so its
     * properties address this entity directly rather than through another entity's reference.
     */
    public final static EntityProperties properties = new EntityProperties();

    public class EntityProperties extends PropertyHolder<MarketProcessTypeEvent> {

        /**
         * Used when navigating from another entity: every property created by this holder is then
         * reached through the given reference.
         */
        public EntityProperties(Property<MarketProcessTypeEvent> referencingProperty) {
            super(referencingProperty);
        }

        private EntityProperties() {
            super(null);
        }

        public String getEntityName() {
            return "marketProcessTypeEvent";
        }

        @Override
        public final Property[] getAllProperties() {
            // A clone is returned so that callers replacing or reordering entries cannot alter the
            // shared array.
            return ALL_PROPERTIES.clone();
        }

        /**
         * Table and column names are passed blank-padded as they stand; the property name is the
         * one used in filter text such as this.marketProcessTypeBOStatus.
         */
        public final StringProperty marketProcessTypeBOStatus = new StringProperty(new SinglePropertyStaticMetadata(this, "marketProcessTypeBOStatus", "F1_MKTPROC_TYPE_EVT           ", "MKTPROC_BO_STATUS_CD          ", false, 12, 0));

        public final BusinessObject.EntityProperties.ReferenceProperty marketProcessTypeEventBOId = new BusinessObject.EntityProperties.ReferenceProperty(this, "marketProcessTypeEventBOId", "F1_MKTPROC_TYPE_EVT           ", "F1C763R02   ", "F1  ", false, false);

        public final IdProperty<MarketProcessTypeEvent> id = new IdProperty<MarketProcessTypeEvent>(this, "F1_MKTPROC_TYPE_EVT           ", "F1C763P0    ", "F1  ");

        public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_MKTPROC_TYPE_EVT           ", "SEQNO                         ", true, 5, 0));

        public final MarketProcessType.EntityProperties.ReferenceProperty marketProcessTypeId = new MarketProcessType.EntityProperties.ReferenceProperty(this, "marketProcessTypeId", "F1_MKTPROC_TYPE_EVT           ", "F1C763R01   ", "F1  ", true, false);

        /**
         * Each call builds a fresh holder rooted at marketProcessTypeEventBOId, so conditions on
         * its properties are evaluated against the referenced business object.
         */
        public final BusinessObject.EntityProperties lookOnMarketProcessTypeEventBO () {
            return new BusinessObject.EntityProperties(marketProcessTypeEventBOId);
        }

        /**
         * Same pattern as lookOnMarketProcessTypeEventBO, but rooted at the parent-type reference.
         */
        public final MarketProcessType.EntityProperties lookOnParentMarketProcessType () {
            return new MarketProcessType.EntityProperties(marketProcessTypeId);
        }

        /**
         * Must stay below the property fields: instance initializers run in textual order, so
         * declaring it earlier would fill the array with nulls.
         */
        private final Property[] ALL_PROPERTIES = {marketProcessTypeBOStatus,marketProcessTypeEventBOId,sequence,marketProcessTypeId,id};

        /**
         * Represents the current value of a reference to this entity (new version true, old
         * version false); getOldValue supplies the matching old value.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public ReferencePropertyValue getOldValue() {
                // The old-value twin is created once with the same metadata and cached, so
                // repeated wasChanged calls reuse it.
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            /**
             * True when the reference's old and new values differ, built as the negation of an
             * equality condition.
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

        /**
         * Comparisons against another reference value or against a concrete id both go through
         * privateEqualTo.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<MarketProcessTypeEvent> {

            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(ReferencePropertyValue other) {
                return privateEqualTo(other);
            }

            public Condition isEqualTo(MarketProcessTypeEvent_Id id) {
                return privateEqualTo(id);
            }

            @Override
            public String getReferencedTableName() {
                // Returns the table name without the blank padding used in the metadata strings
                // above.
                return "F1_MKTPROC_TYPE_EVT";
            }

        }
    }
}
