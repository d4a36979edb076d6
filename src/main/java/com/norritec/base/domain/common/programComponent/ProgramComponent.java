/*
 * Describes a program component entity and the property metadata used to build conditions over it.
 * The interface exposes scalar values, lookups and the template, location and table references,
 * plus five child collections and three fetch methods. The nested EntityProperties holder pairs
 * each property with its table and column names. The shared static `properties` instance is the
 * root holder. Other holders reach this entity's properties through the public constructor and a
 * reference property. getAllProperties hands out a copy of one fixed array holding every declared
 * property.
 */
package com.norritec.base.domain.common.programComponent;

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
import com.norritec.base.api.lookup.DevelopmentStatusLookup;
import com.norritec.base.api.lookup.ProgramComponentTypeLookup;
import com.norritec.base.domain.common.metaDataService.MetaDataServiceProgram;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference;
import com.norritec.base.domain.common.programLocation.ProgramLocation;
import com.norritec.base.domain.common.template.Template;
import com.norritec.base.domain.common.template.TemplateVariable;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

public interface ProgramComponent extends SimpleKeyedBusinessEntity<ProgramComponent>, SessionManagedEntity,
		SystemData, Versioned {

	/**
	 * Root holder with no referencing property, built by the private constructor; child-collection
	 * properties in other holders return instances like this from their childProperties().
	 */
	public final static EntityProperties properties = new EntityProperties();

	public ProgramComponent_Id getId();

	public String getProgramComponentName();

	public DevelopmentStatusLookup getDevelopmentStatus();

	public String getLongComments();

	public String getShortComments();

	public ProgramComponentTypeLookup getProgramComponentType();

	public String getUserExitProgram();

	@Override
	public CustomizationOwnerLookup getCustomizationOwner();

	public Template getTemplate();

	public ProgramLocation getLocation();

	/**
	 * Only the table is exposed as an id, with fetchTable resolving it to an entity; the template
	 * and location getters return entities directly.
	 */
	public Table_Id getTableId();

	public Table fetchTable();

	public ProgramComponentSqlStatements getSqlStatements();

	public ProgramComponentProgramModules getProgramModules();

	public ProgramComponentTabMetaDatas getTabMetaDatas();

	public ProgramComponentProgramVariables getProgramVariables();

	public ProgramComponentSections getSections();

	@Override
	public ProgramComponent_DTO getDTO();

	public List<MetaDataServiceProgram> getServicePrograms();

	public List<MetaDataUserInterfaceReference> fetchNavigationKeys();

	public List<TemplateVariable> fetchUnspecifiedDefaultProgramVariables();

	/**
	 * Typed property descriptors for this entity, each bound to this holder via `this`, so
	 * conditions built from them know which entity and path they refer to.
	 */
	public static class EntityProperties extends PropertyHolder<ProgramComponent> {
		/**
		 * Used when this entity is reached from another holder's reference property; that property
		 * becomes the path prefix for every property declared here.
		 */
		public EntityProperties(Property<ProgramComponent> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "programComponent";
		}

		/**
		 * Returns a clone so callers cannot replace entries in the shared ALL_PROPERTIES array;
		 * the Property objects themselves are shared, not copied.
		 */
		@Override
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		public final StringProperty programComponentName = new StringProperty(
				new SinglePropertyStaticMetadata(this, "programComponentName", "CI_MD_PRG_COM                 ", "PROG_COM_NAME                 ", false, 40, 0));
		public final LookupProperty<DevelopmentStatusLookup> developmentStatus = new LookupProperty<DevelopmentStatusLookup>(
				new SinglePropertyStaticMetadata(this, "developmentStatus", "CI_MD_PRG_COM                 ", "DEV_STATUS_FLG                ", false, 2, 0));
		public final StringProperty longComments = new StringProperty(
				new SinglePropertyStaticMetadata(this, "longComments", "CI_MD_PRG_COM                 ", "COMMENT_LONG                  ", false, 2000, 0));
		public final StringProperty shortComments = new StringProperty(
				new SinglePropertyStaticMetadata(this, "shortComments", "CI_MD_PRG_COM                 ", "COMMENT_SHORT                 ", false, 50, 0));
		public final LookupProperty<ProgramComponentTypeLookup> programComponentType = new LookupProperty<ProgramComponentTypeLookup>(
				new SinglePropertyStaticMetadata(this, "programComponentType", "CI_MD_PRG_COM                 ", "PROG_COM_TYPE_FLG             ", false, 4, 0));
		public final StringProperty userExitProgram = new StringProperty(
				new SinglePropertyStaticMetadata(this, "userExitProgram", "CI_MD_PRG_COM                 ", "USER_EXIT_PGM_NAME            ", false, 8, 0));
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
				new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_MD_PRG_COM                 ", "OWNER_FLG                     ", false, 4, 0));

		/**
		 * Value of a many-to-one reference to this entity, used to build equality conditions
		 * against another reference value or a concrete ProgramComponent_Id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<ProgramComponent> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(ProgramComponent_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_MD_PRG_COM";
			}
		}

		/**
		 * Reference property that also offers its previous value, so a condition can test whether
		 * the reference changed.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			/**
			 * Created lazily on the first getOldValue call and reused afterwards, so every
			 * old-value condition uses the same object.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * The old value is built from the same holder, property name, table, column, owner and
			 * key flags as this property; only its version flags differ from this one's.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null)
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());

				return oldValue;
			}

			/**
			 * Built as "new equals old", then negated, so the condition is true when the
			 * referenced id differs from the previous one.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * Marks this property as the current value, in contrast with the object returned by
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
		 * Each child-collection class links a collection property name and its child table to the
		 * child entity's root holder; the constructors are package-private, so only this package
		 * creates them.
		 */
		public static class SqlStatements extends ChildCollectionProperty {
			SqlStatements(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public SqlMetaData.EntityProperties childProperties() {
				return SqlMetaData.properties;
			}

			/**
			 * Untyped access to the same holder that childProperties() returns with its concrete
			 * type.
			 */
			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public static class ProgramModules extends ChildCollectionProperty {
			ProgramModules(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public ProgramModule.EntityProperties childProperties() {
				return ProgramModule.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public static class TabMetaDatas extends ChildCollectionProperty {
			TabMetaDatas(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public TabMetaData.EntityProperties childProperties() {
				return TabMetaData.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public static class ProgramVariables extends ChildCollectionProperty {
			ProgramVariables(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public ProgramVariable.EntityProperties childProperties() {
				return ProgramVariable.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public static class Sections extends ChildCollectionProperty {
			Sections(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public UserInterfaceSection.EntityProperties childProperties() {
				return UserInterfaceSection.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * The last argument is isOptional: false here and for locationId, true only for tableId,
		 * so of the three references only the table may be absent.
		 */
		public final Template.EntityProperties.ReferenceProperty templateId = new Template.EntityProperties.ReferenceProperty(
				this, "templateId", "CI_MD_PRG_COM                 ", "CI_C0048521 ", "F1  ", false, false);
		public final ProgramLocation.EntityProperties.ReferenceProperty locationId = new ProgramLocation.EntityProperties.ReferenceProperty(
				this, "locationId", "CI_MD_PRG_COM                 ", "CI_C0048522 ", "F1  ", false, false);
		public final Table.EntityProperties.ReferenceProperty tableId = new Table.EntityProperties.ReferenceProperty(
				this, "tableId", "CI_MD_PRG_COM                 ", "CI_C0048523 ", "F1  ", false, true);
		/**
		 * The five collection fields pass `this` as parent holder plus the child table name; the
		 * element properties come from each child type's static `properties`.
		 */
		public final SqlStatements sqlStatements = new SqlStatements(this, "sqlStatements", "CI_MD_PRG_SQL                 ");
		public final ProgramModules programModules = new ProgramModules(this, "programModules", "CI_MD_PRG_MOD                 ");
		public final TabMetaDatas tabMetaDatas = new TabMetaDatas(this, "tabMetaDatas", "CI_MD_PRG_TAB                 ");
		public final ProgramVariables programVariables = new ProgramVariables(this, "programVariables", "CI_MD_PRG_VAR                 ");
		public final Sections sections = new Sections(this, "sections", "CI_MD_PRG_SEC                 ");

		/**
		 * Builds a new Template holder on every call, rooted at templateId, so template properties
		 * are addressed through this entity's reference.
		 */
		public final Template.EntityProperties lookOnTemplate() {
			return new Template.EntityProperties(templateId);
		}

		public final ProgramLocation.EntityProperties lookOnLocation() {
			return new ProgramLocation.EntityProperties(locationId);
		}

		public final Table.EntityProperties lookOnTable() {
			return new Table.EntityProperties(tableId);
		}

		/**
		 * Id property for this entity's key.
		 */
		public final IdProperty<ProgramComponent> id = new IdProperty<ProgramComponent>(this,
				"CI_MD_PRG_COM                 ", "CI_CXC917P0 ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "CI_MD_PRG_COM                 ");

		/**
		 * Must stay below every field it lists: instance fields initialize in textual order, so
		 * moving it up would fill the array with nulls. A property added to the holder must also
		 * be added here, or getAllProperties will not report it.
		 */
		private final Property[] ALL_PROPERTIES = { programComponentName, developmentStatus, longComments,
				shortComments, programComponentType, userExitProgram, customizationOwner, templateId, locationId,
				sqlStatements, programModules, tabMetaDatas, programVariables, sections, tableId, id,
				version, };
	}
}
