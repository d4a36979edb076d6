package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/*
 *  <p>This is a composite key entity, identified by an <code>OutboundMarketMessageIdentifier_Id</code>.</p>
 */
public interface OutboundMarketMessageIdentifier extends CompositeKeyedBusinessEntity<OutboundMarketMessageIdentifier>, OwnedChildEntity<OutboundMarketMessageIdentifier>, Versioned
{
    /**
     *  Method to get the id property.
     * @return The value of the property.
     */
    public OutboundMarketMessageIdentifier_Id getId();



    /**
     * Obtains the corresponding outboundMarketMessage of this type for usage during bussiness logic.
     */    
    public OutboundMarketMessage fetchIdMarketMessage();
    
    /**
     * Obtains the corresponding marketProcessIdentifierType of this type for usage during bussiness logic.
     */    
    public MarketProcessIdentifierTypeLookup fetchIdMarketProcessIdentifierType();
    
    /**
     *  Method to get the marketProcessIdentifierValue property.
     * @return The value of the property.
     */                       
    public String getMarketProcessIdentifierValue();




    /**
     * Narrows the DTO type to this entity's own DTO class.
     */
    public OutboundMarketMessageIdentifier_DTO getDTO();

    /**
     * Root metadata instance. It has no referencing property.
     */
    public static final EntityProperties properties = new EntityProperties();
    /**
     * The metadata for this entity type's properties.
     */
    public class EntityProperties extends PropertyHolder<OutboundMarketMessageIdentifier> {
        /**
         * Used when this entity is reached through another entity's reference property.
         */
        public EntityProperties(Property<OutboundMarketMessageIdentifier> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Private so that only the shared properties instance is created without a referencing
         * property.
         */
        private EntityProperties() {
        super(null);
        }

        /**
         * Returns the entity name for this entity.
         */
        @Override
        public String getEntityName() {
            return "outboundMarketMessageIdentifier";
        }

   /**
    * Returns a list of the properties owned by the entity.  This list is constructed anew on every call.
    */
    @Override
    public final Property[] getAllProperties() {
       // A clone is returned so callers cannot replace entries in the shared array. The clone is
       // shallow, so the Property objects themselves are shared.
       return ALL_PROPERTIES.clone();
    }
        /**
         *  Property definition for marketProcessIdentifierValue.
         */
        public final StringProperty marketProcessIdentifierValue = new StringProperty(new SinglePropertyStaticMetadata(this,
		    "marketProcessIdentifierValue",  "F1_MKTMSG_OUT_ID              ",
		    "MKT_ID_VALUE                  ", false, 120, 0));
        /**
         *  Property definition for id.
         */
        public final IdProperty<OutboundMarketMessageIdentifier> id = new IdProperty<OutboundMarketMessageIdentifier>(this,
		    "F1_MKTMSG_OUT_ID              ", "F1T786P0    ", "F1  ");
        /**
         * Property definition for marketProcessIdentifierType.
         */
        public final LookupProperty<MarketProcessIdentifierTypeLookup> marketProcessIdentifierType = new LookupProperty<MarketProcessIdentifierTypeLookup>(new SinglePropertyStaticMetadata(this,
		    "marketProcessIdentifierType",  "F1_MKTMSG_OUT_ID              ",
		    "MKT_ID_TYPE_FLG               ", true, 4, 0));
        /**
         *  Property definition for marketMessageId.
         */
        public final OutboundMarketMessage.EntityProperties.ReferenceProperty marketMessageId = new OutboundMarketMessage.EntityProperties.ReferenceProperty(this,
		    "marketMessageId", "F1_MKTMSG_OUT_ID              ", "F1T786R01   ", "F1  ", true, false);
        /**
         * Metadata for a reference (many-to-one) property pointing to this entity.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            /**
             * Created on first use by getOldValue and kept for the life of this property.
             */
            private ReferencePropertyValue oldValue;
            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }
            /**
             * Returns a lazily created reference value with the same metadata, standing for the old value.
             */
            public ReferencePropertyValue getOldValue() {
                // Lazy and cached, so every wasChanged condition compares against the same
                // old-value object.
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
                        isOptionalFKProperty());
                }
                return oldValue;
            }
            public Condition wasChanged() {
               // True when the current reference differs from its old value.
               return isEqualTo(getOldValue()).not();
            }
            /**
             * This property always stands for the new value. Its old counterpart is getOldValue().
             */
            public boolean isOldVersion(){
                return false;
            }
            public boolean isNewVersion(){
                return true;
            }
        }
        /**
         * The value of a reference to an OutboundMarketMessageIdentifier.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<OutboundMarketMessageIdentifier> {
            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }
            public Condition isEqualTo(ReferencePropertyValue other) {
                return privateEqualTo(other);
            }           
            public Condition isEqualTo(OutboundMarketMessageIdentifier_Id other) {
                return privateEqualTo(other);
            }           
            public String getReferencedTableName() {
                // Unpadded table name, unlike the space-padded names passed in the metadata above.
                return "F1_MKTMSG_OUT_ID";
            }
        }
        /**
         * Returns the properties of the parent market message, reached through marketMessageId.
         */
        public final OutboundMarketMessage.EntityProperties lookOnParentMarketMessage() {
             // A new holder is built on each call, linked through marketMessageId, so parent
             // properties can be used in conditions.
             return new OutboundMarketMessage.EntityProperties(marketMessageId);
         }
        /**
         * Property definition for version.
         */
        public final VersionProperty version = new VersionProperty(this, "F1_MKTMSG_OUT_ID              ");
        /**
         * Declared after the fields it lists. Instance fields initialise in text order, so moving
         * this array above them would fill it with nulls.
         */
        private final Property[] ALL_PROPERTIES =
        {marketProcessIdentifierValue, marketProcessIdentifierType, marketMessageId, id, version};
    }
}
