package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

/**
 * Plain bean. Its setters store values as given, with none of the length limits that the DTO
 * applies.
 */
public class InboundMarketMessageLog_POJO {
	private com.norritec.base.domain.market.inboundMarketMessage.InboundMarketMessageLog_POJO_Id id;
	/**
	 * Fields here default to null, not to the empty strings that the DTO uses.
	 */
	private String status;
	
	private String longDescription;
	
	private String characteristicValueForeignKey1;
	
	private String characteristicValueFK2;
	
	private String characteristicValueFK5;
	
	private String characteristicValue;
	
	private String adhocCharacteristicValue;
	
	/**
	 * Holds the log entry type as a HibernatePOJOLookup rather than as a LogEntryTypeLookup.
	 */
	private HibernatePOJOLookup logEntryType;
	
	private String characteristicValueFK3;
	
	private String characteristicValueFk4;
	
	private DateTime logDateTime;
	
	/**
	 * The user is held as a full User_POJO, while the message and characteristic type are held
	 * only as ids.
	 */
	private com.norritec.base.domain.security.user.User_POJO user;
	
	private com.norritec.base.domain.common.message.Message_POJO_Id messageId;
	
	private com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id characteristicTypeId;
	
	/**
	 * Starts as an empty raw HashSet, so getParameters is non-null until setParameters(null).
	 * Element types are not checked.
	 */
	private Set parameters = new HashSet();
	
	/**
	 * This field is public, so it can be changed directly without going through setVersion.
	 */
	public long version;
	
	/**
	 * returns the value of id
	 */
	public com.norritec.base.domain.market.inboundMarketMessage.InboundMarketMessageLog_POJO_Id getId() {
		return id;
	}

	/**
	 * sets the value of id
	 *
	 * @param newId instance of type com.norritec.base.domain.market.inboundMarketMessage.InboundMarketMessageLog_POJO_Id
	 */
	public void setId(com.norritec.base.domain.market.inboundMarketMessage.InboundMarketMessageLog_POJO_Id newId) {
		id = newId;
	}
	
	/**
	 * returns the  value of status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * sets the  value of status
	 *
	 * @param  value  instance of type String
	 */
	public void setStatus(String value) {
		status = value;
	}
	
	/**
	 * returns the value of longDescription
	 */
	public String getLongDescription() {
		return longDescription;
	}

	/**
	 * sets the value of longDescription
	 *
	 * @param  value  instance of type String
	 */
	public void setLongDescription(String value) {
		longDescription = value;
	}
	
	/**
	 * returns the value of characteristicValueForeignKey1
	 */
	public String getCharacteristicValueForeignKey1() {
		return characteristicValueForeignKey1;
	}

	/**
	 * sets the value of characteristicValueForeignKey1
	 *
	 * @param  value  instance of type String
	 */
	public void setCharacteristicValueForeignKey1(String value) {
		characteristicValueForeignKey1 = value;
	}
	
	/**
	 * returns the value of characteristicValueFK2
	 */
	public String getCharacteristicValueFK2() {
		return characteristicValueFK2;
	}

	/**
	 * sets the value of characteristicValueFK2
	 *
	 * @param  value  instance of type String
	 */
	public void setCharacteristicValueFK2(String value) {
		characteristicValueFK2 = value;
	}
	
	/**
	 * returns the value of characteristicValueFK5
	 */
	public String getCharacteristicValueFK5() {
		return characteristicValueFK5;
	}

	/**
	 * sets the value of characteristicValueFK5
	 *
	 * @param  value  instance of type String
	 */
	public void setCharacteristicValueFK5(String value) {
		characteristicValueFK5 = value;
	}
	
	/**
	 * returns the value of characteristicValue
	 */
	public String getCharacteristicValue() {
		return characteristicValue;
	}

	/**
	 * sets the value of characteristicValue
	 *
	 * @param  value  instance of type String
	 */
	public void setCharacteristicValue(String value) {
		characteristicValue = value;
	}
	
	/**
	 * returns the value of adhocCharacteristicValue
	 */
	public String getAdhocCharacteristicValue() {
		return adhocCharacteristicValue;
	}

	/**
	 * sets the value of adhocCharacteristicValue
	 *
	 * @param  value  instance of type String
	 */
	public void setAdhocCharacteristicValue(String value) {
		adhocCharacteristicValue = value;
	}
	
	/**
	 * returns the  value of logEntryType
	 */
	public HibernatePOJOLookup getLogEntryType() {
		return logEntryType;
	}

	/**
	 * sets the  value of logEntryType
	 *
	 * @param  value  instance of type HibernatePOJOLookup
	 */
	public void setLogEntryType(HibernatePOJOLookup value) {
		logEntryType = value;
	}
	
	/**
	 * returns the value of characteristicValueFK3
	 */
	public String getCharacteristicValueFK3() {
		return characteristicValueFK3;
	}

	/**
	 * sets the value of characteristicValueFK3
	 *
	 * @param  value  instance of type String
	 */
	public void setCharacteristicValueFK3(String value) {
		characteristicValueFK3 = value;
	}
	
	/**
	 * returns the value of characteristicValueFk4
	 */
	public String getCharacteristicValueFk4() {
		return characteristicValueFk4;
	}

	/**
	 * sets the value of characteristicValueFk4
	 *
	 * @param  value  instance of type String
	 */
	public void setCharacteristicValueFk4(String value) {
		characteristicValueFk4 = value;
	}
	
	/**
	 * returns the value of logDateTime
	 */
	public DateTime getLogDateTime() {
		return logDateTime;
	}

	/**
	 * sets the value of logDateTime
	 *
	 * @param  value  instance of type DateTime
	 */
	public void setLogDateTime(DateTime value) {
		logDateTime = value;
	}
	
	/**
	 * returns the  value of user
	 */
	public com.norritec.base.domain.security.user.User_POJO getUser() {
		return user;
	}

	/**
	 * sets the  value of user
	 *
	 * @param  theValue  instance of type com.norritec.base.domain.security.user.User_POJO
	 */
	public void setUser(com.norritec.base.domain.security.user.User_POJO theValue) {
		user = theValue;
	}
	
	/**
	 * returns the value of messageId
	 */
	public com.norritec.base.domain.common.message.Message_POJO_Id getMessageId() {
		return messageId;
	}

	/**
	 * sets the value of messageId
	 *
	 * @param newId instance of type com.norritec.base.domain.common.message.Message_POJO_Id
	 */
	public void setMessageId(com.norritec.base.domain.common.message.Message_POJO_Id newId) {
		messageId = newId;
	}
	
	/**
	 * returns the value of characteristicTypeId
	 */
	public com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	/**
	 * sets the value of characteristicTypeId
	 *
	 * @param newId instance of type com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id
	 */
	public void setCharacteristicTypeId(com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id newId) {
		characteristicTypeId = newId;
	}
	
	/**
	 * returns the value of parameters
	 */
	public Set  getParameters() {
		return parameters;
	}

	/**
	 * sets the value of parameters
	 *
	 * @param newSet instance of type Set 
	 */
	public void setParameters(Set  newSet) {
		// Stores the caller's set itself. Later changes made through either reference are seen by
		// both.
		parameters = newSet;
	}
	
	public long getVersion() {
		return version;
	}
	
	public void setVersion( long newVersion) {
		version = newVersion;
	}
	/**
	 * Returns a string that represents the object's state.
	 */
	public String toString() {
		// Throws NullPointerException if id has not been set.
		return "Entity: " + id.toString() ;
	}
	
}
