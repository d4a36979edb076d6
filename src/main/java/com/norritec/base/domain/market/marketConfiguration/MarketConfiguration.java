/*
 * Declares the read interface of a market configuration entity and, nested in it, the static
 * metadata for its columns, its characteristics child collection, its version and its reference to
 * a business object. The shared properties instance is built with no referencing property. The
 * public constructor instead builds a view reached through another entity's reference, as
 * lookOnParentBusinessObject here and lookOnParentMarketConfiguration in the characteristic
 * metadata do. The nested ReferenceProperty and ReferencePropertyValue classes let other entities
 * point at a market configuration and test whether that pointer changed.
 */
package com.norritec.base.domain.market.marketConfiguration;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

import org.w3c.dom.Document;

@SuppressWarnings("serial")
public interface MarketConfiguration extends CompositeKeyedBusinessEntity<MarketConfiguration>,SessionManagedEntity,
	LocaleDependentBusinessEntity<MarketConfiguration>,Versioned{

	public MarketConfiguration_Id getId();

  public BusinessObject fetchIdBusinessObject();

  public String fetchIdMarketConfiguration();

  public Document getBusinessObjectXMLDataArea();

	public String getKeyValue2();

	public String getKeyValue4();
	
	public String getKeyValue5();
	
	public String getKeyValue3();
	
	public String getKeyValue1();
	
	public MarketConfigurationCharacteristics getCharacteristics();
	
	public List getSortedCharacteristicsOfType(CharacteristicType forCharType);
	
	public MarketConfiguration_DTO getDTO();

	public MarketConfiguration_Language fetchLanguageEntity();
	
	public String fetchLanguageDescription();
	
	public String fetchLanguageLongDescription();

	/**
	 * Shared metadata singleton, created through the private constructor so it hangs off no
	 * reference; MarketConfigurationCharacteristic's metadata reaches it only indirectly through
	 * lookOnParentMarketConfiguration.
	 */
	public static final EntityProperties properties = new EntityProperties();

	
	public static class EntityProperties extends PropertyHolder<MarketConfiguration> {



		/**
		 * Wraps referencingProperty so these properties are reached through it;
		 * MarketConfigurationCharacteristic.EntityProperties.lookOnParentMarketConfiguration
		 * passes its marketConfigurationId here.
		 */
		public EntityProperties(Property<MarketConfiguration> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "marketConfiguration";
		}

		/**
		 * Returns a copy, so a caller that edits the array cannot change what later callers of
		 * getAllProperties see.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

    public final XMLTypeProperty businessObjectXMLDataArea =  new XMLTypeProperty
			(new SinglePropertyStaticMetadata(this,"businessObjectXMLDataArea",
			"F1_MKTCFG                     ","BO_XML_DATA_AREA              ",false,
			1073741824, 0) );
		public final StringProperty keyValue2 =  new StringProperty
			(new SinglePropertyStaticMetadata(this,"keyValue2","F1_MKTCFG                     ",
			"KEY_VALUE2                    ",false,50, 0) );
		public final StringProperty keyValue4 =  new StringProperty
			(new SinglePropertyStaticMetadata(this,"keyValue4","F1_MKTCFG                     ",
			"KEY_VALUE4                    ",false,50, 0) );
		public final StringProperty keyValue5 =  new StringProperty
			(new SinglePropertyStaticMetadata(this,"keyValue5","F1_MKTCFG                     ",
			"KEY_VALUE5                    ",false,50, 0) );
		public final StringProperty keyValue3 =  new StringProperty
			(new SinglePropertyStaticMetadata(this,"keyValue3","F1_MKTCFG                     ",
			"KEY_VALUE3                    ",false,50, 0) );
		public final StringProperty keyValue1 =  new StringProperty
			(new SinglePropertyStaticMetadata(this,"keyValue1","F1_MKTCFG                     ",
			"KEY_VALUE1                    ",false,50, 0) );
		/**
		 * The two description properties use the F1_MKTCFG_L table instead of F1_MKTCFG and pass
		 * an extra true argument that the single-table properties do not.
		 */
		public final StringProperty languageDescription = new StringProperty
			(new SinglePropertyStaticMetadata(this,"languageDescription","F1_MKTCFG_L                   ",
			"DESCR                         ",false,60, 0, true) );
		public final StringProperty languageLongDescription = new StringProperty
			(new SinglePropertyStaticMetadata(this,"languageLongDescription",
			"F1_MKTCFG_L                   ","DESCRLONG                     ",false,4000, 0, true) );
		/**
		 * Rows of this collection live in F1_MKTCFG_CHAR and are described by
		 * MarketConfigurationCharacteristic.properties.
		 */
		public final Characteristics characteristics = new Characteristics(this,"characteristics",
			"F1_MKTCFG_CHAR                ");
		public final IdProperty<MarketConfiguration> id = new IdProperty<MarketConfiguration>(this,
			"F1_MKTCFG                     ", "F1C755P0    ","F1  ");
    /**
     * The only string property passed true in the flag slot where the others pass false; it and
     * businessObjectId correspond to the two id accessors fetchIdMarketConfiguration and
     * fetchIdBusinessObject.
     */
    public final StringProperty marketConfiguration =  new StringProperty
			(new SinglePropertyStaticMetadata(this,"marketConfiguration",
			"F1_MKTCFG                     ","F1_MKTCFG_CD                  ",true,30, 0) );
		public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
			this, "businessObjectId","F1_MKTCFG                     ","F1C755R01   ",
			"F1  ",true, false );
		public final VersionProperty version = new VersionProperty(this,
				"F1_MKTCFG                     ");
		/**
		 * Builds a new holder on each call, navigating from this entity through businessObjectId
		 * to the business object's properties.
		 */
		public final BusinessObject.EntityProperties lookOnParentBusinessObject() {
			return new BusinessObject.EntityProperties(businessObjectId);
		}
		/**
		 * Must stay below every field it lists: instance fields initialize in textual order, so an
		 * entry declared above its field would be captured as null. A new property missing from
		 * this array is not returned by getAllProperties.
		 */
		private final Property[] ALL_PROPERTIES = { businessObjectXMLDataArea,
					keyValue2, keyValue4, keyValue5, keyValue3, keyValue1, languageDescription,
					languageLongDescription, characteristics, marketConfiguration,
					businessObjectId, id, version };
		public static class Characteristics
			extends ChildCollectionProperty
		{
			Characteristics(PropertyHolder propertyHolder, String propertyName, String tableName){
				super(propertyHolder, propertyName, tableName);
			}

			@SuppressWarnings("unchecked")
			public MarketConfigurationCharacteristic.EntityProperties childProperties(){
				return MarketConfigurationCharacteristic.properties;
			}

			@SuppressWarnings("unchecked")
			public PropertyHolder getAbstractChildProperties(){
				return childProperties();
			}
		}
		/**
		 * Foreign-key property for entities that point at a market configuration, adding a lazily
		 * created old-value companion so a change of the pointer can be tested.
		 */
		public static class ReferenceProperty
				extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;
	
			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName,
					String dbName, String owner, boolean isPKFK, boolean isOptionalFK) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isPKFK, isOptionalFK);
		}
			
			/**
			 * The first call creates the companion from this property's holder, names, owner and
			 * flags; every later call returns that same instance.
			 */
			public ReferencePropertyValue getOldValue(){
				if (oldValue == null)
					oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), 
							this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(),
							this.isOptionalFKProperty());
				return oldValue;
			}

			/**
			 * Negates the equality condition between the current reference and getOldValue, so the
			 * condition holds only when the two differ.
			 */
			public Condition wasChanged() {
				return this.isEqualTo(this.getOldValue()).not();
	}

			/**
			 * Returns false because this instance is the new side; the old side is the separate
			 * object from getOldValue.
			 */
			public boolean isOldVersion() {
				return false;	
				}

			public boolean isNewVersion() {
				return true;
			}
			
			}
		public static class ReferencePropertyValue
				extends ManyToOnePropertyValue<MarketConfiguration> {
			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
					String dbName, String owner, boolean isPKFK, boolean isOptionalFK) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isPKFK, isOptionalFK);
			}

			/**
			 * Both isEqualTo overloads delegate to privateEqualTo, so a reference can be compared
			 * with another reference property or with a concrete MarketConfiguration_Id.
			 */
			public Condition isEqualTo(ReferencePropertyValue referenceProp) {
			    return privateEqualTo(referenceProp);
			}

			public Condition isEqualTo(MarketConfiguration_Id idProp) {
			    return privateEqualTo(idProp);
	}

			/**
			 * Returns the table name without the trailing-space padding used in the constructor
			 * arguments.
			 */
			public String getReferencedTableName() {
				return "F1_MKTCFG";
			}
		}
	}

}
