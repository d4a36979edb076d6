package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;

/**
 * ToDoTypeRole Entity declaration
 * 
 */
public interface ToDoTypeRole extends CompositeKeyedBusinessEntity<ToDoTypeRole>, OwnedChildEntity<ToDoTypeRole>,
		Versioned {

	/**
	 * Single shared metadata instance, created through the private constructor, so no wrapping
	 * property is set.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * Return the Id of the entity.
	 * 
	 * @return the Id of the entity.
	 */
	public ToDoTypeRole_Id getId();

	/**
	 * Fetch the entity TO_DO_TYPE owning this entity.
	 * 
	 * @return The entity TO_DO_TYPE for the field toDoTypeId.
	 */
	public ToDoType fetchIdToDoType();

	/**
	 * Fetch the entity ROLE referenced by this entity.
	 * 
	 * @return The entity ROLE for the field toDoRoleId.
	 */
	public Role fetchIdToDoRole();

	/**
	 * Return the property shouldUseAsDefault
	 */
	public Bool getShouldUseAsDefault();

	/**
	 * Return a DTO for this entity.
	 */
	public ToDoTypeRole_DTO getDTO();

	public static class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder<ToDoTypeRole> {
		/**
		 * Wraps the given reference property so another entity's holder can reach this entity's
		 * descriptors through it.
		 */
		public EntityProperties(com.norritec.base.api.Property<ToDoTypeRole> p_property) {
			super(p_property);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "toDoTypeRole";
		}

		/**
		 * Returns a copy so callers cannot replace or reorder entries of the holder's array; the
		 * copy is shallow, so the descriptor objects themselves are shared.
		 */
		public final com.norritec.base.api.Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Return BooleanProperty shouldUseAsDefault
		 */
		public final BooleanProperty shouldUseAsDefault = new BooleanProperty(new SinglePropertyStaticMetadata(
				this, "shouldUseAsDefault", "CI_TD_VAL_ROLE                ", "DEFAULT_SW                    ",
				false, 1, 0));

		/**
		 * Return IdProperty id
		 */
		public final IdProperty<ToDoTypeRole> id = new IdProperty<ToDoTypeRole>(this,
				"CI_TD_VAL_ROLE                ",
				"CI_CXC100P0 ", "F1  ");

		/**
		 * Return ReferenceProperty toDoTypeId
		 */
		public final com.norritec.base.domain.todo.toDoType.ToDoType.EntityProperties.ReferenceProperty toDoTypeId = new com.norritec.base.domain.todo.toDoType.ToDoType.EntityProperties.ReferenceProperty(
				this, "toDoTypeId", "CI_TD_VAL_ROLE                ",
				"CI_C0049105 ", "F1  ", true, false);

		/**
		 * Return ReferenceProperty toDoRoleId
		 */
		public final com.norritec.base.domain.todo.role.Role.EntityProperties.ReferenceProperty toDoRoleId = new com.norritec.base.domain.todo.role.Role.EntityProperties.ReferenceProperty(
				this, "toDoRoleId", "CI_TD_VAL_ROLE                ",
				"CI_C0049106 ", "F1  ", true, false);

		/**
		 * Return VersionProperty version
		 */
		public final VersionProperty version = new VersionProperty(this,
				"CI_TD_VAL_ROLE                ");

		/**
		 * Look on the refered toDoTypeId field by the entity TO_DO_TYPE.
		 */
		public final com.norritec.base.domain.todo.toDoType.ToDoType.EntityProperties lookOnParentToDoType() {
			return new com.norritec.base.domain.todo.toDoType.ToDoType.EntityProperties(toDoTypeId);
		}

		/**
		 * Look on the refered toDoRoleId field by the entity ROLE.
		 */
		public final com.norritec.base.domain.todo.role.Role.EntityProperties lookOnParentToDoRole() {
			return new com.norritec.base.domain.todo.role.Role.EntityProperties(toDoRoleId);
		}

		/**
		 * Instance initializers run in textual order, so every element is already non-null here;
		 * moving this declaration above the fields it lists would fill the array with nulls.
		 */
		private final com.norritec.base.api.Property[] ALL_PROPERTIES = { shouldUseAsDefault, toDoTypeId, toDoRoleId,
				id, version };

		public static class ReferencePropertyValue extends
				com.norritec.base.api.changehandling.ManyToOnePropertyValue<ToDoTypeRole> {
			public ReferencePropertyValue(
					com.norritec.base.support.changehandlers.PropertyHolder p_propertyHolder,
					java.lang.String p_propertyName, java.lang.String p_tableName, java.lang.String p_dbName,
					java.lang.String p_owner, boolean p_isInPK, boolean p_isOptional) {
				super(p_propertyHolder, p_propertyName, p_tableName, p_dbName, p_owner, p_isInPK, p_isOptional);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(
					ReferencePropertyValue p_reference) {
				return privateEqualTo(p_reference);
			}

			/**
			 * Compares the reference with a fixed entity id rather than with another reference
			 * property.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo(ToDoTypeRole_Id p_entityId) {
				return privateEqualTo(p_entityId);
			}

			public java.lang.String getReferencedTableName() {
				return "CI_TD_VAL_ROLE";
			}
		}

		public static class ReferenceProperty extends ReferencePropertyValue {
			public ReferenceProperty(
					com.norritec.base.support.changehandlers.PropertyHolder p_propertyHolder,
					java.lang.String p_propertyName, java.lang.String p_tableName, java.lang.String p_dbName,
					java.lang.String p_owner, boolean p_isInPK, boolean p_isOptional) {
				super(p_propertyHolder, p_propertyName, p_tableName, p_dbName, p_owner, p_isInPK, p_isOptional);
			}

			/**
			 * Built on the first getOldValue call and reused afterwards, so repeated calls return
			 * the same instance.
			 */
			private ReferencePropertyValue oldValue = null;

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					// Copies this property's holder, names, owner and key flags, so the old value
					// describes the same reference column.
					oldValue = new ReferencePropertyValue(this.getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
				}

				return oldValue;
			}

			/**
			 * Builds a condition that holds when the current reference differs from the old one,
			 * by negating the equality condition.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * Fixed answers mark this object as the current value; the old side is the separate
			 * instance from getOldValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}
	}
}
