/*
 * Defines a log entry owned by a market process event. It has read accessors for status,
 * description, characteristic values, entry type, log time, user, message and characteristic type,
 * plus a collection of parameter children. The nested EntityProperties keeps one metadata object
 * per persisted field, naming the property, its table and column, whether it is a key column, and
 * a size. One shared holder is exposed as properties. ReferenceProperty and ReferencePropertyValue
 * let other entities describe a reference to a log entry and build conditions that compare it.
 */
package com.norritec.base.domain.market.marketProcessEvent;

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

/**
 * The entity has a composite key, carries a version, is owned by a parent, and exposes
 * characteristic type and value accessors as a Characteristic.
 */
public interface MarketProcessEventLog
		extends
			CompositeKeyedBusinessEntity < MarketProcessEventLog > ,
			OwnedChildEntity < MarketProcessEventLog > ,
			Versioned ,
			Characteristic { 

	
	/**
	 * The key joins the parent event reference and the sequence, the two parts marked as key in
	 * the properties below; the two fetchId methods read those parts.
	 */
	public abstract MarketProcessEventLog_Id getId();
	

	public abstract MarketProcessEvent fetchIdMarketProcessEvent();
	

	public abstract BigInteger fetchIdSequence();
	

	public abstract String getStatusReason();
	

	public abstract String getStatus();
	

	public abstract String getLongDescription();
	

	/**
	 * Foreign-key characteristic values are spread over five columns, FK1 to FK5, each sized 50 in
	 * the metadata. The plain value is sized 16 and the ad hoc value 254.
	 */
	public abstract String getCharacteristicValueForeignKey1();

	
	public abstract String getCharacteristicValueFK2();
	

	public abstract String getCharacteristicValueFK5();
	

	public abstract String getCharacteristicValue();
	

	public abstract String getAdhocCharacteristicValue();
	

	public abstract LogEntryTypeLookup getLogEntryType();
	

	public abstract String getCharacteristicValueFK3();
	

	public abstract String getCharacteristicValueFk4();

	
	public abstract DateTime getLogDateTime();

	
	public abstract User getUser();

	
	/**
	 * getMessageId returns only the Message_Id key, while fetchMessage returns the Message entity
	 * itself.
	 */
	public abstract Message_Id getMessageId();

	
	public abstract Message fetchMessage();
	

	public abstract CharacteristicType_Id getCharacteristicTypeId();

	
	public abstract CharacteristicType fetchCharacteristicType();
	

	public abstract MarketProcessEventLogParameters getParameters();


	public abstract MarketProcessEventLog_DTO getDTO();



	/**
	 * A holder describes a log entry either from the root or as seen through another entity's
	 * reference. The public constructor takes that reference property; the private one builds the
	 * root holder with no reference.
	 */
	public static class EntityProperties extends PropertyHolder < MarketProcessEventLog > {

		public EntityProperties(Property<MarketProcessEventLog> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super((Property<MarketProcessEventLog>) null);
		}

		public String getEntityName() {
			return "marketProcessEventLog";
		}

		/**
		 * Returns a copy, so callers cannot replace or reorder entries in the holder's own array.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

	
		/**
		 * Each metadata object takes the holder, the property name, the table and column names as
		 * blank-padded literals, a key flag and a size. For example, statusReason is not a key
		 * column and its size is 30. Among these flags, only sequence sets the key flag.
		 */
		public final StringProperty statusReason = new StringProperty(new SinglePropertyStaticMetadata(this, "statusReason", "F1_MKTPROC_EVT_LOG            ", "BO_STATUS_REASON_CD           ", false,30, 0));
	
		public final StringProperty status = new StringProperty(new SinglePropertyStaticMetadata(this, "status", "F1_MKTPROC_EVT_LOG            ", "BO_STATUS_CD                  ", false,12, 0));
	
		public final StringProperty longDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "longDescription", "F1_MKTPROC_EVT_LOG            ", "DESCRLONG                     ", false,4000, 0));
	

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "F1_MKTPROC_EVT_LOG            ", "CHAR_VAL_FK1                  ", false,50, 0));
	
		public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK2", "F1_MKTPROC_EVT_LOG            ", "CHAR_VAL_FK2                  ", false,50, 0));
	
		public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK5", "F1_MKTPROC_EVT_LOG            ", "CHAR_VAL_FK5                  ", false,50, 0));
	
		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "F1_MKTPROC_EVT_LOG            ", "CHAR_VAL                      ", false,16, 0));
	
		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "F1_MKTPROC_EVT_LOG            ", "ADHOC_CHAR_VAL                ", false,254, 0));
	

		public final LookupProperty<LogEntryTypeLookup> logEntryType = new LookupProperty<LogEntryTypeLookup>(new SinglePropertyStaticMetadata(this, "logEntryType", "F1_MKTPROC_EVT_LOG            ", "LOG_ENTRY_TYPE_FLG            ", false,4, 0));
	
		public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK3", "F1_MKTPROC_EVT_LOG            ", "CHAR_VAL_FK3                  ", false,50, 0));
	
		public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFk4", "F1_MKTPROC_EVT_LOG            ", "CHAR_VAL_FK4                  ", false,50, 0));
	

		/**
		 * A date-time field with size 26 in the metadata.
		 */
		public final DateTimeProperty logDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "logDateTime", "F1_MKTPROC_EVT_LOG            ", "LOG_DTTM                      ", false,26, 0));
	

		public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(this, "userId", "F1_MKTPROC_EVT_LOG            ", "F1T779R04   ", "F1  ", false, false);
		
	
		/**
		 * Describes the parameter children stored in their own table. getAbstractChildProperties
		 * returns the same static holder as childProperties, but typed only as a PropertyHolder.
		 */
		public static class Parameters extends ChildCollectionProperty {
			Parameters(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}
			
			public MarketProcessEventLogParameter.EntityProperties childProperties() {
				return MarketProcessEventLogParameter.properties;
			}

			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}
		public final Parameters parameters = new Parameters(this , "parameters", "F1_MKTPROC_EVT_LOG_PARM       " );
		
	

		public final Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(this, "messageId", "F1_MKTPROC_EVT_LOG            ", "F1T779R02   ", "F1  ", false, true);
		
	

		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(this, "characteristicTypeId", "F1_MKTPROC_EVT_LOG            ", "F1T779R03   ", "F1  ", false, true);
		

		public final IdProperty<MarketProcessEventLog> id = new IdProperty<MarketProcessEventLog>(this, "F1_MKTPROC_EVT_LOG            ", "F1T779P0    ", "F1  ");
		
	
		/**
		 * The only column metadata with the key flag set; together with the parent event reference
		 * it forms the composite key.
		 */
		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_MKTPROC_EVT_LOG            ", "SEQNO                         ", true,5, 0));
	

		/**
		 * The parent event reference is the only reference here whose first flag is true, matching
		 * its role in the key alongside sequence.
		 */
		public final MarketProcessEvent.EntityProperties.ReferenceProperty marketProcessEventId = new MarketProcessEvent.EntityProperties.ReferenceProperty(this, "marketProcessEventId", "F1_MKTPROC_EVT_LOG            ", "F1T779R01   ", "F1  ", true, false);
		
	

		/**
		 * Each call creates a new holder rooted at the matching reference property, so the
		 * properties reached through it describe the referenced entity as seen from this log
		 * entry.
		 */
		public final User.EntityProperties lookOnUser() {
			return new User.EntityProperties(userId);
		}
		public final Message.EntityProperties lookOnMessage() {
			return new Message.EntityProperties(messageId);
		}
		public final CharacteristicType.EntityProperties lookOnCharacteristicType() {
			return new CharacteristicType.EntityProperties(characteristicTypeId);
		}
		public final MarketProcessEvent.EntityProperties lookOnParentMarketProcessEvent() {
			return new MarketProcessEvent.EntityProperties(marketProcessEventId);
		}

	public final VersionProperty version = new VersionProperty(this , "F1_MKTPROC_EVT_LOG            ");


		
		/**
		 * Lists every property declared above, including id and version. Instance initialisers run
		 * in textual order, so this array sees the fields already assigned rather than nulls. A
		 * new property must be added both above this line and to this list, or getAllProperties
		 * leaves it out.
		 */
		private final Property[] ALL_PROPERTIES = {statusReason, status, longDescription, characteristicValueForeignKey1, characteristicValueFK2, characteristicValueFK5, characteristicValue, 
			adhocCharacteristicValue, logEntryType, characteristicValueFK3, characteristicValueFk4, logDateTime, userId, parameters, messageId, 
			characteristicTypeId, sequence, marketProcessEventId, id, version};


		/**
		 * Lets other entities declare a reference to a log entry. It stands for the new value, and
		 * getOldValue supplies the matching old value for change conditions.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * The old value is built lazily on the first call, with the same holder, names and
			 * flags, and the same instance is reused on every later call.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Yields a condition that holds when the reference's current value is not equal to its
			 * old value.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() { return false; }

			public boolean isNewVersion() { return true;  }
		}


		/**
		 * Equality can be tested against another reference value or against a concrete log entry
		 * key; both overloads go through privateEqualTo.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue <MarketProcessEventLog>{
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(MarketProcessEventLog.EntityProperties.ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(MarketProcessEventLog_Id id) {
				return privateEqualTo(id);
			}

			/**
			 * Returns the table name without padding, unlike the blank-padded names in the
			 * metadata above.
			 */
			public String getReferencedTableName() {
				return "F1_MKTPROC_EVT_LOG";
			}
		}

		}

	/**
	 * The shared root holder, built with the private constructor, so it has no referencing
	 * property.
	 */
	public static final EntityProperties properties = new EntityProperties(); 
}
