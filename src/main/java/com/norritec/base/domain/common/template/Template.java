/*
 * Declares the template entity's contract and, in EntityProperties, the metadata that change
 * handling reads to build conditions on its fields. The static properties instance is the shared
 * root holder, and other holders are created with a referencing property when a template is
 * reached through another entity. ReferenceProperty and ReferencePropertyValue are the types that
 * other entities use to point at a template, as TemplateVariable.properties.template does.
 * Variables links to TemplateVariable.properties, so conditions can walk into the child rows.
 */
package com.norritec.base.domain.common.template;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The template entity (table CI_MD_TMPL).
 */
public interface Template extends SimpleKeyedBusinessEntity<Template>, LocaleDependentBusinessEntity<Template>, SystemData, Versioned {

	public static class EntityProperties extends PropertyHolder<Template> {

		/**
		 * Used when a template is reached through a reference held by another entity; the root
		 * holder passes null instead.
		 */
		public EntityProperties(Property<Template> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "template";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so a caller that edits the array cannot change the shared list.
			return ALL_PROPERTIES.clone();
		}

		public final com.norritec.base.domain.common.sourceType.SourceType.EntityProperties.ReferenceProperty sourceTypeId = new com.norritec.base.domain.common.sourceType.SourceType.EntityProperties.ReferenceProperty(this, "sourceTypeId", "CI_MD_TMPL                    ", "CI_MD_TMPL_R01", "F1  ", false, false);

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "CI_MD_TMPL                    ", "OWNER_FLG                     ", false, 4, 0));

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_MD_TMPL                    ");

		public final Variables variables = new Variables(this, "variables", "CI_MD_TMPL                    ");

		public final com.norritec.base.api.changehandling.IdProperty<Template> id = new com.norritec.base.api.changehandling.IdProperty<Template>(this, "CI_MD_TMPL                    ", "CI_MD_TMP0  ", "F1  ");

		public static class Variables extends com.norritec.base.api.changehandling.ChildCollectionProperty {
			Variables(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			/**
			 * Hands out TemplateVariable's shared root holder rather than a new one, so conditions
			 * on child rows are built on the same property objects.
			 */
			public TemplateVariable.EntityProperties childProperties() {
				return TemplateVariable.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				// Built on the first call with the same holder, name, table, constraint name and
				// flags as this property, so it differs only in standing for the value before the
				// change.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// Yields a condition that holds when the current reference differs from the
				// earlier one that getOldValue supplies.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This property object stands for the new value, and the value before the change comes
			 * from getOldValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<Template> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(Template_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				// Names the table that the reference points at, which is the template table even
				// when the holder belongs to another entity, as with TemplateVariable.
				return "CI_MD_TMPL";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {sourceTypeId, customizationOwner, version, variables, id};
	}

	/**
	 * Root holder built with the private constructor, so it has no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public Template_Id getId();

	public com.norritec.base.domain.common.sourceType.SourceType getSourceType();

	public Template_DTO getDTO();

	public Template_Language fetchLanguageEntity();

	/**
	 * Template_Per returns null here when no language row is found.
	 */
	public String fetchLanguageDescription();
}
