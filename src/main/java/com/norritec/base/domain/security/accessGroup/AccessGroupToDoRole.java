package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 *
 * This entity maps the DataAccessRole's that are attached to the base ToDo type.
 */
public interface AccessGroupToDoRole extends CompositeKeyedBusinessEntity<AccessGroupToDoRole>, OwnedChildEntity<AccessGroupToDoRole>,
        Versioned {

    /**
     * Used to access schema-based meta data about this business entity. These are guaranteed to be lightweight subclasses of MetaProperty. The important property of a meta property is that user
     * code can use them as search keys. Hence, the user specifies the key by calling methods on the meta property, and so they are all typed to match the implementation.
     *
     */
    EntityProperties     properties          = new EntityProperties();

    /**
     * Returns the composite key, made of the owning access group and the to do type.
     */
    AccessGroupToDoRole_Id getId();

    /*
     * Automatically generated code for key field accessGroupId.
     */
    AccessGroup fetchIdAccessGroup();

    /*
     * Automatically generated code for key field toDoType.
     */
    String fetchIdToDoType();

    /**
     * To do role
     */
    String getToDoRole();

    /**
     * Get the entire value object that corresponds to this Entity. This is generally done to identify which fields have been changed.
     */
    @Override
    AccessGroupToDoRole_DTO getDTO();

    /**
     * Returns property meta data used for specifying search, sort, and select keys. These are guaranteed to be lightweight subclasses of MetaProperty.
     */
    public static class EntityProperties extends PropertyHolder<AccessGroupToDoRole> {
        @Override
        public String getEntityName() {
            return "accessGroupToDoRole";
        }

        @Override
        public final Property[] getAllProperties() {
            // Returns a copy, so callers cannot reorder or replace the entries of the shared
            // array.
            return ALL_PROPERTIES.clone();
        }

        /**
         * A many-to-one reference to this entity, used to build search conditions against it. Its
         * table is always CI_ACC_GRP_ROLE.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<AccessGroupToDoRole> {
            public ReferencePropertyValue(PropertyHolder aPropertyHolder, String aPropertyName, String aTableName, String aDbName, String aOwner, boolean isInPK, boolean isOptionalFKProperty) {
                super(aPropertyHolder, aPropertyName, aTableName, aDbName, aOwner, isInPK, isOptionalFKProperty);
            }

            /**
             * Builds a condition comparing this reference with another reference to the same
             * entity.
             */
            public Condition isEqualTo(ReferencePropertyValue other) {
                return privateEqualTo(other);
            }

            /**
             * Builds a condition comparing this reference with one concrete composite key.
             */
            public Condition isEqualTo(AccessGroupToDoRole_Id id) {
                return privateEqualTo(id);
            }

            @Override
            public String getReferencedTableName() {
                return "CI_ACC_GRP_ROLE";
            }
        }

        /**
         * The current value of a reference. Its prior value is reached through getOldValue().
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            private ReferencePropertyValue oldValue = null;

            public ReferenceProperty(PropertyHolder aPropertyHolder, String aPropertyName, String aTableName, String aDbName, String aOwner, boolean isInPK, boolean isOptionalFKProperty) {
                super(aPropertyHolder, aPropertyName, aTableName, aDbName, aOwner, isInPK, isOptionalFKProperty);
            }

            /**
             * Created on first use and then reused. It copies this property's holder, name, table,
             * column, owner and key flags, and only the version flags differ.
             */
            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
                }
                return oldValue;
            }

            /**
             * True when the current reference differs from the value before the change.
             */
            public Condition wasChanged() {
                return isEqualTo(getOldValue()).not();
            }

            /**
             * This property always stands for the new value. The plain ReferencePropertyValue from
             * getOldValue() stands for the old one.
             */
            @Override
            public boolean isOldVersion() {
                return false;
            }

            @Override
            public boolean isNewVersion() {
                return true;
            }
        };

        /**
         * To do role
         */
        public final StringProperty                                                                                                       toDoRole              =
                new StringProperty(
                        new SinglePropertyStaticMetadata(this, "toDoRole", "CI_ACC_GRP_ROLE               ", "ROLE_ID                       ", false, 10, 0));

        /**
         * Every entity in the system has a unique primary identifier. Although an entity's primary identifier can consist of many properties, the identifier does not have any "business meaning."
         * That is, the value of the identifier is never changed, even if the value of another property of the entity is changed. The entity's primary id may include references to other entities. When
         * an entity is restored, the corresponding parent entities in the identifier are restored automatically. When an entity is locked, all of its related parent entities are locked as well.
         */
        public final IdProperty<AccessGroupToDoRole>                                                                                           id                =
                new IdProperty<AccessGroupToDoRole>(this, "CI_ACC_GRP_ROLE               ", "F1C776P0    ", "F1  ");

        /**
         * To do type
         */
        public final StringProperty                                                                                                       toDoType        =
                new StringProperty(
                        new SinglePropertyStaticMetadata(this, "toDoType", "CI_ACC_GRP_ROLE               ", "TD_TYPE_CD                    ", true, 8, 0));

        /**
         * Returns an entity to traverse a relationship for Id field accessGroupId.
         */
        public final AccessGroup.EntityProperties.ReferenceProperty                                                                                                       accessGroupId       =
                new AccessGroup.EntityProperties.ReferenceProperty(this, "accessGroupId", "CI_ACC_GRP_ROLE               ", "F1C776R01   ", "F1  ", true, false);

        /**
         * Version used for optimistic locking.
         */
        public final VersionProperty                                                                                                       version         =
                new VersionProperty(this, "CI_ACC_GRP_ROLE               ");

        /**
         * Method used to create and populate an entity to represent Parent Access Group.
         *
         */
        public final AccessGroup.EntityProperties lookOnParentAccessGroup() {
            // Starts the parent access group's properties from accessGroupId, so conditions can
            // follow the link to the parent.
            return new AccessGroup.EntityProperties(this.accessGroupId);
        }

        /*
         * Used for the shared properties instance of the interface.
         */
        private EntityProperties() {
            // The shared static instance has no referencing property. It stands for the entity
            // itself rather than one reached through a relationship.
            super(null);
        }

        /**
         * Used when this entity is reached through a property of another entity.
         */
        public EntityProperties(Property<AccessGroupToDoRole> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Must stay below the property fields. Instance initializers run in source order, and
         * placed earlier this array would hold nulls.
         */
        private final Property[] ALL_PROPERTIES = {
                this.toDoRole, this.toDoType, this.accessGroupId, this.id, this.version
        };

    }
}
