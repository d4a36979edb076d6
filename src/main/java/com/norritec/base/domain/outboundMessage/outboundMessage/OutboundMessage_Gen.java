/*
 * Gives OutboundMessage_Impl the outbound message accessors it builds on, and every body here
 * throws UnsupportedOperationException. OutboundMessage_Per overrides each of these methods with
 * versions backed by its fields, so Impl's fetchInformation and getErrorMessage work only on an
 * instance of that subclass or of another that does the same. The type and the external system are
 * returned as entities, while the message and the batch control are returned as ids with separate
 * fetch methods.
 */
package com.norritec.base.domain.outboundMessage.outboundMessage;

import com.norritec.base.api.DataTransferObject;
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
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

import org.w3c.dom.Document;

public abstract class OutboundMessage_Gen extends AbstractBusinessEntity<OutboundMessage> {

    /**
     * Casts this to the OutboundMessage interface, which OutboundMessage_Per implements; a
     * subclass that does not implement it fails here with ClassCastException.
     */
    protected OutboundMessage thisEntity() {
        return (OutboundMessage) this;
    }

    public OutboundMessage_Id getId() {
        // Because it throws rather than returning null, a subclass that lacks an override fails on
        // the first call instead of passing a null id along.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getXmlRawResponse() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getXmlResponse() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public OutboundMessageProcessingMethodLookup getProcessingMethod() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public OutboundMessageStatusLookup getStatus() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public ExtractLookup getExtract() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigInteger getBatchNumber() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getCreationDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getProcessSignature() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getXmlSource() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getErrorDetails() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Date getIlmDate() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Bool getIsEligibleForArchiving() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Document getBusinessObjectXMLDataArea() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * OutboundMessage_Per keeps the type entity next to its id and fills both from the DTO in
     * setAbstractDTOValues.
     */
    public OutboundMessageType getType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public NotificationExternalId getNotificationExternal() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * OutboundMessage_Impl.getErrorMessage tests this for null before it builds any text, and
     * fetchMessage resolves the entity from the same id.
     */
    public Message_Id getMessageId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Message fetchMessage() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BatchControl_Id getBatchControlId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BatchControl fetchBatchControl() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * OutboundMessage_Impl.getErrorMessage iterates this list to collect the parameter types and
     * values for the error text.
     */
    public OutboundMessageMessageParameters getMessageParameters() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * OutboundMessage_Per's version copies the scalar fields and the four reference ids into a new
     * OutboundMessage_DTO. It also uses that copy to capture the old values before an update.
     */
    public OutboundMessage_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * OutboundMessage_Per forwards the DTO to setDTOEtc in the base class.
     */
    public void setDTO(DataTransferObject<OutboundMessage> lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

}
