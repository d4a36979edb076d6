/*
 * Holds the editable state of a message parameter before it becomes or updates an entity: version,
 * value and type, with the id kept by the base class. The list's add methods set the id on it and
 * call newEntity.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * DataExportControlLogParameter
 */
public class DataExportControlLogParameter_DTO extends AbstractDataTransferObject<DataExportControlLogParameter> implements Versioned {

    private long version;
    /**
     * Defaults to an empty string, not null, so getters return a value even when nothing is set.
     */
    private java.lang.String messageParameterValue = "";
    /**
     * The default type is the lookup instance for an empty value, fetched once when the DTO is
     * created.
     */
    private com.norritec.base.api.lookup.MessageParameterTypeLookup messageParameterType = LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "");

    public String entityName() {
        return "dataExportControlLogParameter";
    }

    public DataExportControlLogParameter_Id getId() {
        return (DataExportControlLogParameter_Id) getAbstractId();
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    public java.lang.String getMessageParameterValue() {
        return this.messageParameterValue;
    }

    public void setMessageParameterValue(java.lang.String value) {
        // The value passes through modifyVarCharString under its property name with a limit of
        // 2000, matching the column metadata.
        this.messageParameterValue = modifyVarCharString("messageParameterValue", value, 2000);
    }

    public MessageParameterTypeLookup getMessageParameterType() {
        return this.messageParameterType;
    }

    public void setMessageParameterType(MessageParameterTypeLookup value) {
        this.messageParameterType = value;
    }

    /**
     * Creates the entity from this DTO's current state, including the id set beforehand.
     */
    public DataExportControlLogParameter newEntity() {
        return abstractNewEntity();
    }
}
