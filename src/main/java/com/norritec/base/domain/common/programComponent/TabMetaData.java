package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Child of ProgramComponent, keyed on the parent component and tabName, the parts returned by the
 * fetchId methods.
 */
public interface TabMetaData extends
	CompositeKeyedBusinessEntity<TabMetaData>, OwnedChildEntity<TabMetaData>,
	SystemData, Versioned {

	/**
	 * Root holder shared by all callers, built without a referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public TabMetaData_Id getId();

	public ProgramComponent fetchIdProgramComponent();

	public String fetchIdTabName();

	/**
	 * <p>
	 * Tab Sequence
	 */
	public BigInteger getSequence();

	/**
	 * <p>
	 * URL
	 */
	public String getUrl();

	/**
	 * <p>
	 * Java Script
	 */
	public String getScript();

	/**
	 * <p>
	 * Owner Key
	 * 
	 * @see com.norritec.base.api.lookup.CustomizationOwnerLookup
	 */
	@Override
	public CustomizationOwnerLookup getCustomizationOwner();

	/**
	 * <p>
	 * Navigation Key
	 */
	public MetaDataUserInterfaceReference getNavigationKey();

	/**
	 * <p>
	 * Label Field Name
	 */
	public Field getLabelFieldName();

	public TabMetaDataModules getModules();

	@Override
	public TabMetaData_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<TabMetaData> {

		/**
		 * This constructor is for internal use by the API only. An
		 * EntityProperties (or related) object instance should never be
		 * instantiated directly by the caller.
		 */

		public EntityProperties(Property<TabMetaData> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "tabMetaData";
		}

		/**
		 * Returns an array of this entity's properties including all inherited
		 * properties. The array doesn't include properties that are reachable
		 * in this property holder only through references.
		 */
		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so callers cannot alter the shared array that later calls return.
			return ALL_PROPERTIES.clone();
		}

		public final IntegerProperty sequence = new IntegerProperty(
			new SinglePropertyStaticMetadata(this, "sequence", "CI_MD_PRG_TAB                 ",
				"SEQ_NUM                       ", false, 3, 0));

		public final StringProperty url = new StringProperty(
			new SinglePropertyStaticMetadata(this, "url", "CI_MD_PRG_TAB                 ", "URL                           ", false,
				254, 0));

		public final StringProperty script = new StringProperty(
			new SinglePropertyStaticMetadata(this, "script", "CI_MD_PRG_TAB                 ",
				"SCRIPT                        ", false, 254, 0));

		public final LookupProperty<CustomizationOwnerLookup> customizationOwner =
			new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(
				this, "customizationOwner", "CI_MD_PRG_TAB                 ", "OWNER_FLG                     ", false, 4, 0));

		/**
		 * Passed false for both isInPK and isOptional, so the navigation key is outside the entity
		 * key.
		 */
		public final MetaDataUserInterfaceReference.EntityProperties.ReferenceProperty navigationKeyId =
			new MetaDataUserInterfaceReference.EntityProperties.ReferenceProperty(this,
				"navigationKeyId", "CI_MD_PRG_TAB                 ", "F1_CXC923R01", "F1  ", false, false);

		/**
		 * Creates a new holder per call, scoped through navigationKeyId, for reaching
		 * MetaDataUserInterfaceReference properties.
		 */
		public final MetaDataUserInterfaceReference.EntityProperties lookOnNavigationKey() {
			return new MetaDataUserInterfaceReference.EntityProperties(navigationKeyId);
		}

		/**
		 * Same flags as navigationKeyId: not in the key, and isOptional is false.
		 */
		public final Field.EntityProperties.ReferenceProperty labelFieldNameId =
			new Field.EntityProperties.ReferenceProperty(this,
				"labelFieldNameId", "CI_MD_PRG_TAB                 ", "CI_C0048534 ", "F1  ", false, false);

		/**
		 * New holder per call, scoped through labelFieldNameId.
		 */
		public final Field.EntityProperties lookOnLabelFieldName() {
			return new Field.EntityProperties(labelFieldNameId);
		}

		/**
		 * Child rows live in their own table. Their properties come from MetaDataTabModule through
		 * childProperties.
		 */
		public final Modules modules = new Modules(this, "modules", "CI_MD_TAB_MOD                 ");

		public final IdProperty<TabMetaData> id = new IdProperty<TabMetaData>(this,
			"CI_MD_PRG_TAB                 ", "CI_CXC923P0 ", "F1  ");

		/**
		 * The true flag marks tabName as a key part, matching fetchIdTabName. Non-key columns pass
		 * false.
		 */
		public final StringProperty tabName = new StringProperty(
			new SinglePropertyStaticMetadata(this, "tabName", "CI_MD_PRG_TAB                 ",
				"TAB_NAME                      ", true, 10, 0));

		/**
		 * The parent component is in the key (isInPK true) and is required (isOptional false).
		 */
		public final ProgramComponent.EntityProperties.ReferenceProperty programComponentId =
			new ProgramComponent.EntityProperties.ReferenceProperty(this, "programComponentId", "CI_MD_PRG_TAB                 ",
				"CI_C0048533 ", "F1  ", true, false);

		/**
		 * New holder per call, scoped through programComponentId.
		 */
		public final ProgramComponent.EntityProperties lookOnParentProgramComponent() {
			return new ProgramComponent.EntityProperties(programComponentId);
		}

		/**
		 * Add new properties above ALL_PROPERTIES. Fields initialize in declaration order, so one
		 * declared below would be null in the array.
		 */
		public final VersionProperty version = new VersionProperty(this,
			"CI_MD_PRG_TAB                 ");

		// ALL_PROPERTIES must be declared last, after all Property instance
		// initializations.
		private final Property[] ALL_PROPERTIES = new Property[] { sequence, url,

			script, customizationOwner, navigationKeyId, labelFieldNameId, modules,
			tabName, programComponentId, id, version };

		/**
		 * Property for the modules child collection of TabMetaData.
		 */
		public static class Modules extends ChildCollectionProperty {
			/**
			 * This constructor is for internal use by the API only. An
			 * EntityProperties (or related) object instance should never be
			 * instantiated directly by the caller.
			 */

			Modules(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}
			
			/**
			 * Returns MetaDataTabModule's shared static holder, the same instance for every
			 * Modules property.
			 */
			public MetaDataTabModule.EntityProperties childProperties() {
				return MetaDataTabModule.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * Property to reference a row of the "TabMetaData" business entity,
		 * which may be updated to refer to a different "TabMetaData" business
		 * entity instance later.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Built on the first getOldValue call and reused after that.
			 */
			private ReferencePropertyValue oldValue;

			/**
			 * This constructor is for internal use by the API only. An
			 * EntityProperties (or related) object instance should never be
			 * instantiated directly by the caller.
			 */
			public ReferenceProperty(PropertyHolder holder, String propertyName,
				String tableName, String dbName, String owner, boolean isInPK,
				boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					// Copies this property's holder, name, table, column, owner and flags, so both
					// values address the same column.
					oldValue = new ReferencePropertyValue(getPropertyHolder(),
						getPropertyName(), getTableName(), getDbName(), getOwner(),
						isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// True when the current reference differs from the one held before the change.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This property always stands for the new side of a change. The old side comes from
			 * getOldValue.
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

		/**
		 * Property to hold a reference to the "TabMetaData" business entity.
		 */
		public static class ReferencePropertyValue extends
			ManyToOnePropertyValue<TabMetaData> {

			/**
			 * This constructor is for internal use by the API only. An
			 * EntityProperties (or related) object instance should never be
			 * instantiated directly by the caller.
			 */
			public ReferencePropertyValue(PropertyHolder holder, String propertyName,
				String tableName, String dbName, String owner, boolean isInPK,
				boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(TabMetaData_Id otherId) {
				return privateEqualTo(otherId);
			}

			@Override
			public String getReferencedTableName() {
				// Bare table name, unlike the padded names passed to the constructors.
				return "CI_MD_PRG_TAB";
			}
		}

	}
}
