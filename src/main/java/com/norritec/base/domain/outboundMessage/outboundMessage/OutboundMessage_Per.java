/*
 * Keeps an outbound message's state in fields and backs every accessor that OutboundMessage_Gen
 * declares. The field getters call verifyFreshState before reading, and the setters write without
 * that check. Values go out through getDTO and come back in through setAbstractDTOValues, which
 * first captures the old DTO when change handling is on. References are kept as an id plus an
 * entity: the type and external system are loaded when a DTO is applied, while the message and
 * batch control are loaded lazily and dropped whenever their id changes. Parameter children live
 * in a set that a lazily built list wrapper is given.
 */
package com.norritec.base.domain.outboundMessage.outboundMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.ExtractLookup;
import com.norritec.base.api.lookup.OutboundMessageProcessingMethodLookup;
import com.norritec.base.api.lookup.OutboundMessageStatusLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;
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

import org.w3c.dom.Document;

/**
 * Persistent implementation of the OutboundMessage entity.
 */
public class OutboundMessage_Per extends OutboundMessage_Impl implements OutboundMessage,
        FrameworkBusinessEntity<OutboundMessage> {
    /**
     * Unlike OutboundMessage_DTO, these fields have no defaults and stay null until a setter or
     * setAbstractDTOValues fills them.
     */
    private String xmlRawResponse;
    private String xmlResponse;
    private OutboundMessageProcessingMethodLookup processingMethod;
    private OutboundMessageStatusLookup status;
    private ExtractLookup extract;
    private BigInteger batchNumber;
    private DateTime creationDateTime;
    private String processSignature;
    private String xmlSource;
    private String errorDetails;
    private Date ilmDate;
    private Bool isEligibleForArchiving;
    private Document businessObjectXMLDataArea;

    /** The backing _id field for the "type" reference. */
    private OutboundMessageType_Id _id_type;

    /** The entity backing the "type" reference. */
    private OutboundMessageType type;

    /** The backing _id field for the "notificationExternal" reference. */
    private NotificationExternalId_Id _id_notificationExternal;

    /** The entity backing the "notificationExternal" reference. */
    private NotificationExternalId notificationExternal;

    /**
     * The message and batch control store the id as the real value and keep the entity only as a
     * cache. Only setMessageId and setBatchControlId assign these ids, and both clear the cache,
     * so a cached entity never outlives a changed id.
     */
    private Message_Id messageId;
    private Message _opt_message;
    private BatchControl_Id batchControlId;
    private BatchControl _opt_batchControl;

    /** The set backing the "messageParameters" child collection. */
    private Set<OutboundMessageMessageParameter> messageParameters = new HashSet<OutboundMessageMessageParameter>();

    /** The collection wrapper for the "messageParameters" child collection. */
    private OutboundMessageMessageParameters messageParametersList;

    public OutboundMessage_Per() {
        super();
        // Stores this instance's freshness info at construction, before any getter can make its
        // verifyFreshState call.
        storePersistentFreshnessInfo(this);
    }

    @Override
    public OutboundMessage_Id getId() {
        return (OutboundMessage_Id) getPrivateId();
    }

    public void setId(OutboundMessage_Id newId) {
        setPrivateId(newId);
    }

    @Override
    public String getXmlRawResponse() {
        verifyFreshState();
        return xmlRawResponse;
    }

    public void setXmlRawResponse(String value) {
        this.xmlRawResponse = value;
    }

    @Override
    public String getXmlResponse() {
        verifyFreshState();
        return xmlResponse;
    }

    public void setXmlResponse(String value) {
        this.xmlResponse = value;
    }

    @Override
    public OutboundMessageProcessingMethodLookup getProcessingMethod() {
        verifyFreshState();
        return processingMethod;
    }

    public void setProcessingMethod(OutboundMessageProcessingMethodLookup value) {
        this.processingMethod = value;
    }

    @Override
    public OutboundMessageStatusLookup getStatus() {
        verifyFreshState();
        return status;
    }

    public void setStatus(OutboundMessageStatusLookup value) {
        this.status = value;
    }

    @Override
    public ExtractLookup getExtract() {
        verifyFreshState();
        return extract;
    }

    public void setExtract(ExtractLookup value) {
        this.extract = value;
    }

    @Override
    public BigInteger getBatchNumber() {
        verifyFreshState();
        return batchNumber;
    }

    public void setBatchNumber(BigInteger value) {
        this.batchNumber = value;
    }

    @Override
    public DateTime getCreationDateTime() {
        verifyFreshState();
        return creationDateTime;
    }

    public void setCreationDateTime(DateTime value) {
        this.creationDateTime = value;
    }

    @Override
    public String getProcessSignature() {
        verifyFreshState();
        return processSignature;
    }

    public void setProcessSignature(String value) {
        // Stores the text as given; the DTO setter is where modifyVarCharString with 30 is
        // applied.
        this.processSignature = value;
    }

    @Override
    public String getXmlSource() {
        verifyFreshState();
        return xmlSource;
    }

    public void setXmlSource(String value) {
        this.xmlSource = value;
    }

    @Override
    public String getErrorDetails() {
        verifyFreshState();
        return errorDetails;
    }

    public void setErrorDetails(String value) {
        this.errorDetails = value;
    }

    @Override
    public Date getIlmDate() {
        verifyFreshState();
        return ilmDate;
    }

    public void setIlmDate(Date value) {
        this.ilmDate = value;
    }

    @Override
    public Bool getIsEligibleForArchiving() {
        verifyFreshState();
        return isEligibleForArchiving;
    }

    public void setIsEligibleForArchiving(Bool value) {
        this.isEligibleForArchiving = value;
    }

    @Override
    public Document getBusinessObjectXMLDataArea() {
        verifyFreshState();
        return businessObjectXMLDataArea;
    }

    public void setBusinessObjectXMLDataArea(Document value) {
        this.businessObjectXMLDataArea = value;
    }

    @Override
    public OutboundMessageType getType() {
        verifyFreshState();
        return type;
    }

    public void setType(OutboundMessageType theValue) {
        this.type = theValue;
        // The id is taken from the entity, so getDTO, which copies _id_type, reports the same
        // type; a null argument clears both.
        if (theValue == null) {
            this._id_type = null;
        }
        else {
            this._id_type = theValue.getId();
        }
    }

    @Override
    public NotificationExternalId getNotificationExternal() {
        verifyFreshState();
        return notificationExternal;
    }

    public void setNotificationExternal(NotificationExternalId theValue) {
        this.notificationExternal = theValue;
        if (theValue == null) {
            this._id_notificationExternal = null;
        }
        else {
            this._id_notificationExternal = theValue.getId();
        }
    }

    @Override
    public Message_Id getMessageId() {
        verifyFreshState();
        return messageId;
    }

    public void setMessageId(Message_Id newId) {
        // An id whose isNull returns true is stored as null, so passing such an id makes
        // getMessageId return null, and OutboundMessage_Impl.getErrorMessage then returns null
        // too.
        if (newId != null && newId.isNull()) {
            this.messageId = null;
        }
        else {
            this.messageId = newId;
        }
        this._opt_message = null; // throw out cached entity
    }

    @Override
    public Message fetchMessage() {
        verifyFreshState();
        // The entity is loaded on the first call after the id is set and reused afterwards; with
        // no id, the cache stays null and each call returns null without a lookup.
        if (_opt_message == null) {
            if (messageId != null) {
                _opt_message = messageId.getEntity();
            }
        }
        return _opt_message;
    }

    @Override
    public BatchControl_Id getBatchControlId() {
        verifyFreshState();
        return batchControlId;
    }

    public void setBatchControlId(BatchControl_Id newId) {
        // Uses the same normalising as setMessageId: a null-valued id becomes null, and the batch
        // control is then reloaded on the next fetch.
        if (newId != null && newId.isNull()) {
            this.batchControlId = null;
        }
        else {
            this.batchControlId = newId;
        }
        this._opt_batchControl = null; // throw out cached entity
    }

    @Override
    public BatchControl fetchBatchControl() {
        verifyFreshState();
        if (_opt_batchControl == null) {
            if (batchControlId != null) {
                _opt_batchControl = batchControlId.getEntity();
            }
        }
        return _opt_batchControl;
    }

    @Override
    public void setDTO(DataTransferObject<OutboundMessage> dto) {
        setDTOEtc(dto);
    }

    @Override
    public OutboundMessage_DTO getDTO() {
        // One check up front covers the copy, because the fields are read directly; getMessageId
        // and getBatchControlId repeat the check when they are called below.
        verifyFreshState();
        OutboundMessage_DTO dto = new OutboundMessage_DTO();

        dto.setId(getId());
        dto.setXmlRawResponse(xmlRawResponse);
        dto.setXmlResponse(xmlResponse);
        dto.setProcessingMethod(processingMethod);
        dto.setStatus(status);
        dto.setExtract(extract);
        dto.setBatchNumber(batchNumber);
        dto.setCreationDateTime(creationDateTime);
        dto.setProcessSignature(processSignature);
        dto.setXmlSource(xmlSource);
        dto.setErrorDetails(errorDetails);
        dto.setIlmDate(ilmDate);
        dto.setIsEligibleForArchiving(isEligibleForArchiving);
        dto.setBusinessObjectXMLDataArea(businessObjectXMLDataArea);
        dto.setVersion(getVersion());

        // References are copied as ids only, taken from the backing id fields; the cached or
        // resolved entities are not put in the DTO.
        dto.setTypeId(_id_type);
        dto.setNotificationExternalId(_id_notificationExternal);
        dto.setMessageId(getMessageId());
        dto.setBatchControlId(getBatchControlId());

        return dto;
    }

    @Override
    public String entityName() {
        return "outboundMessage";
    }

    @Override
    public OutboundMessageMessageParameters getMessageParameters() {
        verifyFreshState();
        // The wrapper is built once, on first use, with this entity as owner, so
        // OutboundMessageMessageParameters_Gen.getOwner can cast it back to OutboundMessage and
        // key new children with this id.
        if (this.messageParametersList == null) {
            this.messageParametersList = new OutboundMessageMessageParameters_Gen(this, this.messageParameters);
        }
        return this.messageParametersList;
    }

    public Set<OutboundMessageMessageParameter> getRawMessageParameters() {
        // Returns the backing set itself, with no wrapper and no verifyFreshState call.
        return this.messageParameters;
    }

    public void setRawMessageParameters(Set<OutboundMessageMessageParameter> newSet) {
        this.messageParameters = newSet;
        // An existing wrapper is handed the new set through updateRawList; without this call, a
        // wrapper built earlier would not be told about the replacement.
        if (this.messageParametersList != null) {
            ((EntityList) this.messageParametersList).updateRawList(this.messageParameters);
        }
    }

    @Override
    public void delete() {
        executeDelete();
    }

    @Override
    public DataTransferObject<OutboundMessage> setAbstractDTOValues(DataTransferObject<OutboundMessage> newDto) {
        OutboundMessage_DTO dto = (OutboundMessage_DTO) newDto;
        Id id = (Id) this.getPrivateId();
        // A missing or null-valued id marks the entity as being added; this decides whether old
        // values are captured and what privateSetAbstractDTOValuesMiddle is told.
        boolean beingAdded = (id == null || id.isNull());
        this.verifyFreshState();
        OutboundMessage_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
        // For a loaded entity with change handling on, getDTO snapshots the current values here,
        // and that snapshot is what gets returned; if this moved below the copy, it would return
        // the new values instead.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = this.getDTO();
        }
        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
        this.privateSetAbstractDTOValuesMiddle(beingAdded, OutboundMessage_Id.NULL, dto, persistenceStrategy);
        Id proposedId = (Id) dto.getId();
        // When the strategy declines, only the middle step has run, the fields keep their values,
        // and oldDTO is still returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // If the proposed id's isNull returns true, it is stored as null, and getId then
            // returns null.
            id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
            this.setPrivateId(id);
            this.xmlRawResponse = dto.getXmlRawResponse();
            this.xmlResponse = dto.getXmlResponse();
            this.processingMethod = dto.getProcessingMethod();
            this.status = dto.getStatus();
            this.extract = dto.getExtract();
            this.batchNumber = dto.getBatchNumber();
            this.creationDateTime = dto.getCreationDateTime();
            this.processSignature = dto.getProcessSignature();
            this.xmlSource = dto.getXmlSource();
            this.errorDetails = dto.getErrorDetails();
            this.ilmDate = dto.getIlmDate();
            this.isEligibleForArchiving = dto.getIsEligibleForArchiving();
            this.businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
            // Going through the setters normalises null-valued ids and clears the cached message
            // and batch control, which direct assignment would leave pointing at the old entities.
            this.setMessageId(dto.getMessageId());
            this.setBatchControlId(dto.getBatchControlId());

            this._id_type = dto.getTypeId();
            // The id is stored and passed to validateForeignKeyExists before fetchType resolves
            // it. If the type is archived, the id stays but type becomes null, so getDTO still
            // reports the type id while getType returns null.
            this.validateForeignKeyExists(this._id_type);
            try {
                this.type = dto.fetchType();
            }
            catch (EntityIsArchivedError error) {
                this.type = null;
            }
            // The external system follows the same order of id, check and fetch, and an archived
            // entity likewise leaves the id set and the entity null.
            this._id_notificationExternal = dto.getNotificationExternalId();
            this.validateForeignKeyExists(this._id_notificationExternal);
            try {
                this.notificationExternal = dto.fetchNotificationExternal();
            }
            catch (EntityIsArchivedError error) {
                this.notificationExternal = null;
            }
            // The version is taken from the DTO last, after the fields it goes with are in place.
            this.touchVersion(dto.getVersion());
        }
        // This is null for an added entity or when change handling is off, and otherwise the
        // snapshot taken before the update.
        return oldDTO;
    }

}
