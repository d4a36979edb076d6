/*
 * Holds a serializable copy of a parameter's value, type and version, so the data can be passed
 * around and turned back into an entity. The value starts as an empty string and the type as the
 * lookup instance for an empty code, so neither field starts as null. newEntity creates an entity
 * from the DTO's current state.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ProcessStoreLogParameter_DTO extends AbstractDataTransferObject<ProcessStoreLogParameter> implements
        Versioned {

    private long version;

    private String messageParameterValue = "";

    private MessageParameterTypeLookup messageParameterType = LookupHelper
            .getLookupInstance(MessageParameterTypeLookup.class, "");

    public ProcessStoreLogParameter_DTO() {
    }

    public String entityName() {
        return "processStoreLogParameter";
    }

    public ProcessStoreLogParameter_Id getId() {
        // Casts the stored id, so a ProcessStoreLogParameter_Id must be set first, as the list's
        // add does before calling newEntity.
        return (ProcessStoreLogParameter_Id) getAbstractId();
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    public String getMessageParameterValue() {
        return messageParameterValue;
    }

    public void setMessageParameterValue(String value) {
        // The value passes through modifyVarCharString with a limit of 2000, the same length given
        // in the column metadata.
        this.messageParameterValue = modifyVarCharString("messageParameterValue", value,
                2000);
    }

    public MessageParameterTypeLookup getMessageParameterType() {
        return messageParameterType;
    }

    public void setMessageParameterType(MessageParameterTypeLookup value) {
        this.messageParameterType = value;
    }

    public ProcessStoreLogParameter newEntity() {

        return abstractNewEntity();
    }
}
