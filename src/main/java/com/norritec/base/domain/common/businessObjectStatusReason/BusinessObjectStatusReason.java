/*
 * Declares the accessors of a business object status reason and a holder of property descriptors
 * that conditions on it are built from. The shared static holder has no referencing property;
 * another entity builds its own holder with the property that points here. ReferenceProperty
 * stands for a reference's current value and lazily builds a sibling ReferencePropertyValue for
 * the old value, and wasChanged compares the two. Both value types point at the status reason
 * table.
 */
package com.norritec.base.domain.common.businessObjectStatusReason;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.StatusReasonSelectabilityLookup;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A reason for a business object's move into a status.
 */
public interface BusinessObjectStatusReason extends SimpleKeyedBusinessEntity<BusinessObjectStatusReason>, SessionManagedEntity, LocaleDependentBusinessEntity<BusinessObjectStatusReason>, SystemData, Versioned {

	/**
	 * Built with the private no-argument constructor, so this shared holder has a null referencing
	 * property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public BusinessObjectStatusReason_Id getId();

	public CustomizationOwnerLookup getCustomizationOwner();

	/**
	 * The business object status the reason applies to.
	 */
	public BusinessObjectStatus getBusinessObjectStatus();

	/**
	 * Whether users may choose the reason.
	 */
	public StatusReasonSelectabilityLookup getSelectability();

	public String fetchLanguageDescription();

	/**
	 * The set of properties that any entity managed by BusinessObjectStatusReason contains.
	 */
	public static class EntityProperties extends PropertyHolder<BusinessObjectStatusReason> {

		private EntityProperties() {
			super(null);
		}

		/**
		 * Used when the holder is reached through another entity's property, which is kept as the
		 * referencing property.
		 */
		public EntityProperties(Property<BusinessObjectStatusReason> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "businessObjectStatusReason";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy of the array, so callers cannot replace or reorder entries in the
			// holder's own array.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Property type other entities use to refer to a BusinessObjectStatusReason. It stands for the current
		 * value and keeps a separate, lazily built old value for change checks.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				// Built on the first call from this property's own holder, name, table, column,
				// owner and key flags, then reused, so both values describe the same column.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// Builds the equality condition between this current value and the old value, then
				// negates it.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This object is the new-version side; the value from getOldValue is a plain
			 * ReferencePropertyValue and lacks these two overrides.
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

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<BusinessObjectStatusReason> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Both overloads go through privateEqualTo, one against another reference value and
			 * one against a fixed id.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(BusinessObjectStatusReason_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				// Table that references of this type point at; the id and version properties use
				// the same name padded with trailing spaces.
				return "F1_BUS_OBJ_STATUS_RSN";
			}
		}

		/**
		 * Two properties in all; ALL_PROPERTIES lists them in this order.
		 */
		public final IdProperty<BusinessObjectStatusReason> id = new IdProperty<BusinessObjectStatusReason>(this, "F1_BUS_OBJ_STATUS_RSN         ", "F1C108P0    ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "F1_BUS_OBJ_STATUS_RSN         ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { id, version };
	}
}
