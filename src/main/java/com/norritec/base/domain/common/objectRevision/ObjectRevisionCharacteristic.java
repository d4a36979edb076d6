/*
 * Interface of the object revision characteristic entity, keyed by
 * ObjectRevisionCharacteristic_Id, with accessors for the key's revision and sequence and a DTO
 * getter. The nested EntityProperties describes the entity's properties for change handling: a
 * reference to the owning object revision, the version and the id, each bound to table
 * F1_OBJ_REV_CHAR. The shared static instance has no referencing property, while the public
 * constructor builds a holder reached through another entity's property.
 */
package com.norritec.base.domain.common.objectRevision;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The objectRevisionCharacteristic entity (table F1_OBJ_REV_CHAR).
 */
public interface ObjectRevisionCharacteristic extends CompositeKeyedBusinessEntity<ObjectRevisionCharacteristic>, OwnedChildEntity<ObjectRevisionCharacteristic>, SystemData, Versioned {

	public static class EntityProperties extends PropertyHolder<ObjectRevisionCharacteristic> {

		public EntityProperties(Property<ObjectRevisionCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "objectRevisionCharacteristic";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so callers cannot change the shared array.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The trailing flags mark the reference as part of the primary key (true) and as not an
		 * optional foreign key (false); the table name is passed padded with spaces.
		 */
		public final com.norritec.base.domain.common.objectRevision.ObjectRevision.EntityProperties.ReferenceProperty objectRevision = new com.norritec.base.domain.common.objectRevision.ObjectRevision.EntityProperties.ReferenceProperty(this, "objectRevision", "F1_OBJ_REV_CHAR               ", "F1_OBJ_REV_CHAR_R01", "F1  ", true, false);

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "F1_OBJ_REV_CHAR               ");

		public final com.norritec.base.api.changehandling.IdProperty<ObjectRevisionCharacteristic> id = new com.norritec.base.api.changehandling.IdProperty<ObjectRevisionCharacteristic>(this, "F1_OBJ_REV_CHAR               ", "F1_OBJ_RP0  ", "F1  ");

		/**
		 * A reference property that can compare its current value with an old value built from the
		 * same settings.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				// Built on the first call and reused afterwards, so every comparison sees the same
				// old value.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// Holds when the current value differs from the old one.
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				// This property always stands for the new value, never the old one.
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<ObjectRevisionCharacteristic> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				// Both overloads go to the same comparison, so a property value and a key can be
				// compared alike.
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ObjectRevisionCharacteristic_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				return "F1_OBJ_REV_CHAR";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {objectRevision, version, id};
	}

	/**
	 * Built with the private constructor, so it has no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public ObjectRevisionCharacteristic_Id getId();

	public ObjectRevision fetchIdObjectRevision();

	public java.math.BigInteger fetchIdSequence();

	public ObjectRevisionCharacteristic_DTO getDTO();
}
