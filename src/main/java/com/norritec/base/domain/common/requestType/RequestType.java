/*
 * Declares the requestType entity, keyed by a simple RequestType_Id, with change-handling metadata
 * for just its version and id held in a shared EntityProperties instance. The nested
 * ReferenceProperty types let another holder describe a many-to-one reference to a requestType row
 * and test whether it changed. getDTO copies the entity into a RequestType_DTO.
 */
package com.norritec.base.domain.common.requestType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The requestType entity (table F1_REQ_TYPE).
 */
public interface RequestType extends SimpleKeyedBusinessEntity<RequestType>, SystemData, Versioned {

	public static class EntityProperties extends PropertyHolder<RequestType> {

		/**
		 * Builds a holder reached through another entity's property; the private constructor backs
		 * the static properties field.
		 */
		public EntityProperties(Property<RequestType> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "requestType";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a clone, so callers cannot alter this holder's ALL_PROPERTIES.
			return ALL_PROPERTIES.clone();
		}

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "F1_REQ_TYPE                   ");

		public final com.norritec.base.api.changehandling.IdProperty<RequestType> id = new com.norritec.base.api.changehandling.IdProperty<RequestType>(this, "F1_REQ_TYPE                   ", "F1_REQ_TP0  ", "F1  ");

		/**
		 * A reference to a requestType row that keeps a lazily created old-value object.
		 * getOldValue builds it once from this property's holder, name, table, column, owner and
		 * key flags, and wasChanged negates equality with it.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				// Always the new value: isOldVersion is false and isNewVersion is true.
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<RequestType> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			/**
			 * Whether given another reference value or a RequestType_Id, the comparison runs
			 * through the base class's privateEqualTo.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(RequestType_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				// F1_REQ_TYPE, the same table as the version and id properties above.
				return "F1_REQ_TYPE";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {version, id};
	}

	public static final EntityProperties properties = new EntityProperties();

	public RequestType_Id getId();

	public RequestType_DTO getDTO();
}
