/*
 * Interface of the menu entity: its id, menu type, lines and DTO. Beside these it has a static
 * EntityProperties holder that describes each property for change handling, with the table and
 * column names padded to fixed widths. The nested ReferenceProperty and ReferencePropertyValue
 * describe a many-to-one reference to CI_MD_MENU. They offer equality conditions against another
 * value or a Menu_Id, and a changed condition that compares against an old value.
 */
package com.norritec.base.domain.common.menu;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The menu entity (table CI_MD_MENU).
 */
public interface Menu extends SimpleKeyedBusinessEntity<Menu>, SystemData, Versioned {

	public static class EntityProperties extends PropertyHolder<Menu> {

		public EntityProperties(Property<Menu> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Private, so within this interface it is used by the static properties field, which has
		 * no referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "menu";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy of the array, so callers cannot replace or reorder the holder's own
			// entries. The Property objects inside are still shared.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The table and column names keep their trailing spaces and are handed to the metadata
		 * exactly as written.
		 */
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.MenuTypeLookup> menuType = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.MenuTypeLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "menuType", "CI_MD_MENU                    ", "MENU_TYPE_FLG                 ", false, 4, 0));

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_MD_MENU                    ");

		public final com.norritec.base.api.changehandling.IdProperty<Menu> id = new com.norritec.base.api.changehandling.IdProperty<Menu>(this, "CI_MD_MENU                    ", "CI_MD_MEP0  ", "F1  ");

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				// Built once, with the same holder, names and key flags as this property, so every
				// call returns the same old value object.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// The condition is true when the current value is not equal to the value from
				// getOldValue.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This class represents the new side of a comparison, so isOldVersion always answers
			 * false and isNewVersion always answers true.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<Menu> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			/**
			 * Both overloads, one for another value and one for a bare Menu_Id, go through
			 * privateEqualTo.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(Menu_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			/**
			 * The table name is returned without the trailing spaces used in the metadata above.
			 */
			public String getReferencedTableName() {
				return "CI_MD_MENU";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {menuType, version, id};
	}

	/**
	 * Root holder with no referencing property, shared by every user of Menu.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public Menu_Id getId();

	public com.norritec.base.api.lookup.MenuTypeLookup getMenuType();

	public MenuLines getLines();

	public Menu_DTO getDTO();
}
