/*
 * Declares the entity linking a market process to a related market process by relationship type,
 * with a version, plus a property holder that describes its fields for change handling. The shared
 * properties constant is the root holder, and the lookOnParent methods derive holders for either
 * referenced market process, so property paths can be chained through the key's references. The
 * nested reference classes pair a current reference with a lazily built old value, so conditions
 * can test whether a reference changed.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.MarketProcessRelationshipTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * @see com.norritec.base.api.BusinessEntity
 *
 */
public interface MarketProcessRelatedProcess extends CompositeKeyedBusinessEntity<MarketProcessRelatedProcess>,OwnedChildEntity<MarketProcessRelatedProcess>, Versioned {

    /**
     * Root holder built with no referencing property, so its paths start at this entity.
     */
    EntityProperties properties = new EntityProperties();

    /**
     * Returns the composite key; the fetchId methods below read its three parts.
     */
    public MarketProcessRelatedProcess_Id getId();
    public MarketProcess fetchIdMarketProcess();
    public MarketProcess fetchIdRelatedMarketProcess();
    public MarketProcessRelationshipTypeLookup fetchIdMarketProcessRelationshipType();

    public MarketProcessRelatedProcess_DTO getDTO();
    
    
    /**
     * Constants providing compile-time access to property paths of MarketProcessRelatedProcess.
     * This class hierarchically encapsulates all possible paths, relative
     * to a MarketProcessRelatedProcess, of BusinessObject properties.
     */
    class EntityProperties extends PropertyHolder<MarketProcessRelatedProcess> {    
        /** Constructor for EntityProperties class */
        public EntityProperties(Property<MarketProcessRelatedProcess> referencingProperty) {
            // Used when this entity is reached through another entity's reference, so its paths
            // are relative to that reference.
            super(referencingProperty);
        }
        
        private EntityProperties() {
            super(null);
        }
        /**
         * @see PropertyHolder#getEntityName()
         */
        public String getEntityName() {
            // The same string is returned by the DTO's entityName and the id's getEntityName.
            return "marketProcessRelatedProcess";
        }

        /**
         * @see PropertyHolder#getAllProperties()
         */
        public final Property[] getAllProperties() {
            // A copy is returned so callers cannot reorder or overwrite the shared array.
            final Property[] theClone = ALL_PROPERTIES.clone();
            return theClone;
        }
        /**
         * A property representing an entity's id.
         * 
         */
        public final IdProperty<MarketProcessRelatedProcess> id =
            new IdProperty<>(this, "F1_MKTPROC_REL_PROC           ", "F1T774P0    ",
                                "F1  ");
                                
        /**
         * marketProcessRelationshipType property is a lookup
         */
        public final LookupProperty<MarketProcessRelationshipTypeLookup> marketProcessRelationshipType = new LookupProperty<>(
            new SinglePropertyStaticMetadata(this, "marketProcessRelationshipType", "F1_MKTPROC_REL_PROC           ", "MKTPROC_REL_TYPE_FLG          ", true, 4, 0)
        );
        /**
         * This is a reference property
         */
        public final MarketProcess.EntityProperties.ReferenceProperty marketProcessId =
            new MarketProcess.EntityProperties.ReferenceProperty(this, "marketProcessId", "F1_MKTPROC_REL_PROC           ", "F1T774R01   ",
                                "F1  ",
                                true /* isInPK */, false /* isOptional */);
        /**
         * This is a reference property
         */
        public final MarketProcess.EntityProperties.ReferenceProperty relatedMarketProcessId =
            new MarketProcess.EntityProperties.ReferenceProperty(this, "relatedMarketProcessId", "F1_MKTPROC_REL_PROC           ", "F1T774R02   ",
                                "F1  ",
                                true /* isInPK */, false /* isOptional */);
        /**
         * A property representing an entity's version.
         * 
         */
        public final VersionProperty version =
            new VersionProperty(this, "F1_MKTPROC_REL_PROC           "
            );
        
        /**
         * Each call builds a new holder whose paths run through marketProcessId into the owning
         * market process.
         */
        public final MarketProcess.EntityProperties lookOnParentMarketProcess()  {
            return new MarketProcess.EntityProperties(marketProcessId);
        }
        /**
         * Works like lookOnParentMarketProcess but navigates through relatedMarketProcessId, the
         * second market process in the key.
         */
        public final MarketProcess.EntityProperties lookOnParentRelatedMarketProcess()  {
            return new MarketProcess.EntityProperties(relatedMarketProcessId);
        }        
        /**
         * Field initializers run in textual order, so this array must stay below the properties it
         * lists; placed above them it would hold nulls.
         */
        private final Property[] ALL_PROPERTIES = {
            marketProcessRelationshipType, marketProcessId, relatedMarketProcessId, id, version, 
        };

        /**
         * Subclass ReferenceProperty for this entity.
         */
        public static class ReferenceProperty extends  ReferencePropertyValue {
            /**
             * Built on first use and then reused, so every wasChanged condition compares against
             * the same old-value property.
             */
            private ReferencePropertyValue oldValue;
            
            public ReferenceProperty(PropertyHolder holder, String propertyName, 
                String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    // The old value copies this property's holder, name, table, column, owner and
                    // key and optional flags, so both sides describe the same column.
                    oldValue =
                        new ReferencePropertyValue(getPropertyHolder(),
                                                   getPropertyName(), getTableName(), getDbName(), getOwner(),
                                                   isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            /**
             * Condition that holds when the reference differs from its old value.
             */
            public Condition wasChanged() {
                // Negates the equality condition, so it holds only when the current and old
                // references differ.
                return isEqualTo(getOldValue()).not();
            }
            
            /**
             * This property always reports itself as the new-version side of a comparison, never
             * the old one.
             */
            @Override
            public boolean isOldVersion(){
                return false;
            }

            @Override
            public boolean isNewVersion(){
                return true;
            }  
        }

        /**
         * Subclass to support the ReferenceProperty descendant class for referenced objects.
         */
        public static class ReferencePropertyValue extends
            ManyToOnePropertyValue<MarketProcessRelatedProcess> {       
            public ReferencePropertyValue(PropertyHolder holder, String propertyName,
                                          String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Condition comparing this reference with another reference value.
             */
            public Condition isEqualTo(ReferencePropertyValue other) {
                // Both isEqualTo overloads delegate to the base class's privateEqualTo, one with
                // another reference value and one with a concrete id.
                return privateEqualTo(other);
            }
            /**
             * Condition comparing this reference with the given id.
             */
            public Condition isEqualTo(MarketProcessRelatedProcess_Id id) {
                return privateEqualTo(id);
            }
            /** @see
             * com.norritec.base.api.changehandling.ManyToOnePropertyValue#getReferencedTableName()
             */
            @Override
            public String getReferencedTableName() {
                return "F1_MKTPROC_REL_PROC";
            }
            
        }
    }
}
