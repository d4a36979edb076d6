/*
 * Describes market data stored with an outbound market message: an entity keyed by its parent
 * message and a market data type lookup, holding an XML document and a version number. The nested
 * EntityProperties class carries static metadata for each persisted property. Its reference
 * property types let change handling build conditions, such as whether the parent reference
 * differs from its old value.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.api.lookup.MarketDataTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import org.w3c.dom.Document;

public interface OutboundMarketMessageData extends CompositeKeyedBusinessEntity<OutboundMarketMessageData>, OwnedChildEntity<OutboundMarketMessageData>, Versioned {

	/**
	 * Shared root metadata instance, built with the private constructor so it has no referencing
	 * property.
	 */
	EntityProperties properties = new EntityProperties();


	/**
	 * This returns the Id of this object.
	 * @return Id of this object
	 */
	public OutboundMarketMessageData_Id getId();

	/**
	 * Returns the Market Message.
	 * @return  Market Message
	 */
	public OutboundMarketMessage fetchIdMarketMessage() ;

	/**
	 * Returns the Market Data Type.
	 * @return  Market Data Type
	 */
	public MarketDataTypeLookup fetchIdMarketDataType() ;


	/**
	 * Returns Market Message.
	 * @return  Market Message
	 */
	public org.w3c.dom.Document getMarketMessageData();


	/**
	 * This returns a DataTransferObject corresponding to the state of this entity.
	 * @return DataTransferObject
	 */
	public OutboundMarketMessageData_DTO getDTO();

	public class EntityProperties extends PropertyHolder<OutboundMarketMessageData> {

		/**
		 * Builds a holder whose properties are reached through the given referencing property, as
		 * lookOnParentMarketMessage does for the parent.
		 */
		public EntityProperties(Property<OutboundMarketMessageData> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "outboundMarketMessageData";
		}

		@SuppressWarnings("rawtypes")
		public final Property[] getAllProperties() {
			// Returns a copy so callers cannot reorder or replace entries in the shared array.
			return ALL_PROPERTIES.clone();
		}

		public final XMLTypeProperty marketMessageData = new XMLTypeProperty(
			new SinglePropertyStaticMetadata(this, "marketMessageData", "F1_MKTMSG_OUT_DATA            ", "MKT_MSG_DATA                  ", false, 2000, 0));

		public final IdProperty<OutboundMarketMessageData> id = new IdProperty<OutboundMarketMessageData>(this, "F1_MKTMSG_OUT_DATA            ", "F1T784P0    ", "F1  ");
		
		public final LookupProperty<MarketDataTypeLookup> marketDataType = new LookupProperty<MarketDataTypeLookup>(
				new SinglePropertyStaticMetadata(this, "marketDataType", "F1_MKTMSG_OUT_DATA            ", "MKT_DATA_TYPE_FLG             ", true, 4, 0));

		public static class ReferenceProperty extends ReferencePropertyValue {
			
			/**
			 * Cached lazily by getOldValue, so every call on one property returns the same
			 * old-value object.
			 */
			private ReferencePropertyValue oldValue;
			
			public ReferenceProperty(PropertyHolder holder, String propertyName,
				String tableName, String dbName, String owner, boolean isInPK,
				boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			/**
			 * Builds the twin from this property's own holder, name, table, column, owner and key
			 * flags, so both refer to the same column.
			 */
			public ReferencePropertyValue getOldValue(){
				if (oldValue == null)
				{
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
						getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
						isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * True when the current reference differs from the one held in getOldValue.
			 */
			public Condition wasChanged(){
				return this.isEqualTo(this.getOldValue()).not();
			}
			
			/**
			 * Marks this property as the new-version side; its getOldValue twin is a plain
			 * ReferencePropertyValue without these overrides.
			 */
			@Override
			public boolean isOldVersion(){
				return false;
			}

			public boolean isNewVersion(){
				return true;
			}
			
		}
		
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<OutboundMarketMessageData> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName,
				String tableName, String dbName, String owner, boolean isInPK,
				boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			/**
			 * Both overloads delegate to privateEqualTo, giving typed comparisons against another
			 * reference value or a concrete id.
			 */
			public Condition isEqualTo(ReferencePropertyValue other){
				return privateEqualTo(other);
			}
			
			public Condition isEqualTo(OutboundMarketMessageData_Id id){
				return privateEqualTo(id);
			}

			public String getReferencedTableName(){
				return "F1_MKTMSG_OUT_DATA";
			}
		
	}
		/**
		 * Parent reference, built from the parent entity's ReferenceProperty type and flagged as
		 * part of the key and not optional.
		 */
		public final OutboundMarketMessage.EntityProperties.ReferenceProperty marketMessageId = new OutboundMarketMessage.EntityProperties.ReferenceProperty(this, "marketMessageId", "F1_MKTMSG_OUT_DATA            ", "F1T784R01   ", "F1  ", true, false);
	
		public final VersionProperty version = new VersionProperty(this, "F1_MKTMSG_OUT_DATA            ");

		/**
		 * Each call creates a new parent holder scoped through marketMessageId, letting conditions
		 * address the parent message's properties.
		 */
		public final OutboundMarketMessage.EntityProperties lookOnParentMarketMessage(){
			return new OutboundMarketMessage.EntityProperties(marketMessageId);
		}

		/**
		 * Must stay below the property fields: instance initializers run in source order, so
		 * declared earlier this array would hold nulls.
		 */
		private final Property[] ALL_PROPERTIES = new Property[]{
			marketMessageData, marketDataType, marketMessageId, id, version};
	}
}
