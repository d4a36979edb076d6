/*
 * Declares the market process log entity and its property metadata. The interface exposes read
 * accessors: "get" methods return values or ids, and "fetch" methods return related entities.
 * EntityProperties holds one property object per mapped column or reference, and the shared static
 * instance serves as the root. The lookOn methods build holders for related entities, rooted at
 * the matching reference property, so conditions can reach across the relationship. Parameters
 * links each log to its MarketProcessLogParameter children. ReferenceProperty lets other holders
 * point at a log and compare its current and old values.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.characteristicType.Characteristic;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface MarketProcessLog extends CompositeKeyedBusinessEntity<MarketProcessLog>,
		OwnedChildEntity<MarketProcessLog>, Versioned, Characteristic {
	/**
	 * Built with the private constructor, so this root holder has a null referencing property, and
	 * every caller shares this one instance.
	 */
	public final static MarketProcessLog.EntityProperties properties = new MarketProcessLog.EntityProperties();

	public MarketProcessLog_Id getId();

	public MarketProcess fetchIdMarketProcess();

	/**
	 * Returns the second key part, alongside fetchIdMarketProcess. sequence and marketProcessId
	 * are the only properties below whose key flag is true.
	 */
	public BigInteger fetchIdSequence();

	public String getStatus();

	public String getLongDescription();

	public String getCharacteristicValueForeignKey1();

	public String getCharacteristicValueFK2();

	public String getCharacteristicValueFK5();

	public String getCharacteristicValue();

	public String getAdhocCharacteristicValue();

	public LogEntryTypeLookup getLogEntryType();

	public String getCharacteristicValueFK3();

	public String getCharacteristicValueFk4();

	public DateTime getLogDateTime();

	public User getUser();

	public Message_Id getMessageId();

	public Message fetchMessage();

	public BusinessObjectStatusReason_Id getStatusReasonId();

	public BusinessObjectStatusReason fetchStatusReason();

	public CharacteristicType_Id getCharacteristicTypeId();

	public CharacteristicType fetchCharacteristicType();

	public MarketProcessLogParameters getParameters();

	public MarketProcessLog_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MarketProcessLog> {
		/**
		 * Used when another holder navigates to a log through one of its own reference properties.
		 * For example, MarketProcessLogParameter.lookOnParentMarketProcessLog passes its
		 * marketProcessLogId here.
		 */
		public EntityProperties(Property<MarketProcessLog> referencingProperty) {
			super(referencingProperty);
		}

		/*
		 * Force the use of the zero argument constructor for the root entity class
		 */
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "marketProcessLog";
		}

		public final Property[] getAllProperties() {
			// Returns a shallow copy, so callers can reorder or overwrite the returned array
			// without affecting ALL_PROPERTIES.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The metadata arguments are: the holder, the property name, the padded table name, the
		 * padded column name, a flag, and two numbers. The flag is true only for sequence in this
		 * holder.
		 */
		public final StringProperty status = new StringProperty(new SinglePropertyStaticMetadata(this, "status",
				"F1_MKTPROC_LOG                ", "BO_STATUS_CD                  ", false, 12, 0));

		public final StringProperty longDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
				"longDescription", "F1_MKTPROC_LOG                ", "DESCRLONG                     ", false, 4000, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValueForeignKey1", "F1_MKTPROC_LOG                ", "CHAR_VAL_FK1                  ", false, 50, 0));

		public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValueFK2", "F1_MKTPROC_LOG                ", "CHAR_VAL_FK2                  ", false, 50, 0));

		public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValueFK5", "F1_MKTPROC_LOG                ", "CHAR_VAL_FK5                  ", false, 50, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValue", "F1_MKTPROC_LOG                ", "CHAR_VAL                      ", false, 16, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
				"adhocCharacteristicValue", "F1_MKTPROC_LOG                ", "ADHOC_CHAR_VAL                ", false, 254, 0));

		public final LookupProperty<LogEntryTypeLookup> logEntryType = new LookupProperty<LogEntryTypeLookup>(
				new SinglePropertyStaticMetadata(this, "logEntryType", "F1_MKTPROC_LOG                ",
						"LOG_ENTRY_TYPE_FLG            ", false, 4, 0));

		public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValueFK3", "F1_MKTPROC_LOG                ", "CHAR_VAL_FK3                  ", false, 50, 0));

		public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"characteristicValueFk4", "F1_MKTPROC_LOG                ", "CHAR_VAL_FK4                  ", false, 50, 0));

		public final DateTimeProperty logDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
				"logDateTime", "F1_MKTPROC_LOG                ", "LOG_DTTM                      ", false, 26, 0));

		/**
		 * The last two flags follow the ReferenceProperty constructor order below, isInPK then
		 * isOptional. userId is the one non-key reference here with isOptional false.
		 */
		public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(this,
				"userId", "F1_MKTPROC_LOG                ", "F1T772R04   ", "F1  ", false, false);

		/**
		 * messageId, statusReasonId and characteristicTypeId all pass isOptional true.
		 */
		public final Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(this,
				"messageId", "F1_MKTPROC_LOG                ", "F1T772R02   ", "F1  ", false, true);

		public final BusinessObjectStatusReason.EntityProperties.ReferenceProperty statusReasonId = new BusinessObjectStatusReason.EntityProperties.ReferenceProperty(
				this, "statusReasonId", "F1_MKTPROC_LOG                ", "F1T772R05   ", "F1  ", false, true);

		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(
				this, "characteristicTypeId", "F1_MKTPROC_LOG                ", "F1T772R03   ", "F1  ", false, true);

		/**
		 * Maps the child parameter rows held in the parameter table. Its child metadata comes from
		 * MarketProcessLogParameter.properties.
		 */
		public final MarketProcessLog.EntityProperties.Parameters parameters = new MarketProcessLog.EntityProperties.Parameters(this,
				"parameters", "F1_MKTPROC_LOG_PARM           ");

		/**
		 * Each lookOn call returns a new holder rooted at the given reference property. Repeated
		 * calls therefore yield distinct, equivalent holder objects.
		 */
		public final User.EntityProperties lookOnUser() {
			return new User.EntityProperties(userId);
		}

		public final Message.EntityProperties lookOnMessage() {
			return new Message.EntityProperties(messageId);
		}

		public final BusinessObjectStatusReason.EntityProperties lookOnStatusReason() {
			return new BusinessObjectStatusReason.EntityProperties(statusReasonId);
		}

		public final CharacteristicType.EntityProperties lookOnCharacteristicType() {
			return new CharacteristicType.EntityProperties(characteristicTypeId);
		}

		/**
		 * marketProcessId is declared further down. This is safe because the method runs only
		 * after construction has initialized every field.
		 */
		public final MarketProcess.EntityProperties lookOnParentMarketProcess() {
			return new MarketProcess.EntityProperties(marketProcessId);
		}

		public final IdProperty<MarketProcessLog> id = new IdProperty<MarketProcessLog>(this, "F1_MKTPROC_LOG                ",
				"F1T772P0    ", "F1  ");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
				"F1_MKTPROC_LOG                ", "SEQNO                         ", true, 5, 0));

		/**
		 * The only reference here that passes isInPK true and isOptional false, which ties each
		 * log to exactly one parent market process.
		 */
		public final MarketProcess.EntityProperties.ReferenceProperty marketProcessId = new MarketProcess.EntityProperties.ReferenceProperty(
				this, "marketProcessId", "F1_MKTPROC_LOG                ", "F1T772R01   ", "F1  ", true, false);

		public final VersionProperty version = new VersionProperty(this, "F1_MKTPROC_LOG                ");

		/**
		 * Must stay below every property field. Java runs instance field initializers in textual
		 * order, so moving this line up would fill the array with nulls. It lists all 20 public
		 * property fields once each, including the parameters collection.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { status, longDescription, characteristicValueForeignKey1,
				characteristicValueFK2, characteristicValueFK5, characteristicValue, adhocCharacteristicValue, logEntryType,
				characteristicValueFK3, characteristicValueFk4, logDateTime, userId, parameters, messageId, statusReasonId,
				characteristicTypeId, sequence, marketProcessId, id, version };

		public static class Parameters extends ChildCollectionProperty {
			Parameters(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			/**
			 * Returns the shared static root holder of the child entity, not a new instance.
			 */
			public MarketProcessLogParameter.EntityProperties childProperties() {
				return com.norritec.base.domain.market.marketProcess.MarketProcessLogParameter.properties;
			}

			/**
			 * The untyped form of childProperties, for callers that handle any PropertyHolder.
			 */
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
					boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Created lazily on first call and cached. It repeats this property's holder, name,
			 * table, column, owner and flags, so it stands for the prior value of the same
			 * reference.
			 */
			public ReferencePropertyValue getOldValue() {
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
							getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return this.oldValue;
			}

			public Condition wasChanged() {
				// True when the current reference differs from the cached old value built by
				// getOldValue.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This object always represents the new version. Only the separate value from
			 * getOldValue stands for the old one.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Typed many-to-one value whose isEqualTo overloads accept only log reference values or
		 * MarketProcessLog_Id. This stops comparisons against other entity types at compile time.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<MarketProcessLog> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
					boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(MarketProcessLog.EntityProperties.ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(MarketProcessLog_Id id) {
				return privateEqualTo(id);
			}

			/**
			 * Returned without the trailing padding that appears in the table names passed to the
			 * constructors.
			 */
			public String getReferencedTableName() {
				return "F1_MKTPROC_LOG";
			}
		}
	}
}
