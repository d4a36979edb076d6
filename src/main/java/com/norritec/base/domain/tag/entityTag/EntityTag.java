/*
 * Declares the read interface of a tag entity, along with a metadata holder, EntityProperties,
 * that records each of its 11 properties with its property name and the database names it is
 * stored under. The shared static properties instance is the root holder. lookOnBusinessObject and
 * lookOnMaintenanceObject build nested holders anchored on a reference property, and so does
 * lookOnParentTag in EntityTagCharacteristic. ReferenceProperty and ReferencePropertyValue let
 * other entities point at a tag. They produce Conditions that compare a reference with another
 * reference value, with an EntityTag_Id, or with the reference's own old value. The
 * characteristics child collection takes its child metadata from
 * EntityTagCharacteristic.properties.
 */
package com.norritec.base.domain.tag.entityTag;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.TagClassLookup;
import com.norritec.base.api.lookup.TagStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

/**
 * Read-only view of a tag: apart from the metadata holder it declares only get and fetch methods,
 * with no setters.
 */
public interface EntityTag extends SimpleKeyedBusinessEntity<EntityTag>, SessionManagedEntity, LocaleDependentBusinessEntity<EntityTag>,
        SystemData, Versioned {

    /**
     * Property holder for metadata for EntityTag
     */
    public final static EntityProperties properties = new EntityProperties();

    public EntityTag_Id getId();

    /**
     * Returns the tagClass.
     */
    public TagClassLookup getTagClass();

    /**
     * Returns the tagStatus.
     */
    public TagStatusLookup getTagStatus();

    /**
     * Returns the businessObjectDataArea.
     */
    public String getBusinessObjectDataArea();

    /**
     * Returns the customizationOwner.
     */
    @Override
    public CustomizationOwnerLookup getCustomizationOwner();

    /**
     * Returns the businessObjectId.
     */
    public BusinessObject getBusinessObject();

    /**
     * Returns the maintenanceObjectId.
     */
    public MaintenanceObject_Id getMaintenanceObjectId();

    public MaintenanceObject fetchMaintenanceObject();

    /**
     * Returns the characteristics.
     */
    public EntityTagCharacteristics getCharacteristics();

    /**
     * Gets the sorted characteristics of a given type.
     */
    public List getSortedCharacteristicsOfType(CharacteristicType discriminator);

    @Override
    public EntityTag_DTO getDTO();

    /**
     * Returns the related EntityTag_Language entity
     */
    public EntityTag_Language fetchLanguageEntity();

    /**
     * Returns the languageDescription.
     */
    public String fetchLanguageDescription();

    /**
     * Returns the languageLongDescription.
     */
    public String fetchLanguageLongDescription();

    /**
     * This class contains metadata for all 11 properties of EntityTag.
     */
    public static class EntityProperties extends PropertyHolder<EntityTag> {

        /**
         * Constructor for nested property holders.  This constructor is used to support isEqualTo and related operations
         * on embedded and reference properties.
         */
        public EntityProperties(Property<EntityTag> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Constructor for the shared static instance.
         */
        private EntityProperties() {
            // A null referencing property marks this as the root holder for EntityTag itself,
            // rather than one reached through another entity's reference property.
            super(null);
        }

        @Override
        public String getEntityName() {
            return "entityTag";
        }

        @Override
        public final Property[] getAllProperties() {
            // Hands out a copy so callers cannot replace or reorder entries in the array this
            // holder keeps; the clone is shallow, so the Property objects themselves are shared.
            return ALL_PROPERTIES.clone();
        }

        /**
         * Returns the tagClass.
         */
        public final LookupProperty<TagClassLookup> tagClass = new LookupProperty(
                new SinglePropertyStaticMetadata(this, "tagClass", "F1_TAG                        ", "ENTITY_TAG_CLASS_FLG          ",
                        false, 4, 0));

        /**
         * Returns the tagStatus.
         */
        public final LookupProperty<TagStatusLookup> tagStatus = new LookupProperty(
                new SinglePropertyStaticMetadata(this, "tagStatus", "F1_TAG                        ", "TAG_STATUS_FLG                ",
                        false, 4, 0));

        /**
         * Returns the businessObjectDataArea.
         */
        public final StringProperty businessObjectDataArea = new StringProperty(
                new SinglePropertyStaticMetadata(this, "businessObjectDataArea", "F1_TAG                        ", "BO_DATA_AREA                  ",
                        false, 1073741824, 0));

        /**
         * Returns the customizationOwner.
         */
        public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty(
                new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_TAG                        ", "OWNER_FLG                     ",
                        false, 4, 0));

        /**
         * Returns the businessObjectId.
         */
        public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
                this, "businessObjectId", "F1_TAG                        ", "F1C795R01   ", "F1  ", false, false);

        /**
         * Each call builds a fresh nested BusinessObject holder anchored on businessObjectId, so
         * conditions on its properties are reached through this tag's business object reference.
         */
        public final BusinessObject.EntityProperties lookOnBusinessObject() {
            return new BusinessObject.EntityProperties(businessObjectId);
        }

        /**
         * Returns the languageDescription.
         */
        public final StringProperty languageDescription = new StringProperty(
                new SinglePropertyStaticMetadata(this, "languageDescription", "F1_TAG_L                      ", "DESCR100                      ",
                        false, 100, 0, true));

        /**
         * Returns the languageLongDescription.
         */
        public final StringProperty languageLongDescription = new StringProperty(
                new SinglePropertyStaticMetadata(this, "languageLongDescription", "F1_TAG_L                      ", "DESCRLONG                     ",
                        false, 4000, 0, true));

        /**
         * Returns the maintenanceObjectId.
         */
        public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new MaintenanceObject.EntityProperties.ReferenceProperty(
                this, "maintenanceObjectId", "F1_TAG                        ", "F1C795R02   ", "F1  ", false, true);

        /**
         * Each call builds a fresh nested MaintenanceObject holder anchored on
         * maintenanceObjectId, in the same way as lookOnBusinessObject.
         */
        public final MaintenanceObject.EntityProperties lookOnMaintenanceObject() {
            return new MaintenanceObject.EntityProperties(maintenanceObjectId);
        }

        /**
         * Returns the characteristics.
         */
        public final Characteristics characteristics = new Characteristics(this, "characteristics", "F1_TAG_CHAR                   ");

        /**
         * Returns the id.
         */
        public final IdProperty<EntityTag> id = new IdProperty(this, "F1_TAG                        ", "F1C795P0    ", "F1  ");

        /**
         * Optimistic lock version.
         */
        public final VersionProperty version = new VersionProperty(this, "F1_TAG                        ");

        /**
         * Field initializers run in source order, so this array must stay declared after every
         * property it lists; if it were moved above them, it would capture nulls. It holds all 11
         * properties, with characteristics placed ahead of maintenanceObjectId, unlike the
         * declaration order.
         */
        private final Property[] ALL_PROPERTIES = { tagClass, tagStatus, businessObjectDataArea, customizationOwner, businessObjectId,
                languageDescription, languageLongDescription, characteristics, maintenanceObjectId, id, version };

        /**
         * Reference property pointing to an EntityTag.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {

            /**
             * Companion value for the same column that stands for the old side of the reference;
             * it stays null until getOldValue is first called and is then cached.
             */
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
                    boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Creates the old-value counterpart on first use from this property's own holder,
             * names, owner and key and optional flags, then reuses it, so every wasChanged
             * condition compares against the same object.
             */
            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
                            isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            /**
             * This subclass always stands for the new value; the object returned by getOldValue is
             * a plain ReferencePropertyValue and keeps whatever version flags
             * ManyToOnePropertyValue reports.
             */
            @Override
            public boolean isOldVersion() {
                return false;
            }

            @Override
            public boolean isNewVersion() {
                return true;
            }

            /**
             * Builds the equality condition between this new value and getOldValue, then negates
             * it.
             */
            public Condition wasChanged() {
                return isEqualTo(getOldValue()).not();
            }
        }

        /**
         * Property value representing a reference to an EntityTag.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<EntityTag> {

            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
                    boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Compares this reference with another reference value, such as the old value; both
             * overloads delegate to privateEqualTo and cast its result to Condition.
             */
            public Condition isEqualTo(ReferencePropertyValue other) {
                return (Condition) privateEqualTo(other);
            }

            /**
             * Compares the reference with a fixed tag key instead of another column.
             */
            public Condition isEqualTo(EntityTag_Id value) {
                return (Condition) privateEqualTo(value);
            }

            @Override
            public String getReferencedTableName() {
                // Unpadded table name, while the metadata strings in this holder pass the same
                // name padded with spaces.
                return "F1_TAG";
            }
        }

        /**
         * Child collection property for characteristics.
         */
        public static class Characteristics extends ChildCollectionProperty {

            /**
             * Package-private, so the collection descriptor is created here by EntityProperties
             * and not by outside code.
             */
            Characteristics(PropertyHolder holder, String propertyName, String tableName) {
                super(holder, propertyName, tableName);
            }

            public EntityTagCharacteristic.EntityProperties childProperties() {
                // Returns the child entity's shared root holder, read at call time rather than
                // stored when this descriptor is constructed.
                return EntityTagCharacteristic.properties;
            }

            @Override
            public PropertyHolder getAbstractChildProperties() {
                // Bridges the untyped superclass hook to the typed childProperties, so both return
                // the same holder.
                return childProperties();
            }
        }
    }
}
