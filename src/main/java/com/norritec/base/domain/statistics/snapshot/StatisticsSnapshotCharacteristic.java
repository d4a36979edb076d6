/*
 * Defines the contract for a characteristic attached to a statistics snapshot. Each one is keyed
 * by its snapshot, its characteristic type and a sequence number, and it carries a set of string
 * value fields. The nested EntityProperties holder describes every persistent property with its
 * table and column metadata. It lets conditions be built on those properties, either from the
 * shared root instance or through a reference reached from another entity's holder.
 * ReferencePropertyValue and ReferenceProperty let other holders point at this entity and test
 * whether that reference changed.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.characteristicType.Characteristic;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface StatisticsSnapshotCharacteristic extends CompositeKeyedBusinessEntity<StatisticsSnapshotCharacteristic>, OwnedChildEntity<StatisticsSnapshotCharacteristic>, Versioned, Characteristic {

	/**
	 * Shared root holder built through the private constructor, so it has no referencing property;
	 * the change handler passes this instance to its validation rule.
	 */
	public final static EntityProperties properties = new EntityProperties();

	public StatisticsSnapshotCharacteristic_Id getId();

	public StatisticsSnapshot fetchIdSnapshot();

	public CharacteristicType fetchIdCharacteristicType();

	public BigInteger fetchIdSequence();

	/**
	 * @return Returns the value for the property 'Characteristic Value'.
	 */
	public String getCharacteristicValue();

	/**
	 * @return Returns the value for the property 'Adhoc Characteristic Value'.
	 */
	public String getAdhocCharacteristicValue();

	/**
	 * @return Returns the value for the property 'Characteristic Value Foreign Key 1'
	 * .
	 */
	public String getCharacteristicValueForeignKey1();

	/**
	 * @return Returns the value for the property 'Characteristic Value Foreign Key 2'
	 * .
	 */
	public String getCharacteristicValueFK2();

	/**
	 * @return Returns the value for the property 'Characteristic Value Foreign Key 3'
	 * .
	 */
	public String getCharacteristicValueFK3();

	/**
	 * @return Returns the value for the property 'Characteristic Value Foreign Key 4'
	 * .
	 */
	public String getCharacteristicValueFk4();

	/**
	 * @return Returns the value for the property 'Characteristic Value Foreign Key 5'
	 * .
	 */
	public String getCharacteristicValueFK5();

	/**
	 * @return Returns the value for the property 'Search Characteristic Value'.
	 */
	public String getSearchCharacteristicValue();

	/**
	 * Narrows the inherited return type so callers get the typed DTO without casting.
	 */
	@Override
	public StatisticsSnapshotCharacteristic_DTO getDTO();

	/**
	 * Holds one property object per persistent column, each bound to this holder so conditions
	 * built from it know their path from the root.
	 */
	public static class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder<StatisticsSnapshotCharacteristic> {

		/**
		 * Used when this holder is reached through a reference from another entity's holder, in
		 * the same way lookOnParentSnapshot below passes snapshotId into the snapshot holder.
		 */
		public EntityProperties(Property<StatisticsSnapshotCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * A null referencing property marks the holder as a root; only the static properties field
		 * uses this constructor.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "statisticsSnapshotCharacteristic";
		}

		@Override
		@SuppressWarnings("rawtypes")
		public final Property[] getAllProperties() {
			// Returns a clone so callers cannot replace or reorder entries in the shared array;
			// the clone is shallow, so the Property objects themselves are shared.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Table and column names are padded to fixed widths. The boolean is true only for
		 * sequence, the one simple key column. The lengths for the adhoc, foreign key and search
		 * values (254 and 50) match the limits the DTO setters pass to modifyVarCharString, while
		 * the DTO does not limit this 16-long value.
		 */
		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValue", "F1_STATS_SNPSHT_CHAR          ", "CHAR_VAL                      ", false, 16, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
				"adhocCharacteristicValue", "F1_STATS_SNPSHT_CHAR          ", "ADHOC_CHAR_VAL                ", false, 254, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValueForeignKey1", "F1_STATS_SNPSHT_CHAR          ", "CHAR_VAL_FK1                  ", false, 50, 0));

		public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValueFK2", "F1_STATS_SNPSHT_CHAR          ", "CHAR_VAL_FK2                  ", false, 50, 0));

		public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValueFK3", "F1_STATS_SNPSHT_CHAR          ", "CHAR_VAL_FK3                  ", false, 50, 0));

		public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValueFk4", "F1_STATS_SNPSHT_CHAR          ", "CHAR_VAL_FK4                  ", false, 50, 0));

		public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValueFK5", "F1_STATS_SNPSHT_CHAR          ", "CHAR_VAL_FK5                  ", false, 50, 0));

		public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
				"searchCharacteristicValue", "F1_STATS_SNPSHT_CHAR          ", "SRCH_CHAR_VAL                 ", false, 50, 0));

		/**
		 * The identifier property takes the padded table name and two fixed codes, which are
		 * passed through as they stand.
		 */
		public final IdProperty<StatisticsSnapshotCharacteristic> id = new IdProperty<StatisticsSnapshotCharacteristic>(this,
				"F1_STATS_SNPSHT_CHAR          ", "F1C707P0    ", "F1  ");

		/**
		 * Sequence is the only simple property flagged true, and the DTO-side id treats it as the
		 * third key part alongside the two references below.
		 */
		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
				"F1_STATS_SNPSHT_CHAR          ", "SEQ_NUM                       ", true, 3, 0));

		/**
		 * The reference to the owning snapshot; navigating to its properties goes through
		 * lookOnParentSnapshot.
		 */
		public final StatisticsSnapshot.EntityProperties.ReferenceProperty snapshotId = new StatisticsSnapshot.EntityProperties.ReferenceProperty(
				this, "snapshotId", "F1_STATS_SNPSHT_CHAR          ", "F1C707R01   ", "F1  ", true, false);

		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(
				this, "characteristicTypeId", "F1_STATS_SNPSHT_CHAR          ", "F1C707R02   ", "F1  ", true, false);

		public final VersionProperty version = new VersionProperty(this, "F1_STATS_SNPSHT_CHAR          ");

		/**
		 * Field initializers run in textual order, so this array must stay below every property it
		 * lists, or it would capture nulls; its order is the order getAllProperties returns.
		 */
		private final Property[] ALL_PROPERTIES = { this.characteristicValue, this.adhocCharacteristicValue,
				this.characteristicValueForeignKey1, this.characteristicValueFK2, this.characteristicValueFK3,
				this.characteristicValueFk4, this.characteristicValueFK5, this.searchCharacteristicValue, this.sequence,
				this.snapshotId, this.characteristicTypeId, this.id, this.version, };

		/**
		 * Builds a new snapshot holder on each call, rooted at snapshotId, so conditions on
		 * snapshot properties are expressed through this entity's reference.
		 */
		public final StatisticsSnapshot.EntityProperties lookOnParentSnapshot() {
			return new StatisticsSnapshot.EntityProperties(snapshotId);
		}

		public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
			return new CharacteristicType.EntityProperties(characteristicTypeId);
		}

		/**
		 * Represents a reference from some other entity to a StatisticsSnapshotCharacteristic; the
		 * isEqualTo overloads turn a comparison with another reference or with a concrete
		 * composite id into a Condition.
		 */
		public static class ReferencePropertyValue extends
				com.norritec.base.api.changehandling.ManyToOnePropertyValue<StatisticsSnapshotCharacteristic> {

			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner,
					boolean isInPK, boolean isOptional) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(StatisticsSnapshotCharacteristic.EntityProperties.ReferencePropertyValue other) {
				return this.privateEqualTo(other);
			}

			public Condition isEqualTo(StatisticsSnapshotCharacteristic_Id id) {
				return this.privateEqualTo(id);
			}

			/**
			 * The literal has no padding, so trim returns it unchanged, unlike the padded table
			 * names passed to the property constructors above.
			 */
			public String getReferencedTableName() {
				return "F1_STATS_SNPSHT_CHAR".trim();
			}
		}

		/**
		 * The current-value side of a reference; it lazily pairs itself with a plain
		 * ReferencePropertyValue that stands for the old value.
		 */
		public static class ReferenceProperty extends StatisticsSnapshotCharacteristic.EntityProperties.ReferencePropertyValue {

			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner,
					boolean isInPK, boolean isOptional) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			private StatisticsSnapshotCharacteristic.EntityProperties.ReferencePropertyValue oldValue;

			/**
			 * Builds the old-value twin once, with the same holder, names and flags as this
			 * property, then returns the cached instance on later calls.
			 */
			public StatisticsSnapshotCharacteristic.EntityProperties.ReferencePropertyValue getOldValue() {
				if (this.oldValue == null) {
					this.oldValue = new StatisticsSnapshotCharacteristic.EntityProperties.ReferencePropertyValue(
							this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(),
							this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
				}

				return this.oldValue;
			}

			/**
			 * Compares the current reference with its old-value twin and negates the result, so
			 * the condition holds only when the referenced entity differs.
			 */
			public Condition wasChanged() {
				return this.isEqualTo(this.getOldValue()).not();
			}

			/**
			 * These fixed flags mark this object as the new-version side; the old-value twin does
			 * not override them.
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
	}

}
