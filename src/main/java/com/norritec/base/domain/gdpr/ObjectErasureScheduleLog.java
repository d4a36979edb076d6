/*
 * Describes a log entry owned by an ObjectErasureSchedule. The entry is keyed by the parent
 * schedule plus a sequence number. It holds status, descriptions, several characteristic values, a
 * log entry type, a timestamp and a user, plus optional message, status reason and characteristic
 * type references and a child collection of message parameters. The nested EntityProperties holder
 * provides one metadata object per column or relation. Its shared root instance in properties is
 * what code uses to name a field, build a Condition with isEqualTo or wasChanged, or step into a
 * related entity through a lookOn method. The messageParameters entry leads on to
 * ObjectErasureScheduleLogParameter.properties.
 */
package com.norritec.base.domain.gdpr;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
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

public interface ObjectErasureScheduleLog extends CompositeKeyedBusinessEntity<ObjectErasureScheduleLog>, OwnedChildEntity<ObjectErasureScheduleLog>, Versioned, Characteristic
{
	/**
	 * Composite key whose two parts are also readable one by one through
	 * fetchIdObjectErasureSchedule and fetchIdSequence.
	 */
	ObjectErasureScheduleLog_Id getId();

	// BEGIN ACCESSOR
	public ObjectErasureSchedule fetchIdObjectErasureSchedule();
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
	 * getMessageId gives only the message key, while fetchMessage gives the Message entity itself;
	 * status reason and characteristic type follow the same id/fetch pairing.
	 */
	public Message_Id getMessageId();
	public Message fetchMessage();
	public BusinessObjectStatusReason_Id getStatusReasonId();
	public BusinessObjectStatusReason fetchStatusReason();
	public CharacteristicType_Id getCharacteristicTypeId();
	public CharacteristicType fetchCharacteristicType();
	/**
	 * Child collection of this entry's message parameters; its DTO-based add takes the owner part
	 * of each child key from this entity's id.
	 */
	public ObjectErasureScheduleLogMessageParameters getMessageParameters();
	public ObjectErasureScheduleLog_DTO getDTO();
	// END ACCESSOR

	static class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder<ObjectErasureScheduleLog>
	{
		/**
		 * Builds a holder reached through a reference property of another entity, the way the
		 * lookOn methods below build other entities' holders from this holder's reference fields.
		 */
		public EntityProperties(com.norritec.base.api.Property<ObjectErasureScheduleLog> referencingProperty)
		{
			super(referencingProperty);
		}

		/**
		 * Private, so only the root instance in properties is made this way, with no referencing
		 * property behind it.
		 */
		private EntityProperties()
		{
			super(null);
		}

		public java.lang.String getEntityName()
		{
			return "objectErasureScheduleLog";
		}

		/**
		 * Returns a copy so callers can reorder or overwrite entries without touching the shared
		 * array; the copy is shallow, so the Property objects inside are the same instances.
		 */
		public final com.norritec.base.api.Property[] getAllProperties()
		{
			return ALL_PROPERTIES.clone();
		}

		// BEGIN ACCESSOR
		public final com.norritec.base.api.changehandling.StringProperty status = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this, "status", "F1_ERASURE_SCHED_LOG          ", "BO_STATUS_CD                  ", false, 12, 0));
		public final com.norritec.base.api.changehandling.StringProperty longDescription = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this, "longDescription", "F1_ERASURE_SCHED_LOG          ", "DESCRLONG                     ", false, 4000, 0));
		public final com.norritec.base.api.changehandling.StringProperty characteristicValueForeignKey1 = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "F1_ERASURE_SCHED_LOG          ", "CHAR_VAL_FK1                  ", false, 50, 0));
		public final com.norritec.base.api.changehandling.StringProperty characteristicValueFK2 = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK2", "F1_ERASURE_SCHED_LOG          ", "CHAR_VAL_FK2                  ", false, 50, 0));
		public final com.norritec.base.api.changehandling.StringProperty characteristicValueFK5 = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK5", "F1_ERASURE_SCHED_LOG          ", "CHAR_VAL_FK5                  ", false, 50, 0));
		public final com.norritec.base.api.changehandling.StringProperty characteristicValue = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "F1_ERASURE_SCHED_LOG          ", "CHAR_VAL                      ", false, 16, 0));
		public final com.norritec.base.api.changehandling.StringProperty adhocCharacteristicValue = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "F1_ERASURE_SCHED_LOG          ", "ADHOC_CHAR_VAL                ", false, 254, 0));
		public final com.norritec.base.api.changehandling.LookupProperty<LogEntryTypeLookup> logEntryType = new com.norritec.base.api.changehandling.LookupProperty<LogEntryTypeLookup>(new SinglePropertyStaticMetadata(this, "logEntryType", "F1_ERASURE_SCHED_LOG          ", "LOG_ENTRY_TYPE_FLG            ", false, 4, 0));
		public final com.norritec.base.api.changehandling.StringProperty characteristicValueFK3 = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK3", "F1_ERASURE_SCHED_LOG          ", "CHAR_VAL_FK3                  ", false, 50, 0));
		public final com.norritec.base.api.changehandling.StringProperty characteristicValueFk4 = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFk4", "F1_ERASURE_SCHED_LOG          ", "CHAR_VAL_FK4                  ", false, 50, 0));
		public final com.norritec.base.api.changehandling.DateTimeProperty logDateTime = new com.norritec.base.api.changehandling.DateTimeProperty(new SinglePropertyStaticMetadata(this, "logDateTime", "F1_ERASURE_SCHED_LOG          ", "LOG_DTTM                      ", false, 26, 0));
		public final com.norritec.base.domain.security.user.User.EntityProperties.ReferenceProperty userId = new com.norritec.base.domain.security.user.User.EntityProperties.ReferenceProperty(this,"userId", "F1_ERASURE_SCHED_LOG          ", "F1T757R05   ", "F1  ", false, false);
		public final com.norritec.base.domain.common.message.Message.EntityProperties.ReferenceProperty messageId = new com.norritec.base.domain.common.message.Message.EntityProperties.ReferenceProperty(this,"messageId", "F1_ERASURE_SCHED_LOG          ", "F1T757R03   ", "F1  ", false, true);
		public final com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason.EntityProperties.ReferenceProperty statusReasonId = new com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason.EntityProperties.ReferenceProperty(this,"statusReasonId", "F1_ERASURE_SCHED_LOG          ", "F1T757R02   ", "F1  ", false, true);
		public final com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties.ReferenceProperty(this,"characteristicTypeId", "F1_ERASURE_SCHED_LOG          ", "F1T757R04   ", "F1  ", false, true);
		/**
		 * Child collection over the parameter table; its childProperties method hands back the
		 * parameter entity's root holder.
		 */
		public final ObjectErasureScheduleLog.EntityProperties.MessageParameters messageParameters = new ObjectErasureScheduleLog.EntityProperties.MessageParameters(this,"messageParameters", "F1_ERASURE_SCHED_LOG_PARM     ");
		public final com.norritec.base.api.changehandling.IdProperty<ObjectErasureScheduleLog> id = new com.norritec.base.api.changehandling.IdProperty<ObjectErasureScheduleLog>(this, "F1_ERASURE_SCHED_LOG          ", "F1T757P0    ", "F1  ");
		public final com.norritec.base.api.changehandling.IntegerProperty sequence = new com.norritec.base.api.changehandling.IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_ERASURE_SCHED_LOG          ", "SEQNO                         ", true, 5, 0));
		/**
		 * Reference to the owning schedule; together with sequence it describes the two key parts
		 * read by fetchIdObjectErasureSchedule and fetchIdSequence.
		 */
		public final ObjectErasureSchedule.EntityProperties.ReferenceProperty objectErasureScheduleId = new ObjectErasureSchedule.EntityProperties.ReferenceProperty(this,"objectErasureScheduleId", "F1_ERASURE_SCHED_LOG          ", "F1T757R01   ", "F1  ", true, false);
		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "F1_ERASURE_SCHED_LOG          ");
		// END ACCESSOR

	    public final User.EntityProperties lookOnUser()
		{
		  // Each call builds a new User holder tied to userId, so User properties can be named as
		  // seen through this entry's reference; the other lookOn methods do the same for their
		  // own reference fields.
		  return new User.EntityProperties(this.userId);
		}
	    public final Message.EntityProperties lookOnMessage()
		{
		  return new Message.EntityProperties(this.messageId);
		}
	    public final BusinessObjectStatusReason.EntityProperties lookOnStatusReason()
		{
		  return new BusinessObjectStatusReason.EntityProperties(this.statusReasonId);
		}
	    public final CharacteristicType.EntityProperties lookOnCharacteristicType()
		{
		  return new CharacteristicType.EntityProperties(this.characteristicTypeId);
		}
	    public final ObjectErasureSchedule.EntityProperties lookOnParentObjectErasureSchedule()
		{
		  // Steps up to the owning schedule's properties through objectErasureScheduleId.
		  return new ObjectErasureSchedule.EntityProperties(this.objectErasureScheduleId);
		}

		/**
		 * Must stay below every field it lists, because Java rejects a forward reference by simple
		 * name in a field initializer, and instance initializers run in textual order, so each
		 * entry is already set here. The array order differs from declaration order; for example,
		 * messageParameters comes before messageId.
		 */
		private final com.norritec.base.api.Property[] ALL_PROPERTIES = { status, longDescription, characteristicValueForeignKey1, characteristicValueFK2, characteristicValueFK5, characteristicValue, adhocCharacteristicValue, logEntryType, characteristicValueFK3, characteristicValueFk4, logDateTime, userId, messageParameters, messageId, statusReasonId, characteristicTypeId, sequence, objectErasureScheduleId, id, version};

		/**
		 * Collection-valued property for the parameter rows, linking this holder to the child
		 * entity's metadata.
		 */
		public static class MessageParameters extends com.norritec.base.api.changehandling.ChildCollectionProperty
		{
			MessageParameters(com.norritec.base.support.changehandlers.PropertyHolder parent, java.lang.String propertyName, String tableName) 
			{
				super(parent, propertyName, tableName);
			}

			public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties()
			{
				// Generic hook that returns the same root holder as childProperties, typed only as
				// a plain PropertyHolder.
				return childProperties();
			}

	    	public ObjectErasureScheduleLogParameter.EntityProperties childProperties()
	    	{
	    		return ObjectErasureScheduleLogParameter.properties;
	    	}
		}

		/**
		 * Reference to a log entry held by another entity, as ObjectErasureScheduleLogParameter
		 * does. This object stands for the current value and pairs itself with a lazily built old
		 * value.
		 */
		public static class ReferenceProperty extends ObjectErasureScheduleLog.EntityProperties.ReferencePropertyValue
		{
			public ReferenceProperty(com.norritec.base.support.changehandlers.PropertyHolder propertyHolder, java.lang.String propertyName, java.lang.String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
			{
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ObjectErasureScheduleLog.EntityProperties.ReferencePropertyValue getOldValue()
			{
				// On the first call, builds the old-value counterpart from this property's holder,
				// name, table, column, owner and both flags, then returns that cached instance on
				// every later call.
				if (oldValue == null)
				{
					oldValue = new ObjectErasureScheduleLog.EntityProperties.ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}
			/**
			 * Stays null until getOldValue first runs.
			 */
			private ObjectErasureScheduleLog.EntityProperties.ReferencePropertyValue oldValue;

			public com.norritec.base.api.changehandling.Condition wasChanged()
			{
				// Condition that holds when the current reference is not equal to the cached old
				// value.
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion()
			{
				// Fixed flags mark this object as the new side of the old/new pair that
				// getOldValue completes.
				return false;
			}

			public boolean isNewVersion()
			{
				return true;
			}
		}

		/**
		 * Base value type for references to this entity. The typed isEqualTo overloads only let a
		 * comparison be written against another log entry reference or a log entry id, and both
		 * pass to privateEqualTo.
		 */
		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<ObjectErasureScheduleLog>
		{
			public ReferencePropertyValue(com.norritec.base.support.changehandlers.PropertyHolder parent, java.lang.String propertyName, java.lang.String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
			{
				super(parent, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public String getReferencedTableName()
			{
				// Unpadded table name, unlike the space-padded table strings passed to the
				// metadata constructors.
				return "F1_ERASURE_SCHED_LOG";
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ObjectErasureScheduleLog.EntityProperties.ReferencePropertyValue propertyValue)
			{
				return privateEqualTo(propertyValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ObjectErasureScheduleLog_Id entityId)
			{
				return privateEqualTo(entityId);
			}
		}
	}

	/**
	 * Root holder shared by all code that names this entity's properties, built through the
	 * private constructor.
	 */
	public static final EntityProperties properties = new EntityProperties();
}
