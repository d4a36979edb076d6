/*
 * Declares the portal page entity: accessors for its lookup flags, its optional program component
 * reference, its zone and option children, its DTO and its language row. It also exposes one
 * shared EntityProperties instance that holds a typed property object for each mapped column and
 * child table, bound to its table and column names. All of these are gathered into one array that
 * callers receive as a copy. The nested reference classes let other entities point at a portal
 * page and build conditions on that reference, including whether it changed. Zones links the page
 * to its zone child table and the zone metadata.
 */
package com.norritec.base.domain.portal.portalPage;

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
import com.norritec.base.api.lookup.PortalTypeLookup;
import com.norritec.base.api.lookup.UserConfigurationFlgLookup;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.domain.common.programComponent.ProgramComponent_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface PortalPage extends SimpleKeyedBusinessEntity<PortalPage>,
		SessionManagedEntity, LocaleDependentBusinessEntity<PortalPage>,
		SystemData, Versioned {

	PortalPage_Id getId();

	PortalTypeLookup getPortalType();

	@Override
	CustomizationOwnerLookup getCustomizationOwner();

	UserConfigurationFlgLookup getUserConfig();

	ProgramComponent_Id getProgramComponentId();

	ProgramComponent fetchProgramComponent();

	PortalPageZones getZones();

	PortalPageOptions getOptions();

	PortalPage_DTO getDTO();

	PortalPage_Language fetchLanguageEntity();

	String fetchLanguageDescription();

	/**
	 * The shared instance uses the private constructor, which passes null as the referencing
	 * property, so it describes a portal page reached directly rather than through another
	 * entity's reference.
	 */
	EntityProperties properties = new EntityProperties();

	class EntityProperties extends
			PropertyHolder<PortalPage> {
		/**
		 * Passes the property through which a portal page is reached to the holder;
		 * lookOnProgramComponent uses the same pattern to reach a program component from this
		 * page.
		 */
		public EntityProperties(Property<PortalPage> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "portalPage";
		}

		/**
		 * This method returns an array containing the static references to
		 * every property on the entity.
		 */
		@Override
		public final Property[] getAllProperties() {
			// Returns a clone so a caller that overwrites an entry cannot alter the array that
			// every later call reads.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The three lookup properties all map to columns of CI_PORTAL with the same remaining
		 * metadata arguments; the names keep their trailing space padding as given.
		 */
		public final LookupProperty<PortalTypeLookup> portalType = new LookupProperty<PortalTypeLookup>(
				new SinglePropertyStaticMetadata(this, "portalType",
						"CI_PORTAL                     ",
						"PORTAL_PAGE_TY_FLG            ",
						false,
						4,
						0));

		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
				new SinglePropertyStaticMetadata(this, "customizationOwner",
						"CI_PORTAL                     ",
						"OWNER_FLG                     ",
						false,
						4,
						0));

		public final LookupProperty<UserConfigurationFlgLookup> userConfig = new LookupProperty<UserConfigurationFlgLookup>(
				new SinglePropertyStaticMetadata(this, "userConfig",
						"CI_PORTAL                     ",
						"USER_CONFIG_FLG               ",
						false,
						4,
						0));

		/**
		 * Marked as outside the primary key and optional, so a portal page may have no program
		 * component.
		 */
		public final ProgramComponent.EntityProperties.ReferenceProperty programComponentId = new ProgramComponent.EntityProperties.ReferenceProperty(
				this, "programComponentId", "CI_PORTAL                     ",
				"CI_C0039012 ",
				"F1  ",
				false, // isInPK
				true); // isOptional

		/**
		 * Unlike the other columns, the description is read from the language table CI_PORTAL_L
		 * rather than CI_PORTAL.
		 */
		public final StringProperty languageDescription = new StringProperty(
				new SinglePropertyStaticMetadata(this, "languageDescription",
						"CI_PORTAL_L                   ",
						"DESCR                         ",
						false,
						60,
						0,
						true));

		/**
		 * The children live in CI_PORTAL_ZONE, and their own property metadata comes from
		 * PortalZone.properties through Zones.childProperties.
		 */
		public final Zones zones = new Zones(this, "zones",
		// tableName
				"CI_PORTAL_ZONE                ");

		public final IdProperty<PortalPage> id = new IdProperty<PortalPage>(
				this, "CI_PORTAL                     ", "CI_CXC670P0 ",
				"F1  ");

		public final VersionProperty version = new VersionProperty(this,
				"CI_PORTAL                     ");

		public static class ReferencePropertyValue extends
				ManyToOnePropertyValue<PortalPage> {

			public ReferencePropertyValue(PropertyHolder propertyHolder,
					String propertyName, String localTableName,
					String owningEntityColumnName, String owningTableName,
					boolean partOfPkForeignKey, boolean optionalFkOnPerson) {
				super(propertyHolder, propertyName, localTableName,
						owningEntityColumnName, owningTableName,
						partOfPkForeignKey, optionalFkOnPerson);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(PortalPage_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_PORTAL";
			}
		}

		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Created lazily in getOldValue and then cached, so repeated calls return one instance
			 * built from this property's holder, name, table, column and key flags.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder owningProperty,
					String propertyName, String localTableName,
					String owningEntityColumnName, String owningTableName,
					boolean partOfPkForeignKey, boolean optionalFkOnPerson) {
				super(owningProperty, propertyName, localTableName,
						owningEntityColumnName, owningTableName,
						partOfPkForeignKey, optionalFkOnPerson);
			}

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(
							this.getPropertyHolder(), this.getPropertyName(),
							this.getTableName(), this.getDbName(),
							this.getOwner(), this.isPKForeignKeyProperty(),
							this.isOptionalFKProperty());
				}

				return oldValue;
			}

			/**
			 * Builds an equality condition between the current reference and its old value copy,
			 * then negates it, so the condition holds when the two differ.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				return false;
			}

			/**
			 * This property reports itself as the new version; the copy returned by getOldValue is
			 * a plain ReferencePropertyValue and does not use these overrides.
			 */
			@Override
			public boolean isNewVersion() {
				return true;
			}
		}

		public static class Zones extends ChildCollectionProperty {
			Zones(PropertyHolder holder, String propertyName,
					String tableName) {
				super(holder, propertyName, tableName);
			}

			public PortalZone.EntityProperties childProperties() {
				return PortalZone.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}

		}

		/**
		 * Returns a new holder rooted at programComponentId, so its properties address the program
		 * component that this page references.
		 */
		public final ProgramComponent.EntityProperties lookOnProgramComponent() {
			return new ProgramComponent.EntityProperties(programComponentId);
		}

		/**
		 * Instance fields initialise in declaration order, so this array must stay below the
		 * properties it lists; moving it above them would fill it with nulls.
		 */
		private final Property[] ALL_PROPERTIES = { portalType,
				customizationOwner, userConfig, languageDescription, zones,
				programComponentId, id, version };
	}
}
