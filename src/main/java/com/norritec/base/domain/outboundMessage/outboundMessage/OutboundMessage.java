package com.norritec.base.domain.outboundMessage.outboundMessage;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.ExtractLookup;
import com.norritec.base.api.lookup.OutboundMessageProcessingMethodLookup;
import com.norritec.base.api.lookup.OutboundMessageStatusLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

import org.w3c.dom.Document;

/**
 * Outbound message description
 */
public interface OutboundMessage extends SimpleKeyedBusinessEntity<OutboundMessage>,
    SessionManagedEntity, Versioned {

	/**
	 * Static access to the properties of this entity type.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * Returns the unique identifier for this entity.
	 */
	public OutboundMessage_Id getId();

	/**
	 * Gets the XML Raw Response
	 * @return
	 */
	public String getXmlRawResponse();
	
	/**
	 * Gets the XML Response
	 * @return
	 */
	public String getXmlResponse();

	/**
	 * Returns the Outbound Message Processing Method
	 * @return
	 */
	public OutboundMessageProcessingMethodLookup getProcessingMethod() ;
	
	/**
	 * The Outbound Message Status
	 * @return
	 */
	public OutboundMessageStatusLookup getStatus();

	/**
	 * Extract flag fields
	 * @return
	 */
	public ExtractLookup getExtract();

	/**
	 * The batch number in which this Outbound Message was included
	 * @return
	 */
	public BigInteger getBatchNumber() ;

	public DateTime getCreationDateTime() ;

	public String getProcessSignature() ;

	/**
	 * XML source field
	 * @return
	 */
	public String getXmlSource() ;

	/**
	 * Error message details
	 * @return
	 */
	public String getErrorDetails() ;

	/**
	 * ILM date
	 * @return
	 */
	public Date getIlmDate() ;

	/**
	 * Is eligible for archiving?
	 * @return
	 */
	public Bool getIsEligibleForArchiving();

	/**
	 * Returned as a W3C Document. The real-time send converts it to dom4j and skips it when it is
	 * null.
	 */
	public Document getBusinessObjectXMLDataArea();


	/**
	 * Outbound Message Type
	 * @return
	 */
	public OutboundMessageType getType() ;

	/**
	 * The notification external system of this outbound message.
	 * @return
	 */
	public NotificationExternalId getNotificationExternal();
	

	/**
	 * The message number associated with this outbound message.
	 * @return
	 */
	public Message_Id getMessageId();

	public Message fetchMessage();
		
	/**
	 * The Batch Control ID used in processing this Outbound Message Instance
	 * 
	 * @return
	 */
	public BatchControl_Id getBatchControlId();
		
	public BatchControl fetchBatchControl();

	/**
	 * Represents the group of message parameters.
	 * 
	 * @return OutboundMessageMessageParameters
	 */
	public OutboundMessageMessageParameters getMessageParameters();

  /**
   * Returns the information about the entity object as a DTO
   */
  @Override
  public OutboundMessage_DTO getDTO();
  
  /**
   * The maintenance copies this into OUTMSG_INFO on every read.
   */
  public String fetchInformation();
  
  /**
   * The maintenance fills ERROR_MSG from this only when the status is an error.
   */
  public String getErrorMessage();
  
	/**
	 * Static metadata about the properties available on <code>OutboundMessage</code> objects.
	 * 
	 */
	static public class EntityProperties extends	PropertyHolder<OutboundMessage> {

		/**
		 * Create a new instance of the EntityProperties object that is the embedded property of the entity in a
		 * reference property on another entity. 
		 */
		public EntityProperties(Property<OutboundMessage> referencingProperty) {
			// Used when this entity is reached through a reference held by another entity, as
			// lookOnType does here in the other direction.
			super(referencingProperty);
		}
		
		/**
		 * Create an instance of the EntityProperties for the top level entity. 
		 */
		private EntityProperties() {
			// Private, so the only top-level holder is the static properties field; every other
			// instance is built through a referencing property.
			super(null);
		}

		/**
		 * Returns the name of the entity as defined in the entities.xml configuration.
		 */
		@Override
		public String getEntityName() {
			return "outboundMessage";
		}
		
		/**
		 * Method to get all of the properties in a single holder.
		 * 
		 * Used internally to group the properties together so it's easier to do assertions against the list of entity
		 * properties.
		 */
		@Override
		public final Property[] getAllProperties() {
			// A copy is returned, so a caller that changes the array does not change
			// ALL_PROPERTIES. The property objects themselves are shared.
			return ALL_PROPERTIES.clone();
		}

		
		/**
		 * Table and column names are padded with trailing spaces, as in the other declarations.
		 * The four large text and XML columns all pass 1073741824 (2^30), where shorter columns
		 * pass their own sizes, such as 4000 or 30.
		 */
		public final StringProperty xmlRawResponse = new StringProperty(new SinglePropertyStaticMetadata(this, "xmlRawResponse",      	"F1_OUTMSG                     ",	"XML_RAW_RESPONSE              "   ,false  ,1073741824       ,0));
		public final StringProperty xmlResponse = new StringProperty(new SinglePropertyStaticMetadata(this, "xmlResponse",      	"F1_OUTMSG                     ",	"XML_RESPONSE                  "   ,false  ,1073741824       ,0));
		public final LookupProperty<OutboundMessageProcessingMethodLookup> processingMethod = new LookupProperty<OutboundMessageProcessingMethodLookup>(new SinglePropertyStaticMetadata(this, "processingMethod",      	"F1_OUTMSG                     ",	"OUTMSG_PROC_METH_FLG          "   ,false  ,4,0));
		public final LookupProperty<OutboundMessageStatusLookup> status = new LookupProperty<OutboundMessageStatusLookup>(new SinglePropertyStaticMetadata(this, "status",      	"F1_OUTMSG                     ",	"OUTMSG_STATUS_FLG             "   ,false  ,4,0));
		public final LookupProperty<ExtractLookup> extract = new LookupProperty<ExtractLookup>(new SinglePropertyStaticMetadata(this, "extract",      	"F1_OUTMSG                     ",	"EXTRACT_FLG                   "   ,false  ,4,0));
		public final IntegerProperty batchNumber = new IntegerProperty(new SinglePropertyStaticMetadata(this, "batchNumber",      	"F1_OUTMSG                     ",	"BATCH_NBR                     "   ,false  ,10        ,0));
		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime",      	"F1_OUTMSG                     ",	"CRE_DTTM                      "   ,false  ,26,0));
		public final StringProperty processSignature = new StringProperty(new SinglePropertyStaticMetadata(this, "processSignature",      	"F1_OUTMSG                     ",	"PROC_SIGN                     "   ,false  ,30     ,0));
		public final StringProperty xmlSource = new StringProperty(new SinglePropertyStaticMetadata(this, "xmlSource",      	"F1_OUTMSG                     ",	"XML_SOURCE                    "   ,false  ,1073741824       ,0));
		public final StringProperty errorDetails = new StringProperty(new SinglePropertyStaticMetadata(this, "errorDetails",      	"F1_OUTMSG                     ",	"ERROR_DTL                     "   ,false  ,4000    ,0));
		public final DateProperty ilmDate = new DateProperty(new SinglePropertyStaticMetadata(this, "ilmDate",      	"F1_OUTMSG                     ",	"ILM_DT                        "   ,false  ,10           ,0));
		public final BooleanProperty isEligibleForArchiving = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isEligibleForArchiving",      	"F1_OUTMSG                     ",	"ILM_ARCH_SW                   "   ,false  ,1  ,0));
		public final XMLTypeProperty businessObjectXMLDataArea = new XMLTypeProperty(new SinglePropertyStaticMetadata(this, "businessObjectXMLDataArea",      	"F1_OUTMSG                     ",	"BO_XML_DATA_AREA              "   ,false  ,1073741824       ,0));
		/**
		 * A class for reference properties to OutboundMessage having implementation code that is shared by both the new and old versions.
		 */
		static public class ReferenceProperty extends ReferencePropertyValue{
			
			/**
			 * Built on the first call to getOldValue and then kept for the life of this
			 * ReferenceProperty.
			 */
			private ReferencePropertyValue oldValue;
			
			/**
			 * Create a new instance of ReferenceProperty
			 */
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional){
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Get the reference to the old value, created lazily
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null){
					// The old-value reference repeats every setting of this one, so both values
					// refer to the same table and column.
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}
			
			/**
			 * Returns a condition that verifies that the value in the associated property has changed during the change handling of this entity.
			 */
			public Condition wasChanged() {
				// True when the current reference differs from the old value held by getOldValue.
				return isEqualTo(getOldValue()).not();
			}
			
			/**
			 * This object stands for the new value; the old value is the separate object returned
			 * by getOldValue.
			 */
			@Override
			public boolean isOldVersion() {
				return false;
			}
			
			@Override
			public boolean isNewVersion() {
				return true;
			}
		}
		
		static public class ReferencePropertyValue extends ManyToOnePropertyValue<OutboundMessage> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder,  propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			
			/**
			 * Both overloads delegate to privateEqualTo, so a reference can be compared with
			 * another reference or with a fixed id.
			 */
			public Condition isEqualTo(ReferencePropertyValue other){
				return privateEqualTo(other);
			}
			
			public Condition isEqualTo(OutboundMessage_Id id){
				return privateEqualTo(id);
			}
			
			@Override
			public String getReferencedTableName(){
				// Unpadded, unlike the table names passed to the constructors.
				return "F1_OUTMSG";
			}
			
		}
		
		
		/**
		 * A reference to the outbound message type.
		 * [EEL=table-foreign-key key=F1_CFT010R04 name=F1_CFT010R04 sequence=1]
		 */
		
		public final OutboundMessageType.EntityProperties.ReferenceProperty typeId = new OutboundMessageType.EntityProperties.ReferenceProperty(this,"typeId","F1_OUTMSG                     ","F1_CFT010R04","F1  ", false, false);
		/**
		 * A reference to the notification external system.
		 * [EEL=table-foreign-key key=F1_CFT010R03 name=F1_CFT010R03 sequence=1]
		 */
		
		public final NotificationExternalId.EntityProperties.ReferenceProperty notificationExternalId = new NotificationExternalId.EntityProperties.ReferenceProperty(this,"notificationExternalId","F1_OUTMSG                     ","F1_CFT010R03","F1  ", false, false);
		/**
		 * A reference to the message.
		 * [EEL=table-foreign-key key=F1_CFT010R02 name=F1_CFT010R02 sequence=1]
		 */
		
		public final Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(this,"messageId","F1_OUTMSG                     ","F1_CFT010R02","F1  ", false, true);
		/**
		 * A reference to the batch control.
		 * [EEL=table-foreign-key key=F1_CFT010R01 name=F1_CFT010R01 sequence=1]
		 */
		
		public final BatchControl.EntityProperties.ReferenceProperty batchControlId = new BatchControl.EntityProperties.ReferenceProperty(this,"batchControlId","F1_OUTMSG                     ","F1_CFT010R01","F1  ", false, true);

		/**
		 * Child collection
		 * [EEL=table-primary-key name=F1_OUTMSG_ERRPARM sequence=1]
		 */
		
		public final MessageParameters messageParameters =
			new MessageParameters(this,"messageParameters","F1_OUTMSG_ERRPARM             ");

		/**
		 * Properties containing child collection of entites
		 */
		public static class MessageParameters extends ChildCollectionProperty {
			/**
			 * Package-private, so only this holder creates the collection property.
			 */
			MessageParameters(PropertyHolder holder, String propertyName, String tableName){
				super(holder, propertyName, tableName);
			}
			
			/**
			 * Returns the static top-level properties of the child entity, the same object on
			 * every call.
			 */
			public OutboundMessageMessageParameter.EntityProperties childProperties(){
				return OutboundMessageMessageParameter.properties;
			}
			
			@Override
			public PropertyHolder getAbstractChildProperties(){
				return childProperties();
			}
		}	
		/**
		 * Property corresponding to the entity ID.
		 */
		public final IdProperty<OutboundMessage> id =
			new IdProperty<OutboundMessage>(this, "F1_OUTMSG                     ", "F1_CFT010P0 ","F1  " );
		/**
		 * The property corresponding to the entity's version.
		 */
		public final VersionProperty version = new VersionProperty(this, "F1_OUTMSG                     ");

		 /**
		 * Gets the many to one interface for Outbound Message Type
		 * @return
		 */
		public final OutboundMessageType.EntityProperties lookOnType(){
		    // Each call builds a new holder anchored at typeId, so type properties are reached
		    // through this message's reference to its type.
		    return new OutboundMessageType.EntityProperties(typeId);
		  }
		
		 /**
		 * Gets the many to one interface for Notification External System
		 * @return
		 */
		public final NotificationExternalId.EntityProperties lookOnNotificationExternal(){
		    return new NotificationExternalId.EntityProperties(notificationExternalId);
		  }
		
		 /**
		 * Gets the many to one interface for Message
		 * @return
		 */
		public final Message.EntityProperties lookOnMessage(){
		    return new Message.EntityProperties(messageId);
		  }

		 /**
		 * Gets the many to one interface for Batch Control
		 * @return
		 */
		public final BatchControl.EntityProperties lookOnBatchControl(){
		    return new BatchControl.EntityProperties(batchControlId);
		  }

		
		/**
		 * Java sets instance fields in textual order, so this array must stay declared after every
		 * property it lists; declared above them, it would hold nulls. A property left out here is
		 * not returned by getAllProperties.
		 */
		private final Property[] ALL_PROPERTIES = {
		xmlRawResponse    ,
		xmlResponse,
		processingMethod    ,
		status    ,
		extract    ,
		batchNumber    ,
		creationDateTime    ,
		processSignature    ,
		xmlSource    ,
		errorDetails    ,
		ilmDate    ,
		isEligibleForArchiving    ,
		businessObjectXMLDataArea    ,
		typeId    ,
		notificationExternalId    ,
		messageParameters    ,
		messageId    ,
		batchControlId    ,
		id    ,
		version    };
	}
}
