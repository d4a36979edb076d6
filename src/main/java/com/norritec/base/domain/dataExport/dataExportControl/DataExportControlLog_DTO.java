package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Transfer object for a data export control log entry. String fields start as empty strings rather
 * than null, and most setters pass through modifyVarCharString with a column length.
 */
public class DataExportControlLog_DTO extends AbstractDataTransferObject<DataExportControlLog> implements Versioned {
	/**
	* Implements optimistic locking.
	*/
	private long version;
	private String longDescription = "";
	private String characteristicValueForeignKey1 = "";
	private String characteristicValueFK2 = "";
	private String characteristicValueFK5 = "";
	private String characteristicValue = "";
	private String adhocCharacteristicValue = "";
	private LogEntryTypeLookup logEntryType = LookupHelper.getLookupInstance(LogEntryTypeLookup.class, "");
	private String characteristicValueFK3 = "";
	private String characteristicValueFk4 = "";
	/**
	 * Unlike the string fields, logDateTime and the three id fields start as null.
	 */
	private DateTime logDateTime = null;
	private User_Id userId;
	private Message_Id messageId;
	private CharacteristicType_Id characteristicTypeId;

	public DataExportControlLog_DTO() {
		super();
	}

	/**
* Returns the name of the entity for this DTO.
*
*/
	public java.lang.String entityName() {
		return "dataExportControlLog";
	}

	/**
	 * When a log is added, DataExportControlLog_CHandler.prepareToAdd replaces this id with one
	 * carrying the next log sequence.
	 */
	public DataExportControlLog_Id getId() {
		return (DataExportControlLog_Id)getAbstractId();
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	/**
* Returns the <code>longDescription</code> DTO field.
*
*/
	public String getLongDescription() {
		return longDescription;
	}

	/**
* Sets the <code>longDescription</code> DTO field.
*
*/
	public void setLongDescription(String value) {
		// Limited to 4000 characters through modifyVarCharString.
		longDescription = modifyVarCharString("longDescription", value, 4000);
	}

	/**
* Returns the <code>characteristicValueForeignKey1</code> DTO field.
*
*/
	public String getCharacteristicValueForeignKey1() {
		return characteristicValueForeignKey1;
	}

	/**
* Sets the <code>characteristicValueForeignKey1</code> DTO field.
*
*/
	public void setCharacteristicValueForeignKey1(String value) {
		// Each of the five foreign-key value fields is limited to 50 characters.
		characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", value, 50);
	}

	/**
* Returns the <code>characteristicValueFK2</code> DTO field.
*
*/
	public String getCharacteristicValueFK2() {
		return characteristicValueFK2;
	}

	/**
* Sets the <code>characteristicValueFK2</code> DTO field.
*
*/
	public void setCharacteristicValueFK2(String value) {
		characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value, 50);
	}

	/**
* Returns the <code>characteristicValueFK5</code> DTO field.
*
*/
	public String getCharacteristicValueFK5() {
		return characteristicValueFK5;
	}

	/**
* Sets the <code>characteristicValueFK5</code> DTO field.
*
*/
	public void setCharacteristicValueFK5(String value) {
		characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", value, 50);
	}

	/**
* Returns the <code>characteristicValue</code> DTO field.
*
*/
	public String getCharacteristicValue() {
		return characteristicValue;
	}

	/**
* Sets the <code>characteristicValue</code> DTO field.
*
*/
	public void setCharacteristicValue(String value) {
		// Unlike the other string setters, this one stores the value as given, with no length
		// check, and null is accepted.
		characteristicValue = value;
	}

	/**
* Returns the <code>adhocCharacteristicValue</code> DTO field.
*
*/
	public String getAdhocCharacteristicValue() {
		return adhocCharacteristicValue;
	}

	/**
* Sets the <code>adhocCharacteristicValue</code> DTO field.
*
*/
	public void setAdhocCharacteristicValue(String value) {
		// Limited to 254 characters.
		adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);
	}

	/**
* Returns the <code>logEntryType</code> DTO field.
*
*/
	public LogEntryTypeLookup getLogEntryType() {
		return logEntryType;
	}

	/**
* Sets the <code>logEntryType</code> DTO field.
*
*/
	public void setLogEntryType(LogEntryTypeLookup value) {
		// Stored as given, so null replaces the default lookup.
		logEntryType = value;
	}

	/**
* Returns the <code>characteristicValueFK3</code> DTO field.
*
*/
	public String getCharacteristicValueFK3() {
		return characteristicValueFK3;
	}

	/**
* Sets the <code>characteristicValueFK3</code> DTO field.
*
*/
	public void setCharacteristicValueFK3(String value) {
		characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", value, 50);
	}

	/**
* Returns the <code>characteristicValueFk4</code> DTO field.
*
*/
	public String getCharacteristicValueFk4() {
		return characteristicValueFk4;
	}

	/**
* Sets the <code>characteristicValueFk4</code> DTO field.
*
*/
	public void setCharacteristicValueFk4(String value) {
		characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", value, 50);
	}

	/**
* Returns the <code>logDateTime</code> DTO field.
*
*/
	public DateTime getLogDateTime() {
		return logDateTime;
	}

	/**
* Sets the <code>logDateTime</code> DTO field.
*
*/
	public void setLogDateTime(DateTime value) {
		// When a log is added, prepareToAdd sets this to the system date and time, overwriting any
		// earlier value.
		logDateTime = value;
	}

	public User_Id getUserId() {
		return userId;
	}

	public void setUserId(User_Id theValue) {
		// When a log is added, prepareToAdd sets this to the active context user's id.
		userId = theValue;
	}

	/**
* Fetch an entity corresponding to the ID passed by the userId field.
*
*/
	public User fetchUser() {
		User_Id id = getUserId();
		
		// Both a null id and a NULL id mean there is no related user. fetchMessage and
		// fetchCharacteristicType follow the same rule.
		if (id == null || id.isNull()) {
			return null;
		} else {
			return id.getEntity();
		}
	}

	public Message_Id getMessageId() {
		return messageId;
	}

	public void setMessageId(Message_Id theValue) {
		messageId = theValue;
	}

	/**
* Fetch an entity corresponding to the ID passed by the messageId field.
*
*/
	public Message fetchMessage() {
		Message_Id id = getMessageId();
		
		if (id == null || id.isNull()) {
			return null;
		} else {
			return id.getEntity();
		}
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public void setCharacteristicTypeId(CharacteristicType_Id theValue) {
		characteristicTypeId = theValue;
	}

	/**
* Fetch an entity corresponding to the ID passed by the characteristicTypeId field.
*
*/
	public CharacteristicType fetchCharacteristicType() {
		CharacteristicType_Id id = getCharacteristicTypeId();
		
		if (id == null || id.isNull()) {
			return null;
		} else {
			return id.getEntity();
		}
	}

	/**
* Returns the <code>DataExportControlLog</code> entity object for the DTO.
* @see DataExportControlLog
*/
	public DataExportControlLog newEntity() {
		return abstractNewEntity();
	}
}
