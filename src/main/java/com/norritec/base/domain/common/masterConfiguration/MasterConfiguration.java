/*
 * Declares the master configuration entity contract: getters for its id, its configuration data
 * and a DTO snapshot, plus a shared `properties` metadata holder. The holder describes the three
 * persisted properties (configuration data, id and version), and getAllProperties exposes them.
 * The nested reference types let another entity describe a foreign key to this entity. They can
 * build equality conditions against another reference or against a MasterConfiguration_Id.
 * ReferenceProperty lazily creates an old-value counterpart, so wasChanged can compare the current
 * reference with its previous value.
 */
package com.norritec.base.domain.common.masterConfiguration;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Used to hold the data of an F1 Master Configuration.
 */
public interface MasterConfiguration extends SimpleKeyedBusinessEntity<MasterConfiguration>, SessionManagedEntity, Versioned {
    /**
     * Shared instance built with the private no-argument constructor, so it has no referencing
     * property; code outside refers to the property objects through
     * MasterConfiguration.properties.
     */
    EntityProperties properties = new EntityProperties();

    public static class EntityProperties extends PropertyHolder<MasterConfiguration> {
        /**
         * Used when this holder is reached through a property of another entity, which is passed
         * on to PropertyHolder.
         */
        public EntityProperties(Property<MasterConfiguration> referencingProperty) {
            super(referencingProperty);
        }
      
        @Override
        public String getEntityName() {
            return "masterConfiguration";
        }

        @Override
        public final Property[] getAllProperties() {
            // Hands out a copy so callers cannot replace entries in the holder's own array.
            return ALL_PROPERTIES.clone();
        }
        
        private EntityProperties() {
            super(null);
        }
        public final StringProperty masterConfigData = new StringProperty(
                new SinglePropertyStaticMetadata(this, "masterConfigData", "F1_MST_CONFIG                 ",
                    "MST_CONFIG_DATA               ", false, 1073741824, 0));
        public final IdProperty<MasterConfiguration> id = new IdProperty(this,
                "F1_MST_CONFIG                 ", "F1_CFC120P0 ", "F1  ");
        public final VersionProperty version = new VersionProperty(this,
                "F1_MST_CONFIG                 ");
        /**
         * Must stay below the three property fields: Java runs field initializers in declaration
         * order, so placed earlier this array would hold nulls.
         */
        private final Property[] ALL_PROPERTIES = new Property[] { masterConfigData, id, version};

        public static class ReferencePropertyValue extends ManyToOnePropertyValue<MasterConfiguration> {
        
            public ReferencePropertyValue
                  (PropertyHolder holder, String propertyName, String tableName,
                   String dbName, String owner, boolean pkProperty,
                   boolean optionalFKProperty) {
                super(holder, propertyName, tableName, dbName, owner, pkProperty,
                      optionalFKProperty);
            }
          
            /**
             * This overload and the next both delegate to privateEqualTo; only the argument type
             * differs, either another reference or a plain id.
             */
            public Condition isEqualTo(ReferencePropertyValue otherReferenceProperty) {
                return privateEqualTo(otherReferenceProperty);
            }
          
            public Condition isEqualTo(MasterConfiguration_Id otherReferenceProperty) {
                return privateEqualTo(otherReferenceProperty);
            }

            @Override
            public String getReferencedTableName() {  
                // The referenced table name is written here without the trailing spaces used in
                // the metadata strings above.
                return "F1_MST_CONFIG";
            }
        }
        
        public static class ReferenceProperty extends ReferencePropertyValue {
            
            /**
             * Constructor
             */
            public ReferenceProperty   (PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean pkProperty, boolean optionalFKProperty) {
                super(holder, propertyName, tableName, dbName, owner, pkProperty, optionalFKProperty);
            }

            /**
             * Created on the first getOldValue call and reused after that.
             */
            private ReferencePropertyValue oldValue;

            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    // Copies this property's holder, name, table, database name, owner and key
                    // flags, so the old value describes the same column.
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }
            
            public Condition wasChanged() {
                // The condition holds when the current reference differs from the old-value
                // counterpart.
                return isEqualTo(getOldValue()).not();
            }
            
            @Override
            public boolean isOldVersion()
            {
                // This subclass stands for the new value; the counterpart from getOldValue is a
                // plain ReferencePropertyValue and does not carry these overrides.
                return false;
            }
            
            @Override
            public boolean isNewVersion()
            {
                return true;
            }
            
        }
    }
  
    /**
     * This method gets a property.
     */
    public MasterConfiguration_Id getId();
    /**
     * This method gets a property.
     */
    public String getMasterConfigData();
    /**
     * This method gets the entire DTO.
     */
    public MasterConfiguration_DTO getDTO();
}
