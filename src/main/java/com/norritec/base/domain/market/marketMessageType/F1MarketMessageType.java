package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

/**
 * Persistent market message type, keyed by a single id and versioned. Its descriptions live in the
 * language table F1_MKTMSG_TYPE_L, and its characteristics in the child table F1_MKTMSG_TYPE_CHAR.
 */
public interface F1MarketMessageType extends SimpleKeyedBusinessEntity<F1MarketMessageType>, SessionManagedEntity, LocaleDependentBusinessEntity<F1MarketMessageType>, Versioned {

	/**
	 * Shared root property holder for change handlers. It is built with the private constructor,
	 * so it has no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * Returns the ID.
	 * @return F1MarketMessageType_Id 
	 */
	public F1MarketMessageType_Id getId();
	
	/**
	 * @return com.norritec.base.api.lookup.MarketMessageFlowLookup
	 */
	public com.norritec.base.api.lookup.MarketMessageFlowLookup getMarketMessageFlow();
	
	/**
	 * @return com.norritec.base.api.lookup.MarketMessageTypeStatusLookup
	 */
	public com.norritec.base.api.lookup.MarketMessageTypeStatusLookup getMarketMessageTypeStatus();
	
	/**
	 * @return org.w3c.dom.Document
	 */
	public org.w3c.dom.Document getBusinessObjectXMLDataArea();
	
	/**
	 * Looks on the "businessObject" business object Id.
	 * @return com.norritec.base.domain.common.businessObject.BusinessObject 
	 */
	public com.norritec.base.domain.common.businessObject.BusinessObject getBusinessObject();
	
	/**
	 * Looks on the "marketMessageBO" business object Id.
	 * @return com.norritec.base.domain.common.businessObject.BusinessObject 
	 */
	public com.norritec.base.domain.common.businessObject.BusinessObject getMarketMessageBO();
	
	/**
	 * Returns the "type" ID.
	 * @return OutboundMessageType_Id 
	 */
	public OutboundMessageType_Id getTypeId();
	
	/**
	 * Looks on the "type" browseable ID.
	 * @return com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType 
	 */
	public com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType fetchType();
	
	/**
	 * Returns the characteristics collection.
	 * @return com.norritec.base.domain.market.marketMessageType.F1MarketMessageTypeCharacteristics
	 */
	public F1MarketMessageTypeCharacteristics getCharacteristics();

	/**
	 * Returns the elements of the 'characteristics' collection whose characteristic type equals 'characteristicType'.
	 * @param characteristicType
	 * @return The matching elements of the 'characteristics' collection.
	 */
	public List getSortedCharacteristicsOfType(CharacteristicType characteristicType);

	/**
	 * @return F1MarketMessageType_DTO
	 */
	@Override
	public F1MarketMessageType_DTO getDTO();
	/**
	 * Traverses to the "languageEntity" entity.
	 * @return F1MarketMessageType_Language
	 */
	public F1MarketMessageType_Language fetchLanguageEntity();
	/**
	 * Returns the "languageDescription" language property.
	 * @return java.lang.String
	 */
	public java.lang.String fetchLanguageDescription();
	/**
	 * Returns the "languageLongDescription" language property.
	 * @return java.lang.String
	 */
	public java.lang.String fetchLanguageLongDescription();

	/**
	 * Properties describing the fields of the F1MarketMessageType entity. This will be most commonly used in a ChangeHandler.
	 */
	public static class EntityProperties extends PropertyHolder<F1MarketMessageType> {

		/**
		 * Returns the entity name.
		 */
		public String getEntityName() {
			// Lower-camel entity name. It differs from the upper-case table names used in the
			// metadata below.
			return "f1MarketMessageType";
		}

		/**
		 * Constructor.
		 */
		private EntityProperties() {
			// A null referencing property marks this holder as the root. It is used only for the
			// static properties instance.
			super(null);
		}

		/**
		 * Constructor for use when navigating to this set of properties.
		 */
		public EntityProperties(final Property<F1MarketMessageType> referencingProperty) {
			// Navigation constructor. Other entities reach these properties through their own
			// reference to this entity, as F1MarketMessageTypeCharacteristic does with
			// marketMessageTypeId.
			super(referencingProperty);
		}

		/**
		 * Returns an array of all properties.  
		 */
		public final Property[] getAllProperties() {
			// Returns a copy so callers cannot replace or reorder entries in the shared array. The
			// copy is shallow, so the Property objects are the same instances. ALL_PROPERTIES is
			// filled in declaration order and must stay declared after every field it lists; moved
			// above them, it would hold nulls.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Reference to <i>marketMessageFlow</i> property.
		 * @see com.norritec.base.api.lookup.MarketMessageFlowLookup
		 */
		public final LookupProperty<com.norritec.base.api.lookup.MarketMessageFlowLookup> marketMessageFlow = new LookupProperty( new SinglePropertyStaticMetadata(this,"marketMessageFlow","F1_MKTMSG_TYPE                ","MKTMSG_FLOW_FLG               ",false,
		4,0));
		/**
		 * Reference to <i>marketMessageTypeStatus</i> property.
		 * @see com.norritec.base.api.lookup.MarketMessageTypeStatusLookup
		 */
		public final LookupProperty<com.norritec.base.api.lookup.MarketMessageTypeStatusLookup> marketMessageTypeStatus = new LookupProperty( new SinglePropertyStaticMetadata(this,"marketMessageTypeStatus","F1_MKTMSG_TYPE                ","MKTMSGTYP_STAT_FLG            ",false,
		4,0));
		/**
		 * Reference to <i>businessObjectXMLDataArea</i> property.
		 */
		public final XMLTypeProperty businessObjectXMLDataArea = new XMLTypeProperty( new SinglePropertyStaticMetadata(this,"businessObjectXMLDataArea","F1_MKTMSG_TYPE                ","BO_XML_DATA_AREA              ",false,
		1073741824,0));
		/**
		 * Traverses to the "businessObject" entity.
		 */
		public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty( this,"businessObjectId","F1_MKTMSG_TYPE                ","F1C758R01   ","F1  ",false,false);

		/**
		 * Traverses to the "businessObject" entity.
		 */
		public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties lookOnBusinessObject() {
			// Each call builds a new holder anchored on businessObjectId. Conditions built from it
			// refer to the business object through that reference.
			return new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties(businessObjectId);
		}

		/**
		 * Traverses to the "marketMessageBO" entity.
		 */
		public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty marketMessageBOId = new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty( this,"marketMessageBOId","F1_MKTMSG_TYPE                ","F1C758R02   ","F1  ",false,false);

		/**
		 * Traverses to the "marketMessageBO" entity.
		 */
		public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties lookOnMarketMessageBO() {
			// Same navigation as lookOnBusinessObject, but anchored on the separate
			// marketMessageBOId reference, so the two paths never mix.
			return new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties(marketMessageBOId);
		}

		/**
		 * Child collection property for the characteristics table. Its element properties come
		 * from the characteristic entity.
		 */
		public static class Characteristics extends ChildCollectionProperty {

			/**
			* Constructor
			*/
			Characteristics (PropertyHolder parent,String name,String tableName) {
				super(parent, name, tableName);
			}

			public F1MarketMessageTypeCharacteristic.EntityProperties childProperties() {
				// Returns the static root holder of the child entity, not a holder navigated from
				// this parent.
				return F1MarketMessageTypeCharacteristic.properties;
			}

			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}

		}

		/**
		 * Reference to <i>characteristics</i> collection.
		 * @return A Child Collection Property of the <i>characteristics</i> collection.
		 * The <i>characteristics</i> collection navigable properties of <i>F1MarketMessageTypeCharacteristic</i> interface.
		 */
		public final Characteristics characteristics = new Characteristics(this, "characteristics", "F1_MKTMSG_TYPE_CHAR           ");
		/**
		 * Traverses to the "type" ID.
		 */
		public final com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType.EntityProperties.ReferenceProperty typeId = new com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType.EntityProperties.ReferenceProperty( this,"typeId","F1_MKTMSG_TYPE                ","F1C758R03   ","F1  ",false,true);

		/**
		 * Traverses to the "type" browseable ID.
		 */
		public final com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType.EntityProperties lookOnType() {
			// Anchored on typeId. That reference is declared with its last flag true, unlike the
			// two business object references, which pass false.
			return new com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType.EntityProperties(typeId);
		}

		/**
		 * Traverses to the "languageDescription" language property.
		 */
		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this,"languageDescription","F1_MKTMSG_TYPE_L              ","DESCR                         ",false,
		60,0,true));
		/**
		 * Traverses to the "languageLongDescription" language property.
		 */
		public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this,"languageLongDescription","F1_MKTMSG_TYPE_L              ","DESCRLONG                     ",false,
		4000,0,true));
		/**
		 * Reference to <i>id</i> ID property.
		 */
		public final IdProperty<F1MarketMessageType> id = new IdProperty<F1MarketMessageType>(this, "F1_MKTMSG_TYPE                ","F1C758P0    ","F1  ");

		/**
		 * Reference to <i>version</i> version property.
		 */
		public final VersionProperty version = new VersionProperty(this,"F1_MKTMSG_TYPE                ");

		/** All properties array. **/
		private final Property[] ALL_PROPERTIES = new Property[]{marketMessageFlow,marketMessageTypeStatus,businessObjectXMLDataArea,businessObjectId,marketMessageBOId,languageDescription,languageLongDescription,characteristics,typeId,id,version};

		/**
		 * Reference from another entity to F1MarketMessageType. The characteristic entity uses it
		 * for its parent key. It adds old/new value handling on top of ReferencePropertyValue.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Lazily created holder of the old value of the property.
			 */
			private ReferencePropertyValue oldValue;
			/**
			 * Returns the old value of the property. It only contains values if you are adding or changing the
			 * entity instance. 
			 * @return The old value of the property. It only contains values if you are adding or changing the entity instance.
			 */
			public ReferencePropertyValue getOldValue() {
				// Created on first request with the same holder, name, table, column, owner and
				// key flags as this property. That way the old value always describes the same
				// column.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Returns a condition that checks "property value has changed". It only has meaning if you are adding or changing the
			 * entity instance.
			 */
			public Condition wasChanged() {
				// True when the new value differs from the old value. This has meaning only while
				// an instance is being added or changed.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * Always false: this property stands for the new version.
			 */
			public boolean isOldVersion() {
				// Fixed flag: this object always describes the new value. The object from
				// getOldValue is the plain ReferencePropertyValue.
				return false;
			}
			/**
			 * Always true: this property stands for the new version.
			 */
			public boolean isNewVersion() {
				return true;
			}

			/**
			 * Constructor
			 */
			public ReferenceProperty(PropertyHolder parent, String name, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(parent, name, tableName, dbName, owner, isInPK, isOptional);
			}
		}

		/**
		 * Reference value to F1MarketMessageType, usable in equality conditions against another
		 * reference or a concrete id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<F1MarketMessageType>{
			/**
			 * Constructor.
			 */
			public ReferencePropertyValue(PropertyHolder parent, String name, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(parent, name, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Returns a Condition for referenced entity equality.
			 */
			public Condition isEqualTo(ReferencePropertyValue paramReferenceProperty) {
				// Compares against another reference. For example, wasChanged passes the old value
				// here.
				return privateEqualTo(paramReferenceProperty);
			}

			public Condition isEqualTo(F1MarketMessageType_Id paramId) {
				// Compares against a fixed market message type id.
				return privateEqualTo(paramId);
			}

			/**
			 * Returns the referenced entity table name.
			 */
			public String getReferencedTableName() {
					// Bare table name, without the trailing padding used in the metadata strings
					// above.
					return "F1_MKTMSG_TYPE";
			}
		}
	}

}
