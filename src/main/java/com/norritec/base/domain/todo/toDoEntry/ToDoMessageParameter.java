package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("hiding")
public interface ToDoMessageParameter extends
		CompositeKeyedBusinessEntity<ToDoMessageParameter>,
		OwnedChildEntity<ToDoMessageParameter>, Versioned {

	/**
	 * Root holder for conditions on this entity itself; it is built through the private
	 * constructor with a null referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public ToDoMessageParameter_Id getId();

	public ToDoEntry fetchIdToDo();

	public java.math.BigInteger fetchIdSequence();

	public java.lang.String getMessageParameterValue();

	public ToDoMessageParameter_DTO getDTO();

	public static class EntityProperties extends
			PropertyHolder<ToDoMessageParameter> {

		/**
		 * Takes the property through which this entity is reached, so conditions can be built
		 * along a path from another entity.
		 */
		public EntityProperties(
				Property<ToDoMessageParameter> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "toDoMessageParameter";
		}

		@Override
		public final Property[] getAllProperties() {
			// Hands out a copy so callers cannot replace or reorder entries in this holder's own
			// array.
			return ALL_PROPERTIES.clone();
		}

		public final StringProperty messageParameterValue = new StringProperty(
				new SinglePropertyStaticMetadata(this, "messageParameterValue",
						"CI_TD_MSG_PARM                ", "MSG_PARM_VAL                  ",
						false, 2000,0));

		public final IdProperty<ToDoMessageParameter> id = new IdProperty<ToDoMessageParameter>(
				this, "CI_TD_MSG_PARM                ", "CI_CXT040P0 ", "F1  ");

		public final IntegerProperty sequence = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "sequence", "CI_TD_MSG_PARM                ",
						"SEQ_NUM                       ", true, 3,0));

		public final com.norritec.base.domain.todo.toDoEntry.ToDoEntry.EntityProperties.ReferenceProperty toDoId = new com.norritec.base.domain.todo.toDoEntry.ToDoEntry.EntityProperties.ReferenceProperty(
				this, "toDoId", "CI_TD_MSG_PARM                ", "CI_C0049094 ",
				"F1  ", true, false);

		public final VersionProperty version = new VersionProperty(this,
				"CI_TD_MSG_PARM                ");

		public final com.norritec.base.domain.todo.toDoEntry.ToDoEntry.EntityProperties lookOnParentToDo() {
			return new com.norritec.base.domain.todo.toDoEntry.ToDoEntry.EntityProperties(
					this.toDoId);
		}

		/**
		 * Field initializers run in declaration order, so this array must stay below the fields it
		 * lists; moved above them it would be filled with nulls.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {
				messageParameterValue, sequence, toDoId, id, version };

		/**
		 * Current-value side of a reference to a message parameter, paired with a lazily built
		 * old-value twin carrying the same metadata.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder propertyHolder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(propertyHolder, propertyName, tableName, dbName, owner,
						isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				// The twin is created on first call and the same instance is returned afterwards.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(),
							getPropertyName(), getTableName(), getDbName(),
							getOwner(), isPKForeignKeyProperty(),
							isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// Yields a condition that holds when the current reference differs from the old
				// one.
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}

		}

		public static class ReferencePropertyValue extends
				ManyToOnePropertyValue<ToDoMessageParameter> {

			public ReferencePropertyValue(PropertyHolder propertyHolder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(propertyHolder, propertyName, tableName, dbName, owner,
						isInPK, isOptional);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(
					ReferencePropertyValue value) {
				return super.privateEqualTo(value);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(
					ToDoMessageParameter_Id value) {
				return super.privateEqualTo(value);
			}

			public String getReferencedTableName() {
				// The same table string as in the field metadata, without the trailing padding.
				return "CI_TD_MSG_PARM";
			}

		}

	}

}
