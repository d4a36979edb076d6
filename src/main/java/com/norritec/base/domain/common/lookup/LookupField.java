/*
 * Contract for a lookup-field entity: its id, custom flag, owner and object property name, its
 * child lookup values, and business methods that find the matching field, the raw values, the
 * active raw values and a value by name. The nested EntityProperties holds the static metadata of
 * each persistent property, with space-padded table and column names, and change-handling code can
 * use it to build conditions. The shared constant properties is built with the private constructor
 * and so has no referencing property. The public constructor lets another holder reach lookup
 * fields through a reference. ReferencePropertyValue and ReferenceProperty describe a many-to-one
 * key that points at this entity's table, and Lookups links to LookupValue's property holder.
 */
package com.norritec.base.domain.common.lookup;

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
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.Set;

public interface LookupField
        extends SimpleKeyedBusinessEntity<LookupField>, SessionManagedEntity, SystemData, Versioned {

    /**
     * One shared holder for all lookup fields, built with a null referencing property because it
     * is the root rather than reached through another entity.
     */
    EntityProperties properties = new EntityProperties();

    public LookupField_Id getId();

    public Bool getIsCustom();

    public CustomizationOwnerLookup getCustomizationOwner();

    public String getObjectPropertyName();

    public LookupFieldLookups getLookups();

    public LookupField_DTO getDTO();

    public Field getCorrespondingField();

    public Set<String> getRawValues();

    public Set<String> getActiveRawValues();

    public LookupValue getValueByValueName(String valueName);

    class EntityProperties extends PropertyHolder<LookupField> {
        public EntityProperties(Property<LookupField> referencingProperty) {
            super(referencingProperty);
        }

        private EntityProperties() {
            super(null);
        }

        public String getEntityName() {
            return "lookupField";
        }

        /**
         * Returns a copy of the array, so callers can reorder or overwrite entries without
         * changing the shared list.
         */
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        /**
         * Table and column names are passed space-padded exactly as given, and the metadata keeps
         * those padded strings.
         */
        public final BooleanProperty isCustom = new BooleanProperty(
                new SinglePropertyStaticMetadata(this, "isCustom", "CI_LOOKUP_FIELD               ",
                        "CUSTOM_SW                     ", false, 1, 0));
        public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<>(
                new SinglePropertyStaticMetadata(this, "customizationOwner",
                        "CI_LOOKUP_FIELD               ", "OWNER_FLG                     ", false, 4, 0));
        public final StringProperty objectPropertyName = new StringProperty(new SinglePropertyStaticMetadata(this,
                "objectPropertyName", "CI_LOOKUP_FIELD               ", "OBJ_PROPERTY_NAME             ", false, 60,
                0));
        /**
         * The child collection is tied to the table that holds lookup values.
         */
        public final Lookups lookups = new Lookups(this, "lookups", "CI_LOOKUP_VAL                 ");

        public final IdProperty<LookupField> id = new IdProperty(this, "CI_LOOKUP_FIELD               ",
                "CI_CXC352P0 ", "F1  ");
        public final VersionProperty version = new VersionProperty(this, "CI_LOOKUP_FIELD               ");

        /**
         * Instance field initializers run in the order they are written, so this array must stay
         * below the property fields; moved above them, it would be filled with nulls.
         */
        private final Property[] ALL_PROPERTIES = { this.isCustom, this.customizationOwner, this.objectPropertyName,
                this.lookups, this.id, this.version };

        /**
         * Stands for the current value of a reference to a lookup field, and lazily builds a
         * separate value object for the old side so the two can be compared.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            private LookupField_Per.EntityProperties.ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String columnName, String mbrName,
                    String dbName, boolean isPrivate, boolean isOptional) {
                super(holder, propertyName, columnName, mbrName, dbName, isPrivate, isOptional);
            }

            /**
             * Builds the old-side value once, from this property's holder, name, table name,
             * database name, owner and key flags; later calls return that same instance.
             */
            public LookupField_Per.EntityProperties.ReferencePropertyValue getOldValue() {
                if (this.oldValue == null) {
                    this.oldValue = new LookupField_Per.EntityProperties.ReferencePropertyValue(getPropertyHolder(),
                            getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
                            isOptionalFKProperty());
                }
                return this.oldValue;
            }

            /**
             * The condition holds when the current reference is not equal to the old one.
             */
            public Condition wasChanged() {
                return isEqualTo(getOldValue()).not();
            }

            /**
             * This property always reports itself as the new side of a comparison, never the old
             * one.
             */
            public boolean isOldVersion() {
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }
        }

        public static class ReferencePropertyValue
                extends ManyToOnePropertyValue<LookupField> {
            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String columnName, String mbrName,
                    String dbName, boolean isPrivate, boolean isOptional) {
                super(holder, propertyName, columnName, mbrName, dbName, isPrivate, isOptional);
            }

            /**
             * Unlike the metadata strings above, the referenced table name is given without
             * padding.
             */
            public String getReferencedTableName() {
                return "CI_LOOKUP_FIELD";
            }

            /**
             * Both isEqualTo overloads go through privateEqualTo, one comparing against another
             * foreign key and the other against a concrete lookup-field id.
             */
            public Condition isEqualTo(ReferencePropertyValue foreignKey) {
                return privateEqualTo(foreignKey);
            }

            public Condition isEqualTo(LookupField_Id referencedEntityId) {
                return privateEqualTo(referencedEntityId);
            }
        }

        public static class Lookups
                extends ChildCollectionProperty {
            Lookups(PropertyHolder holder, String name, String tableName) {
                super(holder, name, tableName);
            }

            /**
             * Returns the shared LookupValue holder, so conditions on child values use the same
             * metadata as LookupValue itself.
             */
            public LookupValue.EntityProperties childProperties() {
                return LookupValue.properties;
            }

            /**
             * Exposes the same holder under the untyped PropertyHolder type.
             */
            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }
    }
}
