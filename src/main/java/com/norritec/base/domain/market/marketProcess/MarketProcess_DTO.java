/*
 * Carries a market process's values between callers and the entity: version, status, several
 * market strings, date-times, an ILM date, an archiving flag, an XML data area, and the ids of the
 * process type and business object. Five string setters pass their value through
 * modifyVarCharString with the property name and a limit of 30, while status is stored as given.
 * The two fetch methods turn an id into its entity and return null when the id is absent or
 * null-valued. newEntity builds the entity from this DTO.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.market.marketProcessType.MarketProcessType;
import com.norritec.base.domain.market.marketProcessType.MarketProcessType_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import org.w3c.dom.Document;

public class MarketProcess_DTO extends AbstractDataTransferObject<MarketProcess> implements Versioned {

	private long version;
	/**
	 * String fields start as empty strings, not null. The date, time and document fields start as
	 * null.
	 */
	private String status = "";
	private String marketOrganization = "";
	private String marketParticipant = "";
	private DateTime actualEffectiveDateTime = null;
	private DateTime statusDateTime = null;
	private String marketServiceType = "";
	/**
	 * The change handler's prepareToAdd fills a null ILM date with the system date.
	 */
	private Date ilmDate = null;
	private DateTime calculatedEffectiveDateTime = null;
	/**
	 * The flag starts as FALSE, so the change handler's null check on add takes effect only if a
	 * caller has set it to null.
	 */
	private Bool isEligibleForArchiving = Bool.FALSE;
	private DateTime marketEffectiveDateTime = null;
	private DateTime creationDateTime = null;
	private Document businessObjectXMLDataArea = null;
	private String marketRegistrationNumber = "";
	private String marketJurisdiction = "";
	/**
	 * The two id fields have no default and stay null until they are set.
	 */
	private MarketProcessType_Id marketProcessTypeId;
	
	private BusinessObject_Id businessObjectId;

    @Override
    public String entityName() {
        return "marketProcess";
    }

	public MarketProcess_Id getId() {
		// The id is held in the abstract base and cast here. It is null if none has been set.
		return (MarketProcess_Id) getAbstractId();
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(final long newVersion) {
		this.version = newVersion;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Unlike the five market strings, status goes through no length check.
	 */
	public void setStatus(final String value) {
		this.status = value;
	}

	public String getMarketOrganization() {
		return marketOrganization;
	}

	public void setMarketOrganization(final String value) {
		// The property name is passed along with the limit of 30 so that modifyVarCharString can
		// tell which field the value belongs to.
		this.marketOrganization = modifyVarCharString("marketOrganization", value, 30);
	}

	public String getMarketParticipant() {
		return marketParticipant;
	}

	public void setMarketParticipant(final String value) {
		this.marketParticipant = modifyVarCharString("marketParticipant", value, 30);
	}

	public DateTime getActualEffectiveDateTime() {
		return actualEffectiveDateTime;
	}

	public void setActualEffectiveDateTime(final DateTime value) {
		this.actualEffectiveDateTime = value;
	}

	public DateTime getStatusDateTime() {
		return statusDateTime;
	}

	public void setStatusDateTime(final DateTime value) {
		this.statusDateTime = value;
	}

	public String getMarketServiceType() {
		return marketServiceType;
	}

	public void setMarketServiceType(final String value) {
		this.marketServiceType = modifyVarCharString("marketServiceType", value, 30);
	}

	public Date getIlmDate() {
		return ilmDate;
	}

	public void setIlmDate(final Date value) {
		this.ilmDate = value;
	}

	public DateTime getCalculatedEffectiveDateTime() {
		return calculatedEffectiveDateTime;
	}

	public void setCalculatedEffectiveDateTime(final DateTime value) {
		this.calculatedEffectiveDateTime = value;
	}

	public Bool getIsEligibleForArchiving() {
		return isEligibleForArchiving;
	}

	public void setIsEligibleForArchiving(final Bool value) {
		this.isEligibleForArchiving = value;
	}

	public DateTime getMarketEffectiveDateTime() {
		return marketEffectiveDateTime;
	}

	public void setMarketEffectiveDateTime(final DateTime value) {
		this.marketEffectiveDateTime = value;
	}

	public DateTime getCreationDateTime() {
		return creationDateTime;
	}

	public void setCreationDateTime(final DateTime value) {
		this.creationDateTime = value;
	}

	public Document getBusinessObjectXMLDataArea() {
		return businessObjectXMLDataArea;
	}

	public void setBusinessObjectXMLDataArea(final Document value) {
		this.businessObjectXMLDataArea = value;
	}

	public String getMarketRegistrationNumber() {
		return marketRegistrationNumber;
	}

	public void setMarketRegistrationNumber(final String value) {
		this.marketRegistrationNumber = modifyVarCharString("marketRegistrationNumber", value, 30);
	}

	public String getMarketJurisdiction() {
		return marketJurisdiction;
	}

	public void setMarketJurisdiction(final String value) {
		this.marketJurisdiction = modifyVarCharString("marketJurisdiction", value, 30);
	}

	public MarketProcessType_Id getMarketProcessTypeId() {
		return marketProcessTypeId;
	}

	public void setMarketProcessTypeId(final MarketProcessType_Id theValue) {
		this.marketProcessTypeId = theValue;
	}

	public MarketProcessType fetchMarketProcessType() {
		final MarketProcessType_Id id = getMarketProcessTypeId();
		// A missing id and a null-valued id are treated the same way, and neither is resolved.
		if ((id == null) || id.isNull()) {
			return null;
		}
		return id.getEntity();
	}

	public BusinessObject_Id getBusinessObjectId() {
		return businessObjectId;
	}

	public void setBusinessObjectId(final BusinessObject_Id theValue) {
		this.businessObjectId = theValue;
	}

	public BusinessObject fetchBusinessObject() {
		final BusinessObject_Id id = getBusinessObjectId();
		// Same rule as for the process type: a null or null-valued business object id gives null.
		if ((id == null) || id.isNull()) {
			return null;
		}
		return id.getEntity();
	}

	@Override
	public MarketProcess newEntity(){
		// The new entity is created by the abstract base from this DTO.
		return abstractNewEntity();
	}
	
}
