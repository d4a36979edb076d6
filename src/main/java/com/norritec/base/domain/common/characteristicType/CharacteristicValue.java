package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * This entity defines the values that a user may enter for a given characteristic.
 * 
 * @generated
 */
@SuppressWarnings("all")
public interface CharacteristicValue extends CompositeKeyedBusinessEntity<CharacteristicValue>,
		OwnedChildEntity<CharacteristicValue>, LocaleDependentBusinessEntity<CharacteristicValue>, SystemData,
		Versioned {
	public static final EntityProperties properties = new EntityProperties();

	public CharacteristicValue_Id getId();

	/**
	 * Returns the characteristic type this value belongs to.
	 */
	public CharacteristicType fetchIdCharacteristicType();

	/**
	 * Returns the characteristic value part of the id.
	 */
	public String fetchIdCharacteristicValue();

	@Override
	public CustomizationOwnerLookup getCustomizationOwner();

	@Override
	public CharacteristicValue_DTO getDTO();

	public CharacteristicValue_Language fetchLanguageEntity();

	public String fetchLanguageDescription();

	/**
	 * Property metadata of the characteristic value entity.
	 * 
	 * @generated
	 */
	public static class EntityProperties extends PropertyHolder<CharacteristicValue> {
		public EntityProperties(Property<CharacteristicValue> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "characteristicValue";
		}

		@Override
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty(
			new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_CHAR_VAL                   ",
				"OWNER_FLG                     ", false, 4, 0));
		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
			"languageDescription", "CI_CHAR_VAL_L                 ", "DESCR                         ", false, 60, 0,
			true));
		public final IdProperty<CharacteristicValue> id = new IdProperty(this, "CI_CHAR_VAL                   ",
			"CI_CXC063P0 ", "F1  ");
		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
			"characteristicValue", "CI_CHAR_VAL                   ", "CHAR_VAL                      ", true, 16, 0));
		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(
			this, "characteristicTypeId", "CI_CHAR_VAL                   ", "CI_C0049485 ", "F1  ", true, false);
		public final VersionProperty version = new VersionProperty(this, "CI_CHAR_VAL                   ");

		public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
			return new CharacteristicType.EntityProperties(characteristicTypeId);
		}

		private final Property[] ALL_PROPERTIES = new Property[] { customizationOwner, languageDescription,
				characteristicValue, characteristicTypeId, id, version, };

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CharacteristicValue> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
				String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(CharacteristicValue_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_CHAR_VAL";
			}
		}

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
				String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
						getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}

				return oldValue;
			}

			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
		}
	}

}
