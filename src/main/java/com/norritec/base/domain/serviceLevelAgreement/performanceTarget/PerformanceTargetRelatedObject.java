/*
 * Interface for an object related to a performance target, with a composite id made of the target,
 * a related-object type and a sequence, and a fetch method for each part. It also exposes five
 * primary-key value strings and a maintenance object. The nested EntityProperties holds property
 * metadata for change handling, with one shared root instance in properties and further instances
 * built through lookOn methods rooted at a reference property. ReferenceProperty and
 * ReferencePropertyValue model references to this entity, with current and old values compared
 * through conditions.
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
import com.norritec.base.api.lookup.PerformanceTargetRelatedObjectTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface PerformanceTargetRelatedObject extends
    CompositeKeyedBusinessEntity<PerformanceTargetRelatedObject>,
    OwnedChildEntity<PerformanceTargetRelatedObject>, Versioned {
  
  
	PerformanceTargetRelatedObject_Id getId();

	
	PerformanceTarget fetchIdPerfTarget();

	
	PerformanceTargetRelatedObjectTypeLookup fetchIdPerformanceTargetRelatedObjectType();

	
	BigInteger fetchIdSequence();

	
	String getPrimaryKeyValue1();

	
	String getPrimaryKeyValue2();

	
	String getPrimaryKeyValue3();

	
	String getPrimaryKeyValue4();

	
	String getPrimaryKeyValue5();

	
	MaintenanceObject getMaintenanceObject();

	PerformanceTargetRelatedObject_DTO getDTO();

	
	/**
	 * Shared root holder, built through the private constructor with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	
	public static class EntityProperties  extends PropertyHolder<PerformanceTargetRelatedObject> {
		/**
		 * Roots this entity's properties at a reference held by another entity's holder, as the
		 * lookOn methods of those holders do.
		 */
		public EntityProperties(Property<PerformanceTargetRelatedObject> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "performanceTargetRelatedObject";
		}

		
		/**
		 * Returns a clone, so callers can't replace entries of the shared array.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		
		/**
		 * Each string property binds a property name to this entity's table string and a column
		 * string; the five primaryKeyValue properties differ only in name and column.
		 */
		public final StringProperty primaryKeyValue1 = new StringProperty(
			new SinglePropertyStaticMetadata(this, "primaryKeyValue1",
				"F1_PERF_TGT_REL_OBJ           ", "PK_VALUE1                     ", false, 254, 0));

		
		public final StringProperty primaryKeyValue2 = new StringProperty(
			new SinglePropertyStaticMetadata(this, "primaryKeyValue2",
				"F1_PERF_TGT_REL_OBJ           ", "PK_VALUE2                     ", false, 254, 0));

		
		public final StringProperty primaryKeyValue3 = new StringProperty(
			new SinglePropertyStaticMetadata(this, "primaryKeyValue3",
				"F1_PERF_TGT_REL_OBJ           ", "PK_VALUE3                     ", false, 254, 0));

		
		public final StringProperty primaryKeyValue4 = new StringProperty(
			new SinglePropertyStaticMetadata(this, "primaryKeyValue4",
				"F1_PERF_TGT_REL_OBJ           ", "PK_VALUE4                     ", false, 254, 0));

		
		public final StringProperty primaryKeyValue5 = new StringProperty(
			new SinglePropertyStaticMetadata(this, "primaryKeyValue5",
				"F1_PERF_TGT_REL_OBJ           ", "PK_VALUE5                     ", false, 254, 0));

		
		public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new MaintenanceObject.EntityProperties.ReferenceProperty(
			this, "maintenanceObjectId", "F1_PERF_TGT_REL_OBJ           ", "F1C698R02   ", "F1  ",
			false, false);

		
		/**
		 * A new holder is built on each call, rooted at maintenanceObjectId, to reach the
		 * maintenance object's properties.
		 */
		public final MaintenanceObject.EntityProperties lookOnMaintenanceObject() {
			return new MaintenanceObject.EntityProperties(maintenanceObjectId);
		}

		
		/**
		 * The composite id property, built from the table, a key string and an owner string.
		 */
		public final IdProperty<PerformanceTargetRelatedObject> id = new IdProperty<PerformanceTargetRelatedObject>(this, "F1_PERF_TGT_REL_OBJ           ", "F1C698P0    ", "F1  ");

		
		public final LookupProperty<PerformanceTargetRelatedObjectTypeLookup> performanceTargetRelatedObjectType = new LookupProperty<PerformanceTargetRelatedObjectTypeLookup>(
			new SinglePropertyStaticMetadata(this, "performanceTargetRelatedObjectType",
				"F1_PERF_TGT_REL_OBJ           ", "PERF_TARGET_REL_OBJ_TYPE_FLG  ", true, 4, 0));

		
		public final IntegerProperty sequence = new IntegerProperty(
			new SinglePropertyStaticMetadata(this, "sequence",
				"F1_PERF_TGT_REL_OBJ           ", "SEQ_NUM                       ", true, 3, 0));

		
		public final PerformanceTarget.EntityProperties.ReferenceProperty perfTargetId = new PerformanceTarget.EntityProperties.ReferenceProperty(
			this, "perfTargetId", "F1_PERF_TGT_REL_OBJ           ", "F1C698R01   ", "F1  ", true,
			false);

		
		/**
		 * Same pattern as lookOnMaintenanceObject, rooted at the parent performance target
		 * reference.
		 */
		public final PerformanceTarget.EntityProperties lookOnParentPerfTarget() {
			return new PerformanceTarget.EntityProperties(perfTargetId);
		}

		
		public final VersionProperty version = new VersionProperty(this,
			"F1_PERF_TGT_REL_OBJ           ");

		
		/**
		 * Reference to this entity that stands for the new value and keeps a lazily built
		 * old-value counterpart for change checks.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				// Built on first request from this property's own settings and then reused, so
				// every old-value comparison uses one single object.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			private ReferencePropertyValue oldValue;

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// True when the current reference differs from the old one; it is built as the
				// negation of the equality condition.
				return isEqualTo(getOldValue()).not();
			}
			
			public boolean isOldVersion() {
				// This class reports itself as the new version; its old-value counterpart is a
				// plain ReferencePropertyValue.
				return false;
			}
			
			public boolean isNewVersion() {
				return true;
			}
		}

		
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<PerformanceTargetRelatedObject> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			/**
			 * Compares the reference against a specific id instead of another property value.
			 */
			public Condition isEqualTo(PerformanceTargetRelatedObject_Id id) {
				return privateEqualTo(id);
			}

      public String getReferencedTableName() {
        return "F1_PERF_TGT_REL_OBJ";
      }
		}

		/**
		 * Field initializers run in textual order, so this array must stay below every property it
		 * lists; moved higher, it would hold nulls.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {
			primaryKeyValue1,
			primaryKeyValue2,
			primaryKeyValue3,
			primaryKeyValue4,
			primaryKeyValue5,
			maintenanceObjectId,
			performanceTargetRelatedObjectType,
			sequence,
			perfTargetId,
			id,
			version
		};
	}
}
