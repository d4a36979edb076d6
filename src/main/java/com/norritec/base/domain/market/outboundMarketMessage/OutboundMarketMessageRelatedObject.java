/*
 * Declares the outbound market message related object entity: its composite id parts, five
 * free-text key values, a maintenance object reference and its DTO, plus the static property
 * metadata that the change-handling layer uses to build conditions. The shared properties holder
 * is a root EntityProperties. The lookOn methods create further holders chained through a
 * reference property, so a referenced entity's properties can be addressed from this one. The
 * nested ReferencePropertyValue and ReferenceProperty let other entities point at this one and
 * compare a current reference with its old value.
 */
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
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface OutboundMarketMessageRelatedObject extends CompositeKeyedBusinessEntity<OutboundMarketMessageRelatedObject>, OwnedChildEntity<OutboundMarketMessageRelatedObject>, Versioned {

    /**
     * Interface fields are implicitly static, so this single root holder is shared by every
     * caller; it is built with the private constructor, which passes no referencing property.
     */
    public final EntityProperties properties = new EntityProperties();

    /**
     * The composite id is the parent market message, the related object type and the sequence; the
     * three fetchId methods below return those parts.
     */
    public OutboundMarketMessageRelatedObject_Id getId();

    public OutboundMarketMessage fetchIdMarketMessage();

    
    public MarketRelatedObjectTypeLookup fetchIdMarketRelatedObjectType();

    public BigInteger fetchIdSequence();

    /**
     * The five key values are read in positions 1 to 5 by the change handler's validation and
     * resolved against the maintenance object's primary key.
     */
    public String getPrimaryKeyValue1();

    public String getPrimaryKeyValue3();

    public String getPrimaryKeyValue5();
    
    public String getPrimaryKeyValue2();
    
    public String getPrimaryKeyValue4();

    /**
     * The maintenance object whose primary key the five values must identify for the save
     * validation to pass.
     */
    public MaintenanceObject getMaintenanceObject();

    @Override
    public OutboundMarketMessageRelatedObject_DTO getDTO();



    public static class EntityProperties extends PropertyHolder<OutboundMarketMessageRelatedObject> {


        /**
         * Builds a holder reached through another entity's reference property, in the same way
         * lookOnMaintenanceObject does here for MaintenanceObject.
         */
        public EntityProperties(Property<OutboundMarketMessageRelatedObject> referencingProperty) {
            super(referencingProperty);
        }


        private EntityProperties() {
            super(null);
        }

        @Override
        public String getEntityName() {
            return "outboundMarketMessageRelatedObject";
        }

        @Override
        public final Property[] getAllProperties() {
            // Returns a copy of the array, so callers cannot reorder or replace entries in this
            // holder's own list.
            return ALL_PROPERTIES.clone();
        }

        /**
         * Each key value is a string column of up to 254 characters, the same limit the DTO
         * setters apply; the boolean argument is true only for marketRelatedObjectType, sequence
         * and marketMessageId, the three parts of the composite id.
         */
        public final StringProperty primaryKeyValue1 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue1", "F1_MKTMSG_OUT_REL_OBJ         ", "PK_VALUE1                     ", false, 254, 0));

        public final StringProperty primaryKeyValue3 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue3", "F1_MKTMSG_OUT_REL_OBJ         ", "PK_VALUE3                     ", false, 254, 0));

        public final StringProperty primaryKeyValue5 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue5", "F1_MKTMSG_OUT_REL_OBJ         ", "PK_VALUE5                     ", false, 254, 0));

        public final StringProperty primaryKeyValue2 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue2", "F1_MKTMSG_OUT_REL_OBJ         ", "PK_VALUE2                     ", false, 254, 0));
        
        public final StringProperty primaryKeyValue4 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue4", "F1_MKTMSG_OUT_REL_OBJ         ", "PK_VALUE4                     ", false, 254, 0));

        /**
         * Reference to the maintenance object used by lookOnMaintenanceObject; unlike the market
         * message reference, it is not part of the id.
         */
        public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new MaintenanceObject.EntityProperties.ReferenceProperty(this, "maintenanceObjectId", "F1_MKTMSG_OUT_REL_OBJ         ", "F1T790R02   ", "F1  ", false, false);

        /**
         * Property for the whole composite id; the change handler attaches its validation errors
         * to this property.
         */
        public final IdProperty<OutboundMarketMessageRelatedObject> id = new IdProperty<>(this, "F1_MKTMSG_OUT_REL_OBJ         ", "F1T790P0    ", "F1  ");

        public final LookupProperty<MarketRelatedObjectTypeLookup> marketRelatedObjectType = new LookupProperty<>(new SinglePropertyStaticMetadata(this, "marketRelatedObjectType", "F1_MKTMSG_OUT_REL_OBJ         ", "MKT_REL_OBJ_TYPE_FLG          ", true, 4, 0));

        /**
         * Holds the per-message, per-type sequence that the change handler fills in on add when
         * none is given.
         */
        public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_MKTMSG_OUT_REL_OBJ         ", "SEQNO                         ", true, 5, 0));

        public final OutboundMarketMessage.EntityProperties.ReferenceProperty marketMessageId = new OutboundMarketMessage.EntityProperties.ReferenceProperty(this, "marketMessageId", "F1_MKTMSG_OUT_REL_OBJ         ", "F1T790R01   ", "F1  ", true, false);

        public final VersionProperty version = new VersionProperty(this, "F1_MKTMSG_OUT_REL_OBJ         ");

        /**
         * Returns a new holder on each call, so conditions built from it reach MaintenanceObject's
         * properties through maintenanceObjectId.
         */
        public final MaintenanceObject.EntityProperties lookOnMaintenanceObject() {
            return new MaintenanceObject.EntityProperties(this.maintenanceObjectId);
        }

        public final OutboundMarketMessage.EntityProperties lookOnParentMarketMessage() {
            return new OutboundMarketMessage.EntityProperties(this.marketMessageId);
        }

        /**
         * Field initializers run in declaration order, so this array must stay after every
         * property it lists; placed earlier, it would capture null entries.
         */
        private final Property[] ALL_PROPERTIES = new Property[] {
            this.primaryKeyValue1,
            this.primaryKeyValue3,
            this.primaryKeyValue5,
            this.primaryKeyValue2,
            this.primaryKeyValue4,
            this.maintenanceObjectId, 
            this.marketRelatedObjectType,
            this.sequence,
            this.marketMessageId,
            this.id,
            this.version
        };

        /**
         * Typed reference to this entity from another holder; the isEqualTo overloads only accept
         * a matching reference or an id of this entity, which keeps conditions type-checked.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<OutboundMarketMessageRelatedObject> {


            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }


            public Condition isEqualTo(ReferencePropertyValue other) {
                return privateEqualTo(other);
            }


            public Condition isEqualTo(OutboundMarketMessageRelatedObject_Id id) {
                return privateEqualTo(id);
            }

            @Override
            public String getReferencedTableName() {
                // Unpadded table name, unlike the space-padded names passed in the metadata above.
                return "F1_MKTMSG_OUT_REL_OBJ";
            }
        }

        public static class ReferenceProperty extends ReferencePropertyValue {

            /**
             * Created lazily on the first getOldValue call and then reused, so repeated wasChanged
             * calls compare against the same object.
             */
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    // Copies this property's holder, name, table, column, owner and both flags, so
                    // the old value describes the same column.
                    oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
                }
                return oldValue;
            }

            public Condition wasChanged() {
                // Builds the negation of an equality condition, so it holds when the current
                // reference differs from the old one.
                return this.isEqualTo(this.getOldValue()).not();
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
