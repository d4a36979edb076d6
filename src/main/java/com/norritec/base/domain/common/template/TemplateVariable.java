/*
 * Declares the template variable entity, a child row owned by a template and keyed by that
 * template plus a variable name, with its change-handling metadata in EntityProperties. The
 * template reference is flagged as part of the key and as not optional, matching the two-part
 * TemplateVariable_Id. The variable name has no property here and lives only in that id. The
 * static properties instance is the holder that Template.EntityProperties.Variables hands out for
 * the child collection.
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
 * The templateVariable entity (table CI_MD_TMPL_VAR).
 */
public interface TemplateVariable extends CompositeKeyedBusinessEntity<TemplateVariable>, OwnedChildEntity<TemplateVariable>, SystemData, Versioned {

	public static class EntityProperties extends PropertyHolder<TemplateVariable> {

		public EntityProperties(Property<TemplateVariable> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "templateVariable";
		}

		@Override
		public final Property[] getAllProperties() {
			// A copy, so the shared array stays as it was built.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The two trailing flags mark the reference as part of the key (true) and not optional
		 * (false), going by the parameter names of Template.EntityProperties.ReferenceProperty.
		 */
		public final com.norritec.base.domain.common.template.Template.EntityProperties.ReferenceProperty template = new com.norritec.base.domain.common.template.Template.EntityProperties.ReferenceProperty(this, "template", "CI_MD_TMPL_VAR                ", "CI_MD_TMPL_VAR_R01", "F1  ", true, false);

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_MD_TMPL_VAR                ");

		public final com.norritec.base.api.changehandling.IdProperty<TemplateVariable> id = new com.norritec.base.api.changehandling.IdProperty<TemplateVariable>(this, "CI_MD_TMPL_VAR                ", "CI_MD_TMP0  ", "F1  ");

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				// Created lazily with the same metadata, so wasChanged can compare the present
				// reference against the earlier one.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Value type for a reference to a template variable; its equality takes either another
		 * such value or a TemplateVariable_Id.
		 */
		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<TemplateVariable> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(TemplateVariable_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				return "CI_MD_TMPL_VAR";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {template, version, id};
	}

	/**
	 * Root holder with no referencing property; Template's Variables property returns it as its
	 * child properties.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public TemplateVariable_Id getId();

	public Template fetchIdTemplate();

	public String fetchIdVariableName();

	public TemplateVariable_DTO getDTO();
}
