package com.norritec.base.domain.contextualInsights.insightType;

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
 * Child row of an insight type, keyed by insight type, characteristic type and sequence, that
 * holds one characteristic value set.
 */
public interface InsightTypeCharacteristic
extends CompositeKeyedBusinessEntity<InsightTypeCharacteristic>, OwnedChildEntity<InsightTypeCharacteristic>, SystemData, Versioned, Characteristic {
	
	/**
	 * Get field for the entity id property.
	 */
	public InsightTypeCharacteristic_Id getId();
	
	/**
	 * Find field for the insight type property.
	 */
	public InsightType fetchIdInsightType();
	
	/**
	 * Find field for the characteristic type property.
	 */
	public CharacteristicType fetchIdCharacteristicType();
	
	/**
	 * Find field for the sequence property.
	 */
	public BigInteger fetchIdSequence();
	
	/**
	 * Get field for the adhoc characteristic value property.
	 *
	 * Ad hoc Characteristic Value
	 */
	public String getAdhocCharacteristicValue();
	
	/**
	 * Get field for the characteristic value property.
	 */
	public String getCharacteristicValue();
	
	/**
	 * Get field for the characteristic value foreign key1 property.
	 *
	 * Characteristic Value FK1
	 */
	public String getCharacteristicValueForeignKey1();
	
	/**
	 * Get field for the characteristic value FK2 property.
	 */
	public String getCharacteristicValueFK2();
	
	/**
	 * Get field for the characteristic value FK3 property.
	 */
	public String getCharacteristicValueFK3();
	
	/**
	 * Get field for the characteristic value Fk4 property.
	 *
	 * Characteristic Value FK4
	 */
	public String getCharacteristicValueFk4();
	
	/**
	 * Get field for the characteristic value FK5 property.
	 */
	public String getCharacteristicValueFK5();
	
	/**
	 * Get field for the search characteristic value property.
	 */
	public String getSearchCharacteristicValue();
	
	/**
	 * Customization Owner
	 */
	@Override
	public CustomizationOwnerLookup getCustomizationOwner();
	
	/**
	 * Returns the dto for the entity.
	 */
	@Override
	public InsightTypeCharacteristic_DTO getDTO();
	
	/**
	 * Shared instance holding references to all the properties of this entity.
	 */
	public final EntityProperties properties = new EntityProperties();
	
	
	/**
	 * Property handles for this entity, used to build queries and change-handler conditions on its
	 * columns.
	 */
	public static class EntityProperties extends PropertyHolder<InsightTypeCharacteristic> {
		
		/**
		 * Roots these properties at a reference from another entity, so conditions built from them
		 * go through that reference.
		 */
		public EntityProperties(Property<InsightTypeCharacteristic> referencingProperty) {
			super(referencingProperty);
		}
		
		/**
		 * Used only for the shared properties instance, which has no referencing property.
		 */
		private EntityProperties() {
			super(null);
		}
		
		/**
		 * Returns the name of the entity as it can be referenced in making a query of the database.
		 */
		@Override
		public String getEntityName() {
			return "insightTypeCharacteristic";
		}
		
		/**
		 * Returns an array of instances of all the properties associated with the entity.
		 */
		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so callers cannot replace entries in the shared array.
			return ALL_PROPERTIES.clone();
		}
		
		/**
		 * Get field for the adhoc characteristic value property.
		 *
		 * Ad hoc Characteristic Value
		 */
		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "F1_INSIGHT_TYPE_CHAR          ", "ADHOC_CHAR_VAL                ", false, 254, 0));
		
		/**
		 * Get field for the characteristic value property.
		 */
		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "F1_INSIGHT_TYPE_CHAR          ", "CHAR_VAL                      ", false, 16, 0));
		
		/**
		 * Get field for the characteristic value foreign key1 property.
		 *
		 * Characteristic Value FK1
		 */
		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "F1_INSIGHT_TYPE_CHAR          ", "CHAR_VAL_FK1                  ", false, 50, 0));
		
		/**
		 * Get field for the characteristic value FK2 property.
		 */
		public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK2", "F1_INSIGHT_TYPE_CHAR          ", "CHAR_VAL_FK2                  ", false, 50, 0));
		
		/**
		 * Get field for the characteristic value FK3 property.
		 */
		public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK3", "F1_INSIGHT_TYPE_CHAR          ", "CHAR_VAL_FK3                  ", false, 50, 0));
		
		/**
		 * Get field for the characteristic value Fk4 property.
		 *
		 * Characteristic Value FK4
		 */
		public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFk4", "F1_INSIGHT_TYPE_CHAR          ", "CHAR_VAL_FK4                  ", false, 50, 0));
		
		/**
		 * Get field for the characteristic value FK5 property.
		 */
		public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK5", "F1_INSIGHT_TYPE_CHAR          ", "CHAR_VAL_FK5                  ", false, 50, 0));
		
		/**
		 * Get field for the search characteristic value property.
		 */
		public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "searchCharacteristicValue", "F1_INSIGHT_TYPE_CHAR          ", "SRCH_CHAR_VAL                 ", false, 50, 0));
		
		/**
		 * Customization Owner
		 */
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<>(new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_INSIGHT_TYPE_CHAR          ", "OWNER_FLG                     ", false, 4, 0));
		
		/**
		 * Find field for the entity id property.
		 */
		public final IdProperty<InsightTypeCharacteristic> id = new IdProperty<>(this, "F1_INSIGHT_TYPE_CHAR          ", "F1C781P0    ", "F1  ");
		
		/**
		 * Find field for the sequence property.
		 */
		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_INSIGHT_TYPE_CHAR          ", "SEQ_NUM                       ", true, 3, 0));
		
		/**
		 * Find field for the insight type property.
		 */
		public final InsightType.EntityProperties.ReferenceProperty insightTypeId = new InsightType.EntityProperties.ReferenceProperty(this, "insightTypeId", "F1_INSIGHT_TYPE_CHAR          ", "F1C781R01   ", "F1  ", true, false);
		
		/**
		 * Find field for the characteristic type property.
		 */
		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(this, "characteristicTypeId", "F1_INSIGHT_TYPE_CHAR          ", "F1C781R02   ", "F1  ", true, false);
		
		/**
		 * Find field for the version property.
		 */
		public final VersionProperty version = new VersionProperty(this, "F1_INSIGHT_TYPE_CHAR          ");
		
		/**
		 * Find field for the insight type property.
		 */
		public final InsightType.EntityProperties lookOnParentInsightType() {
			// Each call builds a new holder rooted at insightTypeId, so its conditions apply to
			// this row's insight type.
			return new InsightType.EntityProperties(insightTypeId);
		}
		
		/**
		 * Find field for the characteristic type property.
		 */
		public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
			// As above, but rooted at characteristicTypeId.
			return new CharacteristicType.EntityProperties(characteristicTypeId);
		}
		
		/**
		 * Field initializers run in textual order, so every property above is already set here; a
		 * property declared after this array would appear as null.
		 */
		private final Property[] ALL_PROPERTIES = {
			adhocCharacteristicValue,
			characteristicValue,
			characteristicValueForeignKey1,
			characteristicValueFK2,
			characteristicValueFK3,
			characteristicValueFk4,
			characteristicValueFK5,
			searchCharacteristicValue,
			customizationOwner,
			sequence,
			insightTypeId,
			characteristicTypeId,
			id,
			version,
		};
		
		/**
		 * Reference to this entity from another entity; compares the new value against the old one.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			/**
			 * Stands for the reference before the change; created on first use by getOldValue.
			 */
			private ReferencePropertyValue oldValue;
			
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			
			/**
			 * Lazily creates the value holding the previous reference.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					// Uses the same holder, name, table, column and key flags, so both values
					// describe the same column.
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}
			
			public Condition wasChanged() {
				// True when the current reference differs from the previous one.
				return isEqualTo(getOldValue()).not();
			}
			
			@Override
			public boolean isOldVersion() {
				// This property never reports itself as the old version.
				return false;
			}
			
			@Override
			public boolean isNewVersion() {
				// This property always reports itself as the new version.
				return true;
			}
		}
		
		/**
		 * Many-to-one reference to an insight type characteristic, with typed equality conditions.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<InsightTypeCharacteristic> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			
			/**
			 * Compares with another reference to the same entity type.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}
			
			/**
			 * Compares with a concrete key.
			 */
			public Condition isEqualTo(InsightTypeCharacteristic_Id id) {
				return privateEqualTo(id);
			}
			
			@Override
			public String getReferencedTableName() {
				// Unlike the space-padded table names in the metadata above, this name has no
				// padding.
				return "F1_INSIGHT_TYPE_CHAR";
			}
		}
	}
}
