/*
 * Declares the read side of a business object status entity, keyed by BusinessObjectStatus_Id and
 * owned by a business object. A status has lookup-typed settings, a sort sequence, an optional
 * batch control reference, a description and three child lists. The nested EntityProperties holder
 * describes each stored column as a property object that change handling can query.
 * ReferenceProperty and ReferencePropertyValue let other entities' holders describe a column that
 * points at a status. The static properties instance serves as the root holder, and the public
 * constructor builds holders reached through a referencing property.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusAlertLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusConditionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitoryLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.StatusReasonExistenceLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * A status of a business object's lifecycle.
 */
public interface BusinessObjectStatus extends CompositeKeyedBusinessEntity<BusinessObjectStatus>, OwnedChildEntity<BusinessObjectStatus>, SystemData, Versioned, LocaleDependentBusinessEntity<BusinessObjectStatus> {

	/**
	 * Shared root holder, built with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * The parts of this key are read back through fetchIdBusinessObject and fetchIdStatus.
	 */
	public BusinessObjectStatus_Id getId();

	public BusinessObject fetchIdBusinessObject();

	public String fetchIdStatus();

	public CustomizationOwnerLookup getCustomizationOwner();

	public StatusReasonExistenceLookup getStatusReasonExistence();

	public BusinessObjectStatusConditionLookup getCondition();

	public AccessModeLookup getAccessMode();

	public BusinessObjectStatusTransitoryLookup getTransitoryStatus();

	public BusinessObjectStatusAlertLookup getAlert();

	public BigInteger getSortSequence();

	/**
	 * These are the child collections; BusinessObjectStatusAlgorithm_Per.getOwningLists uses
	 * getAlgorithms to find the list an algorithm entry belongs to.
	 */
	public BusinessObjectStatusTransitionRules getTransitionRules();

	public BusinessObjectStatusOptions getOptions();

	public BusinessObjectStatusAlgorithms getAlgorithms();

	/**
	 * The batch process that moves business objects out of this status, if any.
	 */
	public BatchControl_Id getBatchControlId();

	/**
	 * The description in the language of the current user.
	 */
	public String fetchLanguageDescription();

	/**
	 * The set of properties that any entity managed by BusinessObjectStatus contains.
	 */
	public static class EntityProperties extends PropertyHolder<BusinessObjectStatus> {

		/**
		 * Private, so outside code cannot create a holder through this no-argument path.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * Builds a holder whose properties are reached through the given property of a referencing
		 * entity.
		 */
		public EntityProperties(Property<BusinessObjectStatus> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "businessObjectStatus";
		}

		@Override
		public final Property[] getAllProperties() {
			// Each call returns a new copy of the array, so callers cannot reorder or replace
			// entries in the holder's own array. The array lists status first, then the remaining
			// properties in declaration order, ending with id and version.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Property type other entities use to refer to a BusinessObjectStatus. It stands for the current
		 * value and keeps a separate, lazily built old value for change checks.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Stays null until getOldValue first runs; it is then built once and reused.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					// The old value is built from this property's own holder, names and flags, so
					// both sides describe the same column.
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// Negates the equality condition between this current value and its lazily built
				// old value.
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
		 * A reference to a status as seen from another entity's column; equality can be tested
		 * against another such value or against a concrete status id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<BusinessObjectStatus> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(BusinessObjectStatus_Id id) {
				return privateEqualTo(id);
			}

			/**
			 * Names the status table the reference points into, written here without the trailing
			 * padding used in the column metadata below.
			 */
			@Override
			public String getReferencedTableName() {
				return "F1_BUS_OBJ_STATUS";
			}
		}

		/**
		 * Each property passes this holder to its metadata, so the properties are created as part
		 * of the holder's construction; table and column names are passed padded with trailing
		 * spaces, exactly as written.
		 */
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "F1_BUS_OBJ_STATUS             ", "OWNER_FLG                     ", false, 4, 0));
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.StatusReasonExistenceLookup> statusReasonExistence = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.StatusReasonExistenceLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "statusReasonExistence", "F1_BUS_OBJ_STATUS             ", "STATUS_REASON_FLG             ", false, 4, 0));
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.BusinessObjectStatusConditionLookup> condition = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.BusinessObjectStatusConditionLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "condition", "F1_BUS_OBJ_STATUS             ", "BO_STATUS_COND_FLG            ", false, 4, 0));
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.AccessModeLookup> accessMode = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.AccessModeLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "accessMode", "F1_BUS_OBJ_STATUS             ", "ACCESS_MODE                   ", false, 4, 0));
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.BusinessObjectStatusTransitoryLookup> transitoryStatus = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.BusinessObjectStatusTransitoryLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "transitoryStatus", "F1_BUS_OBJ_STATUS             ", "BO_TRANSITORY_FLG             ", false, 4, 0));
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.BusinessObjectStatusAlertLookup> alert = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.BusinessObjectStatusAlertLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "alert", "F1_BUS_OBJ_STATUS             ", "BO_ALERT_FLG                  ", false, 4, 0));
		public final com.norritec.base.api.changehandling.IntegerProperty sortSequence = new com.norritec.base.api.changehandling.IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "sortSequence", "F1_BUS_OBJ_STATUS             ", "SORT_SEQ                      ", false, 3, 0));
		/**
		 * Unlike the lookup and scalar properties, this one is built directly from names with the
		 * batch control's own ReferenceProperty type rather than from
		 * SinglePropertyStaticMetadata.
		 */
		public final com.norritec.base.domain.batch.batchControl.BatchControl.EntityProperties.ReferenceProperty batchControlId = new com.norritec.base.domain.batch.batchControl.BatchControl.EntityProperties.ReferenceProperty(this, "batchControlId", "F1_BUS_OBJ_STATUS             ", "F1C102R01   ", "F1  ", false, true);
		/**
		 * Its metadata names a different table from the other properties, one ending in _L, and
		 * takes one extra trailing argument.
		 */
		public final com.norritec.base.api.changehandling.StringProperty languageDescription = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageDescription", "F1_BUS_OBJ_STATUS_L           ", "DESCR                         ", false, 60, 0, true));
		/**
		 * Maps the BO_STATUS_CD column, the same column name that BusinessObjectStatusAlgorithm_Id
		 * uses for the status part of its key.
		 */
		public final com.norritec.base.api.changehandling.StringProperty status = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "status", "F1_BUS_OBJ_STATUS             ", "BO_STATUS_CD                  ", true, 12, 0));
		public final IdProperty<BusinessObjectStatus> id = new IdProperty<BusinessObjectStatus>(this, "F1_BUS_OBJ_STATUS             ", "F1C102P0    ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "F1_BUS_OBJ_STATUS             ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { status, customizationOwner, statusReasonExistence, condition, accessMode, transitoryStatus, alert, sortSequence, batchControlId, languageDescription, id, version };
	}
}
