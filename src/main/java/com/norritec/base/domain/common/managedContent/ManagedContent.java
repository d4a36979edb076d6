/*
 * Declares the managed content entity's read API and a static metadata holder that describes each
 * persisted property with its table and column. Getters expose the type lookup, the customization
 * owner, the content data and the language-row texts. The shared properties instance lists all
 * seven property descriptors for change handling and queries. Nested reference property classes
 * let other code describe a many-to-one link to this entity and build conditions that compare it
 * with an old value or an id.
 */
package com.norritec.base.domain.common.managedContent;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ManagedContentTypeLookup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * <p>
 * Managed Content entity. It has a business key, which is a single string value.<br>
 * In this session, if you access two objects with the same business key, then they will be the same
 * Java object instance.
 * <p>
 * Schema Table: F1_MANAG_CONTENT <br>
 * Wrapper Class: com.norritec.base.domain.common.managedContent.ManagedContent<br>
 * Schema Table: F1_MANAG_CONTENT_L <br>
 * Wrapper Class: com.norritec.base.domain.common.managedContent.ManagedContent_Language<br>
 */
public interface ManagedContent extends SimpleKeyedBusinessEntity<ManagedContent>,
        SessionManagedEntity, LocaleDependentBusinessEntity<ManagedContent>, SystemData, Versioned {
    /**
     * Interface fields are implicitly public static final, so this one holder, built with the
     * private no-argument constructor, is shared by every user of ManagedContent.properties,
     * including the search that binds its languageDescription property.
     */
    EntityProperties properties = new EntityProperties();

    /**
     * The ID of the instance of this entity.
     * <p>
     * PK Column
     */
    public ManagedContent_Id getId();

    /**
     * <p>
     * Managed Content Type<br>
     * Max Length 4
     */
    public ManagedContentTypeLookup getManagedContentType();

    /**
     * <p>
     * Customization Owner<br>
     * Max Length 4
     */
    @Override
    public CustomizationOwnerLookup getCustomizationOwner();

    /**
     * <p>
     * Managed Content Data
     */
    public String getManageContentData();

    /**
     * Retrieve a data transfer object that represents the current state of this entity.
     */
    @Override
    public ManagedContent_DTO getDTO();

    /**
     * <p>
     * Language-specific entity of this managed content.
     */
    public ManagedContent_Language fetchLanguageEntity();

    /**
     * <p>
     * Description<br>
     * Max Length 60
     */
    public String fetchLanguageDescription();

    /**
     * <p>
     * Long description with a maximum of 4000 characters length
     */
    public String fetchLanguageLongDescription();

    /**
     * Holds one descriptor per property, and each descriptor gets this holder in its metadata. The
     * public constructor forwards a referencing property to PropertyHolder, while the shared root
     * instance passes null.
     */
    static class EntityProperties extends PropertyHolder<ManagedContent> {
        public EntityProperties(Property<ManagedContent> referencingProperty) {
            super(referencingProperty);
        }

        private EntityProperties() {
            super(null);
        }

        @Override
        public String getEntityName() {
            return "managedContent";
        }

        @Override
        public final Property[] getAllProperties() {
            // Returns a copy, so callers can change the returned array without altering the
            // holder's own list; the descriptors inside are the same shared objects.
            return ALL_PROPERTIES.clone();
        }

        /**
         * Metadata arguments are this holder, the property name, then table and column names
         * passed padded with trailing spaces, then a flag and numbers. The first number matches
         * the documented max lengths: 4 here, and 60 and 4000 for the descriptions.
         */
        public final LookupProperty<ManagedContentTypeLookup> managedContentType = new LookupProperty<ManagedContentTypeLookup>(
                new SinglePropertyStaticMetadata(this, "managedContentType",
                        "F1_MANAG_CONTENT              ",
                        "MANAG_CONTENT_TYPE_FLG        ", false, 4, 0));
        public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
                new SinglePropertyStaticMetadata(this, "customizationOwner",
                        "F1_MANAG_CONTENT              ", "OWNER_FLG                     ",
                        false, 4, 0));
        public final StringProperty manageContentData = new StringProperty(
                new SinglePropertyStaticMetadata(this, "manageContentData",
                        "F1_MANAG_CONTENT              ", "MANAG_CONTENT_DATA            ",
                        false, 1073741824, 0));
        /**
         * Only the two description properties point at F1_MANAG_CONTENT_L and pass the extra
         * trailing true, which sets the language-row columns apart from the F1_MANAG_CONTENT
         * columns above.
         */
        public final StringProperty languageDescription = new StringProperty(
                new SinglePropertyStaticMetadata(this, "languageDescription",
                        "F1_MANAG_CONTENT_L            ", "DESCR                         ",
                        false, 60, 0, true));
        public final StringProperty languageLongDescription = new StringProperty(
                new SinglePropertyStaticMetadata(this, "languageLongDescription",
                        "F1_MANAG_CONTENT_L            ", "DESCRLONG                     ",
                        false, 4000, 0, true));
        /**
         * The id and version descriptors take the main table name directly instead of a
         * SinglePropertyStaticMetadata; the remaining id arguments are passed as they stand.
         */
        public final IdProperty<ManagedContent> id = new IdProperty<ManagedContent>(this,
                "F1_MANAG_CONTENT              ", "F1_CFC404P0 ", "F1  ");
        public final VersionProperty version = new VersionProperty(this,
                "F1_MANAG_CONTENT              ");

        /**
         * Must stay declared after the seven property fields, because instance initializers run in
         * source order and moving this array above them would fill it with nulls. This order is
         * the order getAllProperties returns.
         */
        private final Property[] ALL_PROPERTIES = { managedContentType, customizationOwner,
                manageContentData, languageDescription, languageLongDescription, id, version };

        /**
         * Reference descriptor for the current state of a link to a ManagedContent. It reports
         * itself as the new version and can produce a lazily built companion that holds the old
         * value.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(final PropertyHolder propertyHolder,
                    final String propertyName, final String currentTableName,
                    final String currentTableFKName, final String refTableSchemaAlias,
                    final boolean isPKForeignKeyProperty, final boolean isOptionalFKProperty) {
                super(propertyHolder, propertyName, currentTableName, currentTableFKName,
                        refTableSchemaAlias, isPKForeignKeyProperty, isOptionalFKProperty);
            }

            /**
             * Builds the old-value companion on the first call from this descriptor's holder,
             * name, table, column, owner and key flags. Later calls return the same instance, so
             * repeated wasChanged calls compare against one object.
             */
            public ReferencePropertyValue getOldValue() {
                if (this.oldValue == null) {
                    this.oldValue = new ReferencePropertyValue(getPropertyHolder(),
                            getPropertyName(), getTableName(), getDbName(), getOwner(),
                            isPKForeignKeyProperty(), isOptionalFKProperty());
                }

                return this.oldValue;
            }

            /**
             * Produces a condition that is true when the current reference differs from the old
             * value, built as the negation of isEqualTo(oldValue).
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
         * Many-to-one descriptor for a reference to this entity. Equality conditions accept either
         * another reference value or a ManagedContent_Id, and both overloads delegate to
         * privateEqualTo.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<ManagedContent> {

            public ReferencePropertyValue(final PropertyHolder propertyHolder,
                    final String propertyName, final String currentTableName,
                    final String currentTableFKName, final String refTableSchemaAlias,
                    final boolean isPKForeignKeyProperty, final boolean isOptionalFKProperty) {
                super(propertyHolder, propertyName, currentTableName, currentTableFKName,
                        refTableSchemaAlias, isPKForeignKeyProperty, isOptionalFKProperty);
            }

            public Condition isEqualTo(final ReferencePropertyValue otherPropertyValue) {
                return privateEqualTo(otherPropertyValue);
            }

            public Condition isEqualTo(final ManagedContent_Id id) {
                return privateEqualTo(id);
            }

            @Override
            public String getReferencedTableName() {
                // Returned without the trailing padding used in the table names of the metadata
                // strings.
                return "F1_MANAG_CONTENT";
            }
        }
    }
}
