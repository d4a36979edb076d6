/*
 * Declares the characteristic type business entity: its lookups and flags, optional links to a
 * foreign key reference and an algorithm, child collections of allowed entities and values, a
 * language description, and methods to validate and reformat adhoc values. The nested
 * EntityProperties holder maps most properties to CI_CHAR_TYPE columns and languageDescription to
 * CI_CHAR_TYPE_L. Its two child collections return the shared holders of CharacteristicEntity and
 * CharacteristicValue. ReferenceProperty and ReferencePropertyValue let another entity's holder
 * describe a foreign key to this type, as CharacteristicEntity does with characteristicTypeId.
 * Initializers run in textual order, so ALL_PROPERTIES, declared last, sees every listed field
 * assigned.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.AllowSearchByCharacteristicValueLookup;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Description :
 *
 * This table is used to define characteristic type.
 *
 */
public interface CharacteristicType
	extends SimpleKeyedBusinessEntity<CharacteristicType>, SessionManagedEntity, LocaleDependentBusinessEntity<CharacteristicType>,
	SystemData, Versioned {

	/**
	 * Root metadata holder shared by all callers. It is built through the private constructor with
	 * a null referencing property.
	 */
	public static final CharacteristicType.EntityProperties properties = new CharacteristicType.EntityProperties();

	public CharacteristicType_Id getId();

	public CharacteristicTypeLookup getCharacteristicType();

	public AllowSearchByCharacteristicValueLookup getAllowSearchByCharacteristicValue();

	@Override
	public CustomizationOwnerLookup getCustomizationOwner();

	public Bool getIsCustom();

	public String getField();

	public ForeignKeyReference_Id getForeignKeyReferenceId();

	/**
	 * Fetch the Foreign Key Reference ID entity for the FOREIGN KEY REFERENCE ID field of this entity.
	 */
	public ForeignKeyReference fetchForeignKeyReference();

	public Algorithm_Id getAlgorithmId();

	/**
	 * Fetch the Algorithm entity for the ALGORITHM field of this entity.
	 */
	public Algorithm fetchAlgorithm();

	/**
	 * Child rows naming the entities this type is allowed for; their metadata is
	 * CharacteristicEntity.properties.
	 */
	public CharacteristicTypeEntities getEntities();

	public CharacteristicTypeValues getValues();

	@Override
	public CharacteristicType_DTO getDTO();

	/**
	 * Fetches the language entity for the characteristic type description.
	 */
	public CharacteristicType_Language fetchLanguageEntity();

	/**
	 * Fetches the language description for the characteristic type description.
	 */
	public String fetchLanguageDescription();

	/**
	 * This method validates the value entered in adhoc field.
	 */
	public void validateAdhocValue(String adhocValue, SingleValueProperty property);

	/**
	 * This method take the value entered in adhoc field and reformat it.
	 */
	public String reformatAdhocValue(String adhocValue);

	/**
	 * This entityProperties class contains access to the properties for
	 * CHARACTERISTIC TYPE.
	 */
	public static class EntityProperties extends PropertyHolder<CharacteristicType> {


		/**
		 * Used by other holders' lookOn methods to describe this type reached through their
		 * reference property.
		 */
		public EntityProperties(Property<CharacteristicType> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Used only for the static properties instance.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "characteristicType";
		}


		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so the shared array cannot be altered through the result.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The three lookups map to flag columns of CI_CHAR_TYPE, and each column name is kept
		 * blank-padded as written.
		 */
		public final LookupProperty<CharacteristicTypeLookup> characteristicType = new LookupProperty<>(
			new SinglePropertyStaticMetadata(this, "characteristicType", "CI_CHAR_TYPE                  ", "CHAR_TYPE_FLG                 ", false, 4, 0 ));

		public final LookupProperty<AllowSearchByCharacteristicValueLookup> allowSearchByCharacteristicValue = new LookupProperty<>(
			new SinglePropertyStaticMetadata(this, "allowSearchByCharacteristicValue", "CI_CHAR_TYPE                  ", "SEARCH_FLG                    ", false, 4, 0 ));

		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<>(
			new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_CHAR_TYPE                  ", "OWNER_FLG                     ", false, 4, 0 ));

		public final BooleanProperty isCustom = new BooleanProperty(
			new SinglePropertyStaticMetadata(this, "isCustom", "CI_CHAR_TYPE                  ", "CUSTOM_SW                     ", false, 1, 0 ));

		/**
		 * Stores a field name in the FLD_NAME column, with the length argument given as 30.
		 */
		public final StringProperty field = new StringProperty(
			new SinglePropertyStaticMetadata(this, "field", "CI_CHAR_TYPE                  ", "FLD_NAME                      ", false, 30, 0 ));

		/**
		 * Both optional links are passed with isFk false and isNullable true, unlike the required
		 * characteristicTypeId in CharacteristicEntity.
		 */
		public final ForeignKeyReference.EntityProperties.ReferenceProperty foreignKeyReferenceId = new ForeignKeyReference.EntityProperties.ReferenceProperty(this, "foreignKeyReferenceId","CI_CHAR_TYPE                  ",  "CI_C0049483 ", "F1  ", false, true);
		public final Algorithm.EntityProperties.ReferenceProperty algorithmId = new Algorithm.EntityProperties.ReferenceProperty(this, "algorithmId","CI_CHAR_TYPE                  ",  "CI_C0049482 ", "F1  ", false, true);

		/**
		 * Maps to the language table CI_CHAR_TYPE_L rather than CI_CHAR_TYPE. It is the only
		 * property here that passes an extra trailing true to its metadata.
		 */
		public final StringProperty languageDescription = new StringProperty(
			new SinglePropertyStaticMetadata(this, "languageDescription", "CI_CHAR_TYPE_L                ", "DESCR                         ", false, 60, 0, true ));

		/**
		 * Each child collection is named with its child table: CI_CHAR_ENTITY for entities and
		 * CI_CHAR_VAL for values.
		 */
		public final Entities entities = new Entities(this, "entities", "CI_CHAR_ENTITY                ");

		public final Values values = new Values(this, "values", "CI_CHAR_VAL                   ");

		public final IdProperty<com.norritec.base.domain.common.characteristicType.CharacteristicType> id;

		{
			// Assigned in an instance initializer that runs after values and before version, so it
			// is set before ALL_PROPERTIES is built.
			id = new IdProperty<>(this, "CI_CHAR_TYPE                  ", "CI_CXC062P0 ", "F1  " );
		}

		public static class Entities
			extends ChildCollectionProperty {

			/**
			 * Package-private, so only code in this package creates the collection.
			 */
			Entities(PropertyHolder propertyHolder, String name, String tableName) {
				super(propertyHolder, name, tableName);
			}

			public CharacteristicEntity.EntityProperties childProperties() {
				// Returns the shared static holder of CharacteristicEntity, whose referencing
				// property is null, not a holder tied to this collection's parent.
				return CharacteristicEntity.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				// Gives code that knows only the base type access to the same child holder.
				return childProperties();
			}
		}

		public static class Values
			extends ChildCollectionProperty {

			Values(PropertyHolder propertyHolder, String name, String tableName) {
				super(propertyHolder, name, tableName);
			}

			public CharacteristicValue.EntityProperties childProperties() {
				// Returns the shared static holder of CharacteristicValue, following the same
				// pattern as Entities.
				return CharacteristicValue.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public static class ReferenceProperty
			extends ReferencePropertyValue {

			/**
			 * Built lazily by getOldValue from this property's own metadata and reused afterwards.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder propertyHolder, String name, String tableName, String columnName,
				String hierNumber, boolean isFk, boolean isNullable) {
				super(propertyHolder, name, tableName, columnName, hierNumber, isFk, isNullable);
			}

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue =
						new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
						getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}

				return this.oldValue;
			}

			public Condition wasChanged() {
				// Yields a condition that holds when the current reference differs from the
				// old-value counterpart.
				return isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				// Marks this type as the new version. The counterpart from getOldValue is a plain
				// ReferencePropertyValue that keeps the inherited answers.
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue
			extends ManyToOnePropertyValue<CharacteristicType> {

			public ReferencePropertyValue(PropertyHolder propertyHolder, String name, String tableName,
				String columnName, String hierNumber, boolean isFk, boolean isNullable) {
				super(propertyHolder, name, tableName, columnName, hierNumber, isFk, isNullable);
			}

			public Condition isEqualTo(CharacteristicType.EntityProperties.ReferencePropertyValue value) {
				return privateEqualTo(value);
			}

			/**
			 * Lets a condition compare the reference against a concrete type id. Both overloads
			 * delegate to privateEqualTo.
			 */
			public Condition isEqualTo(CharacteristicType_Id value) {
				return privateEqualTo(value);
			}

			@Override
			public String getReferencedTableName() {
				// Returns the table name without the blank padding used in the metadata strings
				// above.
				return "CI_CHAR_TYPE";
			}
		}

		public final ForeignKeyReference.EntityProperties lookOnForeignKeyReference() {
			// Returns an algorithm or foreign key reference holder routed through the matching
			// optional reference, so its properties describe the linked row.
			return new ForeignKeyReference.EntityProperties(foreignKeyReferenceId);
		}

		public final Algorithm.EntityProperties lookOnAlgorithm() {
			return new Algorithm.EntityProperties(algorithmId);
		}

		public final VersionProperty version = new VersionProperty(this, "CI_CHAR_TYPE                  ");

		/**
		 * Lists twelve properties, including both child collections. A new field must be declared
		 * above this line and added here, or getAllProperties will omit it or hold null for it.
		 */
		private final Property[] ALL_PROPERTIES =
			new Property[] { characteristicType, allowSearchByCharacteristicValue, customizationOwner, isCustom, field, languageDescription, entities, values, 
							foreignKeyReferenceId, algorithmId, id, version };

	}
}
