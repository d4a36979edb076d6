/*
 * Abstract base for statistics snapshot entities. Every field accessor, both setDTO overloads,
 * getDTO, delete and the child-collection getters throw UnsupportedOperationException here and
 * must be overridden by a subclass. The one method with real logic,
 * getSortedCharacteristicsOfType, builds a filtered, sequence-ordered query over the
 * characteristics collection, so it works only once getCharacteristics is overridden. Entity
 * accessors return related objects such as User, Statistics and BusinessObject, while the DTO
 * carries only their ids.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.statistics.Statistics;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

import org.w3c.dom.Document;

public abstract class StatisticsSnapshot_Gen extends AbstractBusinessEntity<StatisticsSnapshot> {

    /**
     * Casts this to the entity interface. The cast is checked only at runtime, so it succeeds only
     * when the concrete subclass also implements StatisticsSnapshot.
     */
    protected StatisticsSnapshot thisEntity() {
        return (StatisticsSnapshot) this;
    }

    public StatisticsSnapshot_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getSnapshotCaptureDttm() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Document getSnapshotXmlDataArea() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Document getBusinessObjectXMLDataArea() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getStatus() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getCreationDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getStatusDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Date getIlmDate() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Bool getIsEligibleForArchiving() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public User getCaptureByUser() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Statistics getStatistics() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BusinessObject getBusinessObject() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * There are two setDTO overloads: this one takes the concrete DTO type and the one below takes
     * the generic DataTransferObject. Both must be overridden.
     */
    public void setDTO(StatisticsSnapshot_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public StatisticsSnapshot_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    public StatisticsSnapshotCharacteristics getCharacteristics() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    
    
    /**
     * Returns the characteristics of one type as a raw List. The query string uses the named
     * parameter charType, which is bound to the passed entity before list runs, and the class name
     * is passed as the second argument to createFilter.
     */
    public List getSortedCharacteristicsOfType(CharacteristicType charType) {
    	
    java.util.List sortedCharacteristics = null;
        
            ListFilter charFilter = getCharacteristics().createFilter("where this.id.characteristicType = :charType order by this.id.sequence", "StatisticsSnapshot_Gen");
            charFilter.bindEntity("charType", charType);
            // The order comes from the query's order by clause on this.id.sequence, not from
            // sorting in Java.
            sortedCharacteristics = charFilter.list();
        
            
    
        return sortedCharacteristics;
    }
    
    
    /**
     * The child-collection accessors return list wrappers such as
     * StatisticsSnapshotStatisticsSnapshotLog, which keys and adds log children for this snapshot.
     */
    public StatisticsSnapshotStatisticsSnapshotLog getStatisticsSnapshotLog() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
	
	  public StatisticsSnapshotRelatedObjects getRelatedObjects() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
	
    public void setDTO(DataTransferObject<StatisticsSnapshot> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
