package com.norritec.base.domain.webservices.inbound.service;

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
 * IWS Service Log - Logging for the Inbound Web Services Calls
 * 
 *  This entity has a composite key (IwsServiceLog_Id) and extends the CompositeKeyedBusinessEntity interface.
 *  
 */
public interface IwsServiceLog extends CompositeKeyedBusinessEntity<IwsServiceLog>, OwnedChildEntity<IwsServiceLog>, Versioned, Characteristic {
	
	/**
	 * Shared root of the property tree, built through the private constructor with no referencing
	 * property.
	 */
	EntityProperties properties = new EntityProperties();

 	/**
	 * This static class stores all of the properties associated with the contents of this 
	 * entity in a hierarchical structure.
 	 * 
	 */
	public static class EntityProperties extends PropertyHolder<IwsServiceLog> {
	
		
			/**
			 * 
			 * This method returns the entity name that this class holds information about.  
			 *  
 			 * @return the entity name
			 */
			@Override
			public String getEntityName() {
	
			    return "iwsServiceLog";
	
			}
	/**
	 * Creates the properties relative to the given referencing property.
		 * 
		 * @param referencingProperty
		 * 
		 */
		public EntityProperties (Property<IwsServiceLog> referencingProperty) {
			super(referencingProperty);
		}
	
		/**
		 * This constructor is used to create the root of the tree of properties.
		 * 
		 */
		private EntityProperties () {
			// Passing null makes this holder the root; the shared properties field is built with
			// it.
			super(null);
		}
	
		/**
		 * Returns a copy of the list of all properties held by this holder.
		 *  
		 */
		@Override
		public final Property[] getAllProperties() {
		    // ALL_PROPERTIES is declared after every property it lists; instance initializers run
		    // in text order, so moving it above any of them would put null into the array. It
		    // holds 19 entries, and a new property must be added there too. The clone is shallow:
		    // callers get their own array but the same Property objects.
		    return ALL_PROPERTIES.clone();
		}	
	
		
			/**
			 * The Date and Time of the log entry
			 * 
			 * <b>Type details:</b> DateTime
			 *  
			 */
			public final DateTimeProperty logDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata (
				this, 
				"logDateTime", 
				"F1_IWS_SVC_LOG                ", 
				"LOG_DTTM                      ", 
				false, 
				26, 
				0));
		
			/**
			 * The log entry type.
			 * 
			 * <b>Type details:</b> LogEntryType
			 *  
			 */
			public final LookupProperty<LogEntryTypeLookup> logEntryType = new LookupProperty<LogEntryTypeLookup>(
				new SinglePropertyStaticMetadata (
				this, 
				"logEntryType", 
				"F1_IWS_SVC_LOG                ", 
				"LOG_ENTRY_TYPE_FLG            ", 
				false, 
				4, 
				0));
		
			/**
			 * The long description of the log entry.
			 * 
			 * <b>Type details:</b> String
			 *  
			 */
			public final StringProperty longDescription = new StringProperty(
				new SinglePropertyStaticMetadata (
				this, 
				"longDescription", 
				"F1_IWS_SVC_LOG                ", 
				"DESCRLONG                     ", 
				false, 
				4000, 
				0));
		
			/**
			 * The status of the object.
			 * 
			 * <b>Type details:</b> String
			 *  
			 */
			public final StringProperty status = new StringProperty(
				new SinglePropertyStaticMetadata (
				this, 
				"status", 
				"F1_IWS_SVC_LOG                ", 
				"BO_STATUS_CD                  ", 
				false, 
				12, 
				0));
		
			/**
			 *  
			 * <b>Type details:</b> String
			 *  
			 */
			public final StringProperty characteristicValue = new StringProperty(
				new SinglePropertyStaticMetadata (
				this, 
				"characteristicValue", 
				"F1_IWS_SVC_LOG                ", 
				"CHAR_VAL                      ", 
				false, 
				16, 
				0));
		
			/**
			 * The adhoc characteristic value.
			 * 
			 * <b>Type details:</b> String
			 *  
			 */
			public final StringProperty adhocCharacteristicValue = new StringProperty(
				new SinglePropertyStaticMetadata (
				this, 
				"adhocCharacteristicValue", 
				"F1_IWS_SVC_LOG                ", 
				"ADHOC_CHAR_VAL                ", 
				false, 
				254, 
				0));
		
			/**
			 * The five foreign-key value properties map CHAR_VAL_FK1 through CHAR_VAL_FK5, each
			 * with length 50. Each name string must match its field name exactly as spelled, e.g.
			 * characteristicValueForeignKey1 and characteristicValueFk4.
			 */
			public final StringProperty characteristicValueForeignKey1 = new StringProperty (
				new SinglePropertyStaticMetadata (
				this, 
				"characteristicValueForeignKey1", 
				"F1_IWS_SVC_LOG                ", 
				"CHAR_VAL_FK1                  ", 
				false, 
				50, 
				0));
		
			public final StringProperty characteristicValueFK2 = new StringProperty (
				new SinglePropertyStaticMetadata (
				this, 
				"characteristicValueFK2", 
				"F1_IWS_SVC_LOG                ", 
				"CHAR_VAL_FK2                  ", 
				false, 
				50, 
				0));
		
			public final StringProperty characteristicValueFK3 = new StringProperty (
				new SinglePropertyStaticMetadata (
				this, 
				"characteristicValueFK3", 
				"F1_IWS_SVC_LOG                ", 
				"CHAR_VAL_FK3                  ", 
				false, 
				50, 
				0));
		
			/**
			 * Spelled Fk4 here, and the getter getCharacteristicValueFk4 follows the same
			 * spelling.
			 */
			public final StringProperty characteristicValueFk4 = new StringProperty (
				new SinglePropertyStaticMetadata (
				this, 
				"characteristicValueFk4", 
				"F1_IWS_SVC_LOG                ", 
				"CHAR_VAL_FK4                  ", 
				false, 
				50, 
				0));
		
			public final StringProperty characteristicValueFK5 = new StringProperty (
				new SinglePropertyStaticMetadata (
				this, 
				"characteristicValueFK5", 
				"F1_IWS_SVC_LOG                ", 
				"CHAR_VAL_FK5                  ", 
				false, 
				50, 
				0));
		
		/**
		 * Returns the properties of the user entity, referenced through the user property.
		 *
		 */
		public final User.EntityProperties lookOnUser() {
			// Each call builds a new holder rooted at userId. By its flags, userId is neither part
			// of the key nor optional.
			return new User.EntityProperties(userId);
		} 
		/**
		 * This property holds the database details and attributes of the user property.
		 *
		 */
		public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(this, 
			"userId", 
			"F1_IWS_SVC_LOG                ", 
			"F1C502R3    ", 
			"F1  ", 
			false, 
			false);
		
		/**
		 * Returns the properties of the message entity, referenced through the message property.
		 *
		 */
		public final Message.EntityProperties lookOnMessage() {
			// Each call builds a new holder rooted at messageId. By its flags, the message
			// reference is optional and not part of the key.
			return new Message.EntityProperties(messageId);
		} 
		/**
		 * This property holds the database details and attributes of the message property.
		 *
		 */
		public final Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(this, 
			"messageId", 
			"F1_IWS_SVC_LOG                ", 
			"F1C502R2    ", 
			"F1  ", 
			false, 
			true);
		
		/**
		 * Returns the properties of the characteristic type entity, referenced through the characteristic type property.
		 *
		 */
		public final CharacteristicType.EntityProperties lookOnCharacteristicType() {
			// Each call builds a new holder rooted at characteristicTypeId. By its flags, this
			// reference is optional and not part of the key.
			return new CharacteristicType.EntityProperties(characteristicTypeId);
		} 
		/**
		 * This property holds the database details and attributes of the characteristic type property.
		 *
		 */
		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(this, 
			"characteristicTypeId", 
			"F1_IWS_SVC_LOG                ", 
			"F1C502R4    ", 
			"F1  ", 
			false, 
			true);
		
		/**
		 * This property holds the database details and attributes of the message parameters child collection property.
		 *
		 */
		public final MessageParameters messageParameters = new MessageParameters(this, 
			"messageParameters", 
			"F1_IWS_SVC_LOG_PARM           ");
		
		/**
		 * This property holds the database details and attributes of the id property.
		 *
		 */
		public final IdProperty<IwsServiceLog> id = new IdProperty<IwsServiceLog>(this, "F1_IWS_SVC_LOG                ", "F1C502P0    ", "F1  ");
		
			/**
			 * The sequence number of the log entry.
			 * 
			 * <b>Type details:</b> Integer
			 *  
			 */
			public final IntegerProperty sequence = new IntegerProperty(
				new SinglePropertyStaticMetadata (
				this, 
				"sequence", 
				"F1_IWS_SVC_LOG                ", 
				"SEQNO                         ", 
				true, 
				5, 
				0));
		
		/**
		 * Returns the properties of the parent iws service entity, referenced through the iws name property.
		 *
		 */
		public final IwsService.EntityProperties lookOnParentIwsName() {
			// By its flags, iwsNameId is part of the composite key and not optional, unlike the
			// other references.
			return new IwsService.EntityProperties(iwsNameId);
		} 
		/**
		 * This property holds the database details and attributes of the parent iws name property.
		 *
		 */
		public final IwsService.EntityProperties.ReferenceProperty iwsNameId = new IwsService.EntityProperties.ReferenceProperty(this, 
			"iwsNameId", 
			"F1_IWS_SVC_LOG                ", 
			"F1C502R0    ", 
			"F1  ", 
			true, 
			false);
		
		/**
		 * This property holds the database details and attributes of the version property.
		 *
		 */
		public final VersionProperty version = new VersionProperty(this, "F1_IWS_SVC_LOG                ");
		
		
		/**
		 * Its child properties come from the shared IwsServiceLogMessageParameter.properties root,
		 * not from a holder created per collection.
		 */
		public static class MessageParameters extends ChildCollectionProperty { 
	
		    /**
		     * Package-private, so the collection property can only be created from this package.
		     */
		    MessageParameters(PropertyHolder holder, String propertyName, 
				      String tableName) { 
		
			super(holder, propertyName, tableName);
		    }
	
			public IwsServiceLogMessageParameter.EntityProperties childProperties() {
				return IwsServiceLogMessageParameter.properties;
			}

			/**
			 * Returns the same typed holder through the untyped hook.
			 */
			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
			
		}
	
	
		/**
		 * This static subclass for the EntityProperties class handles reference (Many-To-One) properties.
		 *  
		 */ 
		public static class ReferenceProperty extends ReferencePropertyValue{
			/**
			 * 
			 * This constructor creates a new ReferenceProperty instance using the passed in information.
			 * 
			 * @param tableName	name of the table this property references
			 * 
			 * @param dbName		name used to identify this table on the database
			 */
			public ReferenceProperty (PropertyHolder holder, String propertyName, 
									  String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
	
			// lazily created property value with the same metadata, bound to the old value
			private ReferencePropertyValue oldValue = null;
			/**
			 * Returns a property value with the same metadata as this property, bound to the old value of the property.
			 * 
			 * @return		the old value property
			 * 
			 */
			public ReferencePropertyValue getOldValue() {
			    // Built on the first call with this property's metadata, then reused.
			    if (oldValue == null) {
				oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), 
								      getTableName(), getDbName(), 
								      getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
			    }
			    return oldValue;
			}
			
			/**
			 * Returns a condition that is true when the value differs from the old value.
			 *
			 * @return		the condition
			 * 
			 */
	
			public Condition wasChanged() {
			    // True when the current value differs from the value held before the change.
			    return isEqualTo(getOldValue()).not();
			}
			
			/**
			 * This method always returns false for reference properties.
			 */
			@Override
			public boolean isOldVersion() {
				// A reference property always stands for the new value; the old value is reached
				// through getOldValue instead.
				return false;
			}
			
			/**
			 * This method always returns true for reference properties.
			 */
			@Override
			public boolean isNewVersion() {
				return true;
			}
	
		} 
	
		/**
		 * This static subclass for the EntityProperties class handles reference (Many-To-One) property values.
		 *  
		 */ 
		public static class  ReferencePropertyValue
			
		      extends ManyToOnePropertyValue<IwsServiceLog> {
	
				/**
				 * 
				 * This constructor creates a new ReferencePropertyValue instance using the passed in information.
				 * 
				 * @param tableName	name of the table this property references
				 * 
				 * @param dbName		name used to identify this table on the database
				 */
				public ReferencePropertyValue(PropertyHolder holder, String propertyName, 
							      String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
					super(holder, propertyName, tableName, dbName,owner, isInPK, isOptional);
				}
	
		
		/**
		 * Builds a condition that checks if the referenced entity has the given id.
		 */
		public Condition isEqualTo(IwsServiceLog_Id id) {		
			return privateEqualTo(id);
		}
		
		
		/**
		 * Builds a condition that checks if this property value is equal to the other property value.
		 */
		public Condition isEqualTo(ReferencePropertyValue other) {
		    return privateEqualTo(other);
		}
		
		/**
		 * This method returns the name of the table that this property references
		 *  
		 * @return		name of the referenced table
		 */ 
	
		@Override
		public String getReferencedTableName() {
			// Returned without trailing blanks, unlike the table name strings passed in the
			// property metadata.
			return "F1_IWS_SVC_LOG";
		}
		
			}
	
		
		/**
		 * Builds the array containing all of the properties.
		 *  
		 */ 
		private final Property[] ALL_PROPERTIES = 
				{
					
						logDateTime, 
					
						logEntryType, 
					
						longDescription, 
					
						status, 
					
						characteristicValue, 
					
						adhocCharacteristicValue, 
					
						characteristicValueForeignKey1, 
					
						characteristicValueFK2, 
					
						characteristicValueFK3, 
					
						characteristicValueFk4, 
					
						characteristicValueFK5, 
					
					userId, 
					messageParameters, 
					messageId, 
					characteristicTypeId, 
					
						sequence, 
					
					iwsNameId, 
					id, 
					version }; 
	
		} 
	
	/**
	 * This is the getter method for the primary id.
	 * 
	 * @return	the ID containing all the information necessary to identify entity.
	 * 
	 */
	public IwsServiceLog_Id getId();
	
	/**
	 * This method is used to retrieve the owning IwsService of this entity.
	 * 
	 * @return the owning IwsService
	 * 
	 */
	public IwsService fetchIdIwsName();
	
	/**
	 * This is the getter method for the sequence part of the id.
	 * 
	 */
	public BigInteger fetchIdSequence();
							
		
		/**
		 * This is the getter method for the logDateTime field. 
		 * 
		 * @return getLogDateTime().
		 *  
		 */
		public DateTime getLogDateTime();
		
		
		
		
		/**
		 * This is the getter method for the logEntryType field. 
		 * 
		 * @return getLogEntryType().
		 *  
		 */
		public LogEntryTypeLookup getLogEntryType();
		
		
		
		
		/**
		 * This is the getter method for the longDescription field. 
		 * 
		 * @return getLongDescription().
		 *  
		 */
		public String getLongDescription();
		
		
		
		/**
		 * This is the getter method for the status field. 
		 * 
		 * @return getStatus().
		 *  
		 */
		public String getStatus();
		
		
		
		/**
		 * This is the getter method for the characteristicValue field. 
		 * 
		 * @return getCharacteristicValue().
		 *  
		 */
		public String getCharacteristicValue();
		
		
		
		
		/**
		 * This is the getter method for the adhocCharacteristicValue field. 
		 * 
		 * @return getAdhocCharacteristicValue().
		 *  
		 */
		public String getAdhocCharacteristicValue();
		
		
		
		/**
		 * This is the getter method for the characteristicValueForeignKey1 field. 
		 *  
		 */
		public String getCharacteristicValueForeignKey1();
		
		
		
		/**
		 * This is the getter method for the characteristicValueFK2 field. 
		 *  
		 */
		public String getCharacteristicValueFK2();
		
		
		
		/**
		 * This is the getter method for the characteristicValueFK3 field. 
		 *  
		 */
		public String getCharacteristicValueFK3();
		
		
		
		/**
		 * This is the getter method for the characteristicValueFk4 field. 
		 *  
		 */
		public String getCharacteristicValueFk4();
		
		
		
		/**
		 * This is the getter method for the characteristicValueFK5 field. 
		 *  
		 */
		public String getCharacteristicValueFK5();
		
		
		
		/**
		 * This is the getter method for the user reference field. 
		 * 
		 * @return User
		 *  
		 */
	
		public User getUser();
		
		
		
		/**
		 * This is the getter method for the message reference id. 
		 * 
		 * @return Message_Id
		 *  
		 */
		public Message_Id getMessageId();
			
	
	
		/**
		 * This is the getter method for the message reference field. 
		 * 
		 * @return Message
		 *  
		 */
	
		public Message fetchMessage();
		
		
		/**
		 * This is the getter method for the characteristicType reference id. 
		 * 
		 * @return CharacteristicType_Id
		 *  
		 */
		public CharacteristicType_Id getCharacteristicTypeId();
			
	
	
		/**
		 * This is the getter method for the characteristicType reference field. 
		 * 
		 * @return CharacteristicType
		 *  
		 */
	
		public CharacteristicType fetchCharacteristicType();
		
		
		
		
		
		
		/**
		 * This is the getter method for the messageParameters child collection field. 
		 * 
		 * @return MessageParameters
		 *  
		 */
		public IwsServiceLogMessageParameters getMessageParameters();

	/**
	 * Returns the DTO for the owned entity IwsServiceLog.
	 *
	 */
	@Override
	public IwsServiceLog_DTO getDTO();

	
		/**
		 * This method allows the message text to be retrieved.
		 * 
		 * @return MessageText
		 *  
		 */
		public String getMessageText();
	
		/**
		 * This method allows the log message characteristic type and value to be retrieved.
		 * 
		 * @return CharacteristicTypeAndValue
		 *  
		 */
		public String getLogCharacteristicValueInfo();
	
}
