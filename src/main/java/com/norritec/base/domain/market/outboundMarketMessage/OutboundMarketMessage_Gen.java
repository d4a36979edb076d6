/*
 * Defines the abstract entity for an outbound market message: typed getters for its scalar fields,
 * an id-and-fetch pair for each association, child collection getters, DTO conversion and delete.
 * Each of these bodies throws UnsupportedOperationException, so a subclass must override them
 * before any of them is called on an instance. The one working method,
 * getSortedCharacteristicsOfType, builds its result on top of getCharacteristics, so it only works
 * once that getter is overridden. thisEntity casts the object to OutboundMarketMessage, the type
 * that AbstractBusinessEntity is parameterised with here.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.market.marketMessageType.F1MarketMessageType;
import com.norritec.base.domain.market.marketMessageType.F1MarketMessageType_Id;
import com.norritec.base.domain.market.marketProcess.MarketProcess;
import com.norritec.base.domain.market.marketProcess.MarketProcess_Id;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage_Id;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.List;

/**
 * The type argument OutboundMarketMessage ties the inherited contract to this entity, which is why
 * the getDTO and setDTO overrides below use OutboundMarketMessage types.
 */
public abstract class OutboundMarketMessage_Gen extends AbstractBusinessEntity<OutboundMarketMessage> {

    /**
     * Casts 'this' to the most specific interface that it implements.
     */
    protected OutboundMarketMessage thisEntity() {
        // The cast is not checked by the compiler; it throws ClassCastException at runtime if the
        // concrete subclass does not implement OutboundMarketMessage.
        return (OutboundMarketMessage) this;
    }

    public OutboundMarketMessage_Id getId() {
        // Like every other accessor here, this fails with UnsupportedOperationException on an
        // instance whose class does not override it; callers get no fallback value, not even null.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getStatus() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getMarketOrganization() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getMarketParticipant() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getActualEffectiveDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getStatusDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getMarketServiceType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Date getIlmDate() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getCalculatedEffectiveDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Bool getIsEligibleForArchiving() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigInteger getResendCount() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getMarketEffectiveDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getCreationDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getMarketRegistrationNumber() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getMarketJurisdiction() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getMarketMessageSubType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BusinessObject getBusinessObject() {
        // Unlike the associations below, the business object is returned directly as an entity,
        // with no separate id getter and fetch method.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Get the OutboundMessage_Id for the fetchOutboundMessage associated association.
     */
    public OutboundMessage_Id getOutboundMessageId() {
        // Returns only the key of the linked outbound message; use fetchOutboundMessage when the
        // entity itself is needed.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Fetch the OutboundMessage for the fetchOutboundMessage associated association.
     */
    public OutboundMessage fetchOutboundMessage() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Get the MarketProcess_Id for the fetchMarketProcess associated association.
     */
    public MarketProcess_Id getMarketProcessId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Fetch the MarketProcess for the fetchMarketProcess associated association.
     */
    public MarketProcess fetchMarketProcess() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Get the F1MarketMessageType_Id for the fetchMarketMessageType associated association.
     */
    public F1MarketMessageType_Id getMarketMessageTypeId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Fetch the F1MarketMessageType for the fetchMarketMessageType associated association.
     */
    public F1MarketMessageType fetchMarketMessageType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * The id for the notificationExternalId association.
     */
    public NotificationExternalId_Id getNotificationExternalId() {
        // The naming breaks the pattern of the other associations: this getter returns the
        // NotificationExternalId_Id key, while the entity comes from fetchNotificationExternal,
        // not from a method named fetchNotificationExternalId.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Get the notificationExternalId association as an entity. To get the ID of
     * this instance, use getNotificationExternalId().
     */
    public NotificationExternalId fetchNotificationExternal() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Overload taking the concrete DTO type; a call whose argument is statically typed
     * OutboundMarketMessage_DTO binds here, while one typed DataTransferObject binds to the
     * override further down.
     */
    public void setDTO(OutboundMarketMessage_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public OutboundMarketMessage_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Gets the child 'characteristics' collection.
     */
    public OutboundMarketMessageCharacteristics getCharacteristics() {
        // This collection is also the source that getSortedCharacteristicsOfType filters, so that
        // method fails whenever this getter is not overridden.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the characteristics whose type equals charType, ordered by their sequence number;
     * the List is raw, so callers must cast each element.
     */
    public List getSortedCharacteristicsOfType(CharacteristicType charType) {
        // The query selects on this.id.characteristicType and sorts on this.id.sequence, so both
        // properties sit inside each characteristic's id; the :charType placeholder must carry the
        // same name as the bindEntity call below.
        ListFilter charFilter = getCharacteristics().createFilter(
                "where this.id.characteristicType = :charType order by this.id.sequence", "OutboundMarketMessage_Gen");
        // The parameter has to be bound before list() runs the query, otherwise the :charType
        // placeholder has no value.
        charFilter.bindEntity("charType", charType);

        // The filter runs on each call, so the result reflects the collection at that moment, in
        // ascending sequence order.
        return charFilter.list();
    }

    /**
     * These child collection getters share one contract: each throws until overridden, with no
     * default empty collection.
     */
    public OutboundMarketMessageExternalReferences getExternalReferences() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public OutboundMarketMessageMessageDetails getMessageDetails() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public OutboundMarketMessageIdentifiers getIdentifiers() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public OutboundMarketMessageLogs getLogs() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public OutboundMarketMessageRelatedObjects getRelatedObjects() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Generic form of setDTO; which of this and the typed overload above runs depends on the
     * argument's static type, not its runtime class.
     */
    @Override
    public void setDTO(DataTransferObject<OutboundMarketMessage> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Delete <code>this</code> instance.
     */
    public void delete() {
        // Deletion likewise has no behaviour here; a subclass that does not override it cannot be
        // deleted through this call.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

}
