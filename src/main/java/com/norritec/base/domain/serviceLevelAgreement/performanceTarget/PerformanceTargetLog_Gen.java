package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;

import java.util.List;

/**
 *                 Performance Target Log
 *               This table stores the log entries for the Performance Target entity.
 *             
 */
public  abstract class PerformanceTargetLog_Gen extends com.norritec.base.support.api.AbstractBusinessEntity<PerformanceTargetLog> {
	
	/**
	 * The cast compiles unchecked and succeeds only when the runtime object also implements
	 * PerformanceTargetLog; subclasses rely on it to pass the entity type to helpers.
	 */
	protected PerformanceTargetLog thisEntity() {
		return (PerformanceTargetLog) this;
	}
	
	/** Constructor */
	public PerformanceTargetLog_Gen() {
		super();
	}
	
	/** {@inheritDoc} */
	public PerformanceTargetLog_Id getId() {
		// Every accessor in this class throws, so an instance works only through the generated
		// persistence subclass that overrides them.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get Log Entry Type.
	 * @return The LogEntryTypeLookup value entered.
	 */
	public com.norritec.base.api.lookup.LogEntryTypeLookup getLogEntryType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get Log Date/Time.
	 * Date and time the log entry was entered.
	 * @return The log date and time.
	 */
	public DateTime getLogDateTime() {
		// Time the entry was recorded; entries for one performance target are told apart by the
		// sequence in the id, not by this value.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get Status.
	 * Status of the PerformanceTargetLog.
	 * @return Value entered.*/
	public String getStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get Status Reason.
	 * Status Reason of the PerformanceTargetLog.
	 * @return Value entered.*/
	public String getStatusReason() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get Long Description.
	 * This is the long description of the PerformanceTargetLog.
	 * @return Value entered.*/
	public String getLongDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get Characteristic Value.
	 * Description of the characteristic for the log entry.
	 * @return Value entered.*/
	public String getCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get Adhoc Characteristic Value.
	 * Description of ad hoc characteristic value.
	 * @return Value entered.*/
	public String getAdhocCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get Char Val Foreign Key 1.
	 * Foreign key for search purposes.
	 * @return Value entered.*/
	public String getCharacteristicValueForeignKey1() {
		// The key getters are spelled ForeignKey1, FK2, FK3, Fk4 and FK5, exactly as the POJO
		// properties are; renaming one here without the POJO breaks the mapping.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get Char Val Foreign Key 2.
	 * Foreign key for search purposes.
	 * @return Value entered.*/
	public String getCharacteristicValueFK2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get Char Val Foreign Key 3.
	 * Foreign key for search purposes.
	 * @return Value entered.*/
	public String getCharacteristicValueFK3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get Char Val Foreign Key 4.
	 * Foreign key for search purposes.
	 * @return Value entered.*/
	public String getCharacteristicValueFk4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get Char Val Foreign Key 5.
	 * Foreign key for search purposes.
	 * @return Value entered.*/
	public String getCharacteristicValueFK5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get Search Characteristic Value.
	 * @return Value entered.*/
	public String getSearchCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get User.
	 * Indicates the user that made the entry to the log.
	 * @return The User entered.
	 * @see User*/
	public User getUser() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get Message.
	 * Identifies the message referenced by the log entry.
	 * @return Value entered.
	 * @see Message_Id*/
	public Message_Id getMessageId() {
		// Returns only the key; fetchMessage resolves the Message entity.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Fetch Message.
	 * @return The Message entered.
	 * @see Message_Id
	 * @see #getMessageId()
 	 */
	public Message fetchMessage() {
		// Resolves the Message named by getMessageId.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get Characteristic Type.
	 * Characteristic type associated with the log entry.
	 * @return Value entered.
	 * @see CharacteristicType_Id*/
	public CharacteristicType_Id getCharacteristicTypeId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Fetch Characteristic Type.
	 * @return The CharacteristicType entered.
	 * @see CharacteristicType_Id
	 * @see #getCharacteristicTypeId()
 	 */
	public CharacteristicType fetchCharacteristicType() {
		// Resolves the CharacteristicType named by getCharacteristicTypeId.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Set this entity from a DTO.
	 */
	public void setDTO(PerformanceTargetLog_DTO dt) {
		// Typed overload; the generic setDTO further down takes any DataTransferObject of this
		// entity.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Return this entity as a DTO.
	 * @return The dto of this entity.
	 */
	public PerformanceTargetLog_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Get the collection of substitution parameter values.
	 * @return A collection of sub parameter values.  
	 * @see PerformanceTargetLogParameters
	 */
	public PerformanceTargetLogParameters getParameters() {
		// Substitution values that getMessageText inserts into the message text.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Returns a message text based on the message number, message category, and substitution parameters.
	 * @return returns message text of a message
	 */
	public abstract String getMessageText();
	
	/**
	 * Returns characteristic value information based on the characteristic type.
	 * @return returns the characteristic value information
	 */
	public abstract String getLogCharacteristicValueInfo();
	
	/** {@inheritDoc} */
	public void setDTO(DataTransferObject<PerformanceTargetLog> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/** {@inheritDoc} */
	public List<SimpleEntityList<PerformanceTargetLog>> getOwningLists() {
		// Lists that own this entity; also left to the persistence subclass.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
}
