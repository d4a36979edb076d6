/*
 * Holds the stored state of a market process event as plain fields, with a getter and setter for
 * each and no checks or conversions between them. Other records are referenced through an
 * identifier object for the market process and a business-object holder. The three child
 * collections are raw Sets that start empty. Setters keep the reference they are given, so a
 * caller that later changes a passed Set or Document also changes this object.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.market.marketProcess.MarketProcess_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * 
 * Market Process Event
 *
 */
public class MarketProcessEvent_POJO
{
    public MarketProcessEvent_POJO_Id getId()
    {
        return id;
    }

    public void setId(MarketProcessEvent_POJO_Id value)
    {
        this.id = value;
    }

    public String getStatusReason()
    {
        return statusReason;
    }

    public void setStatusReason(String value)
    {
        this.statusReason = value;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String value)
    {
        this.status = value;
    }

    public DateTime getStatusDateTime()
    {
        return statusDateTime;
    }

    public void setStatusDateTime(DateTime value)
    {
        this.statusDateTime = value;
    }

    public Date getIlmDate()
    {
        return ilmDate;
    }

    public void setIlmDate(Date value)
    {
        this.ilmDate = value;
    }

    public Bool getIsEligibleForArchiving()
    {
        return isEligibleForArchiving;
    }

    public void setIsEligibleForArchiving(Bool value)
    {
        this.isEligibleForArchiving = value;
    }

    public DateTime getCreationDateTime()
    {
        return creationDateTime;
    }

    public void setCreationDateTime(DateTime value)
    {
        this.creationDateTime = value;
    }

    public Document getBusinessObjectXMLDataArea()
    {
        return businessObjectXMLDataArea;
    }

    public void setBusinessObjectXMLDataArea(Document value)
    {
        this.businessObjectXMLDataArea = value;
    }

    public String getMarketRegistrationNumber()
    {
        return marketRegistrationNumber;
    }

    public void setMarketRegistrationNumber(String value)
    {
        this.marketRegistrationNumber = value;
    }

    public HibernatePOJOLookup getMarketExecutionType()
    {
        return marketExecutionType;
    }

    public void setMarketExecutionType(HibernatePOJOLookup value)
    {
        this.marketExecutionType = value;
    }

    public String getMarketMessageId()
    {
        return marketMessageId;
    }

    public void setMarketMessageId(String value)
    {
        this.marketMessageId = value;
    }

    public BigInteger getSequence()
    {
        return sequence;
    }

    public void setSequence(BigInteger value)
    {
        this.sequence = value;
    }

    public BusinessObject_POJO getBusinessObject()
    {
        return businessObject;
    }

    public void setBusinessObject(BusinessObject_POJO theValue)
    {
        this.businessObject = theValue;
    }

    /**
     * Only the identifier of the owning market process is held here, never the process itself.
     */
    public MarketProcess_POJO_Id getMarketProcessId()
    {
        return marketProcessId;
    }

    public void setMarketProcessId(MarketProcess_POJO_Id newId)
    {
        marketProcessId = newId;
    }

    /**
     * The Set itself is returned, not a copy, so adding to it changes this object's collection.
     */
    public Set getCharacteristics()
    {
        return characteristics;
    }

    /**
     * Replaces the collection reference. Passing null makes getCharacteristics return null instead
     * of the initial empty set; setLogs and setRelatedObjects behave the same way.
     */
    public void setCharacteristics(Set newSet)
    {
        characteristics = newSet;
    }

    public Set getLogs()
    {
        return logs;
    }

    public void setLogs(Set newSet)
    {
        logs = newSet;
    }

    public Set getRelatedObjects()
    {
        return relatedObjects;
    }

    public void setRelatedObjects(Set newSet)
    {
        relatedObjects = newSet;
    }

    /**
     * Version is a primitive long, so an object that was never given a version reports 0 rather
     * than null.
     */
    public long getVersion()
    {
        return version;
    }

    public void setVersion(long newVersion)
    {
        version = newVersion;
    }

    /**
     * Requires id to be set: with a null id, the call to id.toString() throws
     * NullPointerException.
     */
    @Override
    public String toString()
    {
        return "Entity: " + id.toString();
    }

    private MarketProcessEvent_POJO_Id id;

    private String statusReason;

    private String status;

    private DateTime statusDateTime;

    private Date ilmDate;

    private Bool isEligibleForArchiving;

    private DateTime creationDateTime;

    private Document businessObjectXMLDataArea;

    private String marketRegistrationNumber;

    private HibernatePOJOLookup marketExecutionType;

    private String marketMessageId;

    /**
     * Held as a BigInteger, so it is null until set and has no fixed upper bound.
     */
    private BigInteger sequence;

    private BusinessObject_POJO businessObject;

    private MarketProcess_POJO_Id marketProcessId;

    /**
     * Each collection starts as its own empty HashSet, so a freshly built object reports empty
     * collections rather than null.
     */
    private Set characteristics = new HashSet();

    private Set logs = new HashSet();

    private Set relatedObjects = new HashSet();

	public long version;
}
