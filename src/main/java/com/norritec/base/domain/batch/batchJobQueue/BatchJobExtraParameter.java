package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * 
 * Batch Job Extra Parameter
 */
public interface BatchJobExtraParameter extends
		CompositeKeyedBusinessEntity<BatchJobExtraParameter>,
		OwnedChildEntity<BatchJobExtraParameter>, Versioned {
	/**
	 * Return the entity properties for BatchJobExtraParameter.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * Return the ID class for BatchJobExtraParameter.
	 */
	public BatchJobExtraParameter_Id getId();

	/**
	 * Returns the parent Batch Job of the ID.
	 */
	public BatchJobQueue fetchIdBatchJob();

	/**
	 * Returns the sequence of the ID.
	 */
	public BigInteger fetchIdSequence();

	/**
	 * Define the methods used to access batchParameterName
	 */
	public String getBatchParameterName();

	/**
	 * Define the methods used to access batchParameterValue
	 */
	public String getBatchParameterValue();

	/**
	 * Return the DTO for BatchJobExtraParameter.
	 */
	public BatchJobExtraParameter_DTO getDTO();

	/**
	 * The properties class for BatchJobExtraParameter.
	 */
	static class EntityProperties extends PropertyHolder<BatchJobExtraParameter> {
		/**
		 * Constructs the properties for BatchJobExtraParameter.
		 */
		public EntityProperties(Property<BatchJobExtraParameter> referencingProperty) {
			// Used when this holder is reached by following a reference from another entity's
			// properties.
			super(referencingProperty);
		}

		/**
		 * Builds the root holder behind the static properties constant. It has no referencing
		 * property because it is not reached through another entity.
		 */
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "batchJobExtraParameter";
		}

		@SuppressWarnings("rawtypes")
		public final Property[] getAllProperties() {
			// Hands out a copy so a caller writing into the array cannot alter the list seen by
			// every later call.
			return ALL_PROPERTIES.clone();
		}

		/** Batch Parameter Name (BATCH_PARM_NAME). */
		public final StringProperty batchParameterName = new StringProperty(new SinglePropertyStaticMetadata(this,
				"batchParameterName", "CI_BATCH_JOB_PRM              ", "BATCH_PARM_NAME               ", false, 30, 0));
		/** Batch Parameter Value (BATCH_PARM_VAL). */
		public final StringProperty batchParameterValue = new StringProperty(new SinglePropertyStaticMetadata(this,
				"batchParameterValue", "CI_BATCH_JOB_PRM              ", "BATCH_PARM_VAL                ", false, 254,
				0));
		/**
		 * This contains all the keys of BatchJobExtraParameter. This property allows various
		 * operations on the ID fields, such as equalTo and in.
		 */
		public final IdProperty<BatchJobExtraParameter> id = new IdProperty<>(this,
				"CI_BATCH_JOB_PRM              ", "CI_CXT241P0 ", "F1  ");
		/**
		 * Seq Num (SEQ_NUM).
		 */
		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this,
				"sequence", "CI_BATCH_JOB_PRM              ", "SEQ_NUM                       ", true, 3, 0));
		/**
		 * Returns the Batch Job (CI_C0011031).
		 */
		public final BatchJobQueue.EntityProperties.ReferenceProperty batchJobId = new BatchJobQueue.EntityProperties.ReferenceProperty(this, "batchJobId",
				"CI_BATCH_JOB_PRM              ", "CI_C0011031 ", "F1  ", true, false);
		/**
		 * Version column required to implement optimistic locking.
		 */
		public final VersionProperty version = new VersionProperty(this, "CI_BATCH_JOB_PRM              ");

		/**
		 * Follows batchJobId, which is part of the key and mandatory, so conditions can be placed
		 * on the parent job's fields.
		 */
		public final BatchJobQueue.EntityProperties lookOnParentBatchJob() {
			return new BatchJobQueue.EntityProperties(batchJobId);
		}

		/**
		 * Declared after every field it lists because Java runs field initializers in text order.
		 * Placed above them, the array would be filled with nulls.
		 */
		private final Property[] ALL_PROPERTIES = { batchParameterName, batchParameterValue, sequence, batchJobId, id,
				version };

		/**
		 * A property representing a reference to a different business object.
		 */
		public static class ReferenceProperty extends
				ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				// Created on first request and then reused, so every call returns the same
				// old-value object.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(),
							getPropertyName(), getTableName(), getDbName(),
							getOwner(), isPKForeignKeyProperty(),
							isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// True when the current reference is not equal to the one held by the old-value
				// object.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This object stands for the new value, and the prior value is reached through
			 * getOldValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * A property representing a reference to a different business object.
		 */
		public static class ReferencePropertyValue extends
				ManyToOnePropertyValue<BatchJobExtraParameter> {
			public ReferencePropertyValue(PropertyHolder holder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(BatchJobExtraParameter_Id id) {
				return privateEqualTo(id);
			}

			public String getReferencedTableName() {
				// Plain table name, without the space padding used in the metadata literals above.
				return "CI_BATCH_JOB_PRM";
			}
		}
	}
}
