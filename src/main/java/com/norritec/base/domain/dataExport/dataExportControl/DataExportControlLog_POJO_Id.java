package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

/**
 * Primary Key for DataExportControlLog_POJO
 */

public class DataExportControlLog_POJO_Id extends HibernatePOJOCompositeId {

    private DataExportControl_POJO _dataExportControl;
    private DataExportControl_POJO_Id _dataExportControlId;
    private BigInteger _sequence;

    /** Get the <i>dataExportControl</i> M:1 property */
    public DataExportControl_POJO getDataExportControl() {
        return _dataExportControl;
    }

    /** Set the <i>dataExportControl</i> M:1 property */
    protected void setDataExportControl(DataExportControl_POJO value) {
        // Keeps the component key in step with the related object. Passing null clears both of
        // them.
        _dataExportControl = value;
        if (value == null) {
            _dataExportControlId = null;
        }
        else {
            _dataExportControlId = value.getId();
        }
    }

    /** Set the component key for the related object */
    protected void setDataExportControlId(DataExportControl_POJO_Id anId) {
        // Sets only the key and leaves the related object as it was, so the two can disagree
        // afterwards.
        _dataExportControlId = anId;
    }

    /** Get the component key for the related object */
    public DataExportControl_POJO_Id getDataExportControlId() {
        return _dataExportControlId;
    }

    /** Get the <i>sequence</i> field */
    public BigInteger getSequence() {
        return _sequence;
    }

    /** Set the <i>sequence</i> field */
    protected void setSequence(BigInteger value) {
        _sequence = value;
    }

    /** @return the entity name (java name) */
    public String getEntityName() {
        return "dataExportControlLog";
    }

    /**
     * Names the key property rather than the object property, so the M:1 part of this composite
     * key is the parent's id.
     */
    public String[] getManyToOneProperties() {
        return new String[] {"dataExportControlId"};
    }

    public String[] getSimpleProperties() {
        return new String[] {"sequence"};
    }

}
