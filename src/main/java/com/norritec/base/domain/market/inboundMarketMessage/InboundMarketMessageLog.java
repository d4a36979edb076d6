package com.norritec.base.domain.market.inboundMarketMessage;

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
 * Log of what happened with the Inbound Market Message
 */

public interface InboundMarketMessageLog extends CompositeKeyedBusinessEntity<InboundMarketMessageLog>,OwnedChildEntity<InboundMarketMessageLog>,Versioned,Characteristic

{

	// **************************************************************************
	// - Standard entity methods, only certain entities will have all the methods
	// **************************************************************************

	/**
	 * The most generic way to get the identifier for a entity. Consider using type specific methods.
	 */
	InboundMarketMessageLog_Id getId();

	/**
	 * An efficient method to retrieve the unique id of identifier type parent. The caller must know the exact type of
	 * the parent.
	 */
	InboundMarketMessage fetchIdMarketMessage();

	/**
	 * The sequence of this log entry within the market message.
	 */
	BigInteger fetchIdSequence();

	/**
	 * Status.
	 */
	String getStatus();

	/**
	 * The long description of this log entry.
	 */
	String getLongDescription();

	/**
	 * Foreign key characteristic value 1.
	 */
	String getCharacteristicValueForeignKey1();

	/**
	 * Foreign key characteristic value 2.
	 */
	String getCharacteristicValueFK2();

	/**
	 * Foreign key characteristic value 5.
	 */
	String getCharacteristicValueFK5();

	/**
	 * The characteristic value of this log entry.
	 */
	String getCharacteristicValue();

	/**
	 * The ad-hoc characteristic value of this log entry.
	 */
	String getAdhocCharacteristicValue();

	/**
	 * Flag to indicate how the system is to handle the log entry.
	 */
	LogEntryTypeLookup getLogEntryType();

	/**
	 * Foreign key characteristic value 3.
	 */
	String getCharacteristicValueFK3();

	/**
	 * Foreign key characteristic value 4.
	 */
	String getCharacteristicValueFk4();

	/**
	 * The date and time of this log entry.
	 */
	DateTime getLogDateTime();

	/**
	 * The user of this log entry. Its reference property userId is neither part of the key nor
	 * optional.
	 */
	User getUser();

	/**
	 * The id of the message of this log entry.
	 */
	Message_Id getMessageId();

	/**
	 * The message of this log entry.
	 */
	Message fetchMessage();

	/**
	 * The id of the characteristic type of this log entry.
	 */
	CharacteristicType_Id getCharacteristicTypeId();

	/**
	 * The characteristic type of this log entry.
	 */
	CharacteristicType fetchCharacteristicType();

	/**
	 * Collection of InboundMarketMessageLogParameter objects that are owned by this instance
	 */
	InboundMarketMessageLogParameters getParameters();

	/**
	 * Returns a data transfer object that represents this entity.
	 */
	public abstract InboundMarketMessageLog_DTO getDTO();

	/**
	 * These are properties that represent type specific properties of this object. These properties will typically be
	 * used in conjunction with a the query methods that take Condition and JoinCondition objects.
	 */
	public static final EntityProperties properties = new EntityProperties();
	/**
	 * One shared instance, properties, is built with the private constructor and no referencing
	 * property. The public constructor roots a holder at a reference from another entity, as the
	 * lookOn methods do.
	 */
	public static class EntityProperties extends PropertyHolder<InboundMarketMessageLog>
	{

		public EntityProperties(Property<InboundMarketMessageLog> referencingProperty) {
			super(referencingProperty);
		}
		
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "inboundMarketMessageLog";
		}
		
		public final Property[] getAllProperties() {
			// A clone is returned so callers cannot replace entries in the shared array.
			return ALL_PROPERTIES.clone();
		}

		// ------------------------
		// properties
		// ------------------------

		public final StringProperty status = new StringProperty(new SinglePropertyStaticMetadata(this,"status","F1_MKTMSG_IN_LOG              ","BO_STATUS_CD                  ",false,12, 0));

		/**
		 * Table and column names are blank-padded to a fixed width. The boolean marks whether the
		 * column is part of the key, and the two numbers are width and scale, e.g. 4000 characters
		 * and no decimals here.
		 */
		public final StringProperty longDescription = new StringProperty(new SinglePropertyStaticMetadata(this,"longDescription","F1_MKTMSG_IN_LOG              ","DESCRLONG                     ",false,4000, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this,"characteristicValueForeignKey1","F1_MKTMSG_IN_LOG              ","CHAR_VAL_FK1                  ",false,50, 0));

		public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this,"characteristicValueFK2","F1_MKTMSG_IN_LOG              ","CHAR_VAL_FK2                  ",false,50, 0));

		public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this,"characteristicValueFK5","F1_MKTMSG_IN_LOG              ","CHAR_VAL_FK5                  ",false,50, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,"characteristicValue","F1_MKTMSG_IN_LOG              ","CHAR_VAL                      ",false,16, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,"adhocCharacteristicValue","F1_MKTMSG_IN_LOG              ","ADHOC_CHAR_VAL                ",false,254, 0));

		public final LookupProperty<LogEntryTypeLookup> logEntryType = new LookupProperty(new SinglePropertyStaticMetadata(this,"logEntryType","F1_MKTMSG_IN_LOG              ","LOG_ENTRY_TYPE_FLG            ",false,4, 0));

		public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this,"characteristicValueFK3","F1_MKTMSG_IN_LOG              ","CHAR_VAL_FK3                  ",false,50, 0));

		public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this,"characteristicValueFk4","F1_MKTMSG_IN_LOG              ","CHAR_VAL_FK4                  ",false,50, 0));

		public final DateTimeProperty logDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,"logDateTime","F1_MKTMSG_IN_LOG              ","LOG_DTTM                      ",false,26, 0));

		/**
		 * Reference arguments are table, foreign key name, owner, part-of-key flag and optional
		 * flag. userId is required and not part of the key.
		 */
		public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(this,
"userId",
"F1_MKTMSG_IN_LOG              ","F1T765R04   ","F1  ",false,false);

		/**
		 * messageId is optional, so a log entry may have no message.
		 */
		public final Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(this,
"messageId",
"F1_MKTMSG_IN_LOG              ","F1T765R02   ","F1  ",false,true);

		/**
		 * characteristicTypeId is optional, like messageId.
		 */
		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(this,
"characteristicTypeId",
"F1_MKTMSG_IN_LOG              ","F1T765R03   ","F1  ",false,true);

		/**
		 * Parameters are stored as child rows in their own table, F1_MKTMSG_IN_LOG_PARM.
		 */
		public final Parameters parameters = new Parameters(this,"parameters","F1_MKTMSG_IN_LOG_PARM         ");

		public final IdProperty<InboundMarketMessageLog> id = new IdProperty(this,"F1_MKTMSG_IN_LOG              ","F1T765P0    ","F1  ");

		/**
		 * sequence has at most five digits and is part of the key. It is the only key column
		 * besides marketMessageId.
		 */
		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this,"sequence","F1_MKTMSG_IN_LOG              ","SEQNO                         ",true,5, 0));

		/**
		 * The parent message is both part of the key and required, so a log entry cannot exist
		 * without its market message.
		 */
		public final InboundMarketMessage.EntityProperties.ReferenceProperty marketMessageId = new InboundMarketMessage.EntityProperties.ReferenceProperty(this,
"marketMessageId",
"F1_MKTMSG_IN_LOG              ","F1T765R01   ","F1  ",true,false);

		public final VersionProperty version = new VersionProperty(this,"F1_MKTMSG_IN_LOG              ");
		
		// ------------------------
		// Lookon methods
		// ------------------------

		public final User.EntityProperties lookOnUser()
		{
			// Each lookOn call builds a new holder rooted at the reference, so conditions on the
			// referenced entity are joined through it.
			return new User.EntityProperties(userId);
		}
		public final Message.EntityProperties lookOnMessage()
		{
			return new Message.EntityProperties(messageId);
		}
		public final CharacteristicType.EntityProperties lookOnCharacteristicType()
		{
			return new CharacteristicType.EntityProperties(characteristicTypeId);
		}
		public final InboundMarketMessage.EntityProperties lookOnParentMarketMessage()
		{
			return new InboundMarketMessage.EntityProperties(marketMessageId);
		}

		/**
		 * The array must be declared after the fields it lists. Instance initialisers run in
		 * textual order, so moving it up would fill it with nulls.
		 */
		private final Property[] ALL_PROPERTIES = new Property[]{status,longDescription,characteristicValueForeignKey1,characteristicValueFK2,characteristicValueFK5,characteristicValue,adhocCharacteristicValue,logEntryType,characteristicValueFK3,characteristicValueFk4,logDateTime,userId, parameters,messageId,characteristicTypeId,sequence,marketMessageId,id,version};

		// Child class for all the collection properties of all the rows
		public static class Parameters extends ChildCollectionProperty
		{
		/**
		 * Package-private, so only the enclosing holder creates collection properties.
		 */
		Parameters(PropertyHolder propertyHolder, String propertyName, String tableName) {
			super(propertyHolder,propertyName,tableName);
		}
			public InboundMarketMessageLogParameter.EntityProperties childProperties() {
				// Returns the child entity's shared holder rather than a new one rooted at this
				// collection.
				return InboundMarketMessageLogParameter.properties;
			}

         	public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		// Child classes for references
		public static class ReferenceProperty extends ReferencePropertyValue
		{
			/**
			 * Created lazily on first request and then reused for the life of this property.
			 */
			private ReferencePropertyValue oldValue;
			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String fkDBName, String dbOwner, boolean isPartOfPrimaryKey, boolean isOptional)
			{
				super(propertyHolder,propertyName,tableName,fkDBName,dbOwner,isPartOfPrimaryKey,isOptional);
			}
			public ReferencePropertyValue getOldValue() {
				// The old-value holder copies every piece of this property's metadata, so both
				// sides of a comparison address the same column.
				if (oldValue == null) oldValue = 
				new ReferencePropertyValue(
			getPropertyHolder(),
			getPropertyName(),
			getTableName(),
			getDbName(),
			getOwner(),
			isPKForeignKeyProperty(),
			isOptionalFKProperty()); return oldValue;
			}
			public Condition wasChanged() {
				// True when the current reference differs from the old-value holder.
				return this.isEqualTo(getOldValue()).not();
			}
			public boolean isOldVersion()
			{
				// This property stands for the new value; the old value comes only from
				// getOldValue.
				return false;
			}
			public boolean isNewVersion()
			{
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<InboundMarketMessageLog>
		{
			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String fkDBName, String dbOwner, boolean isPartOfPrimaryKey, boolean isOptional)
			{
				super(propertyHolder,propertyName,tableName,fkDBName,dbOwner,isPartOfPrimaryKey,isOptional);
			}
			public Condition isEqualTo(InboundMarketMessageLog.EntityProperties.ReferencePropertyValue refProp)
			{
				return privateEqualTo(refProp);
			}
			public Condition isEqualTo(InboundMarketMessageLog_Id refPropId)
			{
				return privateEqualTo(refPropId);
			}
			public String getReferencedTableName() {
				// Unlike the blank-padded names in the metadata, this table name is unpadded.
				return "F1_MKTMSG_IN_LOG";
			}
		}
	}

}
