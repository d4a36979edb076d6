/*
 * Declares the entity for a single parameter row belonging to a market process log, with its
 * property metadata. The shared static EntityProperties instance is the root holder.
 * MarketProcessLog.EntityProperties.Parameters returns this instance as its child metadata. In the
 * other direction, lookOnParentMarketProcessLog builds a log holder through the marketProcessLogId
 * reference. The key is made of the parent log reference and messageParameterSequence, the two
 * properties flagged as key parts. ReferenceProperty and ReferencePropertyValue mirror those in
 * MarketProcessLog, typed for this entity.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface MarketProcessLogParameter extends CompositeKeyedBusinessEntity<MarketProcessLogParameter>,
		OwnedChildEntity<MarketProcessLogParameter>, Versioned {
	/**
	 * The root holder, created once with a null referencing property. MarketProcessLog's
	 * Parameters.childProperties hands out this same instance.
	 */
	public final static MarketProcessLogParameter.EntityProperties properties = new MarketProcessLogParameter.EntityProperties();

	public MarketProcessLogParameter_Id getId();

	public MarketProcessLog fetchIdMarketProcessLog();

	public BigInteger fetchIdMessageParameterSequence();

	public String getMessageParameterValue();

	public MessageParameterTypeLookup getMessageParameterType();

	public MarketProcessLogParameter_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MarketProcessLogParameter> {
		public EntityProperties(Property<MarketProcessLogParameter> referencingProperty) {
			super(referencingProperty);
		}

		/*
		 * Force the use of the zero argument constructor for the root entity class
		 */
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "marketProcessLogParameter";
		}

		public final Property[] getAllProperties() {
			// Returns a shallow copy, so changes to the returned array leave ALL_PROPERTIES
			// intact.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The 2000 here agrees with the limit that
		 * MarketProcessLogParameter_DTO.setMessageParameterValue passes to modifyVarCharString.
		 */
		public final StringProperty messageParameterValue = new StringProperty(new SinglePropertyStaticMetadata(this,
				"messageParameterValue", "F1_MKTPROC_LOG_PARM           ", "MSG_PARM_VAL                  ", false, 2000, 0));

		public final LookupProperty<MessageParameterTypeLookup> messageParameterType = new LookupProperty<MessageParameterTypeLookup>(
				new SinglePropertyStaticMetadata(this, "messageParameterType", "F1_MKTPROC_LOG_PARM           ",
						"MSG_PARM_TYP_FLG              ", false, 4, 0));

		public final IdProperty<MarketProcessLogParameter> id = new IdProperty<MarketProcessLogParameter>(this,
				"F1_MKTPROC_LOG_PARM           ", "F1T773P0    ", "F1  ");

		/**
		 * The only single-column property here whose flag is true. It pairs with the parent log
		 * reference as the key reached through fetchIdMessageParameterSequence.
		 */
		public final IntegerProperty messageParameterSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this,
				"messageParameterSequence", "F1_MKTPROC_LOG_PARM           ", "PARM_SEQ                      ", true, 3, 0));

		/**
		 * Marked as a key part and not optional, so every parameter must belong to a log.
		 */
		public final MarketProcessLog.EntityProperties.ReferenceProperty marketProcessLogId = new MarketProcessLog.EntityProperties.ReferenceProperty(
				this, "marketProcessLogId", "F1_MKTPROC_LOG_PARM           ", "F1T773R01   ", "F1  ", true, false);

		/**
		 * Returns a new MarketProcessLog holder on each call, rooted at marketProcessLogId, so
		 * conditions can test fields of the parent log.
		 */
		public final MarketProcessLog.EntityProperties lookOnParentMarketProcessLog() {
			return new MarketProcessLog.EntityProperties(marketProcessLogId);
		}

		public final VersionProperty version = new VersionProperty(this, "F1_MKTPROC_LOG_PARM           ");

		/**
		 * Declared after all six property fields so that none is still null when the array is
		 * built.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { messageParameterValue, messageParameterType,
				messageParameterSequence, marketProcessLogId, id, version };

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
					boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Built lazily and cached, with the same metadata as this property, to hold its prior
			 * value.
			 */
			public ReferencePropertyValue getOldValue() {
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
							getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return this.oldValue;
			}

			/**
			 * Negates the equality of the current and cached old reference, so it yields true only
			 * when the parent reference differs.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<MarketProcessLogParameter> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
					boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Both overloads delegate to the inherited privateEqualTo. They differ only in
			 * accepting another reference value or a raw id.
			 */
			public Condition isEqualTo(MarketProcessLogParameter.EntityProperties.ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(MarketProcessLogParameter_Id id) {
				return privateEqualTo(id);
			}

			/**
			 * Returns the table name without the trailing spaces used in the metadata strings.
			 */
			public String getReferencedTableName() {
				return "F1_MKTPROC_LOG_PARM";
			}
		}
	}
}
