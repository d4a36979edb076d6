package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.todo.toDoType.ToDoSortKeyType;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("hiding")
public interface ToDoSortKeyValue extends
		CompositeKeyedBusinessEntity<ToDoSortKeyValue>,
		OwnedChildEntity<ToDoSortKeyValue>, Versioned {

	/**
	 * Shared root holder, created through the private constructor with a null referencing
	 * property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public ToDoSortKeyValue_Id getId();

	public ToDoEntry fetchIdToDo();

	public java.math.BigInteger fetchIdSequence();

	public java.lang.String getKeyValue();

	public ToDoSortKeyValue_DTO getDTO();

	public ToDoSortKeyType fetchSortKeyType();

	public static class EntityProperties extends
			PropertyHolder<ToDoSortKeyValue> {

		/**
		 * Used when this entity is reached through another entity's reference, so the property
		 * path is kept.
		 */
		public EntityProperties(
				Property<ToDoSortKeyValue> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "toDoSortKeyValue";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a clone so the holder's internal array cannot be changed by callers.
			return ALL_PROPERTIES.clone();
		}

		public final StringProperty keyValue = new StringProperty(
				new SinglePropertyStaticMetadata(this, "keyValue",
						"CI_TD_SRTKEY                  ", "KEY_VALUE                     ",
						false, 50,0));

		public final IdProperty<ToDoSortKeyValue> id = new IdProperty<ToDoSortKeyValue>(
				this, "CI_TD_SRTKEY                  ", "CI_CXT041P0 ", "F1  ");

		public final IntegerProperty sequence = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "sequence", "CI_TD_SRTKEY                  ",
						"SEQ_NUM                       ", true, 3,0));

		/**
		 * Parent to-do reference, declared with isInPK true and isOptional false; it is part of
		 * the composite key with sequence.
		 */
		public final com.norritec.base.domain.todo.toDoEntry.ToDoEntry.EntityProperties.ReferenceProperty toDoId = new com.norritec.base.domain.todo.toDoEntry.ToDoEntry.EntityProperties.ReferenceProperty(
				this, "toDoId", "CI_TD_SRTKEY                  ", "CI_C0049095 ",
				"F1  ", true, false);

		public final VersionProperty version = new VersionProperty(this,
				"CI_TD_SRTKEY                  ");

		public final com.norritec.base.domain.todo.toDoEntry.ToDoEntry.EntityProperties lookOnParentToDo() {
			return new com.norritec.base.domain.todo.toDoEntry.ToDoEntry.EntityProperties(
					this.toDoId);
		}

		/**
		 * Must stay after the property fields: instance initializers run top to bottom, so an
		 * earlier position would capture null entries.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { keyValue,
				sequence, toDoId, id, version };

		/**
		 * Current-value view of a reference to a sort key value; the old value is a separate
		 * ReferencePropertyValue built from this one's metadata.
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
				// Built on first request and reused for every later call.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(),
							getPropertyName(), getTableName(), getDbName(),
							getOwner(), isPKForeignKeyProperty(),
							isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// The condition is true when the reference no longer equals its old value.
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
				ManyToOnePropertyValue<ToDoSortKeyValue> {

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
					ToDoSortKeyValue_Id value) {
				return super.privateEqualTo(value);
			}

			public String getReferencedTableName() {
				// Unpadded form of the table string given in the field metadata.
				return "CI_TD_SRTKEY";
			}

		}

	}

}
