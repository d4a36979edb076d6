/*
 * Declares the typed list of a log entry's message parameters: access to the owning log entry, a
 * factory for a new child DTO, and add and remove by entity, by id, or by DTO plus sequence.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * DataExportControlLogMessageParameters
 */
public interface DataExportControlLogMessageParameters extends SimpleEntityList<DataExportControlLogParameter> {

    public DataExportControlLog getOwner();

    public DataExportControlLogParameter_DTO newChildDTO();

    /**
     * The sequence becomes the second part of the new child's id, paired with the owner's id.
     */
    public DataExportControlLogParameter add(DataExportControlLogParameter_DTO childDTO, java.math.BigInteger messageParameterSequence);

    public boolean add(DataExportControlLogParameter theChild);

    public boolean remove(DataExportControlLogParameter theChild);

    public boolean remove(DataExportControlLogParameter_Id theChildId);
}
