/*
 * Describes a single parameter row of a performance-target log entry: the read-only entity
 * contract plus EntityProperties metadata that maps its type, value, sequence, parent reference
 * and version to F1_PERF_TGT_LOG_PARM. It mirrors the log entry's holder layout, with a static
 * root instance, a lookOn method that climbs to the parent log holder, and nested reference types
 * that let other holders point at a parameter. The parent link reuses PerformanceTargetLog's
 * ReferenceProperty, and that is what ties the two holders together.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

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

public interface PerformanceTargetLogParameter extends CompositeKeyedBusinessEntity<PerformanceTargetLogParameter>, OwnedChildEntity<PerformanceTargetLogParameter>, Versioned {

	/**
	 * Root holder; PerformanceTargetLog's parameters collection returns this same instance as its
	 * child metadata.
	 */
	public final static PerformanceTargetLogParameter.EntityProperties	properties	= new EntityProperties();

	/**
	 * Composite id; messageParameterSequence and performanceTargetLogId are the two properties
	 * below whose first flag is true.
	 */
	public PerformanceTargetLogParameter_Id getId();

	public PerformanceTargetLog fetchIdPerformanceTargetLog();

	public BigInteger fetchIdMessageParameterSequence();

	public MessageParameterTypeLookup getMessageParameterType();

	public String getMessageParameterValue();

	public PerformanceTargetLogParameter_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<PerformanceTargetLogParameter> {

		public EntityProperties(Property<PerformanceTargetLogParameter> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "performanceTargetLogParameter";
		}

		/**
		 * Returns a copy of the property array, so callers cannot change the shared list.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Climbs to the owning log entry's holder through performanceTargetLogId; from there,
		 * lookOnParentPerfTarget climbs one step further.
		 */
		public final PerformanceTargetLog.EntityProperties lookOnParentPerformanceTargetLog() {
			return new PerformanceTargetLog.EntityProperties(performanceTargetLogId);
		}

		public final LookupProperty<MessageParameterTypeLookup> messageParameterType = new LookupProperty<MessageParameterTypeLookup>(
			new SinglePropertyStaticMetadata(this, "messageParameterType", "F1_PERF_TGT_LOG_PARM          ",
				"MSG_PARM_TYP_FLG              ", false, 4, 0));

		/**
		 * Its numeric setting of 2000 matches the limit the DTO applies in
		 * setMessageParameterValue.
		 */
		public final StringProperty messageParameterValue = new StringProperty(new SinglePropertyStaticMetadata(this,
			"messageParameterValue", "F1_PERF_TGT_LOG_PARM          ", "MSG_PARM_VAL                  ", false,
			2000, 0));

		public final IdProperty<com.norritec.base.domain.serviceLevelAgreement.performanceTarget.PerformanceTargetLogParameter> id = new IdProperty<com.norritec.base.domain.serviceLevelAgreement.performanceTarget.PerformanceTargetLogParameter>(
			this, "F1_PERF_TGT_LOG_PARM          ", "F1C697P0    ", "F1  ");

		/**
		 * The only single-column property here whose flag is true.
		 */
		public final IntegerProperty messageParameterSequence = new IntegerProperty(new SinglePropertyStaticMetadata(
			this, "messageParameterSequence", "F1_PERF_TGT_LOG_PARM          ", "PARM_SEQ                      ", true,
			3, 0));

		/**
		 * Typed with the parent's ReferenceProperty, so conditions on it can use wasChanged, or
		 * isEqualTo against a PerformanceTargetLog_Id. isInPK is true and isOptional is false.
		 */
		public final PerformanceTargetLog.EntityProperties.ReferenceProperty performanceTargetLogId = new PerformanceTargetLog.EntityProperties.ReferenceProperty(
			this, "performanceTargetLogId", "F1_PERF_TGT_LOG_PARM          ", "F1C697R01   ", "F1  ", true, false);

		public final VersionProperty version = new VersionProperty(this, "F1_PERF_TGT_LOG_PARM          ");

		/**
		 * Declared after all property fields because field initializers run in order; any field
		 * left out of this list is skipped by getAllProperties.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {

		messageParameterType, messageParameterValue, messageParameterSequence, performanceTargetLogId, id, version

		};

		/**
		 * Same lazy old-value tracking as the log entry's ReferenceProperty, but for references
		 * that target a parameter row; wasChanged compares against the cached old value.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
				String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			private ReferencePropertyValue oldValue;

			/**
			 * Built on the first call from this property's seven metadata settings, then returned
			 * on every later call.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(super.getPropertyHolder(), super.getPropertyName(), super
						.getTableName(), super.getDbName(), super.getOwner(), super.isPKForeignKeyProperty(), super
						.isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * isEqualTo accepts either another reference value or a PerformanceTargetLogParameter_Id,
		 * and both are handled by privateEqualTo.
		 */
		public static class ReferencePropertyValue extends
			ManyToOnePropertyValue<com.norritec.base.domain.serviceLevelAgreement.performanceTarget.PerformanceTargetLogParameter> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
				String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return super.privateEqualTo(other);
			}

			public Condition isEqualTo(PerformanceTargetLogParameter_Id id) {
				return super.privateEqualTo(id);
			}

			/**
			 * Plain table name, without the padding used in the metadata strings.
			 */
			public String getReferencedTableName() {
				return "F1_PERF_TGT_LOG_PARM";
			}
		}
	}
}
