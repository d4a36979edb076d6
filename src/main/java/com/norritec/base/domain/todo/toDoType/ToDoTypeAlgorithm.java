/*
 * Declares one algorithm entry of a to-do type, together with its static metadata. Its key spans
 * the parent to-do type, a system event and a sequence, which the three fetchId accessors expose,
 * while getAlgorithm returns the configured algorithm. EntityProperties follows the same pattern
 * as the parent's: a root instance in the properties constant, a public constructor for navigation
 * from other entities, and reference property classes that cache their old value lazily.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.ToDoTypeSystemEventLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface ToDoTypeAlgorithm extends
    CompositeKeyedBusinessEntity<ToDoTypeAlgorithm>, OwnedChildEntity<ToDoTypeAlgorithm>, Versioned {
    public static final EntityProperties properties = new EntityProperties();

    ToDoTypeAlgorithm_Id getId();
    
    ToDoType fetchIdToDoType();
    
    ToDoTypeSystemEventLookup fetchIdToDoTypeSystemEvent();
    
    BigInteger fetchIdSequence();
    
    Algorithm getAlgorithm();
    
    @Override
    ToDoTypeAlgorithm_DTO getDTO();

    public static class EntityProperties extends
        PropertyHolder<ToDoTypeAlgorithm> {

        public EntityProperties(Property<ToDoTypeAlgorithm> referencingProperty) {
            // Called when code navigates here from another entity's reference; the static
            // properties constant uses the private constructor instead.
            super(referencingProperty);
        }

        private EntityProperties() {
            super(null);
        }

        @Override
        public String getEntityName() {
            return "toDoTypeAlgorithm";
        }

        @Override
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        public final Algorithm.EntityProperties.ReferenceProperty algorithmId = new Algorithm.EntityProperties.ReferenceProperty(this,
            "algorithmId", "CI_TD_TYPE_ALG                ", "F1_CFC030R02", "F1  ",
            false, false);

        /**
         * Creates a new Algorithm holder on each call, anchored on algorithmId.
         */
        public final Algorithm.EntityProperties lookOnAlgorithm() {
            return new Algorithm.EntityProperties(algorithmId);
    }

        public final IdProperty<ToDoTypeAlgorithm> id = new IdProperty<ToDoTypeAlgorithm>(this,
            "CI_TD_TYPE_ALG                ", "F1_CFC030P0 ", "F1  ");

        /**
         * System event and sequence are the only column properties here, and both pass true as
         * their flag, whereas the parent's lookups pass false.
         */
        public final LookupProperty<ToDoTypeSystemEventLookup> toDoTypeSystemEvent = new LookupProperty<ToDoTypeSystemEventLookup>(
            new SinglePropertyStaticMetadata(this, "toDoTypeSystemEvent",
                "CI_TD_TYPE_ALG                ", "TD_TYPE_SEVT_FLG              ", true, 4,
                0));

        public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this,
            "sequence", "CI_TD_TYPE_ALG                ", "SEQ_NUM                       ",
            true, 3, 0));

        /**
         * Back-reference to the owning to-do type; by the constructor's parameter order it is
         * marked as a key foreign key (true) and as not optional (false).
         */
        public final ToDoType.EntityProperties.ReferenceProperty toDoTypeId = new ToDoType.EntityProperties.ReferenceProperty(this,
            "toDoTypeId", "CI_TD_TYPE_ALG                ", "F1_CFC030R01", "F1  ",
            true, false);

        public final ToDoType.EntityProperties lookOnParentToDoType() {
            return new ToDoType.EntityProperties(toDoTypeId);
    }

        public static class ReferencePropertyValue extends
            ManyToOnePropertyValue<ToDoTypeAlgorithm> {
            public ReferencePropertyValue(final PropertyHolder propertyHolder,
                final String propertyName, final String tableName, final String dbName,
                final String owner, final boolean isInPK, final boolean isOptional) {
                super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(ReferencePropertyValue value) {
                return privateEqualTo(value);
            }

            public Condition isEqualTo(ToDoTypeAlgorithm_Id value) {
                return privateEqualTo(value);
            }

            @Override
            public String getReferencedTableName() {
                return "CI_TD_TYPE_ALG";
            }
        }

        public static class ReferenceProperty extends ReferencePropertyValue {
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(final PropertyHolder propertyHolder,
                final String propertyName, final String tableName, final String dbName,
                final String owner, final boolean isInPK, final boolean isOptional) {
                super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Built on the first call from this property's own metadata and cached in oldValue;
             * later calls return that same instance.
             */
            public ReferencePropertyValue getOldValue() {
                return (oldValue == null) ? (oldValue = new ReferencePropertyValue(getPropertyHolder(),
                    getPropertyName(), getTableName(), getDbName(), getOwner(),
                    isPKForeignKeyProperty(), isOptionalFKProperty())) : oldValue;
            }

            /**
             * Condition that holds when the current value differs from the cached old value; a new
             * one is built on each call.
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

        public final VersionProperty version = new VersionProperty(this,
            "CI_TD_TYPE_ALG                ");

        /**
         * Declared after every field it names because fields initialize in textual order and an
         * earlier position would hold nulls; getAllProperties hands out a copy of this array.
         */
        private final Property[] ALL_PROPERTIES = {algorithmId, toDoTypeSystemEvent, sequence,
            toDoTypeId, id, version};
    }
}
