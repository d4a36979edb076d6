/*
 * Describes the analytics table entity as a read interface plus a property-metadata holder, which
 * is used to build change conditions and to navigate to related entities. A single static
 * EntityProperties instance is created through the private root constructor. It holds one property
 * object per attribute, each bound to it through `this` and given table and column strings.
 * ReferenceProperty and ReferencePropertyValue type a many-to-one link to this entity for use in
 * other entities' holders. Fields links to the AnalyticsTableField holder as a child collection,
 * and the lookOn methods return fresh holders rooted at a reference property so conditions can
 * target the referenced entity.
 */
package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.TableTypeFlagLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Analytics Table
 *
 */
public interface AnalyticsTable extends
	SimpleKeyedBusinessEntity<AnalyticsTable>, SessionManagedEntity,
	LocaleDependentBusinessEntity<AnalyticsTable>, SystemData,
	Versioned	{

	/**
	 * Interface fields are implicitly static and final, so this root holder is built once when the
	 * interface is initialized, and every caller shares its property objects.
	 */
	public final static EntityProperties properties = new EntityProperties();

	/** Returns the value of the id property. */
	public AnalyticsTable_Id getId();

	/** Returns the value of the tableTypeFlag property. */
	public TableTypeFlagLookup getTableTypeFlag();

	/** Returns the value of the customizationOwner property. */
	public CustomizationOwnerLookup getCustomizationOwner();

	/** Returns the value of the hierarchyDefinition property. */
	public String getHierarchyDefinition();

	/** Returns the value of the analyticsName property. */
	public String getAnalyticsName();

	/** Returns the value of the businessObjectId property. */
	public BusinessObject getBusinessObject();

	/** Returns the value of the tableId property. */
	public Table getTable();

	/** Returns the value of the fields property. */
	public AnalyticsTableFields getFields();

	/** Gets a data transfer object based on this business object. */
	public AnalyticsTable_DTO getDTO();

	/**
	 * Provides one-to-one access to the sibling language entity that has its key set to equal
	 * the key of this object.
	 */
	public AnalyticsTable_Language fetchLanguageEntity();

	/**
	 * Returns the value of the description property on the sibling language entity that has the key attributes of the
	 * given entity.
	 */
	public String fetchLanguageDescription();

	/**
	 * Returns the value of the longDescription property on the sibling language entity that has the key attributes of
	 * the given entity.
	 */
	public String fetchLanguageLongDescription();

	/**
	 * The set of properties that any entity managed by AnalyticsTable contains.
	 *
	 */
	public static class EntityProperties extends PropertyHolder<AnalyticsTable> {
		/**
		 * Used as the field type in other holders that point at an analytics table, such as
		 * analyticsTableId in AnalyticsTableField. It stands for the current value and keeps a
		 * lazily built twin for the previous value.
		 */
		public static class ReferenceProperty
				extends ReferencePropertyValue {
		
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean pkForeignKey, boolean optionalFKeyProperty) {
				super(holder, propertyName, tableName, dbName, owner, pkForeignKey, optionalFKeyProperty);
			}

			/**
			 * On first call it builds the twin from this property's own holder, name, table,
			 * column, owner and both key flags, then returns that same cached instance on every
			 * later call.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Negates isEqualTo against getOldValue, so the condition holds only when the current
			 * reference differs from the previous one.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * These fixed flags mark this object as the new-value side; the twin from getOldValue
			 * is a plain ReferencePropertyValue and keeps the inherited behavior.
			 */
			@Override
			public boolean isOldVersion() {
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}

			/**
			 * Null until getOldValue first runs.
			 */
			private ReferencePropertyValue oldValue;
		}
		
		/**
		 * Both isEqualTo overloads accept only another reference of this kind or an
		 * AnalyticsTable_Id and delegate to privateEqualTo, so comparing against another entity's
		 * key fails at compile time.
		 */
		public static class ReferencePropertyValue
			extends ManyToOnePropertyValue<AnalyticsTable> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean pkForeignKey, boolean optionalFKeyProperty) {
				super(holder, propertyName, tableName, dbName, owner, pkForeignKey, optionalFKeyProperty);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(AnalyticsTable_Id id) {
				return privateEqualTo(id);
			}

			/**
			 * Unpadded, unlike the space-padded table strings passed to the property constructors
			 * below.
			 */
			public String getReferencedTableName() {
				return "F1_MD_BI_TBL";
			}
		}
		/**
		 * The constructor is package-private, so only code in this package, such as the fields
		 * property below, creates instances.
		 */
		public static class Fields
			extends
				ChildCollectionProperty{

			Fields(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			/**
			 * Hands out the static AnalyticsTableField holder, so conditions on children use the
			 * same property objects as code written directly against AnalyticsTableField.
			 */
			public AnalyticsTableField.EntityProperties childProperties() {
				return AnalyticsTableField.properties;
			}
			/**
			 * Returns the same holder as childProperties, typed as the general PropertyHolder.
			 */
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}
		/**
		 * Passing null gives a root holder with no referencing property; being private, only the
		 * static properties field is built this way.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * Builds a holder reached through another entity's reference, for example
		 * AnalyticsTableField.EntityProperties.lookOnParentAnalyticsTable passing its
		 * analyticsTableId.
		 */
		public EntityProperties(Property<AnalyticsTable> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Each call creates a new holder wrapping businessObjectId; nothing is cached, and
		 * lookOnTable does the same with tableId.
		 */
		public final BusinessObject.EntityProperties lookOnBusinessObject() {
			return new BusinessObject.EntityProperties(businessObjectId);
		}

		public final Table.EntityProperties lookOnTable() {
			return new Table.EntityProperties(tableId);
		}

		public String getEntityName() {
			return "analyticsTable";
		}

		/**
		 * Returns a copy so callers cannot replace or reorder entries of the shared array; the
		 * copy is shallow, so the property objects themselves are shared.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		public final LookupProperty<TableTypeFlagLookup> tableTypeFlag = new LookupProperty<TableTypeFlagLookup>(new SinglePropertyStaticMetadata(this, "tableTypeFlag", "F1_MD_BI_TBL                  ", "F1_BI_TABLE_TYPE_FLG          ", false, 4, 0));
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_MD_BI_TBL                  ", "OWNER_FLG                     ", false, 4, 0));
		public final StringProperty hierarchyDefinition = new StringProperty(new SinglePropertyStaticMetadata(this, "hierarchyDefinition", "F1_MD_BI_TBL                  ", "F1_BI_HIER_DEFN               ", false, 32000, 0));
		public final StringProperty analyticsName = new StringProperty(new SinglePropertyStaticMetadata(this, "analyticsName", "F1_MD_BI_TBL                  ", "F1_BI_NAME                    ", false, 100, 0));
		public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId", "F1_MD_BI_TBL                  ", "F1C768R02   ", "F1  ", false, false);
		public final Table.EntityProperties.ReferenceProperty tableId = new Table.EntityProperties.ReferenceProperty(this, "tableId", "F1_MD_BI_TBL                  ", "F1C768R01   ", "F1  ", false, false);
		/**
		 * This property and languageLongDescription name a different table string from the other
		 * properties and pass an extra trailing true to the metadata.
		 */
		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "F1_MD_BI_TBL_L                ", "DESCR100                      ", false, 100, 0, true));
		public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageLongDescription", "F1_MD_BI_TBL_L                ", "DESCRLONG                     ", false, 4000, 0, true));
		/**
		 * This table string matches the one used by every property of AnalyticsTableField.
		 */
		public final Fields fields = new Fields(this, "fields", "F1_MD_BI_TBL_FLD              ");
		public final IdProperty<AnalyticsTable> id = new IdProperty<AnalyticsTable>(this, "F1_MD_BI_TBL                  ", "F1C768P0    ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "F1_MD_BI_TBL                  ");

		/**
		 * Must stay below the property fields because instance initializers run in textual order;
		 * placed earlier, it would be filled with nulls. It lists all eleven property fields.
		 */
		private final Property[] ALL_PROPERTIES = { tableTypeFlag,
			customizationOwner,
			hierarchyDefinition,
			analyticsName,
			businessObjectId,
			tableId,
			languageDescription,
			languageLongDescription,
			fields,
			id,
			version
		};
	}
}
