/*
 * Abstract base for the parameter entity that implements only thisEntity. Every other method
 * throws UnsupportedOperationException, so a concrete subclass must override each one before the
 * entity can be used.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class StatisticsSnapshotLogParameter_Gen extends AbstractBusinessEntity<StatisticsSnapshotLogParameter> {
    /**
     * A plain cast of this, which fails with ClassCastException unless the concrete subclass also
     * implements StatisticsSnapshotLogParameter.
     */
    protected StatisticsSnapshotLogParameter thisEntity() {
        return (StatisticsSnapshotLogParameter)this;
    }
    
    public StatisticsSnapshotLogParameter_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public MessageParameterTypeLookup getMessageParameterType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getMessageParameterValue() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * There are two setDTO overloads, one typed and one taking the base DTO type, and both throw
     * until they are overridden.
     */
    public void setDTO(StatisticsSnapshotLogParameter_DTO dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public StatisticsSnapshotLogParameter_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public void setDTO(DataTransferObject<StatisticsSnapshotLogParameter> lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * Also throws until overridden, so the owning lists of a row are unavailable from this base
     * alone.
     */
    public List<SimpleEntityList<StatisticsSnapshotLogParameter>> getOwningLists() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
}
