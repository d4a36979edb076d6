/*
 * Declares the uiMap entity's contract together with a static holder, properties, for its
 * change-handling metadata: map type, version and id, all on table F1_MAP. ReferenceProperty and
 * ReferencePropertyValue describe a reference to a UiMap from another holder's table. They let
 * conditions be built on such a reference, for example whether it changed from its old value.
 */
package com.norritec.base.domain.common.uiMap;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The uiMap entity (table F1_MAP).
 */
public interface UiMap extends SimpleKeyedBusinessEntity<UiMap>, LocaleDependentBusinessEntity<UiMap>, SystemData, Versioned {

	public static class EntityProperties extends PropertyHolder<UiMap> {

		public EntityProperties(Property<UiMap> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Used only for the static properties instance, which has no referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "uiMap";
		}

		@Override
		public final Property[] getAllProperties() {
			// A copy is returned, so callers cannot reorder or replace the shared entries.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The lookup property for the map type column MAP_TYPE_FLG; the metadata arguments are
		 * passed as given.
		 */
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.UiMapTypeLookup> uiMapType = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.UiMapTypeLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "uiMapType", "F1_MAP                        ", "MAP_TYPE_FLG                  ", false, 4, 0));

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "F1_MAP                        ");

		public final com.norritec.base.api.changehandling.IdProperty<UiMap> id = new com.norritec.base.api.changehandling.IdProperty<UiMap>(this, "F1_MAP                        ", "F1_MAPP0    ", "F1  ");

		public static class ReferenceProperty extends ReferencePropertyValue {
			/**
			 * Built on first use from the same metadata as this property, then reused.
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
				// True when the current reference differs from the old value.
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				// This property stands for the new version, and getOldValue gives the old one.
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<UiMap> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(UiMap_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			/**
			 * Names the table the reference points to, which is the uiMap's own table.
			 */
			public String getReferencedTableName() {
				return "F1_MAP";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {uiMapType, version, id};
	}

	/**
	 * Shared holder through which code reaches the uiMap properties, such as UiMap.properties.id.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public UiMap_Id getId();

	public com.norritec.base.api.lookup.UiMapTypeLookup getUiMapType();

	public UiMap_DTO getDTO();

	public UiMap_Language fetchLanguageEntity();

	public String fetchLanguageDescription();
}
