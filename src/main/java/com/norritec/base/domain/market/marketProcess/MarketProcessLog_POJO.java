/*
 * Mutable persistence-side record of a market process log entry, holding the same columns
 * MarketProcessLog_Gen exposes. References are kept as POJO ids, except the user, which is a full
 * User_POJO. The entry type is a HibernatePOJOLookup, and there is a version number alongside the
 * columns. Every field has a plain getter and setter with no checks, so nulls and replaced sets
 * pass through as given.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_POJO_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;
import com.norritec.base.domain.common.message.Message_POJO_Id;
import com.norritec.base.domain.security.user.User_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

public class MarketProcessLog_POJO {

	/**
	 * Starts parameters as an empty set, so getParameters returns non-null until setParameters
	 * replaces it, possibly with null.
	 */
	public MarketProcessLog_POJO() {
		parameters = new HashSet();
	}

	/**
	 * <p>
	 * This is the entity's primary key composite id. It contains all the fields that uniquely identifies the
	 * entity in the database.
	 * </p>
	 * 
	 */
	private MarketProcessLog_POJO_Id id;

	private String status;

	private String longDescription;

	private String characteristicValueForeignKey1;

	private String characteristicValueFK2;

	private String characteristicValueFK5;

	private String characteristicValue;

	private String adhocCharacteristicValue;

	/**
	 * Raw lookup holder; the entity side exposes this column as LogEntryTypeLookup.
	 */
	private HibernatePOJOLookup logEntryType;

	private String characteristicValueFK3;

	private String characteristicValueFk4;

	private DateTime logDateTime;

	/**
	 * Unlike the other references, the user is held as a whole object rather than as an id.
	 */
	private User_POJO user;

	/**
	 * Holds only the key of the related message; no message object is kept here.
	 */
	private Message_POJO_Id messageId;

	private BusinessObjectStatusReason_POJO_Id statusReasonId;

	private CharacteristicType_POJO_Id characteristicTypeId;

	/**
	 * Raw Set with no element type, so nothing checks what is added to it.
	 */
	private Set parameters;

	public MarketProcessLog_POJO_Id getId() {
		return id;
	}

	public void setId(MarketProcessLog_POJO_Id newId) {
		id = newId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String value) {
		status = value;
	}

	public String getLongDescription() {
		return longDescription;
	}

	public void setLongDescription(String value) {
		longDescription = value;
	}

	public String getCharacteristicValueForeignKey1() {
		return characteristicValueForeignKey1;
	}

	public void setCharacteristicValueForeignKey1(String value) {
		characteristicValueForeignKey1 = value;
	}

	public String getCharacteristicValueFK2() {
		return characteristicValueFK2;
	}

	public void setCharacteristicValueFK2(String value) {
		characteristicValueFK2 = value;
	}

	public String getCharacteristicValueFK5() {
		return characteristicValueFK5;
	}

	public void setCharacteristicValueFK5(String value) {
		characteristicValueFK5 = value;
	}

	public String getCharacteristicValue() {
		return characteristicValue;
	}

	public void setCharacteristicValue(String value) {
		characteristicValue = value;
	}

	public String getAdhocCharacteristicValue() {
		return adhocCharacteristicValue;
	}

	public void setAdhocCharacteristicValue(String value) {
		adhocCharacteristicValue = value;
	}

	public HibernatePOJOLookup getLogEntryType() {
		return logEntryType;
	}

	public void setLogEntryType(HibernatePOJOLookup value) {
		logEntryType = value;
	}

	public String getCharacteristicValueFK3() {
		return characteristicValueFK3;
	}

	public void setCharacteristicValueFK3(String value) {
		characteristicValueFK3 = value;
	}

	public String getCharacteristicValueFk4() {
		return characteristicValueFk4;
	}

	public void setCharacteristicValueFk4(String value) {
		characteristicValueFk4 = value;
	}

	public DateTime getLogDateTime() {
		return logDateTime;
	}

	public void setLogDateTime(DateTime value) {
		logDateTime = value;
	}

	public User_POJO getUser() {
		return user;
	}

	public void setUser(User_POJO theValue) {
		user = theValue;
	}

	public Message_POJO_Id getMessageId() {
		return messageId;
	}

	public void setMessageId(Message_POJO_Id newId) {
		messageId = newId;
	}

	public BusinessObjectStatusReason_POJO_Id getStatusReasonId() {
		return statusReasonId;
	}

	public void setStatusReasonId(BusinessObjectStatusReason_POJO_Id newId) {
		statusReasonId = newId;
	}

	public CharacteristicType_POJO_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public void setCharacteristicTypeId(CharacteristicType_POJO_Id newId) {
		characteristicTypeId = newId;
	}

	public Set getParameters() {
		return parameters;
	}

	/**
	 * Stores the given set itself, so later changes to that set show through getParameters.
	 */
	public void setParameters(Set newSet) {
		parameters = newSet;
	}

	/**
	 * Public as well as wrapped by getVersion and setVersion, so it can also be changed directly.
	 */
	public long version;

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	@Override
	public String toString() {
		// Requires id to be set; with a null id, toString throws NullPointerException.
		return "Entity: " + id.toString();
	}

}
