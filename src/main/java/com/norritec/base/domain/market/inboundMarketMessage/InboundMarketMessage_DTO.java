package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.market.marketMessageType.F1MarketMessageType;
import com.norritec.base.domain.market.marketMessageType.F1MarketMessageType_Id;
import com.norritec.base.domain.market.marketProcess.MarketProcess;
import com.norritec.base.domain.market.marketProcess.MarketProcess_Id;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class InboundMarketMessage_DTO extends AbstractDataTransferObject<InboundMarketMessage> implements
        Versioned {

    /**
     * Starts at 0 until set.
     */
    private long version;
    /**
     * String fields start as empty strings, never null; the date-time and date fields start as
     * null.
     */
    private String status = "";
    private String marketOrganization = "";
    private String marketParticipant = "";
    private DateTime actualEffectiveDateTime = null;
    private DateTime statusDateTime = null;
    private String marketServiceType = "";
    private Date ilmDate = null;
    private DateTime calculatedEffectiveDateTime = null;
    /**
     * Starts as FALSE, not null, unlike the other non-string fields.
     */
    private Bool isEligibleForArchiving = Bool.FALSE;
    private DateTime marketEffectiveDateTime = null;
    private DateTime creationDateTime = null;
    private String marketRegistrationNumber = "";
    private String marketJurisdiction = "";
    private String marketMessageSubType = "";

    /**
     * Foreign key ids start as null; each fetch method below returns null for a null or
     * null-valued id.
     */
    private BusinessObject_Id businessObjectId;
    private MarketProcess_Id marketProcessId;
    private F1MarketMessageType_Id marketMessageTypeId;
    private NotificationExternalId_Id notificationExternalId;

    @Override
    public String entityName() {
        return "inboundMarketMessage";
    }

    /**
     * <p>
     * Identifies the particular market message. This is unique across all market messages.
     * </p>
     * @return InboundMarketMessage_Id
     */
    @Override
    public InboundMarketMessage_Id getId() {
        // The id is held by the base class and cast on read.
        return (InboundMarketMessage_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    /**
     * <p>
     * This is the marketing message status.
     * </p>
     * @return String
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {

        // Stored as given; unlike the market string fields it is not passed through
        // modifyVarCharString.
        this.status = value;
    }

    /**
     * <p>
     * This is the reference to the external party where the market message originated or is destined.
     * </p>
     * @return String
     */
    public String getMarketOrganization() {
        return marketOrganization;
    }

    public void setMarketOrganization(String value) {

        // The value returned by modifyVarCharString is stored, with 30 as the limit; the same
        // limit applies to each market string field.
        this.marketOrganization = modifyVarCharString("marketOrganization", value, 30);
    }

    /**
     * <p>
     * This is the reference to the external party (i.e. REP) where the market message originated or is destined.
     * </p>
     * @return String
     */
    public String getMarketParticipant() {
        return marketParticipant;
    }

    public void setMarketParticipant(String value) {

        this.marketParticipant = modifyVarCharString("marketParticipant", value, 30);
    }

    /**
     * <p>
     * This is the date and time the change actually occurred.  Contrast this with the market effective date and time.
     * </p>
     * @return DateTime
     */
    public DateTime getActualEffectiveDateTime() {
        return actualEffectiveDateTime;
    }

    public void setActualEffectiveDateTime(DateTime value) {

        this.actualEffectiveDateTime = value;
    }

    /**
     * <p>
     * This is the date time of the inbound status.
     * </p>
     * @return DateTime
     */
    public DateTime getStatusDateTime() {
        return statusDateTime;
    }

    public void setStatusDateTime(DateTime value) {

        this.statusDateTime = value;
    }

    /**
     * <p>
     * This is the market service type of the inbound market message.
     * </p>
     * @return String
     */
    public String getMarketServiceType() {
        return marketServiceType;
    }

    public void setMarketServiceType(String value) {

        this.marketServiceType = modifyVarCharString("marketServiceType", value, 30);
    }

    /**
     * <p>
     * The ILM date of this message; it defaults to the system date when the message is added.
     * </p>
     * @return Date
     */
    public Date getIlmDate() {
        return ilmDate;
    }

    public void setIlmDate(Date value) {

        // Null is kept here; the change handler fills in the system date only when the message is
        // added.
        this.ilmDate = value;
    }

    /**
     * <p>
     * The effective datetime that is calculated at the inbound market message.
     * </p>
     * @return DateTime
     */
    public DateTime getCalculatedEffectiveDateTime() {
        return calculatedEffectiveDateTime;
    }

    public void setCalculatedEffectiveDateTime(DateTime value) {

        this.calculatedEffectiveDateTime = value;
    }

    /**
     * <p>
     * Whether this market message is eligible for archiving.
     * </p>
     * @return Bool
     */
    public Bool getIsEligibleForArchiving() {
        return isEligibleForArchiving;
    }

    public void setIsEligibleForArchiving(Bool value) {

        // Null is accepted here although the field starts as FALSE.
        this.isEligibleForArchiving = value;
    }

    /**
     * <p>
     * This is the field used to distinctively identify the market effective date of the inbound market message.
     * </p>
     * @return DateTime
     */
    public DateTime getMarketEffectiveDateTime() {
        return marketEffectiveDateTime;
    }

    public void setMarketEffectiveDateTime(DateTime value) {

        this.marketEffectiveDateTime = value;
    }

    /**
     * <p>
     * The creation date of the inbound market message
     * </p>
     * @return DateTime
     */
    public DateTime getCreationDateTime() {
        return creationDateTime;
    }

    public void setCreationDateTime(DateTime value) {

        this.creationDateTime = value;
    }

    /**
     * <p>
     * This is the reference number used to identify registration info.
     * </p>
     * @return String
     */
    public String getMarketRegistrationNumber() {
        return marketRegistrationNumber;
    }

    public void setMarketRegistrationNumber(String value) {

        this.marketRegistrationNumber = modifyVarCharString("marketRegistrationNumber", value, 30);
    }

    /**
     * <p>
     * This is the jurisdiction used for interfaces with multiple market participants.
     * </p>
     * @return String
     */
    public String getMarketJurisdiction() {
        return marketJurisdiction;
    }

    public void setMarketJurisdiction(String value) {

        this.marketJurisdiction = modifyVarCharString("marketJurisdiction", value, 30);
    }

    /**
     * <p>
     * This is the sub-type of the message.
     * </p>
     * @return String
     */
    public String getMarketMessageSubType() {
        return marketMessageSubType;
    }

    public void setMarketMessageSubType(String value) {

        // Stored as given, with no length limit applied here.
        this.marketMessageSubType = value;
    }

    /**
     * <p>
     * This is the business object that the inbound market messages is processed against.
     * </p>
     * @return BusinessObject_Id
     */
    public BusinessObject_Id getBusinessObjectId() {
        return businessObjectId;
    }

    public void setBusinessObjectId(BusinessObject_Id theValue) {
        businessObjectId = theValue;
    }

    public BusinessObject fetchBusinessObject() {
        BusinessObject_Id id = getBusinessObjectId();
        // A null id and a null-valued id both give null, so no entity lookup is made.
        if (id != null && !id.isNull()) {
            return id.getEntity();
        }
        return null;
    }

    /**
     * <p>
     * This is the market process that controls the processing of the inbound market message.
     * </p>
     * @return MarketProcess_Id
     */
    public MarketProcess_Id getMarketProcessId() {
        return marketProcessId;
    }

    public void setMarketProcessId(MarketProcess_Id theValue) {
        marketProcessId = theValue;
    }

    public MarketProcess fetchMarketProcess() {
        MarketProcess_Id id = getMarketProcessId();
        if (id != null && !id.isNull()) {
            return id.getEntity();
        }
        return null;
    }

    /**
     * <p>
     * This is the market message type of the inbound market message.
     * </p>
     * @return F1MarketMessageType_Id
     */
    public F1MarketMessageType_Id getMarketMessageTypeId() {
        return marketMessageTypeId;
    }

    public void setMarketMessageTypeId(F1MarketMessageType_Id theValue) {
        marketMessageTypeId = theValue;
    }

    public F1MarketMessageType fetchMarketMessageType() {
        F1MarketMessageType_Id id = getMarketMessageTypeId();
        if (id != null && !id.isNull()) {
            return id.getEntity();
        }
        return null;
    }

    /**
     * <p>
     * The primary external key reference for the inbound market message.
     * </p>
     * @return NotificationExternalId_Id
     */
    public NotificationExternalId_Id getNotificationExternalId() {
        return notificationExternalId;
    }

    public void setNotificationExternalId(NotificationExternalId_Id theValue) {
        notificationExternalId = theValue;
    }

    /**
     * Reads the id through getNotificationExternalId.
     */
    public NotificationExternalId fetchNotificationExternal() {
        NotificationExternalId_Id id = getNotificationExternalId();
        if (id != null && !id.isNull()) {
            return id.getEntity();
        }
        return null;
    }

    @Override
    public InboundMarketMessage newEntity() {
        // The new entity is built by the base class from this DTO.
        return abstractNewEntity();
    }

}
