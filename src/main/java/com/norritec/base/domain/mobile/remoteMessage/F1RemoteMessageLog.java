/*
 * Declares the read-only view of a log entry owned by an F1RemoteMessage, together with the
 * property metadata that describes its columns. A log entry is keyed by its parent remote message
 * plus a sequence. It carries status, description and characteristic values, a required user
 * reference and optional references to a message, a status reason and a characteristic type, and
 * it owns a collection of parameters. The nested EntityProperties holder lists each column as a
 * typed property: the shared root instance sits in properties, and the lookOn methods build
 * holders for referenced entities anchored on the reference property. ReferenceProperty and
 * ReferencePropertyValue let other holders compare a reference to a log entry against an id or
 * against its previous value.
 */
package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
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
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface F1RemoteMessageLog extends CompositeKeyedBusinessEntity<F1RemoteMessageLog>, 
	OwnedChildEntity<F1RemoteMessageLog>, Versioned, Characteristic{
	
	/**
	 * The key parts are exposed through the fetchId methods, and the parent remote message and the
	 * sequence together identify one log entry.
	 */
	public F1RemoteMessageLog_Id getId();
	
	public F1RemoteMessage fetchIdF1RemoteMessage();
	public java.math.BigInteger fetchIdSequence();
	
	public java.lang.String getStatus();
	
	public java.lang.String getLongDescription();
	
	public java.lang.String getCharacteristicValueForeignKey1();
	
	public java.lang.String getCharacteristicValueFK2();
	
	public java.lang.String getCharacteristicValueFK5();
	
	public java.lang.String getCharacteristicValue();
	
	public java.lang.String getAdhocCharacteristicValue();
	
	public LogEntryTypeLookup getLogEntryType();
	
	public java.lang.String getCharacteristicValueFK3();
	
	public java.lang.String getCharacteristicValueFk4();
	
	public com.norritec.base.api.datatypes.DateTime getLogDateTime();
	
	public User getUser();
	
	/**
	 * Each optional reference comes as a pair: the get method returns the id type and the fetch
	 * method returns the entity type.
	 */
	public Message_Id getMessageId();
	
	public Message fetchMessage();
	
	public BusinessObjectStatusReason_Id getStatusReasonId();
	
	public BusinessObjectStatusReason fetchStatusReason();
	
	public CharacteristicType_Id getCharacteristicTypeId();
	
	public CharacteristicType fetchCharacteristicType();
	
	public F1RemoteMessageLogParameters getParameters();
	
	/**
	 * Retrieve the entity's current state as a DTO.
	 */
	public F1RemoteMessageLog_DTO getDTO();
	
	/**
	 * Groups one typed property object per column of the log entry, plus the child parameter
	 * collection and the version. A holder built with a referencing property describes a log entry
	 * reached through that reference, while the root holder has none.
	 */
	class EntityProperties extends PropertyHolder<F1RemoteMessageLog> {
	
		public EntityProperties(Property<F1RemoteMessageLog> referencingProperty){
			super(referencingProperty);
		}
		/**
		 * Only the static properties field at the end of the interface uses this root form,
		 * because the constructor is private to the enclosing interface.
		 */
		private EntityProperties(){
			super(null);
		}
		
		@Override
		public String getEntityName(){
			return "f1RemoteMessageLog";
		}
		
		/**
		 * Returns a copy, so a caller that changes the array cannot alter ALL_PROPERTIES; the
		 * property objects themselves are shared.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}
		
		/**
		 * Table and column names are passed space-padded, exactly as written. Among the
		 * SinglePropertyStaticMetadata calls here, the boolean after the column name is true only
		 * for sequence, the one plain column in the key.
		 */
		public final StringProperty status = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this, "status", "F1_REMOTE_MSG_LOG             ", "BO_STATUS_CD                  ", false, 12, 0));
		
		public final StringProperty longDescription = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this, "longDescription", "F1_REMOTE_MSG_LOG             ", "DESCRLONG                     ", false, 4000, 0));
		
		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this, "characteristicValueForeignKey1", "F1_REMOTE_MSG_LOG             ", "CHAR_VAL_FK1                  ", false, 50, 0));
		
		public final StringProperty characteristicValueFK2 = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this, "characteristicValueFK2", "F1_REMOTE_MSG_LOG             ", "CHAR_VAL_FK2                  ", false, 50, 0));
		
		public final StringProperty characteristicValueFK5 = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this, "characteristicValueFK5", "F1_REMOTE_MSG_LOG             ", "CHAR_VAL_FK5                  ", false, 50, 0));
		
		public final StringProperty characteristicValue = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this, "characteristicValue", "F1_REMOTE_MSG_LOG             ", "CHAR_VAL                      ", false, 16, 0));
		
		public final StringProperty adhocCharacteristicValue = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this, "adhocCharacteristicValue", "F1_REMOTE_MSG_LOG             ", "ADHOC_CHAR_VAL                ", false, 254, 0));
		
		public final LookupProperty<LogEntryTypeLookup> logEntryType = new LookupProperty<LogEntryTypeLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this, "logEntryType", "F1_REMOTE_MSG_LOG             ", "LOG_ENTRY_TYPE_FLG            ", false, 4, 0));
		
		public final StringProperty characteristicValueFK3 = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this, "characteristicValueFK3", "F1_REMOTE_MSG_LOG             ", "CHAR_VAL_FK3                  ", false, 50, 0));
		
		public final StringProperty characteristicValueFk4 = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this, "characteristicValueFk4", "F1_REMOTE_MSG_LOG             ", "CHAR_VAL_FK4                  ", false, 50, 0));
		
		public final DateTimeProperty logDateTime = new DateTimeProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this, "logDateTime", "F1_REMOTE_MSG_LOG             ", "LOG_DTTM                      ", false, 26, 0));
		
		/**
		 * The trailing flags follow the order named in ReferenceProperty below, first in-key and
		 * then optional. The user reference is neither part of the key nor optional, unlike the
		 * message, status reason and characteristic type references, which are optional.
		 */
		public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(
				this, "userId", "F1_REMOTE_MSG_LOG             ", "F1T737R4    ", "F1  ", false, false);
		
		/**
		 * Builds a new User holder on each call, anchored on userId, so properties of the
		 * referenced user can be reached from a log entry.
		 */
		public final User.EntityProperties lookOnUser() {
			return new User.EntityProperties(userId);
		}
		
		/**
		 * The parameters are a child collection kept in their own table, not a column of the log
		 * table.
		 */
		public final Parameters parameters = new Parameters(
				this, "parameters", "F1_REMOTE_MSG_LOG_PARM        ");
		public static class Parameters extends com.norritec.base.api.changehandling.ChildCollectionProperty{
			
			Parameters(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			/**
			 * Returns the holder in F1RemoteMessageLogParameter.properties, the same one for every
			 * Parameters instance.
			 */
			public F1RemoteMessageLogParameter.EntityProperties childProperties() {
				return F1RemoteMessageLogParameter.properties;
			}
	
			/**
			 * Exposes the same holder through the untyped base-class API.
			 */
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}
		
		public final Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(
				this, "messageId", "F1_REMOTE_MSG_LOG             ", "F1T737R2    ", "F1  ", false, true);
		
		public final Message.EntityProperties lookOnMessage() {
			return new Message.EntityProperties(messageId);
		}
		
		public final BusinessObjectStatusReason.EntityProperties.ReferenceProperty statusReasonId = new BusinessObjectStatusReason.EntityProperties.ReferenceProperty(
				this, "statusReasonId", "F1_REMOTE_MSG_LOG             ", "F1T737R5    ", "F1  ", false, true);
		
		public final BusinessObjectStatusReason.EntityProperties lookOnStatusReason() {
			return new BusinessObjectStatusReason.EntityProperties(statusReasonId);
		}
		
		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(
				this, "characteristicTypeId", "F1_REMOTE_MSG_LOG             ", "F1T737R3    ", "F1  ", false, true);
		
		public final CharacteristicType.EntityProperties lookOnCharacteristicType() {
			return new CharacteristicType.EntityProperties(characteristicTypeId);
		}
		
		/**
		 * The id property covers the whole composite key, while sequence and f1RemoteMessageId
		 * below describe its two parts.
		 */
		public final IdProperty<F1RemoteMessageLog> id = new IdProperty<F1RemoteMessageLog>(this, "F1_REMOTE_MSG_LOG             ", "F1T737P0    ", "F1  ");
		public final IntegerProperty sequence = new IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this, "sequence", "F1_REMOTE_MSG_LOG             ", "SEQNO                         ", true, 5, 0));
		
		/**
		 * Flagged as part of the key and not optional, so every log entry must have a parent
		 * remote message.
		 */
		public final F1RemoteMessage.EntityProperties.ReferenceProperty f1RemoteMessageId = new F1RemoteMessage.EntityProperties.ReferenceProperty(
				this, "f1RemoteMessageId", "F1_REMOTE_MSG_LOG             ", "F1T737R1    ", "F1  ", true, false);
		
		public final F1RemoteMessage.EntityProperties lookOnParentF1RemoteMessage() {
			return new F1RemoteMessage.EntityProperties(f1RemoteMessageId);
		}
		
		public final VersionProperty version = new VersionProperty(this, "F1_REMOTE_MSG_LOG             ");
		/**
		 * Must stay after every property field. Java runs field initializers in textual order, so
		 * moving this array higher would fill it with nulls. A new property needs an entry here to
		 * appear in getAllProperties.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {
				status,
				longDescription,
				characteristicValueForeignKey1,
				characteristicValueFK2,
				characteristicValueFK5,
				characteristicValue,
				adhocCharacteristicValue,
				logEntryType,
				characteristicValueFK3,
				characteristicValueFk4,
				logDateTime,
				userId,
				parameters,
				messageId,
				statusReasonId,
				characteristicTypeId,
				sequence,
				f1RemoteMessageId,
				id,
				version,
		};
		
		/**
		 * A reference to a log entry from another entity's holder. It stands for the current value
		 * and can produce a matching old value, so a change can be detected.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue{
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, 
				boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			
			/**
			 * Created on first use and then reused, so every call to getOldValue on this property
			 * returns the same object.
			 */
			private ReferencePropertyValue oldValue;
			
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					// Copies the holder, names and flags, so the old value describes the same
					// column as this property.
					oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(),
						this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
				}
				return oldValue;
			}
			
			/**
			 * Holds when the current reference differs from the old one; it is built as the
			 * negation of an equality condition.
			 */
			public Condition wasChanged() {
				return this.isEqualTo(getOldValue()).not();
			}
			
			/**
			 * This property always reports itself as the new version, and getOldValue supplies the
			 * counterpart.
			 */
			public boolean isOldVersion() {
				return false;
			}
			
			public boolean isNewVersion() {
				return true;
			}
		}
		
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<F1RemoteMessageLog> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, 
				String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			
			/**
			 * Both overloads build a condition through privateEqualTo, one against another
			 * reference value and one against a fixed log entry id.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}
			
			public Condition isEqualTo(F1RemoteMessageLog_Id id) {
				return privateEqualTo(id);
			}
			
			/**
			 * Returns the table name without the space padding used in the metadata strings.
			 */
			@Override
		    public String getReferencedTableName() {
		        return "F1_REMOTE_MSG_LOG";
		    }
			
		}
		
	}
	
	/**
	 * Fields in an interface are implicitly public, static and final, so this is the single shared
	 * root holder for log entry metadata.
	 */
	EntityProperties properties = new EntityProperties();
}
