/*
 * Describes the algorithm rows attached to a batch control in CI_BATCH_CTRL_ALG. Each row is keyed
 * by its parent control, its system event and its sequence, and points at an Algorithm. The
 * property holder follows the same pattern as BatchControl's: typed descriptors, a private root
 * holder, lookOn methods that navigate references, and reference properties that pair new and old
 * values for change conditions. BatchControl.EntityProperties.Algorithms reaches this holder as
 * the element metadata of its child collection.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.BatchControlSystemEventLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Owned child of a batch control; the fetchId methods return the parts of the composite
 * BatchControlAlgorithm_Id.
 */
public interface BatchControlAlgorithm extends CompositeKeyedBusinessEntity<BatchControlAlgorithm>, OwnedChildEntity<BatchControlAlgorithm>,
		SystemData, Versioned {

	/**
	 * Shared root holder that BatchControl's algorithms collection returns from childProperties.
	 */
	public EntityProperties properties = new EntityProperties();

	public BatchControlAlgorithm_Id getId();

	public BatchControl fetchIdBatchControl();

	public BatchControlSystemEventLookup fetchIdBatchControlSystemEvent();

	public BigInteger fetchIdSequence();

	@Override
	public CustomizationOwnerLookup getCustomizationOwner();

	public Algorithm getAlgorithm();

	@Override
	public BatchControlAlgorithm_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BatchControlAlgorithm> {
		public EntityProperties(Property<BatchControlAlgorithm> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "batchControlAlgorithm";
		}

		@Override
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		@SuppressWarnings("unchecked")
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = 
			new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(
				this, "customizationOwner", "CI_BATCH_CTRL_ALG             ", "OWNER_FLG                     ", false, 4, 0));

		/**
		 * The algorithm reference is declared with isInPK false and isOptional false, so each row
		 * must name an algorithm.
		 */
		@SuppressWarnings("unchecked")
		public final Algorithm.EntityProperties.ReferenceProperty algorithmId = 
			new Algorithm.EntityProperties.ReferenceProperty(
				this, "algorithmId", "CI_BATCH_CTRL_ALG             ", "F1_CFC436R2 ", "F1  ", false, false);

		public final Algorithm.EntityProperties lookOnAlgorithm() {
			return new Algorithm.EntityProperties(this.algorithmId);
		}

		@SuppressWarnings("unchecked")
		public final IdProperty<BatchControlAlgorithm> id = new IdProperty<BatchControlAlgorithm>(this, "CI_BATCH_CTRL_ALG             ", "F1_CFC436P0 ", "F1  ");

		/**
		 * The event and the sequence pass true in the flag position where customizationOwner
		 * passes false; both correspond to fetchId methods of the interface.
		 */
		@SuppressWarnings("unchecked")
		public final LookupProperty<BatchControlSystemEventLookup> batchControlSystemEvent = 
			new LookupProperty<BatchControlSystemEventLookup>(new SinglePropertyStaticMetadata(
				this, "batchControlSystemEvent", "CI_BATCH_CTRL_ALG             ", "F1_BATCH_CTRL_SEVT_FLG        ", true, 4, 0));

		@SuppressWarnings("unchecked")
		public final IntegerProperty sequence = 
			new IntegerProperty(new SinglePropertyStaticMetadata(
				this, "sequence", "CI_BATCH_CTRL_ALG             ", "SEQ_NUM                       ", true, 3, 0));

		/**
		 * Reuses BatchControl's reference property with isInPK true and isOptional false, tying
		 * every row to an existing parent control.
		 */
		@SuppressWarnings("unchecked")
		public final BatchControl.EntityProperties.ReferenceProperty batchControlId = 
			new BatchControl.EntityProperties.ReferenceProperty(
				this, "batchControlId", "CI_BATCH_CTRL_ALG             ", "F1_CFC436R1 ", "F1  ", true, false);

		/**
		 * Lets conditions on algorithm rows reach into the parent control's properties through
		 * batchControlId.
		 */
		public final BatchControl.EntityProperties lookOnParentBatchControl() {
			return new BatchControl.EntityProperties(this.batchControlId);
		}

		@SuppressWarnings("unchecked")
		public final VersionProperty version = new VersionProperty(this, "CI_BATCH_CTRL_ALG             ");

		/**
		 * Must stay after the fields it lists, because instance initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = 
			new Property[]{customizationOwner, algorithmId, batchControlSystemEvent, sequence, batchControlId, id, version};

		/**
		 * Current value of a reference to an algorithm row. Its old value is created once on
		 * demand, and wasChanged negates equality with that old value.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName,
					String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}

			@Override
			public boolean isOldVersion() {
				return false;
			}

			public ReferencePropertyValue getOldValue() {
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return this.oldValue;
			}

			public Condition wasChanged() {
				return isEqualTo(this.getOldValue()).not();
			}
		}

		/**
		 * Reference value whose target table is CI_BATCH_CTRL_ALG; it compares either against
		 * another reference value or against a BatchControlAlgorithm_Id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<BatchControlAlgorithm> {
			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
					String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue targetValue) {
				return privateEqualTo(targetValue);
			}

			public Condition isEqualTo(BatchControlAlgorithm_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_BATCH_CTRL_ALG";
			}
		}

		/**
		 * The private constructor leaves the static properties field as the only root holder.
		 */
		private EntityProperties() {
			super(null);
		}
	}
}
