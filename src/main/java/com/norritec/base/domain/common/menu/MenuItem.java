/*
 * Declares the menu item entity's contract together with the static metadata of its properties.
 * One shared `properties` instance describes each column and reference of `CI_MD_MENU_ITEM`, so
 * code can reach a property by field and read its table and column. The nested `ReferenceProperty`
 * and `ReferencePropertyValue` classes are what another entity uses to point at a menu item. They
 * compare a current reference with an old one and report the referenced table.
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
 * The menuItem entity (table CI_MD_MENU_ITEM).
 */
public interface MenuItem extends SimpleKeyedBusinessEntity<MenuItem>, SystemData, Versioned {

	/**
	 * Holds one `Property` object per persisted field, each built with this holder as owner. The
	 * private constructor serves only the static `properties` instance. The public one takes the
	 * property through which another entity reaches a menu item.
	 */
	public static class EntityProperties extends PropertyHolder<MenuItem> {

		public EntityProperties(Property<MenuItem> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "menuItem";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so a caller that reorders or replaces entries never changes the
			// shared array. The order is the one listed in `ALL_PROPERTIES`.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The menu line reference passes `optionalFK` false, while `navigationOptionId`,
		 * `subMenuId` and `applicationServiceId` below pass true. None of the four is part of the
		 * key.
		 */
		public final com.norritec.base.domain.common.menu.MenuLineInformation.EntityProperties.ReferenceProperty menuLineId = new com.norritec.base.domain.common.menu.MenuLineInformation.EntityProperties.ReferenceProperty(this, "menuLineId", "CI_MD_MENU_ITEM               ", "CI_MD_MENU_ITEM_R01", "F1  ", false, false);

		public final com.norritec.base.domain.common.navigationOption.NavigationOption.EntityProperties.ReferenceProperty navigationOptionId = new com.norritec.base.domain.common.navigationOption.NavigationOption.EntityProperties.ReferenceProperty(this, "navigationOptionId", "CI_MD_MENU_ITEM               ", "CI_MD_MENU_ITEM_R02", "F1  ", false, true);

		public final com.norritec.base.domain.common.menu.Menu.EntityProperties.ReferenceProperty subMenuId = new com.norritec.base.domain.common.menu.Menu.EntityProperties.ReferenceProperty(this, "subMenuId", "CI_MD_MENU_ITEM               ", "CI_MD_MENU_ITEM_R03", "F1  ", false, true);

		public final com.norritec.base.domain.security.applicationService.ApplicationService.EntityProperties.ReferenceProperty applicationServiceId = new com.norritec.base.domain.security.applicationService.ApplicationService.EntityProperties.ReferenceProperty(this, "applicationServiceId", "CI_MD_MENU_ITEM               ", "CI_MD_MENU_ITEM_R04", "F1  ", false, true);

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.AccessModeLookup> accessMode = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.AccessModeLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "accessMode", "CI_MD_MENU_ITEM               ", "ACCESS_MODE                   ", false, 4, 0));

		public final com.norritec.base.api.changehandling.IntegerProperty sequence = new com.norritec.base.api.changehandling.IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "sequence", "CI_MD_MENU_ITEM               ", "SEQ_NUM                       ", false, 3, 0));

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_MD_MENU_ITEM               ");

		public final com.norritec.base.api.changehandling.IdProperty<MenuItem> id = new com.norritec.base.api.changehandling.IdProperty<MenuItem>(this, "CI_MD_MENU_ITEM               ", "CI_MD_MEP0  ", "F1  ");

		/**
		 * A reference to a menu item as held by some entity's holder. It pairs the current value
		 * with an old value of the same metadata so that `wasChanged` can compare the two.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				// Made on the first call and then kept, so repeated `wasChanged` calls compare
				// with one object. It copies the holder, names, table, owner and both flags from
				// this property.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// A condition that holds when the current reference differs from the old one; it
				// is the negation of `isEqualTo` on the old value.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * Fixed answers: this object always stands for the current value, while the old side
			 * is the separate plain copy from `getOldValue`.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Both `isEqualTo` overloads hand off to `privateEqualTo`, so a reference can be compared
		 * either with another reference value or with a concrete `MenuItem_Id`.
		 */
		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<MenuItem> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(MenuItem_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			/**
			 * Names the table of the referenced entity, not the local table given to the
			 * constructor.
			 */
			public String getReferencedTableName() {
				return "CI_MD_MENU_ITEM";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {menuLineId, navigationOptionId, subMenuId, applicationServiceId, accessMode, sequence, version, id};
	}

	public static final EntityProperties properties = new EntityProperties();

	public MenuItem_Id getId();

	public MenuLineInformation getMenuLine();

	/**
	 * Unlike `getMenuLine`, this returns only the id of the application service, not the entity.
	 */
	public com.norritec.base.domain.security.applicationService.ApplicationService_Id getApplicationServiceId();

	public com.norritec.base.api.lookup.AccessModeLookup getAccessMode();

	/**
	 * `MenuItem_Gen`'s version of this and of `fetchLanguageOverrideLabel` throws
	 * `UnsupportedOperationException`, so a subclass has to supply both.
	 */
	public String fetchLanguageLongLabel();

	public String fetchLanguageOverrideLabel();

	/**
	 * The override label when one is given, else the long label.
	 */
	public String fetchEffectiveLabel();

	public MenuItem_DTO getDTO();
}
