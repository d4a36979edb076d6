/*
 * Mutable holder for one performance target log row: its composite key, entry type lookup, log
 * timestamp, status and status reason, long description, characteristic values with five search
 * foreign-key columns, the user, message and characteristic type references, a parameter set and a
 * version number. Each field has a plain getter and setter that store and return the reference as
 * given, with no checks or copying. The constructor only starts the parameter set as an empty
 * HashSet; every other field begins null or zero until set.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;
import com.norritec.base.domain.common.message.Message_POJO_Id;
import com.norritec.base.domain.security.user.User_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

/**
 * Performance Target Log
 * This table stores the log entries for the Performance Target entity.
 */
public class PerformanceTargetLog_POJO {

	private PerformanceTargetLog_POJO_Id id;

	private HibernatePOJOLookup logEntryType;

	private DateTime logDateTime;

	private String status;

	private String statusReason;

	private String longDescription;

	private String characteristicValue;

	private String adhocCharacteristicValue;

	/**
	 * Property names mix spellings (ForeignKey1, FK2, FK3, Fk4, FK5); each getter and setter
	 * follows its field exactly, so a rename must change the field and both accessors together.
	 */
	private String characteristicValueForeignKey1;

	private String characteristicValueFK2;

	private String characteristicValueFK3;

	private String characteristicValueFk4;

	private String characteristicValueFK5;

	private String searchCharacteristicValue;

	/**
	 * The user is held as a full User_POJO, while message and characteristic type below are held
	 * only by key.
	 */
	private User_POJO user;

	private Message_POJO_Id messageId;

	private CharacteristicType_POJO_Id characteristicTypeId;

	/**
	 * Raw Set, so element types are not checked; setParameters may replace it with null.
	 */
	private Set parameters;

	/**
	 * Public, so it can be changed directly as well as through getVersion and setVersion.
	 */
	public long version;

	public PerformanceTargetLog_POJO() {
		parameters = new HashSet();
	}

	public PerformanceTargetLog_POJO_Id getId() {
		return id;
	}

	public void setId(PerformanceTargetLog_POJO_Id newId) {
		this.id = newId;
	}

	public HibernatePOJOLookup getLogEntryType() {
		return this.logEntryType;
	}

	public void setLogEntryType(HibernatePOJOLookup value) {
		this.logEntryType = value;
	}

	public DateTime getLogDateTime() {
		return this.logDateTime;
	}

	public void setLogDateTime(DateTime value) {
		this.logDateTime = value;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String value) {
		this.status = value;
	}

	public String getStatusReason() {
		return this.statusReason;
	}

	public void setStatusReason(String value) {
		this.statusReason = value;
	}

	public String getLongDescription() {
		return this.longDescription;
	}

	public void setLongDescription(String value) {
		this.longDescription = value;
	}

	public String getCharacteristicValue() {
		return this.characteristicValue;
	}

	public void setCharacteristicValue(String value) {
		this.characteristicValue = value;
	}

	public String getAdhocCharacteristicValue() {
		return this.adhocCharacteristicValue;
	}

	public void setAdhocCharacteristicValue(String value) {
		this.adhocCharacteristicValue = value;
	}

	public String getCharacteristicValueForeignKey1() {
		return this.characteristicValueForeignKey1;
	}

	public void setCharacteristicValueForeignKey1(String value) {
		this.characteristicValueForeignKey1 = value;
	}

	public String getCharacteristicValueFK2() {
		return this.characteristicValueFK2;
	}

	public void setCharacteristicValueFK2(String value) {
		this.characteristicValueFK2 = value;
	}

	public String getCharacteristicValueFK3() {
		return this.characteristicValueFK3;
	}

	public void setCharacteristicValueFK3(String value) {
		this.characteristicValueFK3 = value;
	}

	public String getCharacteristicValueFk4() {
		return this.characteristicValueFk4;
	}

	public void setCharacteristicValueFk4(String value) {
		this.characteristicValueFk4 = value;
	}

	public String getCharacteristicValueFK5() {
		return this.characteristicValueFK5;
	}

	public void setCharacteristicValueFK5(String value) {
		this.characteristicValueFK5 = value;
	}

	public String getSearchCharacteristicValue() {
		return this.searchCharacteristicValue;
	}

	public void setSearchCharacteristicValue(String value) {
		this.searchCharacteristicValue = value;
	}

	public User_POJO getUser() {
		return this.user;
	}

	public void setUser(User_POJO theValue) {
		this.user = theValue;
	}

	public Message_POJO_Id getMessageId() {
		return this.messageId;
	}

	public void setMessageId(Message_POJO_Id newId) {
		this.messageId = newId;
	}

	public CharacteristicType_POJO_Id getCharacteristicTypeId() {
		return this.characteristicTypeId;
	}

	public void setCharacteristicTypeId(CharacteristicType_POJO_Id newId) {
		this.characteristicTypeId = newId;
	}

	/**
	 * Returns the live set, so changes made by the caller show up in this object.
	 */
	public Set getParameters() {
		return this.parameters;
	}

	public void setParameters(Set newSet) {
		this.parameters = newSet;
	}

	public long getVersion() {
		return this.version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	/**
	 * Throws NullPointerException when no id has been set.
	 */
	public String toString() {
		return "Entity: " + id.toString();
	}
}
