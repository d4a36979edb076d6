/*
 * Transfer object for a message parameter row: it carries the version, parameter type and value,
 * exposes the typed id, and builds the entity from its own state through abstractNewEntity.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class StatisticsSnapshotLogParameter_DTO extends AbstractDataTransferObject<StatisticsSnapshotLogParameter> implements Versioned {
    private long version;
    
    /**
     * The default comes from LookupHelper instead of being left null; the setter below stores
     * whatever it is given, including null.
     */
    private MessageParameterTypeLookup messageParameterType = LookupHelper.getLookupInstance(MessageParameterTypeLookup.class,"");
    
    /**
     * Starts as an empty string rather than null.
     */
    private String messageParameterValue = "";
    
    public String entityName() {
        return "statisticsSnapshotLogParameter";
    }
    
    public StatisticsSnapshotLogParameter_Id getId() {
        return (StatisticsSnapshotLogParameter_Id)getAbstractId();
    }
    
    public long getVersion() {
        return version;
    }
    
    public void setVersion(long newVersion) {
        version = newVersion;
    }
    
    public MessageParameterTypeLookup getMessageParameterType() {
        return messageParameterType;
    }
    
    public void setMessageParameterType(MessageParameterTypeLookup newValue) {
        messageParameterType = newValue;
    }
    
    public String getMessageParameterValue() {
        return messageParameterValue;
    }
    
    public void setMessageParameterValue(String newValue) {
        // Goes through modifyVarCharString with the field name and a limit of 2000, the same
        // figure the entity metadata gives messageParameterValue.
        messageParameterValue = modifyVarCharString("messageParameterValue", newValue, 2000);
    }
    
    public StatisticsSnapshotLogParameter newEntity() {
        return abstractNewEntity();
    }
    
}
