/*
 * Declares the business entity that records one entity allowed for a characteristic type, keyed by
 * a composite id, along with the static property metadata used to build conditions and
 * change-handling rules over its table. The shared `properties` instance is built with no
 * referencing property. Holders made through the public constructor describe the same columns
 * reached through a reference from another entity. Field initializers and the instance initializer
 * run in textual order, so ALL_PROPERTIES, declared last, sees every property it lists already
 * assigned.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Description :
 *
 * The entities for which the characteristic type is used.
 * When defining the characteristic, the user can indicate which entities are allowed for
 * the characteristic type.
 *
 */
public interface CharacteristicEntity
	extends CompositeKeyedBusinessEntity<CharacteristicEntity>, OwnedChildEntity<CharacteristicEntity>, SystemData,
	Versioned {

	/**
	 * Root metadata holder shared by all callers. It is built through the private constructor, so
	 * its referencing property is null.
	 */
	public static final CharacteristicEntity.EntityProperties properties = new CharacteristicEntity.EntityProperties();

	public CharacteristicEntity_Id getId();

	/**
	 * Fetch the Id Characteristic Type entity for the ID field of this entity.
	 */
	public CharacteristicType fetchIdCharacteristicType();

	/**
	 * Fetch the Id Characteristic Entity entity for the ID field of this entity.
	 */
	public CharacteristicEntityLookup fetchIdCharacteristicEntity();

	@Override
	public CustomizationOwnerLookup getCustomizationOwner();

	@Override
	public CharacteristicEntity_DTO getDTO();

	/**
	 * Table : CI_CHAR_ENTITY
	 * Property metadata of a CharacteristicEntity.
	 *
	 */
	public static class EntityProperties extends PropertyHolder<CharacteristicEntity> {


		/**
		 * Builds a holder reached through another entity's reference property, as
		 * CharacteristicType's lookOn methods do. The referencing property is handed to
		 * PropertyHolder.
		 */
		public EntityProperties(Property<CharacteristicEntity> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Used only for the static properties instance above.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "characteristicEntity";
		}


		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so a caller that changes the returned array leaves this holder's own
			// list untouched.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Table and column names are passed blank-padded exactly as written, and the other
		 * arguments are passed as given. Changing the padding changes the strings handed to the
		 * metadata.
		 */
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<>(
			new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_CHAR_ENTITY                ", "OWNER_FLG                     ", false, 4, 0 ));

		public final IdProperty<com.norritec.base.domain.common.characteristicType.CharacteristicEntity> id;

		{
			// Assigned in an instance initializer that runs between the customizationOwner and
			// characteristicEntity initializers, so id is non-null before ALL_PROPERTIES is built.
			id = new IdProperty<>(this, "CI_CHAR_ENTITY                ", "CI_CXC317P0 ", "F1  " );
		}

		public final LookupProperty<CharacteristicEntityLookup> characteristicEntity = new LookupProperty<>(
			new SinglePropertyStaticMetadata(this, "characteristicEntity", "CI_CHAR_ENTITY                ", "CHAR_ENTITY_FLG               ", true, 4, 0 ));

		public static class ReferenceProperty
			extends ReferencePropertyValue {

			/**
			 * Counterpart describing the prior value of this reference. It stays null until
			 * getOldValue is first called.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder propertyHolder, String name, String tableName, String columnName,
				String hierNumber, boolean isFk, boolean isNullable) {
				super(propertyHolder, name, tableName, columnName, hierNumber, isFk, isNullable);
			}

			public ReferencePropertyValue getOldValue() {
				// Builds the counterpart once from this property's own holder, name, table,
				// column, owner and flags, so later calls return the same object.
				if (oldValue == null) {
					oldValue =
						new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
						getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}

				return this.oldValue;
			}

			public Condition wasChanged() {
				// Yields a condition that holds when the current value differs from the old-value
				// counterpart.
				return isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				// This type stands for the new version of the row; the counterpart returned by
				// getOldValue is a plain ReferencePropertyValue, which does not override these two
				// methods.
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue
			extends ManyToOnePropertyValue<CharacteristicEntity> {

			public ReferencePropertyValue(PropertyHolder propertyHolder, String name, String tableName,
				String columnName, String hierNumber, boolean isFk, boolean isNullable) {
				super(propertyHolder, name, tableName, columnName, hierNumber, isFk, isNullable);
			}

			/**
			 * Both overloads delegate to privateEqualTo, so a condition can compare against
			 * another reference property or against a concrete id.
			 */
			public Condition isEqualTo(CharacteristicEntity.EntityProperties.ReferencePropertyValue value) {
				return privateEqualTo(value);
			}

			public Condition isEqualTo(CharacteristicEntity_Id value) {
				return privateEqualTo(value);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_CHAR_ENTITY";
			}
		}

		public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
			// Returns a CharacteristicType holder whose referencing property is
			// characteristicTypeId, so its properties describe the parent type reached through
			// this row's foreign key.
			return new CharacteristicType.EntityProperties(characteristicTypeId);
		}

		/**
		 * Foreign key to the parent characteristic type, passed with isFk true and isNullable
		 * false.
		 */
		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(this, "characteristicTypeId","CI_CHAR_ENTITY                ",  "CI_C0049481 ", "F1  ", true, false);
		public final VersionProperty version = new VersionProperty(this, "CI_CHAR_ENTITY                ");

		/**
		 * Lists five properties. A new property field must be declared above this line and added
		 * here, or getAllProperties will omit it or hold null for it.
		 */
		private final Property[] ALL_PROPERTIES =
			new Property[] { customizationOwner, characteristicEntity, 
							characteristicTypeId, id, version };

	}
}
