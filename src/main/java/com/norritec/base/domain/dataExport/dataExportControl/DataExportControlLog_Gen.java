/*
 * Abstract base for the data export control log entity: every method except thisEntity throws
 * UnsupportedOperationException, so a subclass must override each one before it can be used.
 * thisEntity casts this to the DataExportControlLog interface, which works only for instances of
 * subclasses that implement it. There are two setDTO overloads, one for the concrete DTO type and
 * one for the generic DataTransferObject.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class DataExportControlLog_Gen extends AbstractBusinessEntity<DataExportControlLog>{
	/**
	 * The cast throws ClassCastException when called on a subclass instance that does not
	 * implement DataExportControlLog.
	 */
	protected  DataExportControlLog thisEntity(){
		return (DataExportControlLog) this;
	}


	public DataExportControlLog_Id getId() {
		// Throws here, so any caller that needs the log's composite key depends on a subclass
		// override.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
* Returns the <code>longDescription</code> property.
*
*/
	public String getLongDescription() {
		// Like every property getter in this class, this throws until overridden, so reading any
		// field of an instance that lacks overrides fails.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
* Returns the <code>characteristicValueForeignKey1</code> property.
*
*/
	public String getCharacteristicValueForeignKey1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
* Returns the <code>characteristicValueFK2</code> property.
*
*/
	public String getCharacteristicValueFK2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
* Returns the <code>characteristicValueFK5</code> property.
*
*/
	public String getCharacteristicValueFK5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
* Returns the <code>characteristicValue</code> property.
*
*/
	public String getCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
* Returns the <code>adhocCharacteristicValue</code> property.
*
*/
	public String getAdhocCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
* Returns the <code>logEntryType</code> property.
*
*/
	public LogEntryTypeLookup getLogEntryType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
* Returns the <code>characteristicValueFK3</code> property.
*
*/
	public String getCharacteristicValueFK3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
* Returns the <code>characteristicValueFk4</code> property.
*
*/
	public String getCharacteristicValueFk4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
* Returns the <code>logDateTime</code> property.
*
*/
	public DateTime getLogDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
* Returns the related <code>User</code> instance.
*
*/
	public User getUser() {
		// Returns the User entity itself rather than an ID, unlike the message and characteristic
		// type, which each have both an ID getter and a fetch method.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
* Returns the ID of the related <code>Message</code> instance.
*
*/
	public Message_Id getMessageId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Paired with getMessageId: the ID getter gives the key, and this method gives the related
	 * Message entity.
	 */
	public Message fetchMessage() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CharacteristicType fetchCharacteristicType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
* Sets the entity's fields from the given DTO.
*
*/
	public void setDTO(DataExportControlLog_DTO lowestDto) {
		// Overload taking the concrete DTO type; Java picks it at compile time when the argument's
		// static type is DataExportControlLog_DTO, and otherwise picks the generic overload below.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Throws here, so neither direction of DTO conversion works until a subclass overrides both
	 * getDTO and setDTO.
	 */
	public DataExportControlLog_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
* Returns the related <code>DataExportControlLogMessageParameters</code> instance.
*
*/
	public DataExportControlLogMessageParameters getMessageParameters() {
		// The log's message parameter collection; the parameter entity's getOwningLists reads it
		// from the parent log to find its owner.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<DataExportControlLog> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Throws on this class; owner lookup for a log exists only once a subclass supplies it.
	 */
	public List<SimpleEntityList<DataExportControlLog>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
