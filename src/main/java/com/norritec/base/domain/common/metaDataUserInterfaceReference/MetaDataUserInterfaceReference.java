/*
 * Declares the navigation key entity stored in CI_MD_NAV. Its nested EntityProperties describes
 * each column as a Property object with table, column and constraint names, and a shared static
 * instance serves as the root holder. ReferenceProperty and ReferencePropertyValue let
 * change-handling code compare the current and old values of references to this entity, yielding
 * Condition objects. The interface's methods expose the stored values and the referenced entities,
 * and getDTO returns a transfer object of them.
 */
package com.norritec.base.domain.common.metaDataUserInterfaceReference;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The metaDataUserInterfaceReference entity (table CI_MD_NAV).
 */
public interface MetaDataUserInterfaceReference extends SimpleKeyedBusinessEntity<MetaDataUserInterfaceReference>, SystemData, Versioned, com.norritec.base.api.SessionManagedEntity {

	/**
	 * Holds one Property per column, plus the list of all of them returned by getAllProperties.
	 */
	public static class EntityProperties extends PropertyHolder<MetaDataUserInterfaceReference> {

		/**
		 * Builds a holder reached through referencingProperty of another entity.
		 */
		public EntityProperties(Property<MetaDataUserInterfaceReference> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Builds the root holder with no referencing property, used by the static properties
		 * field.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "metaDataUserInterfaceReference";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy of the array, so replacing its elements does not change
			// ALL_PROPERTIES.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Table and column names are passed space-padded, as in the other properties of this
		 * holder.
		 */
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.UrlLocationLookup> urlLocation = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.UrlLocationLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "urlLocation", "CI_MD_NAV                     ", "URL_LOC_FLG                   ", false, 4, 0));

		/**
		 * The 254 here matches the limit the DTO's setOverrideUrl passes to modifyVarCharString.
		 */
		public final com.norritec.base.api.changehandling.StringProperty overrideUrl = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "overrideUrl", "CI_MD_NAV                     ", "URL_OVRD                      ", false, 254, 0));

		public final com.norritec.base.domain.common.programComponent.ProgramComponent.EntityProperties.ReferenceProperty programComponentId = new com.norritec.base.domain.common.programComponent.ProgramComponent.EntityProperties.ReferenceProperty(this, "programComponentId", "CI_MD_NAV                     ", "CI_MD_NAV_R01", "F1  ", false, true);

		/**
		 * The entity refers to its own type: a navigation key can name another navigation key. The
		 * arguments false and true mark it as outside the primary key and as an optional foreign
		 * key, through constraint CI_MD_NAV_R02.
		 */
		public final com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference.EntityProperties.ReferenceProperty overriddenNavigationKeyId = new com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference.EntityProperties.ReferenceProperty(this, "overriddenNavigationKeyId", "CI_MD_NAV                     ", "CI_MD_NAV_R02", "F1  ", false, true);

		public final com.norritec.base.api.changehandling.StringProperty openWindowOptions = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "openWindowOptions", "CI_MD_NAV                     ", "OPEN_WINDOW_OPTIONS           ", false, 254, 0));

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "CI_MD_NAV                     ", "OWNER_FLG                     ", false, 4, 0));

		/**
		 * Tracks the row version that the persistent class advances with touchVersion.
		 */
		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_MD_NAV                     ");

		/**
		 * The key property, with CI_MD_NAP0 as the key's constraint name.
		 */
		public final com.norritec.base.api.changehandling.IdProperty<MetaDataUserInterfaceReference> id = new com.norritec.base.api.changehandling.IdProperty<MetaDataUserInterfaceReference>(this, "CI_MD_NAV                     ", "CI_MD_NAP0  ", "F1  ");

		/**
		 * Represents a reference's current value and can produce a matching value for the old
		 * state, so rules can test whether the reference changed.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			/**
			 * Built on first use by getOldValue, then reused.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			/**
			 * Creates the old value with this property's holder, names and flags on the first
			 * call; it is a plain ReferencePropertyValue, so it has no old value of its own.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// Negates the equality test, so the condition holds when the current reference
				// differs from the old one.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This property stands for the new state; the object from getOldValue stands for the
			 * old one.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Comparisons accept either another value of this kind or an id, and both delegate to
		 * privateEqualTo.
		 */
		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<MetaDataUserInterfaceReference> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(MetaDataUserInterfaceReference_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				// Returned unpadded, unlike the padded local table names passed to the
				// constructors.
				return "CI_MD_NAV";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {urlLocation, overrideUrl, programComponentId, overriddenNavigationKeyId, openWindowOptions, customizationOwner, version, id};
	}

	/**
	 * Root holder, shared by all users of the interface.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public MetaDataUserInterfaceReference_Id getId();

	public com.norritec.base.api.lookup.UrlLocationLookup getUrlLocation();

	public String getOverrideUrl();

	public com.norritec.base.domain.common.programComponent.ProgramComponent_Id getProgramComponentId();

	/**
	 * Resolves getProgramComponentId to the entity; in the persistent class, a null id gives null.
	 */
	public com.norritec.base.domain.common.programComponent.ProgramComponent fetchProgramComponent();

	public String getOpenWindowOptions();

	public MetaDataUserInterfaceReference_Id getOverriddenNavigationKeyId();

	/**
	 * Follows overriddenNavigationKeyId to another entity of this same type.
	 */
	public MetaDataUserInterfaceReference fetchOverriddenNavigationKey();

	/**
	 * The maintenance object maintained by the page this key leads to, with its prime key fields; null
	 * when the key does not lead to such a page.
	 */
	public MaintenanceObjectAndPKFieldNames findMaintenanceObjectViaPage();

	/**
	 * The maintenance object shown by the portal this key leads to, with the navigation option that
	 * leads there; null when there is none.
	 */
	public MaintenanceObjectAndNavigationOptionInfo findMaintenanceObjectViaPortal();

	/**
	 * Returns a new transfer object filled from the entity's current values.
	 */
	public MetaDataUserInterfaceReference_DTO getDTO();
}
