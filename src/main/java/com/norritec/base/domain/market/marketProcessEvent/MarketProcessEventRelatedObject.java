/*
 * Describes a related-object child of a market process event. Its id is made of the parent event,
 * a related-object type lookup and a sequence, and it also carries five primary-key value strings
 * and a maintenance object reference. The nested EntityProperties declares one property descriptor
 * per stored value, each bound to the holder and the same table name, and getAllProperties hands
 * out a copy of the full list. The lookOn methods build holders for referenced entities, chained
 * through a reference property. ReferenceProperty pairs each reference with a lazily built
 * old-value twin that wasChanged compares against.
 */
package com.norritec.base.domain.market.marketProcessEvent;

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
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface MarketProcessEventRelatedObject extends CompositeKeyedBusinessEntity<MarketProcessEventRelatedObject>,OwnedChildEntity<MarketProcessEventRelatedObject>,Versioned {

    /**
     * Shared root holder built with the private constructor, so it has no referencing property.
     */
    public static final EntityProperties properties = new EntityProperties();

    public abstract MarketProcessEventRelatedObject_Id getId();

    public abstract MarketProcessEvent fetchIdMarketProcessEvent();

    public abstract MarketRelatedObjectTypeLookup fetchIdMarketRelatedObjectType();

    public abstract BigInteger fetchIdSequence();

    public abstract String getPrimaryKeyValue1();

    public abstract String getPrimaryKeyValue3();

    public abstract String getPrimaryKeyValue5();

    public abstract String getPrimaryKeyValue2();

    public abstract String getPrimaryKeyValue4();

    public abstract MaintenanceObject getMaintenanceObject();

    public abstract MarketProcessEventRelatedObject_DTO getDTO();

    class EntityProperties extends PropertyHolder<MarketProcessEventRelatedObject> {

    	/**
    	 * Takes the property through which another holder reaches this entity, in the same way
    	 * lookOnMaintenanceObject below builds a referenced holder from maintenanceObjectId.
    	 */
    	public EntityProperties(Property<MarketProcessEventRelatedObject> referencingProperty) {
    		super(referencingProperty);
    	}

    	/**
    	 * Used for the static properties instance, which is not reached through any reference.
    	 */
    	private EntityProperties() {
    		super(null);
    	}

        public String getEntityName(){
            return "marketProcessEventRelatedObject";
        }

    	public final Property[] getAllProperties()
    	{
    		// Clones the array, so a caller that writes into the returned array leaves
    		// ALL_PROPERTIES unchanged.
    		return ALL_PROPERTIES.clone();
    	}

    	/**
    	 * The five key-value strings share the table name and pass false for the flag after the
    	 * column name, whereas the id parts marketRelatedObjectType and sequence pass true; table
    	 * and column names are passed space-padded and are used as they stand.
    	 */
    	public final StringProperty primaryKeyValue1 = new StringProperty(
    			new com.norritec.base.support.api.SinglePropertyStaticMetadata(
    					this, "primaryKeyValue1",
    					"F1_MKTPROC_EVT_REL_OBJ        ",
    					"PK_VALUE1                     ",
    					false, 254, 0));

    	public final StringProperty primaryKeyValue3 = new StringProperty(
    			new com.norritec.base.support.api.SinglePropertyStaticMetadata(
    					this, "primaryKeyValue3",
    					"F1_MKTPROC_EVT_REL_OBJ        ",
    					"PK_VALUE3                     ",
    					false, 254, 0));

    	public final StringProperty primaryKeyValue5 = new StringProperty(
    			new com.norritec.base.support.api.SinglePropertyStaticMetadata(
    					this, "primaryKeyValue5",
    					"F1_MKTPROC_EVT_REL_OBJ        ",
    					"PK_VALUE5                     ",
    					false, 254, 0));

    	public final StringProperty primaryKeyValue2 = new StringProperty(
    			new com.norritec.base.support.api.SinglePropertyStaticMetadata(
    					this, "primaryKeyValue2",
    					"F1_MKTPROC_EVT_REL_OBJ        ",
    					"PK_VALUE2                     ",
    					false, 254, 0));

    	public final StringProperty primaryKeyValue4 = new StringProperty(
    			new com.norritec.base.support.api.SinglePropertyStaticMetadata(
    					this, "primaryKeyValue4",
    					"F1_MKTPROC_EVT_REL_OBJ        ",
    					"PK_VALUE4                     ",
    					false, 254, 0));

        /**
         * Passes false for both trailing flags, which this file's ReferenceProperty names isInPK
         * and isOptional.
         */
        public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new MaintenanceObject.EntityProperties.ReferenceProperty(
                this,
                "maintenanceObjectId",
                "F1_MKTPROC_EVT_REL_OBJ        ",
                "F1T781R02   ",
                "F1  ",
                false,false);

    	public final IdProperty<MarketProcessEventRelatedObject> id = new IdProperty<MarketProcessEventRelatedObject>(
    			this,
    			"F1_MKTPROC_EVT_REL_OBJ        ",
    			"F1T781P0    ",
    			"F1  ");

    	public final LookupProperty<MarketRelatedObjectTypeLookup> marketRelatedObjectType = new LookupProperty<>(
    			new com.norritec.base.support.api.SinglePropertyStaticMetadata(
    					this, "marketRelatedObjectType",
    					"F1_MKTPROC_EVT_REL_OBJ        ",
    					"MKT_REL_OBJ_TYPE_FLG          ",
    					true, 4, 0));

    	public final IntegerProperty sequence = new IntegerProperty(
    			new com.norritec.base.support.api.SinglePropertyStaticMetadata(
    					this, "sequence",
    					"F1_MKTPROC_EVT_REL_OBJ        ",
    					"SEQNO                         ",
    					true, 5, 0));

        /**
         * The first trailing flag is true here, as the parent event is part of this entity's id,
         * as fetchIdMarketProcessEvent shows.
         */
        public final MarketProcessEvent.EntityProperties.ReferenceProperty marketProcessEventId = new MarketProcessEvent.EntityProperties.ReferenceProperty(
                this,
                "marketProcessEventId",
                "F1_MKTPROC_EVT_REL_OBJ        ",
                "F1T781R01   ",
                "F1  ",
                true,false);

        public final VersionProperty version = new VersionProperty(
                this,
                "F1_MKTPROC_EVT_REL_OBJ        ");

        /**
         * Each call returns a new MaintenanceObject holder whose referencing property is
         * maintenanceObjectId.
         */
        public final MaintenanceObject.EntityProperties lookOnMaintenanceObject() {
            return new MaintenanceObject.EntityProperties(maintenanceObjectId);
        }

        /**
         * Same pattern for the parent event, chained through marketProcessEventId.
         */
        public final MarketProcessEvent.EntityProperties lookOnParentMarketProcessEvent() {
            return new MarketProcessEvent.EntityProperties(marketProcessEventId);
        }

        /**
         * Instance initialisers run in textual order, so this array must stay below every property
         * it lists; moved above them, it would be filled with nulls.
         */
        private final Property[] ALL_PROPERTIES = {
            primaryKeyValue1,
            primaryKeyValue3,
            primaryKeyValue5,
            primaryKeyValue2,
            primaryKeyValue4,
            maintenanceObjectId,
            marketRelatedObjectType,
            sequence,
            marketProcessEventId,
            id,
            version,
         };

         /**
          * The current-value side of a reference to this entity: it reports itself as the new
          * version, and its old value comes from getOldValue.
          */
         public static class ReferenceProperty extends ReferencePropertyValue {
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(
                    PropertyHolder holder,
                    String propertyName,
                    String tableName,
                    String dbName,
                    String owner,
                    boolean isInPK,
                    boolean isOptional)
            {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public ReferencePropertyValue getOldValue()
            {
                // The old-value twin is built on the first call with the same metadata and then
                // cached, so later calls share one instance.
                if (oldValue == null)
                {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(),
                            getPropertyName(),
                            getTableName(),
                            getDbName(),
                            getOwner(),
                            isPKForeignKeyProperty(),
                            isOptionalFKProperty());
                }
                return oldValue;
            }

            public Condition wasChanged()
            {
                // A change is the negation of equality with the cached old value.
                return this.isEqualTo(getOldValue()).not();
            }

            public boolean isOldVersion()
            {
                return false;
            }

            public boolean isNewVersion()
            {
                return true;
            }
        }

        /**
         * Adds typed equality conditions that accept either another reference value or an id of
         * this entity.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<MarketProcessEventRelatedObject> {

            public ReferencePropertyValue(
                    PropertyHolder holder,
                    String propertyName,
                    String tableName,
                    String dbName,
                    String owner,
                    boolean isInPK,
                    boolean isOptional)
            {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(ReferencePropertyValue other) {
                return privateEqualTo(other);
            }

            public Condition isEqualTo(MarketProcessEventRelatedObject_Id id) {
                return privateEqualTo(id);
            }

            public String getReferencedTableName()
            {
                // Unlike the metadata strings above, this table name carries no trailing spaces.
                return "F1_MKTPROC_EVT_REL_OBJ";
            }

      }
    }
}
