/*
 * Declares the result-field entity, a child keyed by its owning SearchObject and a field name,
 * together with the property metadata that change-handling code uses to build conditions on it.
 * EntityProperties exposes one property object for each of the searchObject reference, the version
 * and the id. The shared static instance, properties, is the entry point for callers.
 * ReferenceProperty pairs a current reference value with a lazily created old value, so a
 * wasChanged condition can compare the two.
 */
package com.norritec.base.domain.common.searchobject;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The searchObjectResultField entity (table CI_MD_SO_RSFLD).
 */
public interface SearchObjectResultField extends CompositeKeyedBusinessEntity<SearchObjectResultField>, OwnedChildEntity<SearchObjectResultField>, SystemData, Versioned {

	/**
	 * A holder built with a referencing property lets conditions reach this entity through another
	 * entity's reference. The private no-argument form backs the static properties instance.
	 */
	public static class EntityProperties extends PropertyHolder<SearchObjectResultField> {

		public EntityProperties(Property<SearchObjectResultField> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "searchObjectResultField";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so callers cannot replace or reorder the entries of the holder's own
			// array.
			return ALL_PROPERTIES.clone();
		}

		public final com.norritec.base.domain.common.searchobject.SearchObject.EntityProperties.ReferenceProperty searchObject = new com.norritec.base.domain.common.searchobject.SearchObject.EntityProperties.ReferenceProperty(this, "searchObject", "CI_MD_SO_RSFLD                ", "CI_MD_SO_RSFLD_R01", "F1  ", true, false);

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_MD_SO_RSFLD                ");

		public final com.norritec.base.api.changehandling.IdProperty<SearchObjectResultField> id = new com.norritec.base.api.changehandling.IdProperty<SearchObjectResultField>(this, "CI_MD_SO_RSFLD                ", "CI_MD_SOP0  ", "F1  ");

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			/**
			 * Built on first call with the same holder, name, table, column, owner and flags as
			 * this property, then cached and returned on later calls.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Negates equality between the current value and the old value, so the condition holds
			 * when the reference differs from its previous state.
			 */
			public com.norritec.base.api.changehandling.Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This property always stands for the current value; the old counterpart is the
			 * separate object returned by getOldValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<SearchObjectResultField> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			/**
			 * Both isEqualTo overloads hand off to the inherited privateEqualTo, so a reference
			 * can be compared either with another reference value or with a concrete id.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(SearchObjectResultField_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				return "CI_MD_SO_RSFLD";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {searchObject, version, id};
	}

	public static final EntityProperties properties = new EntityProperties();

	public SearchObjectResultField_Id getId();

	public SearchObject fetchIdSearchObject();

	public String fetchIdFieldName();

	public SearchObjectResultField_DTO getDTO();
}
