package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MarketExecutionTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.market.marketProcess.MarketProcess;
import com.norritec.base.domain.market.marketProcess.MarketProcess_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

import org.w3c.dom.Document;

/**
 * This class represents a data transfer object for a <code>marketProcessEvent</code> business entity.  
 */
public class MarketProcessEvent_DTO extends AbstractDataTransferObject<MarketProcessEvent> implements Versioned{

	// ------------------------------------------------------------ 
	// Member Variables.
	// ------------------------------------------------------------
	private long version;
    /**
     * String fields start as empty strings, while the date, date-time and XML fields start as
     * null.
     */
    private String statusReason = "";
    private String status = "";
    private DateTime statusDateTime = null;
    private Date ilmDate = null;
    /**
     * This starts as FALSE, but the setter accepts null. On add, the change handler resets a null
     * value back to FALSE.
     */
    private Bool isEligibleForArchiving = Bool.FALSE;
    private DateTime creationDateTime = null;
    private Document businessObjectXMLDataArea = null;
    private String marketRegistrationNumber = "";
    /**
     * This starts as the lookup instance for an empty code rather than null.
     */
    private MarketExecutionTypeLookup marketExecutionType =  LookupHelper.getLookupInstance(MarketExecutionTypeLookup.class,"");
    private String marketMessageId = "";
    /**
     * The sequence starts at zero.
     */
    private BigInteger sequence = BigInteger.ZERO;

	/**
	 * Both foreign key Ids start as null, and the fetch methods below return null for them.
	 */
	private BusinessObject_Id businessObjectId;
	private MarketProcess_Id marketProcessId;
	
	/**
	 * Returns the api entity name for this DTO.
	 */
	public String entityName() { 
		return "marketProcessEvent";  
	}

	/**
	 * Returns the Id of this data transfer object.
	 */
	public MarketProcessEvent_Id getId() {
		return (MarketProcessEvent_Id) getAbstractId();  
	}

	/**
	 * Returns the value for the version field. The version field is auto managed.
	 */
	public long getVersion() {
		return version;
	}

	/**
	 * Sets the value for the version field. The version field is auto managed.
	 */
	public void setVersion(long newVersion) {
		version = newVersion;
	}

	/**
	 * Returns the value of the <code>statusReason</code> field.
	 */
	public String getStatusReason() {
	       return statusReason;    
	}

	/**
	 * Sets the value of the <code>statusReason</code> field.
	 */
	public void setStatusReason(String value) {
	       // Only statusReason and marketRegistrationNumber go through modifyVarCharString with a
	       // limit of 30. status and marketMessageId are stored as given.
	       statusReason = modifyVarCharString("statusReason", value, 30);
	}

	/**
	 * Returns the value of the <code>status</code> field.
	 */
	public String getStatus() {
	       return status;    
	}

	/**
	 * Sets the value of the <code>status</code> field.
	 */
	public void setStatus(String value) {
	       // No length check is applied here, unlike statusReason.
	       status = value;
	}

	/**
	 * Returns the value of the <code>statusDateTime</code> field.
	 */
	public DateTime getStatusDateTime() {
	       return statusDateTime;    
	}

	/**
	 * Sets the value of the <code>statusDateTime</code> field.
	 */
	public void setStatusDateTime(DateTime value) {
	       statusDateTime = value;
	}

	/**
	 * Returns the value of the <code>ilmDate</code> field.
	 */
	public Date getIlmDate() {
	       return ilmDate;    
	}

	/**
	 * Sets the value of the <code>ilmDate</code> field.
	 */
	public void setIlmDate(Date value) {
	       ilmDate = value;
	}

	/**
	 * Returns the value of the <code>isEligibleForArchiving</code> field.
	 */
	public Bool getIsEligibleForArchiving() {
	       return isEligibleForArchiving;    
	}

	/**
	 * Sets the value of the <code>isEligibleForArchiving</code> field.
	 */
	public void setIsEligibleForArchiving(Bool value) {
	       isEligibleForArchiving = value;
	}

	/**
	 * Returns the value of the <code>creationDateTime</code> field.
	 */
	public DateTime getCreationDateTime() {
	       return creationDateTime;    
	}

	/**
	 * Sets the value of the <code>creationDateTime</code> field.
	 */
	public void setCreationDateTime(DateTime value) {
	       creationDateTime = value;
	}

	/**
	 * Returns the value of the <code>businessObjectXMLDataArea</code> field.
	 */
	public Document getBusinessObjectXMLDataArea() {
	       return businessObjectXMLDataArea;    
	}

	/**
	 * Sets the value of the <code>businessObjectXMLDataArea</code> field.
	 */
	public void setBusinessObjectXMLDataArea(Document value) {
	       businessObjectXMLDataArea = value;
	}

	/**
	 * Returns the value of the <code>marketRegistrationNumber</code> field.
	 */
	public String getMarketRegistrationNumber() {
	       return marketRegistrationNumber;    
	}

	/**
	 * Sets the value of the <code>marketRegistrationNumber</code> field.
	 */
	public void setMarketRegistrationNumber(String value) {
	       marketRegistrationNumber = modifyVarCharString("marketRegistrationNumber", value, 30);
	}

	/**
	 * Returns the value of the <code>marketExecutionType</code> field.
	 */
	public MarketExecutionTypeLookup getMarketExecutionType() {
	       return marketExecutionType;    
	}

	/**
	 * Sets the value of the <code>marketExecutionType</code> field.
	 */
	public void setMarketExecutionType(MarketExecutionTypeLookup value) {
	       marketExecutionType = value;
	}

	/**
	 * Returns the value of the <code>marketMessageId</code> field.
	 */
	public String getMarketMessageId() {
	       return marketMessageId;    
	}

	/**
	 * Sets the value of the <code>marketMessageId</code> field.
	 */
	public void setMarketMessageId(String value) {
	       marketMessageId = value;
	}

	/**
	 * Returns the value of the <code>sequence</code> field.
	 */
	public BigInteger getSequence() {
	       return sequence;    
	}

	/**
	 * Sets the value of the <code>sequence</code> field.
	 */
	public void setSequence(BigInteger value) {
	       sequence = value;
	}

	/**
	 * Returns the foreign key Id for businessObject.
	 */
	public BusinessObject_Id getBusinessObjectId() {
		return businessObjectId;
	}

	/**
	 * Sets the foreign key Id for businessObject.
	 */
	public void setBusinessObjectId(BusinessObject_Id theValue) {
		businessObjectId = theValue;
	}

	/**
	 * Returns the businessObject specified by the foreign key value.
	 */
	public BusinessObject fetchBusinessObject() {
		// A missing Id and a null-valued Id both give null. Only a real Id is resolved to its
		// entity.
		BusinessObject_Id id = getBusinessObjectId();
		if (id == null || id.isNull()) {
			return null;
		} else {
			return id.getEntity();
		}
	}

	/**
	 * Returns the foreign key Id for marketProcess.
	 */
	public MarketProcess_Id getMarketProcessId() {
		return marketProcessId;
	}

	/**
	 * Sets the foreign key Id for marketProcess.
	 */
	public void setMarketProcessId(MarketProcess_Id theValue) {
		marketProcessId = theValue;
	}

	/**
	 * Returns the marketProcess specified by the foreign key value.
	 */
	public MarketProcess fetchMarketProcess() {
		// The null rule is the same as in fetchBusinessObject.
		MarketProcess_Id id = getMarketProcessId();
		if (id == null || id.isNull()) {
			return null;
		} else {
			return id.getEntity();
		}
	}

	/**
	 * This method creates a new instance of the business entity associated with this dto.
	 */
	public MarketProcessEvent newEntity() {
		return abstractNewEntity();
	}

}
