/*
 * Holds an editable copy of one process store log entry. It carries the entry's status, message
 * text, characteristic and foreign-key values, log entry type and log time, plus the ids of the
 * related user, message, status reason and characteristic type, and the version required by
 * Versioned. Most string setters pass the value through the inherited modifyVarCharString with the
 * property name and a length limit, but status and characteristicValue are stored as given. Each
 * fetch method turns a held id into its entity, and newEntity delegates to abstractNewEntity.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * DTO Definition 
 */
public class ProcessStoreLog_DTO extends AbstractDataTransferObject<ProcessStoreLog> implements Versioned {

    /**
     * The version starts at 0 and changes only through setVersion.
     */
    private long version;
    /**
     * The text fields start as empty strings, so their getters do not return null until a setter
     * stores null.
     */
    private String status = "";
    private String longDescription = "";
    private String characteristicValueForeignKey1 = "";
    private String characteristicValueFK2 = "";
    private String characteristicValueFK5 = "";
    private String characteristicValue = "";
    private String adhocCharacteristicValue = "";
    /**
     * This field starts from LookupHelper.getLookupInstance for LogEntryTypeLookup with a blank
     * code, while logDateTime and the four id fields start as null.
     */
    private LogEntryTypeLookup logEntryType = LookupHelper.getLookupInstance(LogEntryTypeLookup.class, "");
    private String characteristicValueFK3 = "";
    private String characteristicValueFk4 = "";
    private DateTime logDateTime = null;
    private User_Id userId;
    private Message_Id messageId;
    private BusinessObjectStatusReason_Id statusReasonId;
    private CharacteristicType_Id characteristicTypeId;

    @Override
    public String entityName() {
        // ProcessStoreLog_Id.getEntityName returns the same entity name.
        return "processStoreLog";
    }

    public ProcessStoreLog_Id getId() {
        // The base class id is cast here, which raises ClassCastException if that id is not a
        // ProcessStoreLog_Id and yields null if getAbstractId returns null.
        return (ProcessStoreLog_Id)getAbstractId();
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }
    
    /**
     * Status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Status
     */
    public void setStatus(String value) {
        // The value is stored unchanged, with no modifyVarCharString call and no length limit.
        status = value;
    }   
    
    /**
     * Log Message
     */
    public String getLongDescription() {
        return longDescription;
    }

    /**
     * Log Message
     */
    public void setLongDescription(String value) {
        // The value passes through modifyVarCharString with a limit of 4000, the largest used in
        // this class, and the returned value is the one stored.
        longDescription = modifyVarCharString("longDescription", value, 4000);
    }   
    
    /**
     * Characteristic Value Foreign Key 1
     */
    public String getCharacteristicValueForeignKey1() {
        return characteristicValueForeignKey1;
    }

    /**
     * Characteristic Value Foreign Key 1
     */
    public void setCharacteristicValueForeignKey1(String value) {
        // This setter and the FK2 to FK5 setters all use a limit of 50.
        characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", value, 50);
    }   
    
    /**
     * Characteristic Value Foreign Key 2

     */
    public String getCharacteristicValueFK2() {
        return characteristicValueFK2;
    }

    /**
     * Characteristic Value Foreign Key 2

     */
    public void setCharacteristicValueFK2(String value) {
        characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value, 50);
    }   
    
    /**
     * Characteristic Value Foreign Key 5
     */
    public String getCharacteristicValueFK5() {
        return characteristicValueFK5;
    }

    /**
     * Characteristic Value Foreign Key 5

     */
    public void setCharacteristicValueFK5(String value) {
        characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", value, 50);
    }   
    
    /**
     * Characteristic Value

     */
    public String getCharacteristicValue() {
        return characteristicValue;
    }

    /**
     * Characteristic Value

     */
    public void setCharacteristicValue(String value) {
        // The value is stored as given, unlike adhocCharacteristicValue, which goes through
        // modifyVarCharString with a limit of 254.
        characteristicValue = value;
    }   
    
    /**
     * Adhoc Characteristic Value
     */
    public String getAdhocCharacteristicValue() {
        return adhocCharacteristicValue;
    }

    /**
     * Adhoc Characteristic Value
     */
    public void setAdhocCharacteristicValue(String value) {
        adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);
    }   
    
    /**
     * Log Entry Type
     */
    public LogEntryTypeLookup getLogEntryType() {
        return logEntryType;
    }

    /**
     * Log Entry Type
     */
    public void setLogEntryType(LogEntryTypeLookup value) {
        // Any lookup instance is accepted, including null, and it replaces the default set on the
        // field.
        logEntryType = value;
    }   
    
    /**
     * Characteristic Value Foreign Key 3

     */
    public String getCharacteristicValueFK3() {
        return characteristicValueFK3;
    }

    /**
     * Characteristic Value Foreign Key 3

     */
    public void setCharacteristicValueFK3(String value) {
        characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", value, 50);
    }   
    
    /**
     * Characteristic Value Foreign Key 4

     */
    public String getCharacteristicValueFk4() {
        return characteristicValueFk4;
    }

    /**
     * Characteristic Value Foreign Key 4

     */
    public void setCharacteristicValueFk4(String value) {
        characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", value, 50);
    }   
    
    /**
     * Log Date/Time

     */
    public DateTime getLogDateTime() {
        return logDateTime;
    }

    /**
     * Log Date/Time

     */
    public void setLogDateTime(DateTime value) {
        // The DateTime reference is kept as passed, with no check.
        logDateTime = value;
    }   
    
    /**
     * User ID
     */
    public User_Id getUserId() {
        return userId;
    }

    /**
     * User ID
     */
    public void setUserId(User_Id theValue) {
        userId = theValue;
    }   
    
    /**
     * User ID
     */
    public User fetchUser() {
        User_Id id = getUserId();
        // A null id and an id whose isNull() is true both give null, so callers have one empty
        // case to handle; otherwise the entity comes from id.getEntity().
        if (id != null && ! id.isNull()) {
            return id.getEntity();
        }
        return null;
    }
    
    /**
     * Message Identifier
     */
    public Message_Id getMessageId() {
        return messageId;
    }

    /**
     * Message Identifier
     */
    public void setMessageId(Message_Id theValue) {
        messageId = theValue;
    }   
    
    /**
     * Message Identifier
     */
    public Message fetchMessage() {
        Message_Id id = getMessageId();
        // Follows the same null rule as fetchUser.
        if (id != null && ! id.isNull()) {
            return id.getEntity();
        }
        return null;
    }
    
    /**
     * Status Reason 
     */
    public BusinessObjectStatusReason_Id getStatusReasonId() {
        return statusReasonId;
    }

    /**
     * Status Reason 
     */
    public void setStatusReasonId(BusinessObjectStatusReason_Id theValue) {
        statusReasonId = theValue;
    }   
    
    /**
     * Status Reason 
     */
    public BusinessObjectStatusReason fetchStatusReason() {
        BusinessObjectStatusReason_Id id = getStatusReasonId();
        // A missing or null status reason id yields null rather than a lookup.
        if (id != null && ! id.isNull()) {
            return id.getEntity();
        }
        return null;
    }
    
    /**
     * Characteristic Type 
     */
    public CharacteristicType_Id getCharacteristicTypeId() {
        return characteristicTypeId;
    }

    /**
     * Characteristic Type 
     */
    public void setCharacteristicTypeId(CharacteristicType_Id theValue) {
        characteristicTypeId = theValue;
    }   
    
    /**
     * Characteristic Type 
     */
    public CharacteristicType fetchCharacteristicType() {
        CharacteristicType_Id id = getCharacteristicTypeId();
        // A missing or null characteristic type id yields null; otherwise the entity is loaded
        // through the id.
        if (id != null && ! id.isNull()) {
            return id.getEntity();
        }
        return null;
    }
    
    public ProcessStoreLog newEntity() {
        // The result type is fixed to ProcessStoreLog by the class's generic parameter.
        return abstractNewEntity();
    }
}
