/*
 * Plain persistence-side bean for a statistics snapshot. It holds the same fields as the DTO, but
 * keeps the related user, statistics and business object as their POJO objects instead of ids.
 * Three untyped sets hold characteristics, log entries and related objects; each starts as an
 * empty HashSet and can be replaced wholesale by its setter. The id is a
 * StatisticsSnapshot_POJO_Id, and toString depends on it being set.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.security.user.User_POJO;
import com.norritec.base.domain.statistics.Statistics_POJO;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

public class StatisticsSnapshot_POJO {

    /**
     * Stays null until setId is called, since no constructor assigns it.
     */
    private StatisticsSnapshot_POJO_Id id;
    private DateTime snapshotCaptureDttm;
    private Document snapshotXmlDataArea;
    private Document businessObjectXMLDataArea;
    private String status;
    private DateTime creationDateTime;
    private DateTime statusDateTime;
    private Date ilmDate;
    private Bool isEligibleForArchiving;
    /**
     * The DTO stores a User_Id, but this field holds the related user's POJO directly; statistics
     * and businessObject below follow the same pattern.
     */
    private User_POJO captureByUser;
    private Statistics_POJO statistics;
    private BusinessObject_POJO businessObject;
    /**
     * Raw Set types carry no element type, so callers must cast the members. The getters return
     * the live set, so changes made through them alter this object's state.
     */
    private Set characteristics = new HashSet();
    private Set statisticsSnapshotLog = new HashSet();
    private Set relatedObjects = new HashSet();
	/**
	 * Public and also exposed through getVersion and setVersion, so it can be changed directly
	 * without the setter.
	 */
	public long version;

 	public StatisticsSnapshot_POJO_Id getId() {
        return id;
    }

    public void setId(StatisticsSnapshot_POJO_Id newId) {
        this.id = newId;
    }
    public DateTime getSnapshotCaptureDttm() {
        return snapshotCaptureDttm;
    }

    public void setSnapshotCaptureDttm(DateTime value) {
        this.snapshotCaptureDttm = value;
    }
    public Document getSnapshotXmlDataArea() {
        return snapshotXmlDataArea;
    }

    public void setSnapshotXmlDataArea(Document value) {
        this.snapshotXmlDataArea = value;
    }
    public Document getBusinessObjectXMLDataArea() {
        return businessObjectXMLDataArea;
    }

    public void setBusinessObjectXMLDataArea(Document value) {
        this.businessObjectXMLDataArea = value;
    }
    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }
    public DateTime getCreationDateTime() {
        return creationDateTime;
    }

    public void setCreationDateTime(DateTime value) {
        this.creationDateTime = value;
    }
    public DateTime getStatusDateTime() {
        return statusDateTime;
    }

    public void setStatusDateTime(DateTime value) {
        this.statusDateTime = value;
    }
    public Date getIlmDate() {
        return ilmDate;
    }

    public void setIlmDate(Date value) {
        this.ilmDate = value;
    }
    public Bool getIsEligibleForArchiving() {
        return isEligibleForArchiving;
    }

    public void setIsEligibleForArchiving(Bool value) {
        this.isEligibleForArchiving = value;
    }
    public User_POJO getCaptureByUser() {
        return this.captureByUser;
    }

    public void setCaptureByUser(User_POJO theValue) {
        this.captureByUser = theValue;
    }
    public Statistics_POJO getStatistics() {
        return this.statistics;
    }

    public void setStatistics(Statistics_POJO theValue) {
        this.statistics = theValue;
    }
    public BusinessObject_POJO getBusinessObject() {
        return this.businessObject;
    }

    public void setBusinessObject(BusinessObject_POJO theValue) {
        this.businessObject = theValue;
    }
    public Set getCharacteristics() {
        return this.characteristics;
    }

    /**
     * Replaces the set reference rather than copying its members; passing null makes later
     * getCharacteristics calls return null.
     */
    public void setCharacteristics(Set newSet) {
        this.characteristics = newSet;
    }
    public Set getStatisticsSnapshotLog() {
        return this.statisticsSnapshotLog;
    }

    /**
     * Follows the same replace-by-reference rule as setCharacteristics.
     */
    public void setStatisticsSnapshotLog(Set newSet) {
        this.statisticsSnapshotLog = newSet;
    }
    public void setRelatedObjects(Set newSet)
	{
        // Follows the same replace-by-reference rule as setCharacteristics.
        this.relatedObjects = newSet;
    }
	
    public Set getRelatedObjects()
	{
        return this.relatedObjects;
    }
	
	/**
         * API method. Returns the value of the version field
         */
 	
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }
	
    /**
     * Returns a string representation of the unique ID.
     */
    public String toString()
    {
        // Requires id to be set, because a null id makes this dereference throw
        // NullPointerException. The result is the text Entity: followed by the id's own toString.
        return "Entity: " + this.id.toString();
    }
    
}
