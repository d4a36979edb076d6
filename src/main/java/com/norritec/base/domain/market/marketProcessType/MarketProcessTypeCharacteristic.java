/*
 * Declares the characteristic child entity of a market process type and its property metadata. A
 * row is keyed by its parent market process type, a characteristic type and a sequence number. It
 * carries eight string value columns and a version. `MarketProcessTypeCharacteristic_CHandler`
 * uses `properties` for validation and fills in a missing sequence before an add.
 * `MarketProcessTypeCharacteristic_DTO` carries the same string values between callers and the
 * entity.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.characteristicType.Characteristic;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * @BusinessEntity
 * This table stores the characteristic information for a market process type record.
 */
public interface MarketProcessTypeCharacteristic extends CompositeKeyedBusinessEntity<MarketProcessTypeCharacteristic>, OwnedChildEntity<MarketProcessTypeCharacteristic>, Versioned, Characteristic { 
	
	/**
	 * Metadata holder for characteristic rows, either the shared root or a view reached through a
	 * foreign key.
	 */
	public static class EntityProperties extends PropertyHolder<MarketProcessTypeCharacteristic> {

		/**
		 * Builds a holder addressed through another entity's reference to a characteristic row.
		 */
		public EntityProperties(Property<MarketProcessTypeCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Only the static `properties` root uses this constructor, with no referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public final Property[] getAllProperties() {
			// Hands out a copy so the internal array order and contents stay fixed for every
			// caller.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Foreign-key property for entities that point at a characteristic row. `getOldValue` and
		 * `wasChanged` work as in `MarketProcessType.EntityProperties.ReferenceProperty`.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Generates lazily the temporary data context for the anterior value of
			 * row referenced by foreign key stored in the same table.
			 * 
			 * @return ReferencePropertyValue this anterior value
			 */
			public ReferencePropertyValue getOldValue() {
				// Lazily builds the prior-value object once, copying this property's holder, name,
				// table, column, owner and flags, then returns the same instance on later calls.
				if(oldValue == null)
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				return oldValue;
			}

			/**
			 * Returns the ChangeHandling condition that checks whether the value of this
			 * foreign key was changed
			 */
			public Condition wasChanged() {
				// Condition that is true when the current key differs from the prior value
				// obtained above.
				return isEqualTo(getOldValue()).not();
			}
			
			/**
			 * The property itself always reports the new version; the old version is the separate
			 * object from `getOldValue`.
			 */
			@Override
			public boolean isOldVersion() {
				return false;
			}
	
			@Override
			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Reference value whose target table is the characteristic table, used to resolve foreign
		 * keys that point at a characteristic row.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<MarketProcessTypeCharacteristic> {

			/** Constructor */

			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Comparisons against another reference value or a concrete composite id; each one
			 * yields a condition through `privateEqualTo`.
			 */
			public Condition isEqualTo(MarketProcessTypeCharacteristic.EntityProperties.ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(MarketProcessTypeCharacteristic_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				return "F1_MKTPROC_TYPE_CHAR";
			}
		}

		/**
		 * Each value column gets a space-padded table and column name and a length. These lengths
		 * match the limits that the DTO setters pass to `modifyVarCharString`: 50 for the search
		 * and foreign-key values, 254 for the adhoc value.
		 */
		public final StringProperty characteristicValueForeignKey1 = new StringProperty (new SinglePropertyStaticMetadata(this,  "characteristicValueForeignKey1", "F1_MKTPROC_TYPE_CHAR          ", "CHAR_VAL_FK1                  ", false, 50, 0));
		public final StringProperty characteristicValueFK2 = new StringProperty (new SinglePropertyStaticMetadata(this,  "characteristicValueFK2", "F1_MKTPROC_TYPE_CHAR          ", "CHAR_VAL_FK2                  ", false, 50, 0));
		public final StringProperty characteristicValueFK5 = new StringProperty (new SinglePropertyStaticMetadata(this,  "characteristicValueFK5", "F1_MKTPROC_TYPE_CHAR          ", "CHAR_VAL_FK5                  ", false, 50, 0));
		public final StringProperty characteristicValue = new StringProperty (new SinglePropertyStaticMetadata(this,  "characteristicValue", "F1_MKTPROC_TYPE_CHAR          ", "CHAR_VAL                      ", false, 16, 0));
		public final StringProperty adhocCharacteristicValue = new StringProperty (new SinglePropertyStaticMetadata(this,  "adhocCharacteristicValue", "F1_MKTPROC_TYPE_CHAR          ", "ADHOC_CHAR_VAL                ", false, 254, 0));
		public final StringProperty searchCharacteristicValue = new StringProperty (new SinglePropertyStaticMetadata(this,  "searchCharacteristicValue", "F1_MKTPROC_TYPE_CHAR          ", "SRCH_CHAR_VAL                 ", false, 50, 0));
		public final StringProperty characteristicValueFK3 = new StringProperty (new SinglePropertyStaticMetadata(this,  "characteristicValueFK3", "F1_MKTPROC_TYPE_CHAR          ", "CHAR_VAL_FK3                  ", false, 50, 0));
		public final StringProperty characteristicValueFk4 = new StringProperty (new SinglePropertyStaticMetadata(this,  "characteristicValueFk4", "F1_MKTPROC_TYPE_CHAR          ", "CHAR_VAL_FK4                  ", false, 50, 0));
		public final IdProperty<MarketProcessTypeCharacteristic> id = new IdProperty<MarketProcessTypeCharacteristic>(this,  "F1_MKTPROC_TYPE_CHAR          ", "F1C762P0    ", "F1  ");
		/**
		 * Sequence part of the key; the change handler supplies it when an add arrives with a null
		 * or zero sequence.
		 */
		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_MKTPROC_TYPE_CHAR          ", "SEQ_NUM                       ", true, 3, 0));
		/**
		 * Reference to the parent market process type, flagged as part of the key and as not
		 * optional. Its type comes from `MarketProcessType`, so it resolves to that entity's
		 * table.
		 */
		public final MarketProcessType.EntityProperties.ReferenceProperty marketProcessTypeId = new MarketProcessType.EntityProperties.ReferenceProperty(this, "marketProcessTypeId", "F1_MKTPROC_TYPE_CHAR          ", "F1C762R01   ", "F1  ", true, false);
		/**
		 * Second key part and not optional: the characteristic type this value belongs to.
		 */
		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(this, "characteristicTypeId", "F1_MKTPROC_TYPE_CHAR          ", "F1C762R02   ", "F1  ", true, false);
		public final VersionProperty version = new VersionProperty(this,  "F1_MKTPROC_TYPE_CHAR          "); 

		/**
		 * Navigates from a characteristic row to its parent's metadata, with a new holder on each
		 * call, rooted at `marketProcessTypeId`.
		 */
		public final MarketProcessType.EntityProperties lookOnParentMarketProcessType() {
			return new MarketProcessType.EntityProperties(marketProcessTypeId);
		}

		/**
		 * Returns a new holder on each call for the characteristic type's properties, reached
		 * through `characteristicTypeId`.
		 */
		public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
			return new CharacteristicType.EntityProperties(characteristicTypeId);
		}

		/**
		 * Must stay below the field declarations it lists, because instance initializers run top
		 * to bottom and earlier placement would capture nulls.
		 */
		private final Property[] ALL_PROPERTIES =
			new Property[] {

			characteristicValueForeignKey1,
			characteristicValueFK2,
			characteristicValueFK5,
			characteristicValue,
			adhocCharacteristicValue,
			searchCharacteristicValue,
			characteristicValueFK3,
			characteristicValueFk4,
			sequence,
			marketProcessTypeId,
			characteristicTypeId,
			id,
			version,
		};

		@Override
		public String getEntityName() {

			return "marketProcessTypeCharacteristic";
		}

	} // EntityProperties

	/**
	 * Shared root metadata, referenced by the parent's `Characteristics.childProperties` and by
	 * the change handler's validation rule.
	 */
	public final static EntityProperties properties = new EntityProperties();

	public MarketProcessTypeCharacteristic_Id getId();

	/**
	 * Gets the parent of type MarketProcessType
	 *
	 */
	public MarketProcessType fetchIdMarketProcessType();

	/**
	 * Gets the parent of type CharacteristicType
	 *
	 */
	public CharacteristicType fetchIdCharacteristicType();

	/**
	 * Gets the key of type BigInteger
	 *
	 */
	public BigInteger fetchIdSequence();

	/**
	 * Stores the Characteristic Value Foreign Key1.
	 *
	 */
	public String getCharacteristicValueForeignKey1();

	/**
	 * Stores the Characteristic Value Foreign Key2.
	 *
	 */
	public String getCharacteristicValueFK2();

	/**
	 * Stores the Characteristic Value Foreign Key5.
	 *
	 */
	public String getCharacteristicValueFK5();

	/**
	 * Stores the value of the characteristic.
	 *
	 */
	public String getCharacteristicValue();

	/**
	 * Stores the adhoc characteristic value.
	 *
	 */
	public String getAdhocCharacteristicValue();

	/**
	 * Stores the Characteristic Value used for search.
	 *
	 */
	public String getSearchCharacteristicValue();

	/**
	 * Stores the Characteristic Value Foreign Key3.
	 *
	 */
	public String getCharacteristicValueFK3();

	/**
	 * Stores the Characteristic Value Foreign Key4.
	 *
	 */
	public String getCharacteristicValueFk4();

	@Override
	public MarketProcessTypeCharacteristic_DTO getDTO();
}
