/*
 * Holds the values of one market message type as a data-transfer object, and newEntity hands them
 * to the base class to produce an F1MarketMessageType. References to other records are kept only
 * as ids. The fetch methods resolve an id to its entity when called and return null for a missing
 * or null id. The two description setters pass each value through modifyVarCharString with a
 * length limit before storing it. The version number serves the Versioned interface.
 */
package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MarketMessageFlowLookup;
import com.norritec.base.api.lookup.MarketMessageTypeStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import org.w3c.dom.Document;

@SuppressWarnings({ "serial", "rawtypes", "unchecked" })
public class F1MarketMessageType_DTO extends AbstractDataTransferObject<F1MarketMessageType> implements Versioned {
    private long version;
    // The lookup fields start with what LookupHelper returns for an empty code, not with Java's
    // null default.
    private MarketMessageFlowLookup marketMessageFlow = LookupHelper.getLookupInstance(
            MarketMessageFlowLookup.class, "");
    private MarketMessageTypeStatusLookup marketMessageTypeStatus = LookupHelper.getLookupInstance(
            MarketMessageTypeStatusLookup.class, "");
    private Document businessObjectXMLDataArea = null;
    private BusinessObject_Id businessObjectId;
    private BusinessObject_Id marketMessageBOId;
    private OutboundMessageType_Id typeId;
    private String language_description = "";
    private String language_longDescription = "";

    @Override
    public String entityName() {
        return "f1MarketMessageType";
    }

    // Casts the id held by the base class, so an id of another type stored there fails here with
    // ClassCastException.
    public F1MarketMessageType_Id getId() {
        return (F1MarketMessageType_Id) getAbstractId();
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    public MarketMessageFlowLookup getMarketMessageFlow() {
        return marketMessageFlow;
    }

    public void setMarketMessageFlow(MarketMessageFlowLookup value) {
        this.marketMessageFlow = value;
    }

    public MarketMessageTypeStatusLookup getMarketMessageTypeStatus() {
        return marketMessageTypeStatus;
    }

    public void setMarketMessageTypeStatus(MarketMessageTypeStatusLookup value) {
        this.marketMessageTypeStatus = value;
    }

    public Document getBusinessObjectXMLDataArea() {
        return businessObjectXMLDataArea;
    }

    public void setBusinessObjectXMLDataArea(Document value) {
        businessObjectXMLDataArea = value;
    }

    public BusinessObject_Id getBusinessObjectId() {
        return businessObjectId;
    }

    public void setBusinessObjectId(BusinessObject_Id theValue) {
        businessObjectId = theValue;
    }

    public BusinessObject fetchBusinessObject() {
        BusinessObject_Id id = getBusinessObjectId();
        // Both a null reference and an id whose isNull is true give null, and getEntity is called
        // only otherwise. For example, an id built from an empty code that reports isNull never
        // reaches the entity load.
        return (id == null || id.isNull()) ? null : (BusinessObject) id.getEntity();
    }

    public BusinessObject_Id getMarketMessageBOId() {
        return marketMessageBOId;
    }

    public void setMarketMessageBOId(BusinessObject_Id theValue) {
        marketMessageBOId = theValue;
    }

    public BusinessObject fetchMarketMessageBO() {
        BusinessObject_Id id = getMarketMessageBOId();
        // Same rule as fetchBusinessObject, applied to the market message BO id.
        return (id == null || id.isNull()) ? null : (BusinessObject) id.getEntity();
    }

    public OutboundMessageType_Id getTypeId() {
        return typeId;
    }

    public void setTypeId(OutboundMessageType_Id theValue) {
        typeId = theValue;
    }

    public OutboundMessageType fetchType() {
        OutboundMessageType_Id id = getTypeId();
        // Returns null for a null or null-valued type id, and otherwise loads and casts the
        // outbound message type.
        return (id == null || id.isNull()) ? null : (OutboundMessageType) id.getEntity();
    }



    public String getLanguageDescription() {
        return language_description;
    }

    public void setLanguageDescription(String value) {
        // The field name and a maximum of 60 go to modifyVarCharString, and its result is what
        // gets stored, which need not be the exact value passed in.
        this.language_description = modifyVarCharString("language_description", value, 60);
    }

    public String getLanguageLongDescription() {
        return language_longDescription;
    }

    public void setLanguageLongDescription(String value) {
        // Same handling as the short description, with a maximum of 4000.
        this.language_longDescription = modifyVarCharString("language_longDescription", value, 4000);
    }

    public F1MarketMessageType newEntity() {
        // Delegates to the base class's abstractNewEntity, with the result typed as
        // F1MarketMessageType.
        return abstractNewEntity();
    }
}
