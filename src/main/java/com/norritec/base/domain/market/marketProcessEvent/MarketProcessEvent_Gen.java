package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.MarketExecutionTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.market.marketProcess.MarketProcess;
import com.norritec.base.domain.market.marketProcess.MarketProcess_Id;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.List;

import org.w3c.dom.Document;

/**
 * Market Process Event business entity.
 */
public abstract class MarketProcessEvent_Gen extends AbstractBusinessEntity<MarketProcessEvent> {

	/**
	 * This method returns a reference to itself as the entity interface.
	 */
	protected MarketProcessEvent thisEntity() {
		// The cast assumes every concrete subclass also implements MarketProcessEvent.
		return (MarketProcessEvent) this;
	}

	/**
	 * Returns the Id of this business entity.
	 */
	public MarketProcessEvent_Id getId() {
		// Every accessor in this class throws until a persistence subclass overrides it.
		// MarketProcessEvent_Impl overrides none of them.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the value for statusReason.
	 */
	public String getStatusReason() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the value for status.
	 */
	public String getStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the value for statusDateTime.
	 */
	public DateTime getStatusDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the value for ilmDate.
	 */
	public Date getIlmDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the value for isEligibleForArchiving.
	 */
	public Bool getIsEligibleForArchiving() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the value for creationDateTime.
	 */
	public DateTime getCreationDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the value for businessObjectXMLDataArea.
	 */
	public Document getBusinessObjectXMLDataArea() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the value for marketRegistrationNumber.
	 */
	public String getMarketRegistrationNumber() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the value for marketExecutionType.
	 */
	public MarketExecutionTypeLookup getMarketExecutionType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the value for marketMessageId.
	 */
	public String getMarketMessageId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the value for sequence.
	 */
	public BigInteger getSequence() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the businessObject associated with the businessObjectId. This
	 * method may return null if there is no businessObject associated with this
	 * marketProcessEvent.
	 */
	public BusinessObject getBusinessObject() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the marketProcessId.
	 */
	public MarketProcess_Id getMarketProcessId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the marketProcess associated with the marketProcessId. This
	 * method may return null if there is no marketProcess associated with this
	 * marketProcessEvent.
	 */
	public MarketProcess fetchMarketProcess() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * A lowest dto based version of the setDTO version.
	 */
	public void setDTO(MarketProcessEvent_DTO lowestDto) {

		// Both setDTO overloads throw here. This one takes the concrete DTO type, the other the
		// generic one.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Used to automatically set the data transfer object values in a new or
	 * existing child business entity.
	 */
	@Override
	public void setDTO(DataTransferObject<MarketProcessEvent> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * used to automatically get the data transfer object for this business
	 * entity.
	 */
	@Override
	public MarketProcessEvent_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns a SimpleEntityList of MarketProcessEventCharacteristic business
	 * entity children.
	 */
	public MarketProcessEventCharacteristics getCharacteristics() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Fetches a list of all MarketProcessEventCharacteristic children of this
	 * marketProcessEvent that have the specified characteristicType value.  For more info
	 * see getCharacteristics.
	 */
	public List getSortedCharacteristicsOfType(CharacteristicType charType) {
		// This is the only method here with a body, yet it still depends on getCharacteristics
		// being overridden. Results come back filtered by type and ordered by sequence.
		ListFilter charFilter = getCharacteristics()
				.createFilter(
						"where this.id.characteristicType = :charType order by this.id.sequence",
						"MarketProcessEvent_Gen");
		// The name bound here must match the :charType placeholder in the query text.
		charFilter.bindEntity("charType", charType);
		return charFilter.list();
	}

	/**
	 * Returns a SimpleEntityList of MarketProcessEventLog business entity
	 * children.
	 */
	public MarketProcessEventLogs getLogs() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns a SimpleEntityList of MarketProcessEventRelatedObject business
	 * entity children.
	 */
	public MarketProcessEventRelatedObjects getRelatedObjects() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Deletes this entity.
	 */
	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
