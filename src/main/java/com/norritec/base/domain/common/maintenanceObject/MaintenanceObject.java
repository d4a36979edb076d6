package com.norritec.base.domain.common.maintenanceObject;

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
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup;
import com.norritec.base.api.lookup.BusinessObjectSystemEventLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.domain.common.metaDataService.MetaDataService;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

import org.dom4j.Document;

/**
 * Naturally keyed, version-controlled setup entity.
 */
public interface MaintenanceObject extends SimpleKeyedBusinessEntity<MaintenanceObject>, SessionManagedEntity,
		LocaleDependentBusinessEntity<MaintenanceObject>, SystemData, Versioned {

	/**
	 * This structure is a container for all the static metadata strings
	 * corresponding to each property.
	 */
	@SuppressWarnings("unchecked")
	static final EntityProperties properties = new EntityProperties();

	/**
	 * This method is used to access the id from each instance of the entity.
	 * 
	 */
	public MaintenanceObject_Id getId();

	/**
	 * This method is used to access the current value of the Ui Program
	 * Component field from each instance of the entity.
	 * 
	 */
	public String getUiProgramComponent();

	/**
	 * This method is used to access the current value of the Page field from
	 * each instance of the entity.
	 * 
	 */
	public String getPage();

	/**
	 * This method is used to access the current value of the Program Component
	 * field from each instance of the entity.
	 * 
	 */
	public String getProgramComponent();

	/**
	 * This method is used to access the current value of the Customization
	 * Owner field from each instance of the entity.
	 * 
	 */
	public CustomizationOwnerLookup getCustomizationOwner();

	/**
	 * This method is used to access the current value of the Service Name field
	 * from each instance of the entity.
	 * 
	 */
	public String getServiceName();

	/**
	 * This method returns a reference to the Algorithms child collection of
	 * this object.
	 * 
	 * @return The container holding references to all of the children of this
	 *         object
	 */
	public MaintenanceObjectAlgorithms getAlgorithms();

	/**
	 * This method returns a reference to the Tables child collection of this
	 * object.
	 * 
	 * @return The container holding references to all of the children of this
	 *         object
	 */
	public MaintenanceObjectTables getTables();

	/**
	 * This method returns a reference to the Options child collection of this
	 * object.
	 * 
	 * @return The container holding references to all of the children of this
	 *         object
	 */
	public MaintenanceObjectOptions getOptions();

	/**
	 * This method returns a reference to the Work Tables child collection of
	 * this object.
	 * 
	 * @return The container holding references to all of the children of this
	 *         object
	 */
	public MaintenanceObjectWorkTables getWorkTables();

	/**
	 * This method will return a DTO object used to access the state of an
	 * instance of this entity.
	 * 
	 */
	public MaintenanceObject_DTO getDTO();

	/**
	 * This method will fetch a reference to the entity holding the language
	 * dependent data for this object.
	 * 
	 */
	public MaintenanceObject_Language fetchLanguageEntity();

	/**
	 * This method will fetch the language dependent description for this
	 * object.
	 * 
	 */
	public String fetchLanguageDescription();

	/**
	 * The language rows of this maintenance object (MaintenanceObject_Language).
	 */
	@SuppressWarnings("rawtypes")
	public java.util.Set getLanguageEntities();

	/**
	 * Get the primary table for this maint object
	 * 
	 */
	public MaintenanceObjectTable fetchPrimaryTable();

	/**
	 * Get the program component associated with this maintenance object config
	 * 
	 */
	public ProgramComponent fetchProgramComponent();

	/**
	 * Get the meta data service for this maintenance object
	 * 
	 */
	public MetaDataService fetchService();

	/**
	 * Get the MO tree structure.
	 * 
	 */
	public MaintenanceObjectTableTreeNode getTableRelationshipTree();

	/**
	 * Get the path to a table from the MO root table.
	 * 
	 */
	public List<MaintenanceObjectTableTreeNode> getPathTo(Table table);

	/**
	 * Can this maintenance object be modified via business object
	 * 
	 */
	public boolean isModifiableViaBusinessObject();

	/**
	 * Returns the field name of the status field on the primary table, if any.
	 * 
	 */
	public String getStatusFieldName();

	/**
	 * Returns the field name of the type field on the primary table, if any.
	 * 
	 */
	public String getTypeFieldName();

	/**
	 * Returns the value of the FK Ref Option if one is assigned, otherwise
	 * returns null.
	 * 
	 */
	public ForeignKeyReference_Id getFKReferenceOption();

	/**
	 * Returns true if the mo has a status field defined on the primary table,
	 * otherwise false.
	 * 
	 */
	public boolean hasStatusField();

	/**
	 * Returns true if the mo has a non-flag status field defined on the primary
	 * table, otherwise false.
	 * 
	 */
	public boolean hasNonFlagStatusField();

	/**
	 * Returns pertinent types of BO Status used for definitions
	 * 
	 */
	public List<BusinessObjectStatusOptionTypeLookup> getAllowedBusinessObjectStatusOptionTypes();

	/**
	 * Returns pertinent types of System Events used for definitions
	 * 
	 */
	public List<BusinessObjectSystemEventLookup> getAllowedBusinessObjectSystemEventTypes();

	/**
	 * Returns pertinent types of BO Options used for definitions
	 * 
	 */
	public List<BusinessObjectOptionLookup> getAllowedBusinessObjectOptionTypes();

	/**
	 * Check if this maintenance object applies to list
	 * 
	 */
	public boolean isMOListBased();

	/**
	 * Builds physical schema document for this MO.
	 * 
	 */
	public Document createPhysicalBOSchemaDocument();

	/**
	 * This is the concrete implementation of the PropertyHolder class that is
	 * associated with this entity. This object contains all of the structure
	 * information for all properties and relations maintained in this entity
	 * and its subordinate children.
	 */
	public class EntityProperties extends PropertyHolder<MaintenanceObject> {

		/**
		 * Builds a holder reached through another entity's property. The top-level holder uses the
		 * private no-argument constructor instead.
		 */
		public EntityProperties(Property<MaintenanceObject> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			// Lower-camel entity name, distinct from the table name CI_MD_MO used in the property
			// metadata.
			return "maintenanceObject";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a shallow copy: callers may reorder or replace entries in their array
			// without touching ALL_PROPERTIES, but the Property objects are shared.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * This class is used for referencing properties in child entities under
		 * the current entity.
		 * 
		 * @see com.norritec.base.api.changehandling.ChildCollectionProperty
		 */
		public static class Algorithms extends ChildCollectionProperty {

			/**
			 * Package-private. The holder creates the one instance held in the algorithms field,
			 * bound to the CI_MD_MO_ALG table.
			 */
			Algorithms(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public MaintenanceObjectAlgorithm.EntityProperties childProperties() {
				// Returns the child entity's shared static properties, not a new holder, so every
				// caller sees the same instance.
				return MaintenanceObjectAlgorithm.properties;
			}

			public PropertyHolder getAbstractChildProperties() {
				// Untyped view of childProperties() for code that handles any child collection
				// generically.
				return childProperties();
			}

		}

		/**
		 * This class is used for referencing properties in child entities under
		 * the current entity.
		 * 
		 * @see com.norritec.base.api.changehandling.ChildCollectionProperty
		 */
		public static class Tables extends ChildCollectionProperty {

			/**
			 * Same pattern as Algorithms, for the tables child collection on CI_MD_MO_TBL.
			 */
			Tables(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public MaintenanceObjectTable.EntityProperties childProperties() {
				return MaintenanceObjectTable.properties;
			}

			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}

		}

		/**
		 * This class is used for referencing properties in child entities under
		 * the current entity.
		 * 
		 * @see com.norritec.base.api.changehandling.ChildCollectionProperty
		 */
		public static class Options extends ChildCollectionProperty {

			/**
			 * Same pattern as Algorithms, for the options child collection on CI_MD_MO_OPT.
			 */
			Options(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public MaintenanceObjectOption.EntityProperties childProperties() {
				return MaintenanceObjectOption.properties;
			}

			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}

		}

		/**
		 * This class is used for referencing properties in child entities under
		 * the current entity.
		 * 
		 * @see com.norritec.base.api.changehandling.ChildCollectionProperty
		 */
		public static class WorkTables extends ChildCollectionProperty {

			/**
			 * Same pattern as Algorithms, for the work tables child collection on CI_MD_MO_WRK.
			 */
			WorkTables(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public MaintenanceObjectWorktable.EntityProperties childProperties() {
				return MaintenanceObjectWorktable.properties;
			}

			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}

		}

		/**
		 * This class is used to hold the values used by this entity for
		 * one-to-one and many-to-one references. It also provides a method for
		 * accessing the old version of the reference back to another entity as
     * well as a method for comparing the old version against the new version.
		 * 
		 * @see com.norritec.base.api.changehandling.ManyToOnePropertyValue
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * A reference to a maintenance object seen as its new value; getOldValue() supplies
			 * the value before the change.
			 */
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Created on the first getOldValue() call and reused afterwards, so all old-value
			 * conditions on this property share one object.
			 */
			private ReferencePropertyValue oldValue;

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					// Copies this property's holder, names, owner and key flags, so old and new
					// values describe the same column.
					oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(),
							this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(),
							this.isOptionalFKProperty());
				}
				return oldValue;
			}

			@Override
			public boolean isOldVersion() {
				// This object always stands for the new value; the old side is the separate object
				// from getOldValue().
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}

			public Condition wasChanged() {
				// Builds a condition that is true when the new reference differs from the old one.
				// Nothing is evaluated here.
				return isEqualTo(getOldValue()).not();
			}

		}

		/**
		 * This class is used to hold the values used by this entity for
		 * one-to-one and many-to-one references.
		 * 
		 * @see com.norritec.base.api.changehandling.ManyToOnePropertyValue
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<MaintenanceObject> {

			@Override
			public String getReferencedTableName() {
				// Every reference of this type points at CI_MD_MO, whichever table holds the
				// referencing column.
				return "CI_MD_MO";
			}

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				// Both overloads delegate to privateEqualTo, so comparing with another reference
				// or a fixed id goes through one path.
				return privateEqualTo(other);
			}

			public Condition isEqualTo(MaintenanceObject_Id other) {
				return privateEqualTo(other);
			}

		}

		/**
		 * This structure contains the static entity attributes associated with
		 * this property.
		 */
		public final StringProperty uiProgramComponent = new StringProperty(
				new SinglePropertyStaticMetadata(this, "uiProgramComponent", "CI_MD_MO                      ",
						"UI_PROG_COM_ID                ", false, 10, 0));

		/**
		 * This structure contains the static entity attributes associated with
		 * this property.
		 */
		public final StringProperty page = new StringProperty(new SinglePropertyStaticMetadata(this, "page",
				"CI_MD_MO                      ", "PM_PROG_COM_ID                ", false, 10, 0));

		/**
		 * This structure contains the static entity attributes associated with
		 * this property.
		 */
		public final StringProperty programComponent = new StringProperty(new SinglePropertyStaticMetadata(this,
				"programComponent", "CI_MD_MO                      ", "PROG_COM_ID                   ", false, 10, 0));

		/**
		 * This structure contains the static entity attributes associated for
		 * this property that is an enumeration.
		 */
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
				new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_MD_MO                      ",
						"OWNER_FLG                     ", false, 4, 0));

		/**
		 * This structure contains the static entity attributes associated with
		 * this property.
		 */
		public final StringProperty serviceName = new StringProperty(new SinglePropertyStaticMetadata(this,
				"serviceName", "CI_MD_MO                      ", "SVC_NAME                      ", false, 20, 0));

		/**
		 * This structure contains the static entity attributes associated with
		 * this property.
		 */
		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
				"languageDescription", "CI_MD_MO_L                    ", "DESCR                         ", false, 60, 0,
				true));

		/**
		 * This structure contains a reference to all of the static metadata for
		 * the given property in its child entities.
		 */
		public final Algorithms algorithms = new Algorithms(this, "algorithms", "CI_MD_MO_ALG                  ");

		/**
		 * This structure contains a reference to all of the static metadata for
		 * the given property in its child entities.
		 */
		public final Tables tables = new Tables(this, "tables", "CI_MD_MO_TBL                  ");

		/**
		 * This structure contains a reference to all of the static metadata for
		 * the given property in its child entities.
		 */
		public final Options options = new Options(this, "options", "CI_MD_MO_OPT                  ");

		/**
		 * This structure contains a reference to all of the static metadata for
		 * the given property in its child entities.
		 */
		public final WorkTables workTables = new WorkTables(this, "workTables", "CI_MD_MO_WRK                  ");

		/**
		 * Table and column names in this holder keep their trailing spaces, padded to 30
		 * characters. The other two strings here also keep their trailing blanks, so none of them
		 * should be trimmed.
		 */
		public final IdProperty<MaintenanceObject> id = new IdProperty<MaintenanceObject>(this,
				"CI_MD_MO                      ", "CI_CXC027P0 ", "F1  ");
		/**
		 * New property fields must be declared above ALL_PROPERTIES. Instance fields initialize in
		 * source order, so a field declared below it would appear in the array as null.
		 */
		public final VersionProperty version = new VersionProperty(this, "CI_MD_MO                      ");

		/**
		 * Private, so the static properties field on the interface is the top-level holder;
		 * holders nested under other entities use the public constructor.
		 */
		private EntityProperties() {
			// No referencing property, because this holder is not reached through another entity.
			super(null);
		}

		/**
		 * All the properties maintained by this entity and its direct
		 * subordinates.
		 * 
		 */
		private final Property[] ALL_PROPERTIES = { uiProgramComponent, page, programComponent, customizationOwner,
				serviceName, languageDescription, algorithms, tables, options, workTables, id, version };

	}

}
