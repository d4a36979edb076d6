package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.market.marketMessageType.F1MarketMessageType;
import com.norritec.base.domain.market.marketMessageType.F1MarketMessageType_Id;
import com.norritec.base.domain.market.marketProcess.MarketProcess;
import com.norritec.base.domain.market.marketProcess.MarketProcess_Id;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage_Id;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * An outbound market message.
 */
public class OutboundMarketMessage_Per extends OutboundMarketMessage_Impl implements OutboundMarketMessage, FrameworkBusinessEntity<OutboundMarketMessage> {
  
    /** 
     * A field default in order to keep track of the message status.
     */
    private String status;
  
    /** 
     * A field default used to track the market organization.
     */
    private String marketOrganization;
  
    /** 
     * A field default used to track the market participant.
     */
    private String marketParticipant;
  
    /** 
     * A field default used to track the DATETIME of the effective date for the message.
     */
    private DateTime actualEffectiveDateTime;
  
    /** 
     * A field default used to track the message status DATETIME of the message.
     */
    private DateTime statusDateTime;
  
    /** 
     * A field default used to track the market service type.
     */
    private String marketServiceType;
  
    /** 
     * A field default in order to track the ILM date associated with the Message.
     */
    private Date ilmDate;
  
    /** 
     * A field default in order to keep track of the effective date timestamp.
     */
    private DateTime calculatedEffectiveDateTime;
  
    /** 
     * A field default in order to keep track if the message is eligible for archiving or not.
     */
    private Bool isEligibleForArchiving;
  
    /** 
     * A field default in order to keep track of the number of the resend count.
     */
    private BigInteger resendCount;
  
    /** 
     * The effective date to display in the market
     */
    private DateTime marketEffectiveDateTime;
  
    /** 
     * The date and time when the message have been created.
     */
    private DateTime creationDateTime;
  
    /** 
     * The market registration number.
     */
    private String marketRegistrationNumber;
  
    /** 
     * The market jurisdiction of this message.
     */
    private String marketJurisdiction;
  
    /** 
     * The market message subtype.
     */
    private String marketMessageSubType;
  
    /** 
     * BusinessObject
     */
    private BusinessObject_Id _id_businessObject;
  
    /** 
     * Instance of BusinessObject
     */
    private BusinessObject businessObject;
  
    /** 
     * Outbound Message ID
     */
    private OutboundMessage_Id outboundMessageId;
  
    /** 
     * The outbound message which is associated with the market message.
     */
    private OutboundMessage _opt_outboundMessage;
  
    /** 
     * Process ID
     */
    private MarketProcess_Id marketProcessId;
  
    /** 
     * The process which is associated with the outbound market message.
     */
    private MarketProcess _opt_marketProcess;
  
    /** 
     * Message Type ID
     */
    private F1MarketMessageType_Id marketMessageTypeId;
  
    /** 
     * The market message type, loaded on demand.
     */
    private F1MarketMessageType _opt_marketMessageType;
  
    /** 
     * Notification external ID
     */
    private NotificationExternalId_Id notificationExternalId;
  
    /** 
     * The notification external ID entity, loaded on demand.
     */
    private NotificationExternalId _opt_notificationExternal;
  
    /** 
     * The substructure of characteristics.
     */
    private Set<OutboundMarketMessageCharacteristic> characteristics = new HashSet();
  
    /** 
     * The list which wraps the substructure.
     */
    private OutboundMarketMessageCharacteristics characteristicsList;
  
    /** 
     * The substructure of external references.
     */
    private Set<OutboundMarketMessageExtReference> externalReferences = new HashSet();
  
    /** 
     * The list which wraps the substructure.
     */
    private OutboundMarketMessageExternalReferences externalReferencesList;
  
    /** 
     * The substructure of outbound message data.
     */
    private Set<OutboundMarketMessageData> messageDetails = new HashSet();
  
    /** 
     * The list which wraps the substructure.
     */
    private OutboundMarketMessageMessageDetails messageDetailsList;
  
    /** 
     * The substructure of identifiers.
     */
    private Set<OutboundMarketMessageIdentifier> identifiers = new HashSet();
  
    /** 
     * The list which wraps the substructure.
     */
    private OutboundMarketMessageIdentifiers identifiersList;
  
    /** 
     * The substructure of outbound message log.
     */
    private Set<OutboundMarketMessageLog> logs = new HashSet();
  
    /** 
     * The list which wraps the substructure.
     */
    private OutboundMarketMessageLogs logsList;
  
    /** 
     * The substructure for storing related objects.
     */
    private Set<OutboundMarketMessageRelatedObject> relatedObjects = new HashSet();
  
    /** 
     * The list which wraps the substructure.
     */
    private OutboundMarketMessageRelatedObjects relatedObjectsList;

    /**
     * Constructor to create a new OutboundMarketMessage_Per Object
     */
    public OutboundMarketMessage_Per() {
        //Constructor for the OutboundMarketMessage_Per Entity.
          storePersistentFreshnessInfo(this);
    } //End of the OutboundMarketMessage_Per Constructor

    /**
     * This method returns the id attribute for the entity.
     * @return OutboundMarketMessage_Id.
     */
    public OutboundMarketMessage_Id getId() {
        // Casts the private id held by the base class; an id of another type set through the base
        // class would fail this cast.
        return (OutboundMarketMessage_Id) getPrivateId();
    } //End of the getId method.
  
    /**
     * This method sets the id attribute to the given id.
     * @param newId
     */
    public void setId(OutboundMarketMessage_Id newId) {
        // Stored as given; a null-valued id is not turned into null here, unlike in
        // setAbstractDTOValues.
        setPrivateId(newId);
    } //end of the setId method
  
    /**
     * This method returns the String Object status.
     * @return String - status
     */
    public String getStatus() {
        // Every getter checks freshness before reading. The setters do not check freshness and do
        // no validation of their own.
        verifyFreshState();
        return status;
    } //End of the getStatus method
  
    /**
     * This method set the status to the value that was passed in.
     * @param value
     */
    public void setStatus(String value) {
        // Stores the value as given, null included; nothing here checks it against allowed
        // statuses.
        status = value;
    } //End of the setStatus method
  
    /**
     * This method returns the market organization for the String Object.
     * @return String - marketOrganization
     */
    public String getMarketOrganization() {
        verifyFreshState();
        return marketOrganization;
    } //End of getMarketOrganization method
  
    /**
     * This method sets the marketOrganization to the value that was passed in.
     * @param value
     */
    public void setMarketOrganization(String value) {
        marketOrganization = value;
    } //End of setMarketOrganization method
  
    /**
     * This method returns the market participant for the object.
     * @return String - marketParticipant
     */
    public String getMarketParticipant() {
        verifyFreshState();
        return marketParticipant;
    } //End of the getMarketParticipant method
  
    /**
     * This method sets the market participant to the value passed in.
     * @param value
     */
    public void setMarketParticipant(String value) {
        marketParticipant = value;
    } //End of the setMarketParticipant method
  
    /**
     * This method returns the ACTUAL_EFFECTIVE_DTTM for the object.
     * @return DateTime - actualEffectiveDateTime
     */
    public DateTime getActualEffectiveDateTime() {
        verifyFreshState();
        return actualEffectiveDateTime;
    } //End of the getActualEffectiveDateTime method
  
    /**
     * This method sets the actualEffectiveDateTime to the value passed in.
     * @param value
     */
    public void setActualEffectiveDateTime(DateTime value) {
        actualEffectiveDateTime = value;
    } //End of the setActualEffectiveDateTime method
  
    /**
     * This method returns the STATUS_DTTM for the object.
     * @return DateTime - statusDateTime
     */
    public DateTime getStatusDateTime() {
        verifyFreshState();
        return statusDateTime;
    } //End of the getStatusDateTime method
  
    /**
     * This method sets the status date time with the passed in value.
     * @param value
     */
    public void setStatusDateTime(DateTime value) {
        statusDateTime = value;
    } //End of the setStatusDateTime method
  
    /**
     * This method returns the MARKET_SERVICE_TYPE.
     * @return String - marketServiceType
     */
    public String getMarketServiceType() {
        verifyFreshState();
        return marketServiceType;
    } //End of the getMarketServiceType method
  
    /**
     * This method sets the marketServiceType to the passed in value.
     * @param value
     */
    public void setMarketServiceType(String value) {
        marketServiceType = value;
    } //End of the setMarketServiceType method
  
    /**
     * This method returns the ILM_DT for the object.
     * @return Date - ilmDate
     */
    public Date getIlmDate() {
        verifyFreshState();
        return ilmDate;
    } //End of the getIlmDate method
  
    /**
     * This method sets the ilmDate to the value passed in.
     * @param value
     */
    public void setIlmDate(Date value) {
        ilmDate = value;
    } //End of the setIlmDate method
  
    /**
     * This method returns the effective date timestamp.
     * @return DateTime - calculatedEffectiveDateTime
     */
    public DateTime getCalculatedEffectiveDateTime() {
        verifyFreshState();
        return calculatedEffectiveDateTime;
    } //End of the getCalculatedEffectiveDateTime method
  
    /**
     * This method sets the calculatedEffectiveDateTime field.
     * @param value
     */
    public void setCalculatedEffectiveDateTime(DateTime value) {
        calculatedEffectiveDateTime = value;
    } //End of the setCalculatedEffectiveDateTime method
  
    /**
     * This method returns the isEligibleForArchiving.
     * @return Bool - isEligibleForArchiving
     */
    public Bool getIsEligibleForArchiving() {
        verifyFreshState();
        return isEligibleForArchiving;
    } //End of the getIsEligibleForArchiving method
  
    /**
     * This method sets the isEligibleForArchiving to the value that was passed in.
     * @param value
     */
    public void setIsEligibleForArchiving(Bool value) {
        // Null is accepted and stored as it stands.
        isEligibleForArchiving = value;
    } //End of the setIsEligibleForArchiving method
  
    /**
     * This method returns the count for the resend.
     * @return BigInteger - resendCount
     */
    public BigInteger getResendCount() {
        verifyFreshState();
        return resendCount;
    } //End of the getResendCount method
  
    /**
     * This method sets the resend count to the value that was passed in.
     * @param value
     */
    public void setResendCount(BigInteger value) {
        // Stored as given; this class places no range on the resend count.
        resendCount = value;
    } //End of the setResendCount method
  
    /**
     * This method returns the effective date to display in the market.
     * @return DateTime marketEffectiveDateTime
     */
    public DateTime getMarketEffectiveDateTime() {
        verifyFreshState();
        return marketEffectiveDateTime;
    } //End of the getMarketEffectiveDateTime method
  
    /**
     * This method sets the marketEffectiveDateTime to the value that is passed in.
     * @param value
     */
    public void setMarketEffectiveDateTime(DateTime value) {
        marketEffectiveDateTime = value;
    } //end of the setMarketEffectiveDateTime
  
    /**
     * This method returns the date and time when the message have been created.
     * @return DateTime - creationDateTime
     */
    public DateTime getCreationDateTime() {
        verifyFreshState();
        return creationDateTime;
    } //End of the getCreationDateTime method
  
    /**
     * This method sets the creationDateTime to the value passed in.
     * @param value
     */
    public void setCreationDateTime(DateTime value) {
        creationDateTime = value;
    } //End of the setCreationDateTime method
  
    /**
     * This method returns the market registration number.
     * @return String - marketRegistrationNumber
     */
    public String getMarketRegistrationNumber() {
        verifyFreshState();
        return marketRegistrationNumber;
    } //End of the getMarketRegistrationNumber method
  
    /**
     * This method sets the marketRegistrationNumber to the value passed in.
     * @param value
     */
    public void setMarketRegistrationNumber(String value) {
        marketRegistrationNumber = value;
    } //End of the setMarketRegistrationNumber method
  
    /**
     * This method returns the market jurisdiction.
     * @return String - marketJurisdiction
     */
    public String getMarketJurisdiction() {
        verifyFreshState();
        return marketJurisdiction;
    } //End of the getMarketJurisdiction method
  
    /**
     * This method sets the marketJurisdiction to the value that was passed in.
     * @param value
     */
    public void setMarketJurisdiction(String value) {
        marketJurisdiction = value;
    } //End of the setMarketJurisdiction method
  
    /**
     * This method returns the market message subtype.
     * @return String - marketMessageSubType
     */
    public String getMarketMessageSubType() {
        verifyFreshState();
        return marketMessageSubType;
    } //End of the getMarketMessageSubType method
  
    /**
     * This method sets the marketMessageSubType to the value that is passed in.
     * @param value
     */
    public void setMarketMessageSubType(String value) {
        marketMessageSubType = value;
    } //End of the setMarketMessageSubType method
  
    /**
     * This method returns the instance of businessObject held by the entity.
     * @return instance of Business Object
     */
    public BusinessObject getBusinessObject() {
        verifyFreshState();
        return businessObject;
    } //End of the getBusinessObject method
  
    /**
     * This method sets both the id object of the businessObject and the businessObject.
     * @param theValue
     */
    public void setBusinessObject(BusinessObject theValue) {
        // Keeps the instance and its id in step. Passing null clears both, and there is no lazy
        // fetch for the business object, so the instance is only what was set here or in
        // setAbstractDTOValues.
        businessObject = theValue;
        
        if (theValue == null) {
            _id_businessObject = null;
        } else {
            _id_businessObject = theValue.getId();
        } //End of the else
    } //End of the setBusinessObject method
  
    /**
     * This method returns the id of the outboundMessage.
     * @return OutboundMessage_Id
     */
    public OutboundMessage_Id getOutboundMessageId() {
        verifyFreshState();
        return outboundMessageId;
    } //End of the getOutboundMessageId method
  
    /**
     * This method sets the outboundMessageId to the OutboundMessage_Id passed in.
     * @param newId
     */
    public void setOutboundMessageId(OutboundMessage_Id newId) {
        // An id object whose isNull() is true is stored as null. The getter then returns null, and
        // fetchOutboundMessage makes no lookup.
        if (newId != null && newId.isNull()) {
            outboundMessageId = null;
        } else {
            outboundMessageId = newId;
        } //End of the else
        // The cached entity is cleared on every call, even when the same id is passed, so the next
        // fetch loads it again.
        _opt_outboundMessage = null;
    } //End of the setOutboundMessageId method
  
    /**
     * This method returns the outboundMessage instance.
     * @return OutboundMessage
     */
    public OutboundMessage fetchOutboundMessage() {
        verifyFreshState();
        
        // The entity is looked up at most once per id while a non-null result comes back. If
        // getEntity returns null, the lookup repeats on each call. With no id, null is returned
        // without a lookup.
        if (_opt_outboundMessage == null && outboundMessageId != null) {
            _opt_outboundMessage = outboundMessageId.getEntity();
        } //End of the if
        return _opt_outboundMessage;
    } //End of the fetchOutboundMessage method
  
    /**
     * This method gets the MarketProcessId.
     * @return MarketProcess_Id
     */
    public MarketProcess_Id getMarketProcessId() {
        verifyFreshState();
        return marketProcessId;
    } //End of the getMarketProcessId method
  
    /**
     * This method sets the Id of the market process.
     * @param newId
     */
    public void setMarketProcessId(MarketProcess_Id newId) {
        // Same rule as for the outbound message id: a null-valued id is stored as null.
        if (newId != null && newId.isNull()) {
            marketProcessId = null;
        } else {
            marketProcessId = newId;
        } //End of the else
        // Clearing the cached process keeps fetchMarketProcess from returning the entity of a
        // previous id.
        _opt_marketProcess = null;
    } //End of the setMarketProcessId method
  
    /**
     * This method returns the MarketProcess instance
     * @return MarketProcess instance
     */
    public MarketProcess fetchMarketProcess() {
        verifyFreshState();
        
        // Lazy load, cached until the id is set again; returns null when there is no id.
        if (_opt_marketProcess == null && marketProcessId != null) {
            _opt_marketProcess = marketProcessId.getEntity();
        } //End of the if
        return _opt_marketProcess;
    } //End of the fetchMarketProcess method
  
    /**
     * This method returns the MarketMessageTypeId
     * @return F1MarketMessageType_Id
     */
    public F1MarketMessageType_Id getMarketMessageTypeId() {
        verifyFreshState();
        return marketMessageTypeId;
    } //End of the getMarketMessageTypeId method
  
    /**
     * This method sets the marketMessageTypeId to the given id.
     * @param newId
     */
    public void setMarketMessageTypeId(F1MarketMessageType_Id newId) {
        // A null-valued message type id is stored as null.
        if (newId != null && newId.isNull()) {
            marketMessageTypeId = null;
        } else {
            marketMessageTypeId = newId;
        } //End of the if
        // Clearing the cached type keeps fetchMarketMessageType in step with the new id.
        _opt_marketMessageType = null;
    } //End of setMarketMessageTypeId method
  
    /**
     * This method gets the F1MarketMessageType Object from the database.
     * @return F1MarketMessageType object
     */
    public F1MarketMessageType fetchMarketMessageType() {
        verifyFreshState();
        
        // Loaded from the id on first use and then reused until the id changes.
        if (_opt_marketMessageType == null && marketMessageTypeId != null) {
            _opt_marketMessageType = marketMessageTypeId.getEntity();
        } //End of the if
        return _opt_marketMessageType;
    } //End of the fetchMarketMessageType method
  
    /**
     * This method returns the database Id of the notification external ID.
     * @return NotificationExternalId_Id
     */
    public NotificationExternalId_Id getNotificationExternalId() {
        verifyFreshState();
        return notificationExternalId;
    } //End of the getNotificationExternalId method
  
    /**
     * This method sets the notification external id with given notificationExternalId id.
     * @param newId
     */
    public void setNotificationExternalId(NotificationExternalId_Id newId) {
        // A null-valued notification external id is stored as null.
        if (newId != null && newId.isNull()) {
            notificationExternalId = null;
        } else {
            notificationExternalId = newId;
        } //End of the if
        // Dropping the cached entity forces fetchNotificationExternal to reload for the new id.
        _opt_notificationExternal = null;
    } //End of the setNotificationExternalId method
  
    /**
     * This method retrieves and returns the notification external id entity.
     * @return instance of NotificationExternalId Object
     */
    public NotificationExternalId fetchNotificationExternal() {
        verifyFreshState();
        
        // Lazy load; with no id this returns null and makes no lookup.
        if (_opt_notificationExternal == null && notificationExternalId != null) {
            _opt_notificationExternal = notificationExternalId.getEntity();
        } //End of the if
        return _opt_notificationExternal;
    } //End of the fetchNotificationExternal method
  
    /**
     * This method takes in a data transfer object and sets its values into this entity.
     * @param dto
     */
    @Override
    public void setDTO(DataTransferObject<OutboundMarketMessage> dto) {
        // All DTO copying is delegated to setDTOEtc.
        setDTOEtc(dto);
    } //End of the setDTO method
  
    /**
     * This method gets the values of the entity and sets them into an OutboundMarketMessage_DTO.
     * @return OutboundMarketMessage_DTO
     */
    @Override
    public OutboundMarketMessage_DTO getDTO() {
        // Freshness is checked once here. The fields below are read directly rather than through
        // their getters, which check again.
        verifyFreshState();
        
        OutboundMarketMessage_DTO dto = new OutboundMarketMessage_DTO();
        
        dto.setId(getId());
        dto.setStatus(status);
        dto.setMarketOrganization(marketOrganization);
        dto.setMarketParticipant(marketParticipant);
        dto.setActualEffectiveDateTime(actualEffectiveDateTime);
        dto.setStatusDateTime(statusDateTime);
        dto.setMarketServiceType(marketServiceType);
        dto.setIlmDate(ilmDate);
        dto.setCalculatedEffectiveDateTime(calculatedEffectiveDateTime);
        dto.setIsEligibleForArchiving(isEligibleForArchiving);
        dto.setResendCount(resendCount);
        dto.setMarketEffectiveDateTime(marketEffectiveDateTime);
        dto.setCreationDateTime(creationDateTime);
        dto.setMarketRegistrationNumber(marketRegistrationNumber);
        dto.setMarketJurisdiction(marketJurisdiction);
        dto.setMarketMessageSubType(marketMessageSubType);
        // The DTO carries the current version, which setAbstractDTOValues later passes to
        // touchVersion.
        dto.setVersion(getVersion());
        dto.setOutboundMessageId(getOutboundMessageId());
        dto.setMarketProcessId(getMarketProcessId());
        dto.setMarketMessageTypeId(getMarketMessageTypeId());
        dto.setNotificationExternalId(getNotificationExternalId());
        // Uses the stored id rather than businessObject.getId(), so the DTO keeps the id even when
        // the instance is null after an archived lookup.
        dto.setBusinessObjectId(_id_businessObject);
        
        return dto;
    } //End of the getDTO method
  
    /**
     * This method returns the entity name for this entity.
     * @return String - name of outboundMarketMessage
     */
    public String entityName() {
        // Fixed name returned for every instance of this entity.
        return "outboundMarketMessage";
    } //End of the entityName method
  
    /**
     * This method returns the characteristics.
     * @return OutboundMarketMessageCharacteristics
     */
    public OutboundMarketMessageCharacteristics getCharacteristics() {
        verifyFreshState();
        
        // The wrapper is built once, around the set held at that moment, and the same wrapper is
        // returned afterwards.
        if (characteristicsList == null) {
            characteristicsList = new OutboundMarketMessageCharacteristics_Gen(this, characteristics);
        } //End of the if
        return characteristicsList;
    } //End of the getCharacteristics method
  
    /**
     * This method returns the raw characteristics.
     * @return Set<OutboundMarketMessageCharacteristic>
     */
    public Set<OutboundMarketMessageCharacteristic> getRawCharacteristics() {
        // Returns the field itself without a freshness check, so changes made to the returned set
        // change this entity's characteristics.
        return characteristics;
    } //End of the getRawCharacteristics method
  
    /**
     * This method takes in a set of raw characteristics and sets them into the raw characteristics.
     * @param newSet
     */
    public void setRawCharacteristics(Set<OutboundMarketMessageCharacteristic> newSet) {
        characteristics = newSet;
        
        // An existing wrapper is pointed at the new set so it does not keep working on the old
        // one. If no wrapper exists yet, the next getCharacteristics builds one on the new set.
        if (characteristicsList != null) {
            ((EntityList)characteristicsList).updateRawList(characteristics);
        } //End of the if
    } //End of the setRawCharacteristics method
  
    /**
     * This method returns external references.
     * @return OutboundMarketMessageExternalReferences
     */
    public OutboundMarketMessageExternalReferences getExternalReferences() {
        verifyFreshState();
        
        // The wrapper is created on first use over the current set and reused afterwards.
        if (externalReferencesList == null) {
            externalReferencesList = new OutboundMarketMessageExternalReferences_Gen(this, externalReferences);
        } //End of the if
        return externalReferencesList;
    } //End of the getExternalReferences method
  
    /**
     * This method returns raw external references.
     * @return Set<OutboundMarketMessageExtReference>
     */
    public Set<OutboundMarketMessageExtReference> getRawExternalReferences() {
        // No freshness check; the live set is returned.
        return externalReferences;
    } //End of the getRawExternalReferences method
  
    /**
     * This method takes in a Set of raw external references.
     * @param newSet
     */
    public void setRawExternalReferences(Set<OutboundMarketMessageExtReference> newSet) {
        externalReferences = newSet;
        
        // A wrapper created earlier is moved to the new set; without this it would still refer to
        // the replaced set.
        if (externalReferencesList != null) {
            ((EntityList)externalReferencesList).updateRawList(externalReferences);
        } //End of the if
    } //End of the setRawExternalReferences method
  
    /**
     * This method returns the message details of the outbound market message.
     * @return OutboundMarketMessageMessageDetails
     */
    public OutboundMarketMessageMessageDetails getMessageDetails() {
        verifyFreshState();
        
        // The wrapper is created lazily over the current message details set.
        if (messageDetailsList == null) {
            messageDetailsList = new OutboundMarketMessageMessageDetails_Gen(this, messageDetails);
        } //End of the if
        return messageDetailsList;
    } //End of the getMessageDetails method
  
    /**
     * This method returns the raw message details of the outbound market message.
     * @return Set<OutboundMarketMessageData>
     */
    public Set<OutboundMarketMessageData> getRawMessageDetails() {
        // Returns the live set with no freshness check.
        return messageDetails;
    } //End of the getRawMessageDetails method
  
    /**
     * This method takes in a set of raw message details and sets them to the raw message details.
     * @param newSet
     */
    public void setRawMessageDetails(Set<OutboundMarketMessageData> newSet) {
        messageDetails = newSet;
        
        // Keeps an existing wrapper bound to the replacement set.
        if (messageDetailsList != null) {
            ((EntityList)messageDetailsList).updateRawList(messageDetails);
        } //End of the if
    } //End of the setRawMessageDetails method
  
    /**
     * This method returns the identifiers of the outbound market message.
     * @return OutboundMarketMessageIdentifiers
     */
    public OutboundMarketMessageIdentifiers getIdentifiers() {
        verifyFreshState();
        
        // The wrapper is built once over the current identifiers set.
        if (identifiersList == null) {
            identifiersList = new OutboundMarketMessageIdentifiers_Gen(this, identifiers);
        } //End of the if
        return identifiersList;
    } //End of the getIdentifiers method
  
    /**
     * This method returns the raw identifiers of the outbound market message.
     * @return Set<OutboundMarketMessageIdentifier>
     */
    public Set<OutboundMarketMessageIdentifier> getRawIdentifiers() {
        // Returns the live set with no freshness check.
        return identifiers;
    } //End of the getRawIdentifiers method
  
    /**
     * This method takes in a set of raw identifiers and sets them to the raw identifiers.
     * @param newSet
     */
    public void setRawIdentifiers(Set<OutboundMarketMessageIdentifier> newSet) {
        identifiers = newSet;
        
        // An existing wrapper is repointed at the new set so both views stay the same.
        if (identifiersList != null) {
            ((EntityList)identifiersList).updateRawList(identifiers);
        } //End of the if
    } //End of the setRawIdentifiers method
  
    /**
     * This method returns the logs of the outbound market message.
     * @return OutboundMarketMessageLogs
     */
    public OutboundMarketMessageLogs getLogs() {
        verifyFreshState();
        
        // The wrapper is built once over the current logs set.
        if (logsList == null) {
            logsList = new OutboundMarketMessageLogs_Gen(this, logs);
        } //End of the if
        return logsList;
    } //End of the getLogs method
  
    /**
     * This method returns the raw logs of the outbound market message.
     * @return Set<OutboundMarketMessageLog>
     */
    public Set<OutboundMarketMessageLog> getRawLogs() {
        // Returns the live set with no freshness check.
        return logs;
    } //End of the getRawLogs method
  
    /**
     * This method takes in a set of raw logs and sets them to the raw logs.
     * @param newSet
     */
    public void setRawLogs(Set<OutboundMarketMessageLog> newSet) {
        logs = newSet;
        
        // Repoints an existing wrapper so it reflects the replacement set.
        if (logsList != null) {
            ((EntityList)logsList).updateRawList(logs);
        } //End of the if
    } //End of the setRawLogs method
  
    /**
     * This method returns the related objects of the outbound market message.
     * @return OutboundMarketMessageRelatedObjects
     */
    public OutboundMarketMessageRelatedObjects getRelatedObjects() {
        verifyFreshState();
        
        // The wrapper is built once over the current related objects set.
        if (relatedObjectsList == null) {
            relatedObjectsList = new OutboundMarketMessageRelatedObjects_Gen(this, relatedObjects);
        } //End of the if
        return relatedObjectsList;
    } //end of the getRelatedObjects method
  
    /**
     * This method returns the raw related objects of the outbound market message.
     * @return Set<OutboundMarketMessageRelatedObject>
     */
    public Set<OutboundMarketMessageRelatedObject> getRawRelatedObjects() {
        // Returns the live set with no freshness check.
        return relatedObjects;
    } //End of the getRawRelatedObjects method
  
    /**
     * This method takes in a set of related objects and sets them to the raw related objects.
     */
    public void setRawRelatedObjects(Set<OutboundMarketMessageRelatedObject> newSet) {
        relatedObjects = newSet;
        
        // An existing wrapper is moved to the new set; otherwise it would keep the replaced one.
        if (relatedObjectsList != null) {
            ((EntityList)relatedObjectsList).updateRawList(relatedObjects);
        } //End of the if
    } //end of setRawRelatedObjects method
  
    /**
     * This method deletes this entity.
     */
    public void delete() {
        // Deletion is delegated entirely to executeDelete; no child set is cleared here first.
        executeDelete();
    } //end of delete method.
    
    /**
     * Copies the values of an OutboundMarketMessage_DTO into this entity and returns a DTO holding
     * the values the entity had before the copy. The returned DTO is null for an entity being
     * added, or when change handling is disabled on the session, so callers must allow for null.
     */
    @Override
	public DataTransferObject<OutboundMarketMessage> setAbstractDTOValues(DataTransferObject<OutboundMarketMessage> newDto) {
		// Only an OutboundMarketMessage_DTO is accepted here; any other DTO class fails this cast
		// with a ClassCastException.
		OutboundMarketMessage_DTO dto = (OutboundMarketMessage_DTO) newDto;
	    Id id = getPrivateId();
	    boolean beingAdded = id == null || id.isNull();
	    verifyFreshState();
	    OutboundMarketMessage_DTO oldDTO = null;
	    FrameworkSession frameworkSession = (FrameworkSession)getSession();
	    // The old DTO is built before any field is overwritten, so it holds the prior state. An
	    // entity counts as being added when its private id is null or a null-valued id, and such
	    // an entity never gets an old DTO.
	    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) oldDTO = getDTO();
	    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
	    // Runs before any field of this entity is overwritten. The proposed id is read from the
	    // DTO only after this call returns.
	    privateSetAbstractDTOValuesMiddle(beingAdded, OutboundMarketMessage_Id.NULL, dto, persistenceStrategy);
	    Id proposedId = dto.getId();
	    // When the persistence strategy says not to set internal values, nothing below runs. No
	    // field, id or version changes, and only the old DTO is returned.
	    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
	      // A null-valued proposed id is stored as plain null, so the entity is still treated as
	      // being added on a later call.
	      id = proposedId != null && !proposedId.isNull() ? proposedId : null;
	      setPrivateId(id);
	      status = dto.getStatus();
	      marketOrganization = dto.getMarketOrganization();
	      marketParticipant = dto.getMarketParticipant();
	      actualEffectiveDateTime = dto.getActualEffectiveDateTime();
	      statusDateTime = dto.getStatusDateTime();
	      marketServiceType = dto.getMarketServiceType();
	      ilmDate = dto.getIlmDate();
	      calculatedEffectiveDateTime = dto.getCalculatedEffectiveDateTime();
	      isEligibleForArchiving = dto.getIsEligibleForArchiving();
	      resendCount = dto.getResendCount();
	      marketEffectiveDateTime = dto.getMarketEffectiveDateTime();
	      creationDateTime = dto.getCreationDateTime();
	      marketRegistrationNumber = dto.getMarketRegistrationNumber();
	      marketJurisdiction = dto.getMarketJurisdiction();
	      marketMessageSubType = dto.getMarketMessageSubType();
	      // The four foreign ids go through their setters rather than direct assignment. That way
	      // a null-valued id becomes null, and any entity cached for the previous id is dropped
	      // before the next fetch.
	      setOutboundMessageId(dto.getOutboundMessageId());
	      setMarketProcessId(dto.getMarketProcessId());
	      setMarketMessageTypeId(dto.getMarketMessageTypeId());
	      setNotificationExternalId(dto.getNotificationExternalId());
	      // The business object id is taken from the DTO as given and checked with
	      // validateForeignKeyExists before the instance is fetched.
	      _id_businessObject = dto.getBusinessObjectId();
	      validateForeignKeyExists(_id_businessObject);
	      // An archived business object does not fail the copy. The instance is left null while
	      // _id_businessObject keeps the id, so getBusinessObject returns null but getDTO still
	      // reports the id.
	      try {
	        businessObject = dto.fetchBusinessObject();
	      }
	      catch (EntityIsArchivedError error) {
	        businessObject = null;
	      }
	      // The version from the DTO is applied last, after every value has been copied.
	      touchVersion(dto.getVersion());
	    }
	    return oldDTO;
	  }// end of the setAbstractDTOValues Method.
}
