/*
 * Defines the read contract of an inbound market message identifier, keyed by its parent message
 * and a process identifier type. It also holds the static property metadata used to build
 * change-handling conditions on such identifiers. EntityProperties makes one property object for
 * each column it describes: the value string, the type lookup, the parent message reference, the
 * id and the version. ReferenceProperty lets another entity point at this one, and it keeps a
 * separate old-value object so wasChanged can compare new against old. lookOnParentMarketMessage
 * passes the parent reference into the message's own EntityProperties so conditions can reach the
 * parent's fields.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface InboundMarketMessageIdentifier extends
		CompositeKeyedBusinessEntity<InboundMarketMessageIdentifier>, OwnedChildEntity<InboundMarketMessageIdentifier>,
		Versioned {
	public InboundMarketMessageIdentifier_Id getId();

    public InboundMarketMessage fetchIdMarketMessage();

    public MarketProcessIdentifierTypeLookup fetchIdMarketProcessIdentifierType();

    public String getMarketProcessIdentifierValue();

	@Override
	public InboundMarketMessageIdentifier_DTO getDTO();

	@SuppressWarnings("rawtypes")
	public static final EntityProperties properties = new EntityProperties();

	public static class EntityProperties extends PropertyHolder<InboundMarketMessageIdentifier> {
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Created on the first call of getOldValue and then reused.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					// Mirrors this property's name, table, column, owner and key flags. Only the
					// outer class overrides isOldVersion and isNewVersion.
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// A condition that holds when the current reference differs from its old value.
				return this.isEqualTo(getOldValue()).not();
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
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<InboundMarketMessageIdentifier> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(InboundMarketMessageIdentifier_Id id) {
				return privateEqualTo(id);
			}

			public String getReferencedTableName() {
				// A fixed name, whatever tableName the constructor was given.
				return "F1_MKTMSG_IN_ID";
			}
		}

		public final InboundMarketMessage.EntityProperties.ReferenceProperty marketMessageId;
		/**
		 * Each call builds a new EntityProperties for the parent, reached through marketMessageId.
		 */
		public final InboundMarketMessage.EntityProperties lookOnParentMarketMessage(){
			return new InboundMarketMessage.EntityProperties(marketMessageId);

		}


		public final StringProperty marketProcessIdentifierValue;
		public final IdProperty<InboundMarketMessageIdentifier> id;
		public final LookupProperty<MarketProcessIdentifierTypeLookup> marketProcessIdentifierType;
		public final VersionProperty version;

		/**
		 * Handed out only as a copy by getAllProperties, so callers cannot replace or reorder its
		 * entries.
		 */
		private final Property[] ALL_PROPERTIES;

		private EntityProperties() {
			// Null referencing property: these properties are not reached through another entity's
			// reference.
			super(null);
			this.marketProcessIdentifierValue = new StringProperty(new SinglePropertyStaticMetadata(this, "marketProcessIdentifierValue", "F1_MKTMSG_IN_ID               ", "MKT_ID_VALUE                  ", false, 120, 0));
			this.id = new IdProperty<InboundMarketMessageIdentifier>(this, "F1_MKTMSG_IN_ID               ", "F1T763P0    ", "F1  ");
			this.marketProcessIdentifierType = new LookupProperty<MarketProcessIdentifierTypeLookup>(new SinglePropertyStaticMetadata(this, "marketProcessIdentifierType", "F1_MKTMSG_IN_ID               ", "MKT_ID_TYPE_FLG               ", true, 4, 0));
			this.marketMessageId = new InboundMarketMessage.EntityProperties.ReferenceProperty(this, "marketMessageId", "F1_MKTMSG_IN_ID               ", "F1T763R01   ", "F1  ", true, false);
			this.version = new VersionProperty(this, "F1_MKTMSG_IN_ID               ");
			// This order is the order getAllProperties returns: value, type, parent reference, id,
			// version.
			this.ALL_PROPERTIES = new Property[] { marketProcessIdentifierValue, marketProcessIdentifierType, marketMessageId, id, version };

		}
		public EntityProperties(Property<InboundMarketMessageIdentifier> referencingProperty) {
			// Used when another entity's reference leads here. It builds the same property set as
			// the private constructor, tied to that referencing property.
			super(referencingProperty);
			this.marketProcessIdentifierValue = new StringProperty(new SinglePropertyStaticMetadata(this, "marketProcessIdentifierValue", "F1_MKTMSG_IN_ID               ", "MKT_ID_VALUE                  ", false, 120, 0));
			this.id = new IdProperty<InboundMarketMessageIdentifier>(this, "F1_MKTMSG_IN_ID               ", "F1T763P0    ", "F1  ");
			this.marketProcessIdentifierType = new LookupProperty<MarketProcessIdentifierTypeLookup>(new SinglePropertyStaticMetadata(this, "marketProcessIdentifierType", "F1_MKTMSG_IN_ID               ", "MKT_ID_TYPE_FLG               ", true, 4, 0));
			this.marketMessageId = new InboundMarketMessage.EntityProperties.ReferenceProperty(this, "marketMessageId", "F1_MKTMSG_IN_ID               ", "F1T763R01   ", "F1  ", true, false);
			this.version = new VersionProperty(this, "F1_MKTMSG_IN_ID               ");
			this.ALL_PROPERTIES = new Property[] { marketProcessIdentifierValue, marketProcessIdentifierType, marketMessageId, id, version };

		}
		public String getEntityName() {
			return "inboundMarketMessageIdentifier";
		}

		public final Property[] getAllProperties() {
			// Returns a new array on each call; the Property objects inside it are shared.
			return ALL_PROPERTIES.clone();
		}

	}
}
