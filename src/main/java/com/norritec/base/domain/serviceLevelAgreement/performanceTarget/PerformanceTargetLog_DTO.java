/*
 * Holds the values of one performance target log while they move between callers and the entity.
 * These values are a version, a log entry type, a log date and time, status and description text,
 * characteristic values, and the ids of a user, a message and a characteristic type. String fields
 * start empty, the date starts as null, and the lookup starts as the instance for an empty code.
 * Most text setters pass the value through modifyVarCharString with the property name and a length
 * limit. The fetch methods turn a stored id into its entity, or return null when no usable id is
 * set.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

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
 * Data transfer object for the Performance Target Log.
 */
public class PerformanceTargetLog_DTO extends AbstractDataTransferObject<PerformanceTargetLog> implements Versioned {
    //-----------------------
    // Versioning properties.
    //-----------------------

    /**
     * Version column
     */
    private long version;

    //-----------------------
    // other properties.
    //-----------------------
    private LogEntryTypeLookup logEntryType = LookupHelper.getLookupInstance(LogEntryTypeLookup.class, "");

    /**
     * Unlike the text fields, which start as empty strings, the log date and time starts as null,
     * so callers reading it must allow for null.
     */
    private DateTime logDateTime = null;

    private String status = "";

    private String statusReason = "";

    private String longDescription = "";

    private String characteristicValue = "";

    private String adhocCharacteristicValue = "";

    private String characteristicValueForeignKey1 = "";

    private String characteristicValueFK2 = "";

    private String characteristicValueFK3 = "";

    private String characteristicValueFk4 = "";

    private String characteristicValueFK5 = "";

    private String searchCharacteristicValue = "";

    /**
     * All three id fields start as null. The matching fetch method treats a null id the same way
     * as an id whose isNull is true.
     */
    private User_Id userId;

    private Message_Id messageId;

    private CharacteristicType_Id characteristicTypeId;

    public PerformanceTargetLog_DTO() {
    }

    @Override
    public String entityName() {
        return "performanceTargetLog";
    }

    /**
     * Returns the composite Id for this entity.
     */
    @Override
    public PerformanceTargetLog_Id getId() {
        // The stored id is cast to PerformanceTargetLog_Id, so an id of any other type set on this
        // DTO fails here with a ClassCastException.
        return (PerformanceTargetLog_Id) getAbstractId();
    }

    //------------
    //Versioning.
    //------------

    /**
     * Version property.
     */
    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    //-----------
    //Getters and Setters for basic properties
    //-----------

    /**
     * Log Entry Type.
     */
    public LogEntryTypeLookup getLogEntryType() {
        return logEntryType;
    }

    public void setLogEntryType(LogEntryTypeLookup value) {
        this.logEntryType = value;
    }

    /**
     * Log Date and Time.
     */
    public DateTime getLogDateTime() {
        return logDateTime;
    }

    public void setLogDateTime(DateTime value) {
        this.logDateTime = value;
    }

    /**
     * Status Code
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        // Status is stored exactly as given, with no length handling, unlike the status reason
        // below.
        this.status = value;
    }

    /**
     * Status Reason Code
     */
    public String getStatusReason() {
        return statusReason;
    }

    public void setStatusReason(String value) {
        // The value kept is whatever modifyVarCharString returns for the name statusReason and the
        // limit 30, not necessarily the raw argument.
        this.statusReason = modifyVarCharString("statusReason", value, 30);
    }

    /**
     * Long Description
     */
    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String value) {
        // The long description goes through the same helper, with a limit of 4000.
        this.longDescription = modifyVarCharString("longDescription", value, 4000);
    }

    /**
     * Characteristic Value.
     */
    public String getCharacteristicValue() {
        return characteristicValue;
    }

    public void setCharacteristicValue(String value) {
        // The characteristic value is stored unchanged, while the ad hoc and foreign key values
        // beside it are limited.
        this.characteristicValue = value;
    }

    /**
     * Ad Hoc Characteristic Value, limited to 254 characters.
     */
    public String getAdhocCharacteristicValue() {
        return adhocCharacteristicValue;
    }

    public void setAdhocCharacteristicValue(String value) {
        // The ad hoc value has a limit of 254, larger than the limit of 50 used for the foreign
        // key and search values.
        this.adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);
    }

    /**
     * Characteristic Value FK1.
     */
    public String getCharacteristicValueForeignKey1() {
        return characteristicValueForeignKey1;
    }

    public void setCharacteristicValueForeignKey1(String value) {
        // The first foreign key value has a limit of 50. FK2 through FK5 and the search value use
        // the same limit.
        this.characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", value, 50);
    }

    /**
     * Characteristic Value FK2.
     */
    public String getCharacteristicValueFK2() {
        return characteristicValueFK2;
    }

    public void setCharacteristicValueFK2(String value) {
        this.characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value, 50);
    }

    /**
     * Characteristic Value FK3.
     */
    public String getCharacteristicValueFK3() {
        return characteristicValueFK3;
    }

    public void setCharacteristicValueFK3(String value) {
        this.characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", value, 50);
    }

    /**
     * Characteristic Value FK4.
     */
    public String getCharacteristicValueFk4() {
        return characteristicValueFk4;
    }

    public void setCharacteristicValueFk4(String value) {
        this.characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", value, 50);
    }

    /**
     * Characteristic Value FK5
     */
    public String getCharacteristicValueFK5() {
        return characteristicValueFK5;
    }

    public void setCharacteristicValueFK5(String value) {
        this.characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", value, 50);
    }

    /**
     * Search Characteristic Value.
     */
    public String getSearchCharacteristicValue() {
        return searchCharacteristicValue;
    }

    public void setSearchCharacteristicValue(String value) {
        this.searchCharacteristicValue = modifyVarCharString("searchCharacteristicValue", value, 50);
    }

    //-----------
    //Getters and Setters for filter and hidden properties.
    //-----------

    /**
     * User ID.
     */
    public User_Id getUserId() {
        return userId;
    }

    public void setUserId(User_Id theValue) {
        // The id is stored without any check. A null id or an id whose isNull is true is handled
        // later, in fetchUser.
        userId = theValue;
    }

    public User fetchUser() {
        User_Id id = getUserId();
        // For example, if userId was never set it is still null, so this returns null without
        // looking up any entity.
        if (id == null || id.isNull()) {return null;}
        return id.getEntity();
    }

    /**
     * Message Number.
     */
    public Message_Id getMessageId() {
        return messageId;
    }

    public void setMessageId(Message_Id theValue) {
        messageId = theValue;
    }

    public Message fetchMessage() {
        Message_Id id = getMessageId();
        if (id == null || id.isNull()) {return null;}
        // This returns null for a missing or null-valued message id; otherwise it looks up the
        // entity from the id.
        return id.getEntity();
    }

    /**
     * Characteristic Type.
     */
    public CharacteristicType_Id getCharacteristicTypeId() {
        return characteristicTypeId;
    }

    public void setCharacteristicTypeId(CharacteristicType_Id theValue) {
        characteristicTypeId = theValue;
    }

    public CharacteristicType fetchCharacteristicType() {
        CharacteristicType_Id id = getCharacteristicTypeId();
        if (id == null || id.isNull()) {return null;}
        // The same rule holds here: no usable characteristic type id means null instead of a
        // lookup.
        return id.getEntity();
    }

    @Override
    public PerformanceTargetLog newEntity() {
        // The entity is built from this DTO's values by the base class's abstractNewEntity.
        return abstractNewEntity();
    }
}
