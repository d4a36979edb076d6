/*
 * Base class for the parameter entity's accessors. Each method here only throws
 * UnsupportedOperationException, so a concrete subclass must override every one before the entity
 * can be read, written or listed.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Entity Generated Methods for DataExportControlLogParameter
 */
abstract public class DataExportControlLogParameter_Gen extends AbstractBusinessEntity<DataExportControlLogParameter> {

    /**
     * Casts this base instance to the entity interface, which holds only when the concrete
     * subclass implements DataExportControlLogParameter.
     */
    protected DataExportControlLogParameter thisEntity() {
        return (DataExportControlLogParameter) this;
    }

    public DataExportControlLogParameter_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getMessageParameterValue() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public MessageParameterTypeLookup getMessageParameterType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Two setDTO overloads exist, one typed to this entity's DTO and one taking the generic
     * DataTransferObject; both must be overridden.
     */
    public void setDTO(DataExportControlLogParameter_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DataExportControlLogParameter_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void setDTO(DataTransferObject<DataExportControlLogParameter> lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Reports the lists this parameter belongs to, such as a log entry's message parameters.
     */
    public java.util.List<SimpleEntityList<DataExportControlLogParameter>> getOwningLists() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
