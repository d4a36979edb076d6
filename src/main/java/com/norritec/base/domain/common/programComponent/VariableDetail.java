/*
 * Declares the variableDetail entity and its change-handling metadata: a shared EntityProperties
 * instance describing the programVariableDefinition reference, the version and the id. It also
 * declares the nested ReferenceProperty types that let another holder describe a reference to a
 * variableDetail row. The entity is keyed by a composite VariableDetail_Id, returns its program
 * variable definition through fetchIdProgramVariableDefinition, and copies itself out as a
 * VariableDetail_DTO.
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
 * The variableDetail entity (table CI_MD_VAR_DTL).
 */
public interface VariableDetail extends CompositeKeyedBusinessEntity<VariableDetail>, OwnedChildEntity<VariableDetail>, SystemData, Versioned {

	public static class EntityProperties extends PropertyHolder<VariableDetail> {

		/**
		 * Builds a holder reached through another entity's property; the private constructor
		 * below, with no referencing property, backs the static properties field.
		 */
		public EntityProperties(Property<VariableDetail> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "variableDetail";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so a caller that changes the returned array leaves this holder's
			// list intact.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * A reference property of the ProgramVariableDefinition holder's type, placed on this
		 * holder. It follows the same pattern that lets other holders use VariableDetail's
		 * ReferenceProperty below to point at variableDetail rows.
		 */
		public final com.norritec.base.domain.common.programComponent.ProgramVariableDefinition.EntityProperties.ReferenceProperty programVariableDefinition = new com.norritec.base.domain.common.programComponent.ProgramVariableDefinition.EntityProperties.ReferenceProperty(this, "programVariableDefinition", "CI_MD_VAR_DTL                 ", "CI_MD_VAR_DTL_R01", "F1  ", true, false);

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_MD_VAR_DTL                 ");

		public final com.norritec.base.api.changehandling.IdProperty<VariableDetail> id = new com.norritec.base.api.changehandling.IdProperty<VariableDetail>(this, "CI_MD_VAR_DTL                 ", "CI_MD_VAP0  ", "F1  ");

		/**
		 * A reference to a variableDetail row that also stands for its value before a change. On
		 * its first call, getOldValue builds one plain ReferencePropertyValue with the same
		 * holder, name, table, column, owner and key flags. wasChanged compares the current value
		 * against that object.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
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
				// Negates isEqualTo against the old value, so it holds exactly when the reference
				// no longer equals its prior value.
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				// A ReferenceProperty always reports itself as the new value: isOldVersion is
				// false and isNewVersion is true.
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<VariableDetail> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			/**
			 * The two overloads accept either another reference value or a VariableDetail_Id, and
			 * both go to the same privateEqualTo in the base class.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(VariableDetail_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				return "CI_MD_VAR_DTL";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {programVariableDefinition, version, id};
	}

	public static final EntityProperties properties = new EntityProperties();

	public VariableDetail_Id getId();

	public ProgramVariableDefinition fetchIdProgramVariableDefinition();

	public VariableDetail_DTO getDTO();
}
