/*
 * Program module entity interface, with a composite key, ownership by a parent program component,
 * and a version. Its nested EntityProperties describes the entity's properties for change
 * handling: the reference to the owning component, the version and the id, gathered into one
 * array. The static properties instance is the shared entry point to them.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The programModule entity (table CI_MD_PRG_MOD).
 */
public interface ProgramModule extends CompositeKeyedBusinessEntity<ProgramModule>, OwnedChildEntity<ProgramModule>, SystemData, Versioned {

	public static class EntityProperties extends PropertyHolder<ProgramModule> {

		public EntityProperties(Property<ProgramModule> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Used only for the static properties instance, which has no referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "programModule";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy so callers cannot reorder or replace entries in the shared array.
			return ALL_PROPERTIES.clone();
		}

		public final com.norritec.base.domain.common.programComponent.ProgramComponent.EntityProperties.ReferenceProperty programComponentId = new com.norritec.base.domain.common.programComponent.ProgramComponent.EntityProperties.ReferenceProperty(this, "programComponentId", "CI_MD_PRG_MOD                 ", "CI_MD_PRG_MOD_R01", "F1  ", true, false);

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_MD_PRG_MOD                 ");

		public final com.norritec.base.api.changehandling.IdProperty<ProgramModule> id = new com.norritec.base.api.changehandling.IdProperty<ProgramModule>(this, "CI_MD_PRG_MOD                 ", "CI_MD_PRP0  ", "F1  ");

		public static class ReferenceProperty extends ReferencePropertyValue {
			/**
			 * Built lazily on the first getOldValue call and then reused, with the same names and
			 * flags as this property.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// True when the current reference differs from the old value, found by negating
				// the equality condition.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This holder stands for the new value: isOldVersion is false and isNewVersion is
			 * true, while the one from getOldValue is a plain ReferencePropertyValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<ProgramModule> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				// Both overloads defer to privateEqualTo, so a value can be compared to another
				// property value or to a concrete key.
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ProgramModule_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				// Unlike the padded table names passed to the property constructors, this name has
				// no trailing spaces.
				return "CI_MD_PRG_MOD";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {programComponentId, version, id};
	}

	/**
	 * Built once when the interface loads and shared by all users.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public ProgramModule_Id getId();

	public ProgramComponent fetchIdProgramComponent();

	public ProgramModule_DTO getDTO();
}
