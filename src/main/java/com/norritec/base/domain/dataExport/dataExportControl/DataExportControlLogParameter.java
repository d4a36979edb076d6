/*
 * Declares a log entry's message parameter as a child entity whose key is the parent log entry
 * plus a parameter sequence, carrying a value and a type. The nested EntityProperties holder
 * describes its table, columns and key parts for conditions and change handling. A shared root
 * holder serves top-level use, and lookOnParentDataExportControlLog gives a path back to the
 * owning log entry. ReferenceProperty and ReferencePropertyValue let other entities refer to a
 * parameter and test whether that reference changed.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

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

/**
 * DataExportControlLogParameter
 */
public interface DataExportControlLogParameter extends CompositeKeyedBusinessEntity<DataExportControlLogParameter>,OwnedChildEntity<DataExportControlLogParameter>, Versioned {

    public DataExportControlLogParameter_Id getId();

    /**
     * Together with fetchIdMessageParameterSequence, these return the two parts of the composite
     * id.
     */
    public DataExportControlLog fetchIdDataExportControlLog();

    public java.math.BigInteger fetchIdMessageParameterSequence();

    public java.lang.String getMessageParameterValue();

    public MessageParameterTypeLookup getMessageParameterType();

    public DataExportControlLogParameter_DTO getDTO();

    /**
     * The root holder, built with the private constructor and no referencing property; the log
     * entry's MessageParameters collection returns this same instance.
     */
    public static final EntityProperties properties = new EntityProperties();

    public static class EntityProperties extends PropertyHolder<DataExportControlLogParameter> {

        /**
        * Constructor for EntityProperties.
        */
        public EntityProperties(Property<DataExportControlLogParameter> referencingProperty) {
            super(referencingProperty);
        }
        /**
        * Constructor for EntityProperties for a top-level entity.
        */
        private EntityProperties() {
            super(null);
        }

        public String getEntityName() {
            return "dataExportControlLogParameter";
        }

        public final Property[] getAllProperties() {
            // A copy is returned so the shared array cannot be changed by callers.
            return ALL_PROPERTIES.clone();
        }

        // Properties
        public final StringProperty messageParameterValue = new StringProperty(
                new SinglePropertyStaticMetadata(this, "messageParameterValue", "F1_DATA_EXPORT_CTRL_LOG_PARM  ", "MSG_PARM_VAL                  ", false, 2000, 0));
        public final LookupProperty<MessageParameterTypeLookup> messageParameterType = new LookupProperty<>(
                new SinglePropertyStaticMetadata(this, "messageParameterType", "F1_DATA_EXPORT_CTRL_LOG_PARM  ", "MSG_PARM_TYP_FLG              ", false, 4, 0));

        // Composite Key Components
        public final IdProperty<DataExportControlLogParameter> id = new IdProperty<>(this, "F1_DATA_EXPORT_CTRL_LOG_PARM  ", "F1C767P0    ", "F1  ");
        /**
         * Flag true marks the sequence as a key column; the parent reference below is the other
         * part.
         */
        public final IntegerProperty messageParameterSequence = new IntegerProperty(
                new SinglePropertyStaticMetadata(this, "messageParameterSequence", "F1_DATA_EXPORT_CTRL_LOG_PARM  ", "PARM_SEQ                      ", true, 3, 0));

        /**
        * Access to the dataExportControlLogId Property as a Reference Property.
        */
        public final DataExportControlLog.EntityProperties.ReferenceProperty dataExportControlLogId =
                new DataExportControlLog.EntityProperties.ReferenceProperty(this, "dataExportControlLogId", "F1_DATA_EXPORT_CTRL_LOG_PARM  ", "F1C767R01   ", "F1  ",true, false);

        /**
        * Access to the properties of the parentDataExportControlLog for a direct traversal of a reference.
        */
        public final DataExportControlLog.EntityProperties lookOnParentDataExportControlLog() {
            // Builds a fresh log-entry holder rooted at the parent reference on every call, so the
            // change handler can name the parent's properties from the parameter's side.
            return new DataExportControlLog.EntityProperties(dataExportControlLogId);
        }

        public final VersionProperty version = new VersionProperty(this, "F1_DATA_EXPORT_CTRL_LOG_PARM  ");

        /**
         * Must follow every field it lists, since fields initialise in textual order and an
         * earlier array would hold nulls; any new property has to be added here too.
         */
        private final Property[] ALL_PROPERTIES = { messageParameterValue, messageParameterType, messageParameterSequence,
                dataExportControlLogId, id, version };

        public static class ReferenceProperty extends ReferencePropertyValue {
            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public boolean isNewVersion() {
                return true;
            }

            public boolean isOldVersion() {
                return false;
            }

            /**
            * Get the old value for the reference.
            */
            private ReferencePropertyValue oldValue;
            /**
             * The old-value reference is built on first call from this property's own coordinates
             * and flags, then cached in oldValue.
             */
            public ReferencePropertyValue getOldValue() {
                if(oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            /**
            * Returns a Condition object that compares the New and Old value for change.
            */
            public Condition wasChanged() {
                // True when the current and old values of the reference are not equal.
                return this.isEqualTo(getOldValue()).not();
            }
        }

        public static class ReferencePropertyValue extends ManyToOnePropertyValue<DataExportControlLogParameter> {
            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(ReferencePropertyValue theSlave) {
                return privateEqualTo(theSlave);
            }

            public Condition isEqualTo(DataExportControlLogParameter_Id theSlaveId) {
                return privateEqualTo(theSlaveId);
            }

            /**
             * The bare table name, unlike the blank-padded strings in the metadata.
             */
            public String getReferencedTableName() {
                return "F1_DATA_EXPORT_CTRL_LOG_PARM";
            }
        }
    }


}
