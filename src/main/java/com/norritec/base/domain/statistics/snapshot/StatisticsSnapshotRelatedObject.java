/*
 * Describes an entity tied to a parent statistics snapshot that points at one record elsewhere,
 * named by a maintenance object plus up to five string key values. Its composite id joins the
 * snapshot, a related-object type and a sequence number, and the three fetchId methods expose
 * those parts. The nested EntityProperties holder gives each stored column a property object with
 * its table, column, length and flags, which conditions and validations use. The shared static
 * instance is the root holder, and ReferenceProperty lets other entities refer to this one and
 * compare its current value with its old one.
 */
package com.norritec.base.domain.statistics.snapshot;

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
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.StatisticsSnapshotRelatedObjectTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

@SuppressWarnings({ "rawtypes", "unchecked", "javadoc" })
public interface StatisticsSnapshotRelatedObject extends CompositeKeyedBusinessEntity<StatisticsSnapshotRelatedObject>,
		OwnedChildEntity<StatisticsSnapshotRelatedObject>, Versioned {

	// Root holder shared by every caller; it is built by the private constructor with a null
	// referencing property, unlike the holders that lookOn methods create through a reference.
	public EntityProperties properties = new EntityProperties();

	public StatisticsSnapshotRelatedObject_Id getId();

	public StatisticsSnapshot fetchIdSnapshot();

	public StatisticsSnapshotRelatedObjectTypeLookup fetchIdStatisticsSnapshotRelatedObjectType();

	public BigInteger fetchIdSequence();

	// First of five key values which, together with the maintenance object, locate the referenced
	// record; the change handler validates them as a group.
	public String getPrimaryKeyValue1();

	public String getPrimaryKeyValue2();

	public String getPrimaryKeyValue3();

	public String getPrimaryKeyValue4();

	public String getPrimaryKeyValue5();

	public MaintenanceObject getMaintenanceObject();

	public StatisticsSnapshotRelatedObject_DTO getDTO();

	// The change handler reads a null result as missing key values and an InvalidArgumentException
	// as a mismatch with the maintenance object's key field count.
	public EntityId getReferencedEntityId();

	public static class EntityProperties extends PropertyHolder<StatisticsSnapshotRelatedObject> {

		/**
		 * For navigation from another entity: the given property is the reference through which
		 * these properties are reached, as lookOnParentSnapshot does for StatisticsSnapshot.
		 */
		public EntityProperties(Property<StatisticsSnapshotRelatedObject> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "statisticsSnapshotRelatedObject";
		}

		/**
		 * Hands out a copy, so callers can't replace or reorder entries of the holder's own array.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The flag after the column name is true only for type and sequence, which belong to the
		 * composite id, and false for all five key values; 254 is the same limit the DTO setters
		 * enforce.
		 */
		public final StringProperty primaryKeyValue1 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue1", "F1_STATS_SNPSHT_REL_OBJ       ", "PK_VALUE1                     ", false, 254, 0));

		public final StringProperty primaryKeyValue2 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue2", "F1_STATS_SNPSHT_REL_OBJ       ", "PK_VALUE2                     ", false, 254, 0));

		public final StringProperty primaryKeyValue3 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue3", "F1_STATS_SNPSHT_REL_OBJ       ", "PK_VALUE3                     ", false, 254, 0));

		public final StringProperty primaryKeyValue4 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue4", "F1_STATS_SNPSHT_REL_OBJ       ", "PK_VALUE4                     ", false, 254, 0));

		public final StringProperty primaryKeyValue5 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue5", "F1_STATS_SNPSHT_REL_OBJ       ", "PK_VALUE5                     ", false, 254, 0));

		/**
		 * By the ReferencePropertyValue parameter order, the two flags say this reference is
		 * neither part of the key nor optional.
		 */
		public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new MaintenanceObject.EntityProperties.ReferenceProperty(
				this, "maintenanceObjectId", "F1_STATS_SNPSHT_REL_OBJ       ", "F1C710R02   ", "F1  ", false, false);

		public final IdProperty<StatisticsSnapshotRelatedObject> id = new IdProperty<StatisticsSnapshotRelatedObject>(
				this, "F1_STATS_SNPSHT_REL_OBJ       ", "F1C710P0    ", "F1  ");

		public final LookupProperty<StatisticsSnapshotRelatedObjectTypeLookup> statisticsSnapshotRelatedObjectType = new LookupProperty<StatisticsSnapshotRelatedObjectTypeLookup>(
				new SinglePropertyStaticMetadata(this, "statisticsSnapshotRelatedObjectType",
						"F1_STATS_SNPSHT_REL_OBJ       ", "STATS_SNPSHT_REL_OBJ_TYPE_FLG ", true, 4, 0));

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
				"F1_STATS_SNPSHT_REL_OBJ       ", "SEQ_NUM                       ", true, 3, 0));

		/**
		 * Flags true, false: the parent snapshot reference is part of the composite key and is not
		 * optional.
		 */
		public final StatisticsSnapshot.EntityProperties.ReferenceProperty snapshotId = new StatisticsSnapshot.EntityProperties.ReferenceProperty(
				this, "snapshotId", "F1_STATS_SNPSHT_REL_OBJ       ", "F1C710R01   ", "F1  ", true, false);

		public final VersionProperty version = new VersionProperty(this, "F1_STATS_SNPSHT_REL_OBJ       ");

		/**
		 * Builds a new holder on each call, bound to maintenanceObjectId, so conditions on
		 * maintenance object properties are reached through this reference.
		 */
		public final MaintenanceObject.EntityProperties lookOnMaintenanceObject() {
			return new MaintenanceObject.EntityProperties(this.maintenanceObjectId);
		}

		public final StatisticsSnapshot.EntityProperties lookOnParentSnapshot() {
			return new StatisticsSnapshot.EntityProperties(this.snapshotId);
		}

		/**
		 * Must stay below every field it lists: instance initializers run in textual order, so
		 * placing it higher would fill the array with nulls.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { primaryKeyValue1, primaryKeyValue2,
				primaryKeyValue3, primaryKeyValue4, primaryKeyValue5, maintenanceObjectId,
				statisticsSnapshotRelatedObjectType, sequence, snapshotId, id, version };

		/**
		 * Reference value used by other entities that point at this one; the isEqualTo overloads
		 * build conditions against another reference or a concrete id.
		 */
		public static class ReferencePropertyValue
				extends
				ManyToOnePropertyValue<StatisticsSnapshotRelatedObject> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(StatisticsSnapshotRelatedObject_Id id) {
				return privateEqualTo(id);
			}

			public String getReferencedTableName() {
				return "F1_STATS_SNPSHT_REL_OBJ";
			}
		}

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Builds the old-value twin once, with the same holder, name, table, column and key
			 * flags, and caches it so repeated calls and wasChanged compare against the same
			 * instance.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Holds when the current reference differs from the value before the change.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * These two flags mark this object as the current value, while getOldValue supplies
			 * the prior one.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}
	}
}
