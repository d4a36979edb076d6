/*
 * Declares the sender context entity as an interface: a child record of an XAI sender, keyed by
 * the sender and a sequence number, which carries a context type lookup, a context value and a
 * customization owner. Its nested EntityProperties holder describes each field as a typed property
 * bound to its table and column. The interface's shared properties constant is the root holder and
 * has no referencing property. The reference property classes at the end let other code build
 * conditions that compare a sender context reference with another reference or an id, or that test
 * whether the reference changed from its old value.
 */
package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.SenderContextTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Business entity interface for Sender Context.
 * 
 */
public interface SenderContext extends CompositeKeyedBusinessEntity<SenderContext>, OwnedChildEntity<SenderContext>,
        SystemData, Versioned
{
    /**
     * Interface fields are implicitly public static final, so this single holder is shared by all
     * users; it is built through the private constructor and therefore has a null referencing
     * property.
     */
    EntityProperties properties = new EntityProperties();

    /**
     * Returns the composite key made of the parent sender and the sequence that the two fetch
     * methods below expose.
     */
    SenderContext_Id getId();

    /**
     * This property is part of the unique key.
     * 
     */
    XaiSender fetchIdXaiSender();

    /**
     * This property is part of the unique key.
     * 
     */
    BigInteger fetchIdSequence();

    SenderContextTypeLookup getSenderContextType();

    /**
     * The context value.
     * 
     */
    String getContextValue();

    /**
     * A field holding the customization owner.
     */
    @Override
    CustomizationOwnerLookup getCustomizationOwner();

    @Override
    SenderContext_DTO getDTO();

    class EntityProperties extends PropertyHolder<SenderContext> {

        /**
         * Creates a holder relative to a referencing property, the form used when properties are
         * reached through another entity's reference rather than from the root.
         */
        public EntityProperties(Property<SenderContext> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Reserved for the shared root instance; passing null marks a holder that is not reached
         * through any reference.
         */
        private EntityProperties() {
            super(null);
        }

        @Override
        public String getEntityName() {
            return "senderContext";
        }

        @Override
        public final Property[] getAllProperties() {
            // Returns a copy of the array, so callers can reorder or overwrite entries without
            // changing the list this holder keeps.
            return ALL_PROPERTIES.clone();
        }

        /**
         * Each property passes this holder together with its table and column names, which ties
         * the property to this entity's metadata.
         */
        public final LookupProperty<SenderContextTypeLookup> senderContextType =
                new LookupProperty<SenderContextTypeLookup>(new SinglePropertyStaticMetadata(this, "senderContextType",
                        "CI_XAI_SNDR_CTX               ",  // tableName
                        "SENDER_CTXT_FLG               ",  // dbName
                        false, 4, 0));

        public final StringProperty contextValue = new StringProperty(new SinglePropertyStaticMetadata(this,
                "contextValue", "CI_XAI_SNDR_CTX               ",  // tableName
                "F1_CTXT_VAL_LONG              ",  // dbName
                false, 4000, 0));
        public final LookupProperty<CustomizationOwnerLookup> customizationOwner =
                new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner",
                        "CI_XAI_SNDR_CTX               ",  // tableName
                        "OWNER_FLG                     ",  // dbName
                        false, 4, 0));

        /**
         * (IdProperty) This property holds the ID.
         */
        public final IdProperty<SenderContext> id = new IdProperty<SenderContext>(this,
                "CI_XAI_SNDR_CTX               ",  // tableName
                "CI_CXC995P0 ",  // constraintName
                "F1  ");
        /**
         * (Integer) This property is part of the unique key.
         * 
         */
        public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
                "CI_XAI_SNDR_CTX               ",  // tableName
                "SEQNO                         ",  // dbName
                true, 5, 0));

        /**
         * This property is part of the unique key.
         * 
         */
        public final XaiSender.EntityProperties.ReferenceProperty xaiSenderId =
                new XaiSender.EntityProperties.ReferenceProperty(this, "xaiSenderId",
                "CI_XAI_SNDR_CTX               ",  // tableName
                "CI_C0049537 ",  // constraintName
                "F1  ",  // owner
                true, false); // identifying, optional

        /**
         * Walk up the parent association.
         * 
         */
        public final XaiSender.EntityProperties lookOnParentXaiSender() {
            // Each call builds a new XaiSender holder whose referencing property is xaiSenderId,
            // so conditions made from it are reached through this entity's sender reference.
            return new XaiSender.EntityProperties(xaiSenderId);
        }

        public final VersionProperty version =
                new VersionProperty(this, "CI_XAI_SNDR_CTX               ");  // tableName

        /**
         * Declared after every property field on purpose: instance initializers run in textual
         * order, so moving this array above any field would store null for that field.
         */
        private final Property[] ALL_PROPERTIES = { senderContextType, contextValue, customizationOwner, sequence,
                xaiSenderId, id, version };

        /**
         * Adds old and new value views to the plain reference value: this object reports itself as
         * the new version, and getOldValue supplies the old one for change checks.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {

            /**
             * Stays null until getOldValue first runs, then holds the cached copy.
             */
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
                    String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public ReferencePropertyValue getOldValue() {
                // Builds the old-value object on first use from this property's own holder, name,
                // table, column, owner and key flags, then reuses it on every later call.
                if (oldValue == null)
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
                            getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());

                return oldValue;
            }

            public Condition wasChanged() {
                // A change is the negation of equality with the old value, so wasChanged is true
                // exactly when isEqualTo(getOldValue()) is false.
                return this.isEqualTo(getOldValue()).not();
            }

            @Override
            public boolean isOldVersion() {
                // Fixed answers: this object always stands for the new version, and the value from
                // getOldValue stands for the old one.
                return false;
            }

            @Override
            public boolean isNewVersion() {
                return true;
            }

        }

        /**
         * Plain reference value used for the old side and as the base of ReferenceProperty;
         * equality against another reference or an id both go through the inherited
         * privateEqualTo.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<SenderContext> {

            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
                    String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(ReferencePropertyValue other) {
                return privateEqualTo(other);
            }

            /**
             * Overload for comparing directly with a key value rather than with another reference
             * property.
             */
            public Condition isEqualTo(SenderContext_Id id) {
                return privateEqualTo(id);
            }

            @Override
            public String getReferencedTableName() {
                // Returns the bare table name, without the trailing blanks carried by the metadata
                // strings above.
                return "CI_XAI_SNDR_CTX";
            }
        }

    }

}
