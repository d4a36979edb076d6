package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.market.marketMessageType.F1MarketMessageType_POJO_Id;
import com.norritec.base.domain.market.marketProcess.MarketProcess_POJO_Id;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage_POJO_Id;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_POJO_Id;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * The entity for the transfer of OutboundMarketMessage POJOData to Hibernate. This class is generated.
 */
public class OutboundMarketMessage_POJO {

    /**
     * toString dereferences this field, so it must be set before an instance is printed.
     */
    private OutboundMarketMessage_POJO_Id id;

    private String status;

    private String marketOrganization;

    private String marketParticipant;

    private DateTime actualEffectiveDateTime;

    private DateTime statusDateTime;

    private String marketServiceType;

    private Date ilmDate;

    private DateTime calculatedEffectiveDateTime;

    /**
     * The field is a Bool object rather than a primitive, so it stays null until set.
     */
    private Bool isEligibleForArchiving;

    /**
     * The count stays null until set. There is no default of zero.
     */
    private BigInteger resendCount;

    private DateTime marketEffectiveDateTime;

    private DateTime creationDateTime;

    private String marketRegistrationNumber;

    private String marketJurisdiction;

    private String marketMessageSubType;

    /**
     * This is the only association held as a full POJO. The associations below hold only POJO ids,
     * as OutboundMarketMessage_POJO_Id describes.
     */
    private BusinessObject_POJO businessObject;

    /**
     * Only the id of the outbound message is stored, not the message itself.
     */
    private OutboundMessage_POJO_Id outboundMessageId;

    private MarketProcess_POJO_Id marketProcessId;

    private F1MarketMessageType_POJO_Id marketMessageTypeId;

    /**
     * Only the id is stored here as well. It corresponds to getNotificationExternalId on the
     * entity.
     */
    private NotificationExternalId_POJO_Id notificationExternalId;

    /**
     * Each child set starts empty, so its getter returns a non-null set until a setter replaces
     * it.
     */
    private Set characteristics = new HashSet();

    private Set externalReferences = new HashSet();

    private Set messageDetails = new HashSet();

    private Set identifiers = new HashSet();

    private Set logs = new HashSet();

    private Set relatedObjects = new HashSet();

    /**
     * The field is public and is also exposed through getVersion and setVersion. It starts at
     * zero.
     */
    public long version;

    /**
     *Access for the id property.
     */

    public OutboundMarketMessage_POJO_Id getId() {
        // Returns the stored reference itself, which is null until setId is called.
        return id;
    }

    /**
     *Mutator for the id property.
     */

    public void setId(OutboundMarketMessage_POJO_Id newId) {
        this.id = newId;
    }

    /**
     *Access for the status property.
     */

    public String getStatus() {
        return status;
    }

    /**
     *Mutator for the status property.
     */

    public void setStatus(String value) {
        this.status = value;
    }

    /**
     *Access for the marketOrganization property.
     */

    public String getMarketOrganization() {
        return marketOrganization;
    }

    /**
     *Mutator for the marketOrganization property.
     */

    public void setMarketOrganization(String value) {
        this.marketOrganization = value;
    }

    /**
     *Access for the marketParticipant property.
     */

    public String getMarketParticipant() {
        return marketParticipant;
    }

    /**
     *Mutator for the marketParticipant property.
     */

    public void setMarketParticipant(String value) {
        this.marketParticipant = value;
    }

    /**
     *Access for the actualEffectiveDateTime property.
     */

    public DateTime getActualEffectiveDateTime() {
        return actualEffectiveDateTime;
    }

    /**
     *Mutator for the actualEffectiveDateTime property.
     */

    public void setActualEffectiveDateTime(DateTime value) {
        this.actualEffectiveDateTime = value;
    }

    /**
     *Access for the statusDateTime property.
     */

    public DateTime getStatusDateTime() {
        return statusDateTime;
    }

    /**
     *Mutator for the statusDateTime property.
     */

    public void setStatusDateTime(DateTime value) {
        this.statusDateTime = value;
    }

    /**
     *Access for the marketServiceType property.
     */

    public String getMarketServiceType() {
        return marketServiceType;
    }

    /**
     *Mutator for the marketServiceType property.
     */

    public void setMarketServiceType(String value) {
        this.marketServiceType = value;
    }

    /**
     *Access for the ilmDate property.
     */

    public Date getIlmDate() {
        return ilmDate;
    }

    /**
     *Mutator for the ilmDate property.
     */

    public void setIlmDate(Date value) {
        this.ilmDate = value;
    }

    /**
     *Access for the calculatedEffectiveDateTime property.
     */

    public DateTime getCalculatedEffectiveDateTime() {
        return calculatedEffectiveDateTime;
    }

    /**
     *Mutator for the calculatedEffectiveDateTime property.
     */

    public void setCalculatedEffectiveDateTime(DateTime value) {
        this.calculatedEffectiveDateTime = value;
    }

    /**
     *Access for the isEligibleForArchiving property.
     */

    public Bool getIsEligibleForArchiving() {
        return isEligibleForArchiving;
    }

    /**
     *Mutator for the isEligibleForArchiving property.
     */

    public void setIsEligibleForArchiving(Bool value) {
        this.isEligibleForArchiving = value;
    }

    /**
     *Access for the resendCount property.
     */

    public BigInteger getResendCount() {
        return resendCount;
    }

    /**
     *Mutator for the resendCount property.
     */

    public void setResendCount(BigInteger value) {
        this.resendCount = value;
    }

    /**
     *Access for the marketEffectiveDateTime property.
     */

    public DateTime getMarketEffectiveDateTime() {
        return marketEffectiveDateTime;
    }

    /**
     *Mutator for the marketEffectiveDateTime property.
     */

    public void setMarketEffectiveDateTime(DateTime value) {
        this.marketEffectiveDateTime = value;
    }

    /**
     *Access for the creationDateTime property.
     */

    public DateTime getCreationDateTime() {
        return creationDateTime;
    }

    /**
     *Mutator for the creationDateTime property.
     */

    public void setCreationDateTime(DateTime value) {
        this.creationDateTime = value;
    }

    /**
     *Access for the marketRegistrationNumber property.
     */

    public String getMarketRegistrationNumber() {
        return marketRegistrationNumber;
    }

    /**
     *Mutator for the marketRegistrationNumber property.
     */

    public void setMarketRegistrationNumber(String value) {
        this.marketRegistrationNumber = value;
    }

    /**
     *Access for the marketJurisdiction property.
     */

    public String getMarketJurisdiction() {
        return marketJurisdiction;
    }

    /**
     *Mutator for the marketJurisdiction property.
     */

    public void setMarketJurisdiction(String value) {
        this.marketJurisdiction = value;
    }

    /**
     *Access for the marketMessageSubType property.
     */

    public String getMarketMessageSubType() {
        return marketMessageSubType;
    }

    /**
     *Mutator for the marketMessageSubType property.
     */

    public void setMarketMessageSubType(String value) {
        this.marketMessageSubType = value;
    }

    /**
     *Access for the businessObject property.
     */

    public BusinessObject_POJO getBusinessObject() {
        return businessObject;
    }

    /**
     *Mutator for the businessObject property.
     */

    public void setBusinessObject(BusinessObject_POJO theValue) {
        this.businessObject = theValue;
    }

    /**
     *Access for the outboundMessageId property.
     */

    public OutboundMessage_POJO_Id getOutboundMessageId() {
        return outboundMessageId;
    }

    /**
     *Mutator for the outboundMessageId property.
     */

    public void setOutboundMessageId(OutboundMessage_POJO_Id newId) {
        this.outboundMessageId = newId;
    }

    /**
     *Access for the marketProcessId property.
     */

    public MarketProcess_POJO_Id getMarketProcessId() {
        return marketProcessId;
    }

    /**
     *Mutator for the marketProcessId property.
     */

    public void setMarketProcessId(MarketProcess_POJO_Id newId) {
        this.marketProcessId = newId;
    }

    /**
     *Access for the marketMessageTypeId property.
     */

    public F1MarketMessageType_POJO_Id getMarketMessageTypeId() {
        return marketMessageTypeId;
    }

    /**
     *Mutator for the marketMessageTypeId property.
     */

    public void setMarketMessageTypeId(F1MarketMessageType_POJO_Id newId) {
        this.marketMessageTypeId = newId;
    }

    /**
     *Access for the notificationExternalId property.
     */

    public NotificationExternalId_POJO_Id getNotificationExternalId() {
        return notificationExternalId;
    }

    /**
     *Mutator for the notificationExternalId property.
     */

    public void setNotificationExternalId(NotificationExternalId_POJO_Id newId) {
        this.notificationExternalId = newId;
    }

    /**
     * Get the children characteristics.
     */

    public Set getCharacteristics() {
        // Returns the live set, so adding or removing elements changes this object's children
        // directly.
        return characteristics;
    }

    /**
     * Set the children characteristics.
     */
    public void setCharacteristics(Set newSet) {
        // Stores the given reference without copying it. A null argument is kept, and
        // getCharacteristics then returns null.
        characteristics = newSet;
    }

    /**
     * Get the children external references.
     */

    public Set getExternalReferences() {
        // Returns the live set. The same rule applies to every child collection getter.
        return externalReferences;
    }

    /**
     * Set the children external references.
     */
    public void setExternalReferences(Set newSet) {
        // Stores the reference as given. As with setCharacteristics, a null argument replaces the
        // initial empty set.
        externalReferences = newSet;
    }

    /**
     * Get the children message details.
     */

    public Set getMessageDetails() {
        return messageDetails;
    }

    /**
     * Set the children message details.
     */
    public void setMessageDetails(Set newSet) {
        messageDetails = newSet;
    }

    /**
     * Get the children identifiers.
     */

    public Set getIdentifiers() {
        return identifiers;
    }

    /**
     * Set the children identifiers.
     */
    public void setIdentifiers(Set newSet) {
        identifiers = newSet;
    }

    /**
     * Get the children logs.
     */

    public Set getLogs() {
        return logs;
    }

    /**
     * Set the children logs.
     */
    public void setLogs(Set newSet) {
        logs = newSet;
    }

    /**
     * Get the children related objects.
     */

    public Set getRelatedObjects() {
        return relatedObjects;
    }

    /**
     * Set the children related objects.
     */
    public void setRelatedObjects(Set newSet) {
        relatedObjects = newSet;
    }

    /**
     * Access for the version property.
     */
    public long getVersion() {
        // Reads the same public field that callers can also change directly.
        return version;
    }

    /**
     * Mutator for the version property.
     */
    public void setVersion(long newVersion) {
        // Overwrites the field with no check, so any long value is accepted.
        version = newVersion;
    }

    @Override
    public String toString() {
        // Throws NullPointerException when id has not been set.
        return "Entity: " + id.toString();
    }

}
