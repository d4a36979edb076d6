/*
 * Declares a versioned child entity whose key is built around a tab metadata record (table
 * CI_MD_TAB_MOD). The nested EntityProperties holder describes the tab metadata reference, the
 * version and the id, with table and constraint names for change-handling conditions. The shared
 * static instance, properties, is the entry point. Its reference property forms wasChanged by
 * negating equality with an old-value object that is created lazily.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The metaDataTabModule entity (table CI_MD_TAB_MOD).
 */
public interface MetaDataTabModule extends CompositeKeyedBusinessEntity<MetaDataTabModule>, OwnedChildEntity<MetaDataTabModule>, SystemData, Versioned {

	/**
	 * Holds one property object per persistent property of this entity; referencing and top-level
	 * holders differ only in the property passed to the constructor.
	 */
	public static class EntityProperties extends PropertyHolder<MetaDataTabModule> {

		public EntityProperties(Property<MetaDataTabModule> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "metaDataTabModule";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so callers cannot replace or reorder entries in the holder's own
			// array.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The reference to the tab metadata record, which is part of this entity's key, as
		 * fetchIdTabMetaData reflects.
		 */
		public final com.norritec.base.domain.common.programComponent.TabMetaData.EntityProperties.ReferenceProperty tabMetaData = new com.norritec.base.domain.common.programComponent.TabMetaData.EntityProperties.ReferenceProperty(this, "tabMetaData", "CI_MD_TAB_MOD                 ", "CI_MD_TAB_MOD_R01", "F1  ", true, false);

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_MD_TAB_MOD                 ");

		public final com.norritec.base.api.changehandling.IdProperty<MetaDataTabModule> id = new com.norritec.base.api.changehandling.IdProperty<MetaDataTabModule>(this, "CI_MD_TAB_MOD                 ", "CI_MD_TAP0  ", "F1  ");

		public static class ReferenceProperty extends ReferencePropertyValue {
			/**
			 * Created on the first call to getOldValue and reused afterwards, so every wasChanged
			 * call compares against the same old-value object.
			 */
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
				// The equality condition against the old value, negated: it holds when the
				// reference now differs from its old value.
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				// This object stands for the new value; the old value is the separate
				// ReferencePropertyValue that getOldValue returns.
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<MetaDataTabModule> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				// Both isEqualTo overloads delegate to privateEqualTo, one comparing with another
				// property value and the other with a fixed id.
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(MetaDataTabModule_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				return "CI_MD_TAB_MOD";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {tabMetaData, version, id};
	}

	/**
	 * Built with the private constructor, so this shared holder has no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public MetaDataTabModule_Id getId();

	public TabMetaData fetchIdTabMetaData();

	public MetaDataTabModule_DTO getDTO();
}
