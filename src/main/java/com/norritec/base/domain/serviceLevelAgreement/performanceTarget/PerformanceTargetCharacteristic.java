/*
 * Describes a characteristic row owned by a performance target, keyed by its parent target, a
 * characteristic type and a sequence number, with read access to its value columns and a metadata
 * holder laid out like the parent's. Its root holder in `properties` is what PerformanceTarget's
 * Characteristics collection returns as child properties. The nested ReferenceProperty and
 * ReferencePropertyValue pair lets other holders compare a reference to this entity with its
 * earlier value, in the same way the parent's pair does.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.characteristicType.Characteristic;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Business Entity representing a PerformanceTarget Characteristic
 */
public interface PerformanceTargetCharacteristic extends CompositeKeyedBusinessEntity<PerformanceTargetCharacteristic>, // .
        OwnedChildEntity<PerformanceTargetCharacteristic>, Versioned, Characteristic {
	/**
	 * Shared, implicitly static root holder;
	 * PerformanceTarget.EntityProperties.Characteristics.childProperties returns this same
	 * instance.
	 */
	EntityProperties properties = new EntityProperties();

	/**
	 * Gets the ID property for this entity
	 * @return PerformanceTargetCharacteristic_Id
	 */
	public PerformanceTargetCharacteristic_Id getId();

	/**
	 * Retrieve the associated instance for the PerfTargetId reference of this entity
	 * @return PerformanceTarget
	 */
	public PerformanceTarget fetchIdPerfTarget();

	/**
	 * Retrieve the associated instance for the CharacteristicTypeId reference of this entity
	 * @return CharacteristicType
	 */
	public CharacteristicType fetchIdCharacteristicType();

	/**
	 * Return the SequenceId of characteristic
	 * @return BigInteger
	 */
	public BigInteger fetchIdSequence();

	public String getCharacteristicValue();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public String getCharacteristicValueFK2();

	public String getCharacteristicValueFK3();

	public String getCharacteristicValueFk4();

	public String getCharacteristicValueFK5();

	public String getSearchCharacteristicValue();

	/**
	 * Returns a DTO that represents this object.
	 * @return PerformanceTargetCharacteristic_DTO
	 */
	@Override
	public PerformanceTargetCharacteristic_DTO getDTO();

	/**
	 * Properties are instance fields bound to `this`, so the root holder and any holder made with
	 * a referencing property each carry their own property objects.
	 */
	class EntityProperties extends PropertyHolder<PerformanceTargetCharacteristic> {
		public EntityProperties(Property<PerformanceTargetCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Private so that only the shared `properties` root is built without a referencing
		 * property.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "performanceTargetCharacteristic";
		}

		@Override
		public final Property[] getAllProperties() {
			// Copies the array so that callers cannot change the one shared by every later call.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The main value column is declared much shorter than the ad hoc value column below, and
		 * the five FK value columns share one length.
		 */
		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValue", "F1_PERF_TGT_CHAR              ", "CHAR_VAL                      ", false, 16, 0));
		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
				"adhocCharacteristicValue", "F1_PERF_TGT_CHAR              ", "ADHOC_CHAR_VAL                ", false,
				254, 0));
		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValueForeignKey1", "F1_PERF_TGT_CHAR              ", "CHAR_VAL_FK1                  ",
				false, 50, 0));
		public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValueFK2", "F1_PERF_TGT_CHAR              ", "CHAR_VAL_FK2                  ", false, 50,
				0));
		public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValueFK3", "F1_PERF_TGT_CHAR              ", "CHAR_VAL_FK3                  ", false, 50,
				0));
		public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValueFk4", "F1_PERF_TGT_CHAR              ", "CHAR_VAL_FK4                  ", false, 50,
				0));
		public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValueFK5", "F1_PERF_TGT_CHAR              ", "CHAR_VAL_FK5                  ", false, 50,
				0));
		public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
				"searchCharacteristicValue", "F1_PERF_TGT_CHAR              ", "SRCH_CHAR_VAL                 ", false,
				50, 0));
		/**
		 * The id names the table but carries no column list; the key parts appear separately below
		 * as sequence, perfTargetId and characteristicTypeId.
		 */
		public final IdProperty<PerformanceTargetCharacteristic> id = new IdProperty<>(this,
				"F1_PERF_TGT_CHAR              ", "F1C695P0    ", "F1  ");
		/**
		 * Unlike the value columns, this passes true for its boolean flag; together with the two
		 * references below that pass isInPK true, it makes up the composite key.
		 */
		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
				"F1_PERF_TGT_CHAR              ", "SEQ_NUM                       ", true, 3, 0));
		/**
		 * Uses the parent's reference type, so wasChanged and isEqualTo on this column compare
		 * against PerformanceTarget values and ids.
		 */
		public final PerformanceTarget.EntityProperties.ReferenceProperty perfTargetId = new PerformanceTarget.EntityProperties.ReferenceProperty(this,
				"perfTargetId", "F1_PERF_TGT_CHAR              ", "F1C695R01   ", "F1  ", true, false);
		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(this,
				"characteristicTypeId", "F1_PERF_TGT_CHAR              ", "F1C695R02   ", "F1  ", true, false);
		public final VersionProperty version = new VersionProperty(this, "F1_PERF_TGT_CHAR              ");

		/**
		 * Each call returns a new parent holder rooted at perfTargetId, so conditions can reach
		 * the owning target's properties from a characteristic.
		 */
		public final PerformanceTarget.EntityProperties lookOnParentPerfTarget() {
			return new PerformanceTarget.EntityProperties(perfTargetId);
		}

		public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
			return new CharacteristicType.EntityProperties(characteristicTypeId);
		}

		/**
		 * Must stay after every field it lists, since Java runs instance initializers in textual
		 * order and any field declared later would still be null here.
		 */
		private final Property[] ALL_PROPERTIES = {characteristicValue, adhocCharacteristicValue,
				characteristicValueForeignKey1, characteristicValueFK2, characteristicValueFK3, characteristicValueFk4,
				characteristicValueFK5, searchCharacteristicValue, sequence, perfTargetId, characteristicTypeId, id,
				version};

		/**
		 * Same shape as the parent's ReferenceProperty, but typed for references that point at a
		 * characteristic row.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Lazily creates and caches a plain ReferencePropertyValue that copies this property's
			 * metadata; the cached twin keeps the base version flags.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * The Condition holds when the current reference is not equal to the cached old value.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This instance reports itself as the new side only; the old-value twin does not
			 * override these methods.
			 */
			@Override
			public boolean isOldVersion() {
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<PerformanceTargetCharacteristic> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Both overloads hand off to the inherited privateEqualTo, so a reference and an id
			 * are compared by the same rule.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(PerformanceTargetCharacteristic_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				return "F1_PERF_TGT_CHAR";
			}
		}
	}
}
