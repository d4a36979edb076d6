/*
 * Holds an outbound message profile's field values as a data transfer object: plain getters and
 * setters over private fields, a version for Versioned, and two fetch methods that turn stored ids
 * into entities. The setters for the XSL, message schema and WSDL fields pass values through
 * modifyVarCharString with a field name and a length limit; the other setters store the value as
 * given. getId and newEntity reach through to AbstractDataTransferObject, the first casting its
 * stored id.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DateTimeFormatLookup;
import com.norritec.base.api.lookup.JsonConversionMethodLookup;
import com.norritec.base.api.lookup.NamespaceFlagLookup;
import com.norritec.base.api.lookup.OutboundMessageProcessingMethodLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSender_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class OutboundMessageProfile_DTO extends
        AbstractDataTransferObject<OutboundMessageProfile>
        implements
        Versioned {

    /**
     * Stored and returned exactly as set; nothing in this class changes it.
     */
    private long version;
    /**
     * Each lookup field starts as an instance from LookupHelper built with an empty code instead
     * of null, while the two id fields below start as null.
     */
    private OutboundMessageProcessingMethodLookup processingMethod = 
    LookupHelper.getLookupInstance(OutboundMessageProcessingMethodLookup.class, "");
    private String outboundMessageXSL = "";
    private String outboundMessageResponseXSL = "";
    private String outboundMessageSchema = "";
    private DateTimeFormatLookup dateTimeFormat = LookupHelper.getLookupInstance(DateTimeFormatLookup.class, "");
    private String requestSchemaName = "";
    private String responseSchemaName = "";
    private JsonConversionMethodLookup jsonConversionMethod = LookupHelper.getLookupInstance(JsonConversionMethodLookup.class, "");
    private String wsdlFileName = "";
    private NamespaceFlagLookup namespaceOption = LookupHelper.getLookupInstance(NamespaceFlagLookup.class, "");
    private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
    /**
     * Null until set; the fetch methods test for both a null id and one whose isNull is true.
     */
    private XaiSender_Id xaiSenderId;
    private BatchControl_Id batchControlId;

    public String entityName() {
        return "outboundMessageProfile";
    }

    public OutboundMessageProfile_Id getId() {
        // Casts the id held by the base class, so it relies on that id having been created as an
        // OutboundMessageProfile_Id.
        return (OutboundMessageProfile_Id) getAbstractId();
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    public OutboundMessageProcessingMethodLookup getProcessingMethod() {
        return processingMethod;
    }

    public void setProcessingMethod(OutboundMessageProcessingMethodLookup value) {
        this.processingMethod = value;
    }

    public String getOutboundMessageXSL() {
        return outboundMessageXSL;
    }

    public void setOutboundMessageXSL(String value) {
        // Runs the value through modifyVarCharString with its field name and a limit of 100. The
        // WSDL setter uses 250, and the two schema name setters skip this step.
        this.outboundMessageXSL = modifyVarCharString("outboundMessageXSL",
                value, 100);
    }

    public String getOutboundMessageResponseXSL() {
        return outboundMessageResponseXSL;
    }

    public void setOutboundMessageResponseXSL(String value) {
        this.outboundMessageResponseXSL = modifyVarCharString(
                "outboundMessageResponseXSL", value, 100);
    }

    public String getOutboundMessageSchema() {
        return outboundMessageSchema;
    }

    public void setOutboundMessageSchema(String value) {
        this.outboundMessageSchema = modifyVarCharString(
                "outboundMessageSchema", value, 100);
    }

    public DateTimeFormatLookup getDateTimeFormat() {
        return dateTimeFormat;
    }

    public void setDateTimeFormat(DateTimeFormatLookup value) {
        this.dateTimeFormat = value;
    }

    public String getRequestSchemaName() {
        return requestSchemaName;
    }

    public void setRequestSchemaName(String value) {
        // Stored as given with no length handling, unlike outboundMessageSchema.
        this.requestSchemaName = value;
    }

    public String getResponseSchemaName() {
        return responseSchemaName;
    }

    public void setResponseSchemaName(String value) {
        this.responseSchemaName = value;
    }

    public JsonConversionMethodLookup getJsonConversionMethod() {
        return jsonConversionMethod;
    }

    public void setJsonConversionMethod(JsonConversionMethodLookup value) {
        this.jsonConversionMethod = value;
    }

    public String getWsdlFileName() {
        return wsdlFileName;
    }

    public void setWsdlFileName(String value) {
        this.wsdlFileName = modifyVarCharString("wsdlFileName", value, 250);
    }

    public NamespaceFlagLookup getNamespaceOption() {
        return namespaceOption;
    }

    public void setNamespaceOption(NamespaceFlagLookup value) {
        this.namespaceOption = value;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        return customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    public XaiSender_Id getXaiSenderId() {
        return this.xaiSenderId;
    }

    public void setXaiSenderId(XaiSender_Id theValue) {
        this.xaiSenderId = theValue;
    }

    /**
     * Returns null for a null id or for one whose isNull is true, and otherwise the entity loaded
     * through the id. The change handler reads that null as a profile without a sender.
     */
    public XaiSender fetchXaiSender() {
        XaiSender_Id id = getXaiSenderId();
        if (id != null && !id.isNull()) {
            return id.getEntity();
        }
        return null;
    }

    public BatchControl_Id getBatchControlId() {
        return this.batchControlId;
    }

    public void setBatchControlId(BatchControl_Id theValue) {
        this.batchControlId = theValue;
    }

    /**
     * Same null rule as fetchXaiSender, applied to the batch control id.
     */
    public BatchControl fetchBatchControl() {
        BatchControl_Id id = getBatchControlId();
        if (id != null && !id.isNull()) {
            return id.getEntity();
        }
        return null;
    }

    public OutboundMessageProfile newEntity() {
        // Creation is handed to the base class's abstractNewEntity, typed here as the profile
        // entity.
        return abstractNewEntity();
    }
}
