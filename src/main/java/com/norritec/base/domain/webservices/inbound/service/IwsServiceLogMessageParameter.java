/*
 * Describes one stored parameter row of an IWS service log and publishes static metadata for each
 * of its columns, so code can refer to them as objects instead of literal names. The row is keyed
 * by its parent log plus a parameter sequence, both reachable through fetchId methods, and carries
 * a value string and a type lookup. EntityProperties builds one property object per column and
 * gathers them into an array. Its ReferenceProperty and ReferencePropertyValue classes let other
 * entities point at this one and compare a current reference against a previous one.
 */
package com.norritec.base.domain.webservices.inbound.service;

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
 * Represents a row in the F1_IWS_SVC_LOG_PARM table
 */

public interface IwsServiceLogMessageParameter extends OwnedChildEntity<IwsServiceLogMessageParameter>,
        CompositeKeyedBusinessEntity<IwsServiceLogMessageParameter>, Versioned {

    /**
     * 
     * Statically accessible parameters for this entity.
     * 
     * These should be used in lieu of hard coded references to the property names.
     */
    public final static EntityProperties properties = new EntityProperties();

    /**
     * Composite id whose two parts are also exposed one at a time by the two fetchId methods
     * below.
     */
    public IwsServiceLogMessageParameter_Id getId();

    /**
     * The parent IWS service log of this entity's id.
     */
    public IwsServiceLog fetchIdIwsServiceLog();

    /**
     * The message parameter sequence of this entity's id.
     */
    public java.math.BigInteger fetchIdMessageParameterSequence();

    /**
     * Maximum Length: 2000
     */
    public String getMessageParameterValue();

    /**
     * Backed by the messageParameterType lookup property in EntityProperties.
     */
    public com.norritec.base.api.lookup.MessageParameterTypeLookup getMessageParameterType();

    public IwsServiceLogMessageParameter_DTO getDTO();

    /**
     * Holds one property object per column. The shared static instance above uses the private
     * constructor, while the public one builds a holder that is reached through a reference from
     * another entity.
     */
    public static class EntityProperties extends PropertyHolder<IwsServiceLogMessageParameter> {

        /**
         * Used when navigating from another entity's reference property, which is kept as the
         * referencing property.
         */
        public EntityProperties(Property<IwsServiceLogMessageParameter> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Only for the static properties field, which has no referencing property, hence null.
         */
        private EntityProperties() {
            super(null);
        }

        public String getEntityName() {
            return "iwsServiceLogMessageParameter";

        }

        // Returns a copy so callers cannot change the internal array
        @Override
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        /**
         * Maps to column MSG_PARM_VAL of F1_IWS_SVC_LOG_PARM, and the 2000 agrees with the maximum
         * length on getMessageParameterValue. Table and column names are passed padded with
         * trailing spaces, as in every property here.
         */
        public final StringProperty messageParameterValue = new StringProperty(
                new SinglePropertyStaticMetadata(this, "messageParameterValue",
                        "F1_IWS_SVC_LOG_PARM           ", "MSG_PARM_VAL                  ", false, 2000, 0));
        public final LookupProperty<com.norritec.base.api.lookup.MessageParameterTypeLookup> messageParameterType = new LookupProperty<com.norritec.base.api.lookup.MessageParameterTypeLookup>(
                new SinglePropertyStaticMetadata(this, "messageParameterType",
                        "F1_IWS_SVC_LOG_PARM           ", "MSG_PARM_TYP_FLG              ", false, 4, 0));
        public final IdProperty<com.norritec.base.domain.webservices.inbound.service.IwsServiceLogMessageParameter> id = new IdProperty<com.norritec.base.domain.webservices.inbound.service.IwsServiceLogMessageParameter>(
                this, "F1_IWS_SVC_LOG_PARM           ", "F1C503P0    ", "F1  ");
        /**
         * The fifth argument is true here and false for the value and type columns above, and this
         * sequence is the id part returned by fetchIdMessageParameterSequence.
         */
        public final IntegerProperty messageParameterSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "messageParameterSequence",
              "F1_IWS_SVC_LOG_PARM           ", "PARM_SEQ                      ", true, 3, 0));
        /**
         * Reference to the parent log, passed as isInPK true and isOptional false.
         */
        public final com.norritec.base.domain.webservices.inbound.service.IwsServiceLog.EntityProperties.ReferenceProperty iwsServiceLogId = new com.norritec.base.domain.webservices.inbound.service.IwsServiceLog.EntityProperties.ReferenceProperty(
                this, "iwsServiceLogId", "F1_IWS_SVC_LOG_PARM           ", "F1C503R0    ", "F1  ", true, false);
        /**
         * Version column of the same table, matching the Versioned interface.
         */
        public final VersionProperty version = new VersionProperty(this, "F1_IWS_SVC_LOG_PARM           ");

        /**
         * Returns a fresh IwsServiceLog holder on every call, wired to iwsServiceLogId, so
         * conditions can be built on the parent log's columns.
         */
        public final IwsServiceLog.EntityProperties lookOnParentIwsServiceLog() {
            return new IwsServiceLog.EntityProperties(this.iwsServiceLogId);
        }

        /**
         * Must stay below every property field it lists, because instance field initializers run
         * in textual order and an earlier position would fill the array with nulls. A new property
         * has to be added both as a field and here, or getAllProperties will leave it out.
         */
        private final Property[] ALL_PROPERTIES = new Property[] { messageParameterValue, messageParameterType,
                messageParameterSequence, iwsServiceLogId, id, version };

        /**
         * The reference type other entities use to point at this entity. It stands for the current
         * value and lazily keeps a separate old value to compare against.
         */
        public static class ReferenceProperty extends
                com.norritec.base.domain.webservices.inbound.service.IwsServiceLogMessageParameter.EntityProperties.ReferencePropertyValue {
            /**
             * Created on the first call to getOldValue and reused afterwards.
             */
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder propertyHolder, String childName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional) {
                super(propertyHolder, childName, tableName, dbName, owner, isInPK, isOptional);
            }

            public ReferencePropertyValue getOldValue() {
                // Builds the old value from this property's own metadata, so both sides share the
                // holder, table, column and key flags.
                if (this.oldValue == null) {
                    this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
                            getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return this.oldValue;
            }

            /**
             * Compares the current reference with getOldValue for equality and negates that
             * Condition.
             */
            public Condition wasChanged() {
                Condition newOldComparison = this.isEqualTo(this.getOldValue());
                return newOldComparison.not();
            }

            /**
             * Marks this object as the new side of a comparison, while the cached old value is a
             * plain ReferencePropertyValue.
             */
            public boolean isOldVersion() {
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }

        }

        /**
         * Many-to-one value whose equality checks accept either another reference value or a
         * concrete id, and both overloads hand off to privateEqualTo.
         */
        public static class ReferencePropertyValue extends
                ManyToOnePropertyValue<com.norritec.base.domain.webservices.inbound.service.IwsServiceLogMessageParameter> {

            public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String dbTable,
                    String dbColumn, String dbTableEntityName, boolean isPK, boolean isOptional) {
                super(propertyHolder, propertyName, dbTable, dbColumn, dbTableEntityName, isPK, isOptional);
            }

            public Condition isEqualTo(
                    final com.norritec.base.domain.webservices.inbound.service.IwsServiceLogMessageParameter.EntityProperties.ReferencePropertyValue referencePropertyValue) {
                return privateEqualTo(referencePropertyValue);
            }

            public Condition isEqualTo(
                    final com.norritec.base.domain.webservices.inbound.service.IwsServiceLogMessageParameter_Id id) {
                return privateEqualTo(id);
            }

            /**
             * Returns the table name without the trailing padding used in the column metadata.
             */
            public String getReferencedTableName() {
                return "F1_IWS_SVC_LOG_PARM";
            }

        }

    }

}
