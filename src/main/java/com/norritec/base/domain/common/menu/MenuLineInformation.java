/*
 * Declares the menu line entity and the metadata of its three properties: the menu it belongs to,
 * its version and its id. The static `properties` instance lists them in the order of
 * `ALL_PROPERTIES`. The nested reference classes let another entity point at a menu line and test
 * whether that pointer changed, as a menu item does through `menuLineId`.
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
 * The menuLineInformation entity (table CI_MD_MENU_LINE).
 */
public interface MenuLineInformation extends SimpleKeyedBusinessEntity<MenuLineInformation>, SystemData, Versioned {

	public static class EntityProperties extends PropertyHolder<MenuLineInformation> {

		public EntityProperties(Property<MenuLineInformation> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "menuLineInformation";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so edits by a caller never reach the shared array.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The owning menu reference; it is neither optional nor part of the key.
		 */
		public final com.norritec.base.domain.common.menu.Menu.EntityProperties.ReferenceProperty menuId = new com.norritec.base.domain.common.menu.Menu.EntityProperties.ReferenceProperty(this, "menuId", "CI_MD_MENU_LINE               ", "CI_MD_MENU_LINE_R01", "F1  ", false, false);

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_MD_MENU_LINE               ");

		public final com.norritec.base.api.changehandling.IdProperty<MenuLineInformation> id = new com.norritec.base.api.changehandling.IdProperty<MenuLineInformation>(this, "CI_MD_MENU_LINE               ", "CI_MD_MEP0  ", "F1  ");

		/**
		 * Each instance keeps a lazily made old value with the same metadata, and `wasChanged`
		 * negates the equality between the current and old values.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				// Made once on the first call and kept, so every `wasChanged` call compares with
				// the same object.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This object always stands for the current value, while `getOldValue` supplies the
			 * old one.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<MenuLineInformation> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(MenuLineInformation_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			/**
			 * The menu line table, whatever local table the holder was given.
			 */
			public String getReferencedTableName() {
				return "CI_MD_MENU_LINE";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {menuId, version, id};
	}

	/**
	 * Shared instance made through the private constructor with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public MenuLineInformation_Id getId();

	/**
	 * `getMenuId` gives the owning menu's id, and `fetchMenu` gives the entity itself.
	 */
	public Menu_Id getMenuId();

	public Menu fetchMenu();

	/**
	 * Returned as a `BigInteger`, matching the `languageSequence` field of the DTO.
	 */
	public java.math.BigInteger fetchLanguageSequence();

	public MenuLineInformation_DTO getDTO();
}
