package com.norritec.base.domain.common.extendedLookupValue;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.characteristicType.Characteristic;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * An extended lookup value characteristic is an attribute of an extended lookup value.
 */
public interface ExtendedLookupValueCharacteristic
		extends
			CompositeKeyedBusinessEntity<ExtendedLookupValueCharacteristic>,
			OwnedChildEntity<ExtendedLookupValueCharacteristic>,
			SystemData,
			Versioned,
			Characteristic
{
	/**
	 * Composite key of extended lookup value, characteristic type and sequence; the change handler
	 * builds it from these three parts, which the fetchId methods below return.
	 */
	public ExtendedLookupValueCharacteristic_Id getId();
	public ExtendedLookupValue fetchIdExtendedLookupValue();
	public CharacteristicType fetchIdCharacteristicType();
	public BigInteger fetchIdSequence();
	/**
	 * Returns the values of the characteristic attribute allowed for this extended lookup value.
	 */
	public String getCharacteristicValue();
	/**
	 * Used for adhoc values of the characteristic attribute.
	 */
	public String getAdhocCharacteristicValue();
	/**
	 * Can be used to store foreign key information similar to the foreign key properties of characteristics.
	 */
	public String getCharacteristicValueForeignKey1();
	/**
	 * Can be used to store foreign key information similar to the foreign key properties of characteristics.
	 */
	public String getCharacteristicValueFK2();
	/**
	 * Can be used to store foreign key information similar to the foreign key properties of characteristics.
	 */
	public String getCharacteristicValueFK3();
	/**
	 * Can be used to store foreign key information similar to the foreign key properties of characteristics.
	 */
	public String getCharacteristicValueFk4();
	/**
	 * Can be used to store foreign key information similar to the foreign key properties of characteristics.
	 */
	public String getCharacteristicValueFK5();
	/**
	 * Stores the value of the characteristic attribute used for searching.
	 */
	public String getSearchCharacteristicValue();
	/**
	 * Indicates the system that owns the value.
	 */
	public CustomizationOwnerLookup getCustomizationOwner();
	public com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValueCharacteristic_DTO getDTO();

	// Define the common properties for the business entity.
	EntityProperties properties = new EntityProperties();
	/**
	 * This class represents the data storage properties of the 'Extended Lookup Value Characteristic' Maintenance Object.
	 * 
	 */
	public static class EntityProperties extends PropertyHolder<ExtendedLookupValueCharacteristic> {

		/**
		 * Used when these properties are reached through a reference property of another entity,
		 * as the lookOnParent methods below do for the parents.
		 */
		public EntityProperties(Property<ExtendedLookupValueCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "extendedLookupValueCharacteristic";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy so callers cannot replace or reorder entries in the array this holder
			// keeps.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Table and column names are space-padded to a fixed width here, while
		 * getReferencedTableName below returns the bare table name.
		 */
		public final StringProperty characteristicValue =
			new StringProperty(
				new SinglePropertyStaticMetadata(
					this, 
						"characteristicValue", "F1_EXT_LOOKUP_VAL_CHAR        ", "CHAR_VAL                      ", 
						false, 16, 0));
		public final StringProperty adhocCharacteristicValue =
			new StringProperty(
				new SinglePropertyStaticMetadata(
					this, 
						"adhocCharacteristicValue", "F1_EXT_LOOKUP_VAL_CHAR        ", "ADHOC_CHAR_VAL                ", 
						false, 254, 0));
		public final StringProperty characteristicValueForeignKey1 =
			new StringProperty(
				new SinglePropertyStaticMetadata(
					this, 
						"characteristicValueForeignKey1", "F1_EXT_LOOKUP_VAL_CHAR        ", "CHAR_VAL_FK1                  ", 
						false, 50, 0));
		public final StringProperty characteristicValueFK2 =
			new StringProperty(
				new SinglePropertyStaticMetadata(
					this, 
						"characteristicValueFK2", "F1_EXT_LOOKUP_VAL_CHAR        ", "CHAR_VAL_FK2                  ", 
						false, 50, 0));
		public final StringProperty characteristicValueFK3 =
			new StringProperty(
				new SinglePropertyStaticMetadata(
					this, 
						"characteristicValueFK3", "F1_EXT_LOOKUP_VAL_CHAR        ", "CHAR_VAL_FK3                  ", 
						false, 50, 0));
		public final StringProperty characteristicValueFk4 =
			new StringProperty(
				new SinglePropertyStaticMetadata(
					this, 
						"characteristicValueFk4", "F1_EXT_LOOKUP_VAL_CHAR        ", "CHAR_VAL_FK4                  ", 
						false, 50, 0));
		public final StringProperty characteristicValueFK5 =
			new StringProperty(
				new SinglePropertyStaticMetadata(
					this, 
						"characteristicValueFK5", "F1_EXT_LOOKUP_VAL_CHAR        ", "CHAR_VAL_FK5                  ", 
						false, 50, 0));
		public final StringProperty searchCharacteristicValue =
			new StringProperty(
				new SinglePropertyStaticMetadata(
					this, 
						"searchCharacteristicValue", "F1_EXT_LOOKUP_VAL_CHAR        ", "SRCH_CHAR_VAL                 ", 
						false, 50, 0));
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner =
			new LookupProperty<CustomizationOwnerLookup>(
				new SinglePropertyStaticMetadata(
					this, 
						"customizationOwner", "F1_EXT_LOOKUP_VAL_CHAR        ", "OWNER_FLG                     ", 
						false, 4, 0));
		public final IdProperty<ExtendedLookupValueCharacteristic> id =
			new IdProperty<ExtendedLookupValueCharacteristic>(this, "F1_EXT_LOOKUP_VAL_CHAR        ", "F1C675P0    ", "F1  ");
		/**
		 * The sequence is the only column flagged true, matching its place in the composite id.
		 * The change handler fills it when an added row brings null or zero.
		 */
		public final IntegerProperty sequence =
			new IntegerProperty(
				new SinglePropertyStaticMetadata(
					this, 
						"sequence", "F1_EXT_LOOKUP_VAL_CHAR        ", "SEQ_NUM                       ", 
						true, 3, 0));
		public final ExtendedLookupValue.EntityProperties.ReferenceProperty extendedLookupValueId =
			new ExtendedLookupValue.EntityProperties.ReferenceProperty(
				this, "extendedLookupValueId", "F1_EXT_LOOKUP_VAL_CHAR        ", "F1C675R02   ", "F1  ", true, false);
		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId =
			new CharacteristicType.EntityProperties.ReferenceProperty(
				this, "characteristicTypeId", "F1_EXT_LOOKUP_VAL_CHAR        ", "F1C675R03   ", "F1  ", true, false);
		public final VersionProperty version =
			new VersionProperty(this, "F1_EXT_LOOKUP_VAL_CHAR        ");

		/**
		 * Each call returns a new property holder for the parent, reached through
		 * extendedLookupValueId.
		 */
		public final ExtendedLookupValue.EntityProperties lookOnParentExtendedLookupValue() {
			return new ExtendedLookupValue.EntityProperties(extendedLookupValueId);
		}

		public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
			return new CharacteristicType.EntityProperties(characteristicTypeId);
		}

		/**
		 * Instance initializers run in textual order, so this array must stay below every property
		 * field it lists; placed above them it would hold nulls. A new property must be added here
		 * too, or getAllProperties will leave it out.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { 
			characteristicValue, 
			adhocCharacteristicValue, 
			characteristicValueForeignKey1, 
			characteristicValueFK2, 
			characteristicValueFK3, 
			characteristicValueFk4, 
			characteristicValueFK5, 
			searchCharacteristicValue, 
			customizationOwner, 
			sequence, 
			extendedLookupValueId, 
			characteristicTypeId, 
			id, 
			version
		};

		/**
		 * This contains information necessary when the property is an identifier of another entity.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Created on the first getOldValue call and reused afterwards.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(
				PropertyHolder propertyHolder, 
					String propertyName, 
					String tableName, 
					String dbName, 
					String owner, 
					boolean isInPK, 
					boolean isOptional) {

					super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Builds a value with the same holder, names and key flags as this property, standing
			 * for the reference before the change.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(
						getPropertyHolder(),
						getPropertyName(), 
						getTableName(), 
						getDbName(), 
						getOwner(), 
						isPKForeignKeyProperty(), 
						isOptionalFKProperty());
				}

				return oldValue;
			}

			/**
			 * Gives a condition that holds when the current reference differs from the old value.
			 */
			public Condition wasChanged() {
				return ((ReferencePropertyValue) this).isEqualTo(getOldValue()).not();
			}

			/**
			 * This property always stands for the new version; its old counterpart is the value
			 * from getOldValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Contains public entity specific methods for the reference property value.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<ExtendedLookupValueCharacteristic> {

			public ReferencePropertyValue(
				PropertyHolder propertyHolder,  
					String propertyName, 
					String tableName, 
					String dbName, 
					String owner, 
					boolean isInPK, 
					boolean isOptional) {

					super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue value) {
				return privateEqualTo(value);
			}

			public Condition isEqualTo(ExtendedLookupValueCharacteristic_Id id) {
				return privateEqualTo(id);
			}

			/**
			 * Unpadded, unlike the table names passed to the property metadata above.
			 */
			public String getReferencedTableName() { 
				return "F1_EXT_LOOKUP_VAL_CHAR";
			}
		}
	}
}
