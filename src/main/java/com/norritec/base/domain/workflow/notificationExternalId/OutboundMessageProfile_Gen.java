/*
 * Declares the outbound message profile entity's read API on top of AbstractBusinessEntity:
 * getters for each field, fetch methods for the sender and batch control, DTO exchange and owning
 * lists. Every method except thisEntity throws UnsupportedOperationException, so the class
 * supplies signatures only. A subclass must override each method it relies on; one that does not
 * fails at the first call rather than when it loads.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DateTimeFormatLookup;
import com.norritec.base.api.lookup.JsonConversionMethodLookup;
import com.norritec.base.api.lookup.NamespaceFlagLookup;
import com.norritec.base.api.lookup.OutboundMessageProcessingMethodLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSender_Id;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class OutboundMessageProfile_Gen extends
        AbstractBusinessEntity<OutboundMessageProfile> {

    protected OutboundMessageProfile thisEntity() {
        // Unchecked cast of this to the entity type; it holds only when the runtime object is an
        // OutboundMessageProfile, and otherwise throws ClassCastException.
        return (OutboundMessageProfile) this;
    }

    /**
     * Typed as OutboundMessageProfile_Id, matching the DTO's getId.
     */
    public OutboundMessageProfile_Id getId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public OutboundMessageProcessingMethodLookup getProcessingMethod() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public String getOutboundMessageXSL() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public String getOutboundMessageResponseXSL() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public String getOutboundMessageSchema() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public DateTimeFormatLookup getDateTimeFormat() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public String getRequestSchemaName() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public String getResponseSchemaName() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public JsonConversionMethodLookup getJsonConversionMethod() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public String getWsdlFileName() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public NamespaceFlagLookup getNamespaceOption() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public XaiSender_Id getXaiSenderId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * The fetch methods return an entity rather than an id. The change handler checks the sender
     * result for null, which is what the DTO's version returns for an absent or null id.
     */
    public XaiSender fetchXaiSender() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public BatchControl_Id getBatchControlId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public BatchControl fetchBatchControl() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Two setDTO overloads exist: this one takes the concrete OutboundMessageProfile_DTO, and the
     * one below takes any DataTransferObject of this entity. A call picks its overload by the
     * argument's static type, so overriding only one leaves the other throwing.
     */
    public void setDTO(OutboundMessageProfile_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

    /**
     * Paired with setDTO, it returns the concrete DTO type, so a caller reaches fields such as
     * getWsdlFileName without casting.
     */
    public OutboundMessageProfile_DTO getDTO() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public void setDTO(DataTransferObject<OutboundMessageProfile> dto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Returns the owning lists in the form declared by the base type and, like the rest, throws
     * until overridden.
     */
    public List<SimpleEntityList<OutboundMessageProfile>> getOwningLists() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

}
