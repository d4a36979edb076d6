/*
 * Declares the business-entity contract for one message parameter owned by a process store log,
 * plus a metadata holder that describes each of its columns for building criteria or hints. The
 * entity's key is a composite of the parent log and a parameter sequence, and the two fetch
 * methods read those parts back from the id. EntityProperties binds each property to its table and
 * column, and ALL_PROPERTIES gathers them in one array. ReferenceProperty lets a condition compare
 * the current reference to a parameter with its earlier value.
 */
package com.norritec.base.domain.processManagement.processStore;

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
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface ProcessStoreLogParameter extends CompositeKeyedBusinessEntity<ProcessStoreLogParameter>,
        OwnedChildEntity<ProcessStoreLogParameter>, Versioned {

    /** This is used to form criterion or hint using properties of this entity. */
    public static final EntityProperties properties = new EntityProperties();
    
    /** This is used to reference this entity by attributes. */
    public ProcessStoreLogParameter_Id getId();

    /**
     * The persistent implementation takes the parent from the composite id, not from a separate
     * column.
     */
    ProcessStoreLog fetchIdProcessStoreLog();

    BigInteger fetchIdMessageParameterSequence();

    /** Retrieves the value of the Message Parameter Value attribute. */
    String getMessageParameterValue();

    /** Retrieves the value of the Message Parameter Type attribute. */
    MessageParameterTypeLookup getMessageParameterType();

    /** This method creates a serializable value object from a business entity object of this entity. */
    ProcessStoreLogParameter_DTO getDTO();

    /** This class is used to form criterion or hint using properties of the ProcessStoreLogParameter entity. */
    static public class EntityProperties extends PropertyHolder<ProcessStoreLogParameter> {

        /**
         * Roots these properties at the given reference property, so criteria built from them are
         * reached through that reference.
         */
        public EntityProperties(Property<ProcessStoreLogParameter> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * A null referencing property makes this holder a root; only the shared properties
         * instance is built this way.
         */
        private EntityProperties() {
            super(null);
        }

        public String getEntityName() {
            return "processStoreLogParameter";
        }

        /**
         * Returns a copy, so callers cannot replace or reorder entries in the array held by this
         * holder.
         */
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        /**
         * The table and column names are padded to a fixed width, and the length 2000 matches the
         * limit that the DTO setter enforces.
         */
        public final StringProperty messageParameterValue = new StringProperty(new SinglePropertyStaticMetadata(this,
                "messageParameterValue", "F1_PROC_STORE_LOG_PARM        ",
                "MSG_PARM_VAL                  ", false, 2000, 0));

        public final LookupProperty<MessageParameterTypeLookup> messageParameterType = new LookupProperty(
                new SinglePropertyStaticMetadata(this, "messageParameterType", "F1_PROC_STORE_LOG_PARM        ", "MSG_PARM_TYP_FLG              ",
                        false, 4, 0));

        public final IdProperty<ProcessStoreLogParameter> id = new IdProperty(this,
                "F1_PROC_STORE_LOG_PARM        ", "F1T750P0    ", "F1  ");

        /**
         * The boolean flag is true here and false for the value and type columns; this sequence is
         * the simple part of the composite key, as listed by getSimpleProperties in the id class.
         */
        public final IntegerProperty messageParameterSequence = new IntegerProperty(
                new SinglePropertyStaticMetadata(this, "messageParameterSequence", "F1_PROC_STORE_LOG_PARM        ", "PARM_SEQ                      ",
                        true, 3, 0));

        /**
         * The parent reference is the other part of the composite key; its name matches the one
         * that getManyToOneProperties returns in the id class.
         */
        public final ProcessStoreLog.EntityProperties.ReferenceProperty processStoreLogId = new ProcessStoreLog.EntityProperties.ReferenceProperty(this,
                "processStoreLogId", "F1_PROC_STORE_LOG_PARM        ", "F1T750R01   ", "F1  ", true, false);

        public final VersionProperty version = new VersionProperty(this, "F1_PROC_STORE_LOG_PARM        ");

        /**
         * Each call creates a new parent holder rooted at processStoreLogId, so criteria can test
         * the owning log's columns; the change handler hands this holder to its helper.
         */
        public final ProcessStoreLog.EntityProperties lookOnParentProcessStoreLog() {
            return new ProcessStoreLog.EntityProperties(processStoreLogId);
        }

        /**
         * Lets entities that refer to a parameter compare that reference with another reference or
         * with a concrete id.
         */
        static public class ReferencePropertyValue extends ManyToOnePropertyValue<ProcessStoreLogParameter> {

            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
                    String dbName, String owner, boolean isInPK, boolean isOptional) {

                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }
            
            public Condition isEqualTo(ReferencePropertyValue other) {
                return privateEqualTo(other);
            }

            public Condition isEqualTo(ProcessStoreLogParameter_Id id) {
                return privateEqualTo(id);
            }

            /**
             * Returned without the trailing padding that the column metadata above uses.
             */
            public String getReferencedTableName() {
                return "F1_PROC_STORE_LOG_PARM";
            }
        }

        static public class ReferenceProperty extends ReferencePropertyValue {

            /**
             * Created on the first getOldValue call and then reused for the life of this property.
             */
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
                    String dbName, String owner, boolean isInPK, boolean isOptional) {

                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * The old value copies this property's holder, names and key flags, but it is a plain
             * ReferencePropertyValue without this class's isOldVersion and isNewVersion overrides.
             */
            public ReferencePropertyValue getOldValue() {

                if (oldValue == null) {

                    oldValue = new ReferencePropertyValue(getPropertyHolder(),
                            getPropertyName(), getTableName(), getDbName(), getOwner(),
                            isPKForeignKeyProperty(), isOptionalFKProperty());
                }

                return oldValue;
            }

            /**
             * The condition holds when the current reference differs from its earlier value; it is
             * built as the negation of an equality test.
             */
            public Condition wasChanged() {
                return this.isEqualTo(getOldValue()).not();
            }

            public boolean isOldVersion() {
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }
        }

        /**
         * Must stay below the property fields, because instance initializers run in source order;
         * placed above them, the array would be filled with nulls.
         */
        private final Property[] ALL_PROPERTIES = { this.messageParameterValue, this.messageParameterType,
                this.messageParameterSequence, this.processStoreLogId, this.id, this.version };
    }
}
