/*
 * Declares everything a market process log entry can report, on top of AbstractBusinessEntity:
 * status, descriptions, characteristic values, entry type, log time and user. References are held
 * as ids, each paired with a fetch method that returns the referenced entity, and the entry
 * converts to and from MarketProcessLog_DTO. Every method body here throws
 * UnsupportedOperationException, so a subclass must override each method it relies on; a call that
 * reaches this class fails at run time instead of returning a default. The two setDTO overloads
 * are separate methods, so overriding one leaves the other throwing.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Parameterized with MarketProcessLog but not declared to implement it, so whether this object
 * really is a MarketProcessLog depends on the concrete subclass.
 */
public abstract class MarketProcessLog_Gen extends AbstractBusinessEntity<MarketProcessLog> {

	/**
	 * Cast current object as MarketProcessLog
	 */
	protected MarketProcessLog thisEntity() {
		// Succeeds only when the runtime object is a MarketProcessLog; otherwise the cast throws
		// ClassCastException.
		return (MarketProcessLog) this;
	}

	/**
	 * Returns entity's id.
	 */
	public MarketProcessLog_Id getId() {
		// The id is composite, made of a market process id plus a sequence number as
		// MarketProcessLog_Id defines it.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns entity's status.
	 */
	public String getStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns entity's longDescription.
	 */
	public String getLongDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns entity's characteristicValueForeignKey1.
	 */
	public String getCharacteristicValueForeignKey1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns entity's characteristicValueFK2.
	 */
	public String getCharacteristicValueFK2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns entity's characteristicValueFK5.
	 */
	public String getCharacteristicValueFK5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns entity's characteristicValue.
	 */
	public String getCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns entity's adhocCharacteristicValue.
	 */
	public String getAdhocCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns entity's logEntryType.
	 */
	public LogEntryTypeLookup getLogEntryType() {
		// Typed as a lookup, unlike the other scalar columns, which are plain strings.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns entity's characteristicValueFK3.
	 */
	public String getCharacteristicValueFK3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns entity's characteristicValueFk4.
	 */
	public String getCharacteristicValueFk4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns entity's logDateTime.
	 */
	public DateTime getLogDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns entity's user.
	 */
	public User getUser() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns entity's messageId.
	 */
	public Message_Id getMessageId() {
		// Gives only the key; fetchMessage is the counterpart that yields the Message itself.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns message
	 */
	public Message fetchMessage() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns entity's statusReasonId.
	 */
	public BusinessObjectStatusReason_Id getStatusReasonId() {
		// Gives only the key; fetchStatusReason returns the BusinessObjectStatusReason it refers
		// to.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns business object status reason
	 */
	public BusinessObjectStatusReason fetchStatusReason() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns entity's characteristicTypeId.
	 */
	public CharacteristicType_Id getCharacteristicTypeId() {
		// Gives only the key; fetchCharacteristicType returns the CharacteristicType it refers to.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns characteristicType
	 */
	public CharacteristicType fetchCharacteristicType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method should be overridden by compiler generated code to set interface fields from the DTO
	 */
	public void setDTO(MarketProcessLog_DTO lowestDto) {
		// Takes the typed DTO. An argument whose static type is
		// DataTransferObject<MarketProcessLog> resolves to the generic overload further down, not
		// to this one.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method should be overridden by compiler generated code to return the DTO
	 */
	@Override
	public MarketProcessLog_DTO getDTO() {
		// Covariant override that narrows the base return type to MarketProcessLog_DTO.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method should be overridden by compiler generated code to return parameters fields
	 */
	public com.norritec.base.domain.market.marketProcess.MarketProcessLogParameters getParameters() {
		// Uses the fully qualified name of a type in this same package; the POJO side keeps
		// parameters as a raw Set.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void setDTO(DataTransferObject<MarketProcessLog> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the lists that hold this entry; like every other method here, it throws until a
	 * subclass overrides it.
	 */
	public List<SimpleEntityList<MarketProcessLog>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
