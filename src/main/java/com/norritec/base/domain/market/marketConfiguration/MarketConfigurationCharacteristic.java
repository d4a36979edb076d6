/*
 * Declares the read interface of a characteristic row owned by a market configuration, plus the
 * static metadata for its columns in F1_MKTCFG_CHAR. Its key combines the owning market
 * configuration, a characteristic type and a sequence number, matching the three fetchId accessors
 * and the three properties flagged as key parts. MarketConfiguration's Characteristics collection
 * returns this file's properties singleton as its child metadata. The marketConfigurationId
 * property reuses MarketConfiguration's ReferenceProperty to point back at the owner.
 */
package com.norritec.base.domain.market.marketConfiguration;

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

public interface MarketConfigurationCharacteristic extends
		CompositeKeyedBusinessEntity<MarketConfigurationCharacteristic>,
		OwnedChildEntity<MarketConfigurationCharacteristic>, Versioned, Characteristic {

	public MarketConfigurationCharacteristic_Id getId();

	public MarketConfiguration fetchIdMarketConfiguration();
	
	public CharacteristicType fetchIdCharacteristicType();
	
	public BigInteger fetchIdSequence();
	
	public String getSearchCharacteristicValue();
	
	public String getCharacteristicValueForeignKey1();
	
	public String getCharacteristicValueFK2();
	
	public String getCharacteristicValueFK5();
	
	public String getCharacteristicValue();
	
	public String getAdhocCharacteristicValue();
	
	public String getCharacteristicValueFK3();
	
	public String getCharacteristicValueFk4();
	
	
	public MarketConfigurationCharacteristic_DTO getDTO();

	/**
	 * The instance returned by
	 * MarketConfiguration.EntityProperties.Characteristics.childProperties; it is built with no
	 * referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	
	public static class EntityProperties extends PropertyHolder<MarketConfigurationCharacteristic> {

		
		public EntityProperties(Property<MarketConfigurationCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "marketConfigurationCharacteristic";
		}

		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The search value and the five foreign-key value columns are declared with 50, the ad hoc
		 * value with 254 and characteristicValue with 16; the DTO setters pass 50 and 254 for the
		 * matching fields.
		 */
		public final StringProperty searchCharacteristicValue =  new StringProperty
			(new SinglePropertyStaticMetadata(this,"searchCharacteristicValue",
			"F1_MKTCFG_CHAR                ","SRCH_CHAR_VAL                 ",false,
			50, 0) );
		public final StringProperty characteristicValueForeignKey1 =  new StringProperty
			(new SinglePropertyStaticMetadata(this,"characteristicValueForeignKey1",
			"F1_MKTCFG_CHAR                ","CHAR_VAL_FK1                  ",false,
			50, 0) );
		public final StringProperty characteristicValueFK2 =  new StringProperty
			(new SinglePropertyStaticMetadata(this,"characteristicValueFK2",
			"F1_MKTCFG_CHAR                ","CHAR_VAL_FK2                  ",false,
			50, 0) );
		public final StringProperty characteristicValueFK5 =  new StringProperty
			(new SinglePropertyStaticMetadata(this,"characteristicValueFK5",
			"F1_MKTCFG_CHAR                ","CHAR_VAL_FK5                  ",false,
			50, 0) );
		public final StringProperty characteristicValue =  new StringProperty
			(new SinglePropertyStaticMetadata(this,"characteristicValue","F1_MKTCFG_CHAR                ",
			"CHAR_VAL                      ",false,16, 0) );
		public final StringProperty adhocCharacteristicValue =  new StringProperty
			(new SinglePropertyStaticMetadata(this,"adhocCharacteristicValue",
			"F1_MKTCFG_CHAR                ","ADHOC_CHAR_VAL                ",false,
			254, 0) );
		public final StringProperty characteristicValueFK3 =  new StringProperty
			(new SinglePropertyStaticMetadata(this,"characteristicValueFK3",
			"F1_MKTCFG_CHAR                ","CHAR_VAL_FK3                  ",false,
			50, 0) );
		public final StringProperty characteristicValueFk4 =  new StringProperty
			(new SinglePropertyStaticMetadata(this,"characteristicValueFk4",
			"F1_MKTCFG_CHAR                ","CHAR_VAL_FK4                  ",false,
			50, 0) );

		
		public final IdProperty<MarketConfigurationCharacteristic> id = new IdProperty<MarketConfigurationCharacteristic>(
			this, "F1_MKTCFG_CHAR                ", "F1C757P0    ","F1  ");

		/**
		 * Third key part, flagged true like the two references below. When a row is added with a
		 * null or zero sequence, MarketConfigurationCharacteristic_CHandler.prepareToAdd sets it
		 * to the highest stored sequence for the same configuration and type plus one. For
		 * example, stored sequences 1 and 3 give MAX 3 and a new value of 4, and no stored rows
		 * give 1.
		 */
		public final IntegerProperty sequence =  new IntegerProperty
			(new SinglePropertyStaticMetadata(this,"sequence","F1_MKTCFG_CHAR                ",
			"SEQ_NUM                       ",true,3, 0) );
		/**
		 * Uses MarketConfiguration's ReferenceProperty, so wasChanged here compares against that
		 * class's lazily created old value.
		 */
		public final MarketConfiguration.EntityProperties.ReferenceProperty marketConfigurationId = new MarketConfiguration.EntityProperties.ReferenceProperty(
			this, "marketConfigurationId","F1_MKTCFG_CHAR                ","F1C757R01   ",
			"F1  ",true, false );
		/**
		 * Reference to the characteristic type, also a non-optional key part (isPKFK true,
		 * isOptionalFK false).
		 */
		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(
			this, "characteristicTypeId","F1_MKTCFG_CHAR                ","F1C757R03   ",
			"F1  ",true, false );
		
		public final VersionProperty version = new VersionProperty(this,
			"F1_MKTCFG_CHAR                ");

		/**
		 * Both lookOnParent methods return a new holder on each call, wrapping the matching
		 * reference so conditions can reach the parent's columns.
		 */
		public final MarketConfiguration.EntityProperties lookOnParentMarketConfiguration() {
	        return new MarketConfiguration.EntityProperties(marketConfigurationId);
	    }
		public final CharacteristicType.EntityProperties lookOnParentCharacteristicType () {
			 return new CharacteristicType.EntityProperties(characteristicTypeId);
		}

		/**
		 * Kept after all the fields it lists for the same initialization-order reason as in
		 * MarketConfiguration; it holds 13 properties, including id and version.
		 */
		private final Property[] ALL_PROPERTIES = { searchCharacteristicValue,
					characteristicValueForeignKey1, characteristicValueFK2, characteristicValueFK5,
					characteristicValue, adhocCharacteristicValue, characteristicValueFK3,
					characteristicValueFk4, sequence, marketConfigurationId, characteristicTypeId, id, version };

		/**
		 * Same old-value pattern as MarketConfiguration's ReferenceProperty, here for entities
		 * pointing at a single characteristic row.
		 */
		public static class ReferenceProperty
				extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;
	
			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName,
					String dbName, String owner, boolean isPKFK, boolean isOptionalFK) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isPKFK, isOptionalFK);
		}
			
			/**
			 * Builds the companion on first call and returns that same object afterwards.
			 */
			public ReferencePropertyValue getOldValue(){
				if (oldValue == null)
					oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), 
							this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(),
							this.isOptionalFKProperty());
				return oldValue;
			}

			/**
			 * Holds only when the current reference differs from the companion returned by
			 * getOldValue.
			 */
			public Condition wasChanged() {
				return this.isEqualTo(this.getOldValue()).not();
	}

			public boolean isOldVersion() {
				return false;	
				}

			public boolean isNewVersion() {
				return true;
			}
			
			}
		public static class ReferencePropertyValue
				extends ManyToOnePropertyValue<MarketConfigurationCharacteristic> {
			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
					String dbName, String owner, boolean isPKFK, boolean isOptionalFK) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isPKFK, isOptionalFK);
			}

			/**
			 * Both overloads delegate to privateEqualTo, accepting either another reference
			 * property or a MarketConfigurationCharacteristic_Id.
			 */
			public Condition isEqualTo(ReferencePropertyValue referenceProp) {
			    return privateEqualTo(referenceProp);
			}

			public Condition isEqualTo(MarketConfigurationCharacteristic_Id idProp) {
			    return privateEqualTo(idProp);
	}

			/**
			 * Unpadded form of the table name.
			 */
			public String getReferencedTableName() {
				return "F1_MKTCFG_CHAR";
			}
		}
	}
}
