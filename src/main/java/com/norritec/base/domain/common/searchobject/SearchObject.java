/*
 * Entity interface of a search object plus its change-handling metadata. The nested
 * EntityProperties holder describes each persistent property (a lookup, a string, the version, the
 * id and two child collections) with its table and column, and the shared properties instance is
 * built with no referencing property. ReferenceProperty and ReferencePropertyValue are the
 * property types other entities use to point at a search object, as SearchObjectCriteriaGroup does
 * for part of its key. The getters expose the stored values, the ids and entities of the table and
 * program components, and the locale-dependent texts.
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
 * The searchObject entity (table CI_MD_SO).
 */
public interface SearchObject extends SimpleKeyedBusinessEntity<SearchObject>, LocaleDependentBusinessEntity<SearchObject>, SystemData, Versioned {

	/**
	 * One holder per path: the public constructor records the property through which it is
	 * reached, the private one builds the root with null.
	 */
	public static class EntityProperties extends PropertyHolder<SearchObject> {

		public EntityProperties(Property<SearchObject> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "searchObject";
		}

		@Override
		public final Property[] getAllProperties() {
			// Each call returns a fresh copy, so changing it leaves ALL_PROPERTIES intact.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Table and column names are passed blank-padded to a fixed width, as are the index and
		 * owner texts of the id property below.
		 */
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "CI_MD_SO                      ", "OWNER_FLG                     ", false, 4, 0));

		public final com.norritec.base.api.changehandling.StringProperty serviceName = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "serviceName", "CI_MD_SO                      ", "SVC_NAME                      ", false, 8, 0));

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_MD_SO                      ");

		/**
		 * The two child collections link this holder to SearchObjectResultField.properties and
		 * SearchObjectCriteriaGroup.properties through childProperties, so metadata can be
		 * followed from the parent into its children.
		 */
		public final Resultfields resultfields = new Resultfields(this, "resultfields", "CI_MD_SO                      ");

		public final CriteriaGroups criteriaGroups = new CriteriaGroups(this, "criteriaGroups", "CI_MD_SO                      ");

		public final com.norritec.base.api.changehandling.IdProperty<SearchObject> id = new com.norritec.base.api.changehandling.IdProperty<SearchObject>(this, "CI_MD_SO                      ", "CI_MD_SOP0  ", "F1  ");

		public static class Resultfields extends com.norritec.base.api.changehandling.ChildCollectionProperty {
			Resultfields(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public SearchObjectResultField.EntityProperties childProperties() {
				// Returns the child's static root holder, the same object on every call and for
				// every parent.
				return SearchObjectResultField.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public static class CriteriaGroups extends com.norritec.base.api.changehandling.ChildCollectionProperty {
			CriteriaGroups(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public SearchObjectCriteriaGroup.EntityProperties childProperties() {
				return SearchObjectCriteriaGroup.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * Reference to a search object as used by other entities' holders; it reports itself as
		 * the new version and compares against a separate value object from getOldValue.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				// Created on the first call with the same holder, name, table, column, owner and
				// key flags, then cached, so wasChanged always compares against one object.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// Negates isEqualTo, so the condition holds when the current reference differs
				// from the getOldValue object.
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<SearchObject> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			/**
			 * Both overloads hand over to privateEqualTo, so a reference can be compared with
			 * another reference value or with a plain SearchObject_Id.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(SearchObject_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			/**
			 * The table such references point to, whichever local table holds the foreign-key
			 * column.
			 */
			public String getReferencedTableName() {
				return "CI_MD_SO";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {customizationOwner, serviceName, version, resultfields, criteriaGroups, id};
	}

	/**
	 * Root holder made with the private constructor, so it has no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public SearchObject_Id getId();

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner();

	public String getServiceName();

	public com.norritec.base.domain.database.table.Table_Id getTableId();

	public com.norritec.base.domain.database.table.Table fetchTable();

	public com.norritec.base.domain.common.programComponent.ProgramComponent_Id getGridProgramComponentId();

	public com.norritec.base.domain.common.programComponent.ProgramComponent fetchGridProgramComponent();

	public com.norritec.base.domain.common.programComponent.ProgramComponent_Id getProgramComponentId();

	public com.norritec.base.domain.common.programComponent.ProgramComponent fetchProgramComponent();

	public com.norritec.base.domain.common.programComponent.ProgramComponent_Id getUiProgramComponentId();

	public com.norritec.base.domain.common.programComponent.ProgramComponent fetchUiProgramComponent();

	public SearchObject_DTO getDTO();

	public SearchObjectResultfields getResultfields();

	public SearchObjectCriteriaGroups getCriteriaGroups();

	public SearchObject_Language fetchLanguageEntity();

	public String fetchLanguageTitle();

	public String fetchLanguageOverrideTitle();

	/**
	 * The description in the language of the current user.
	 */
	public String fetchLanguageDescription();
}
