/*
 * Carries the fields of a key ring log apart from the entity, for reading and editing through
 * plain getters and setters. Each string field starts empty, and its setter stores whatever
 * modifyVarCharString returns for the value, the property name and a maximum length. The date and
 * the three ids start null; the lookup starts as the instance LookupHelper gives for an empty
 * code. The key lives in the superclass, and getId casts it back. newEntity hands the work of
 * building the entity from this DTO to the superclass.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for cryptographyKeyRingLog.
 */
public class CryptographyKeyRingLog_DTO extends AbstractDataTransferObject<CryptographyKeyRingLog> implements Versioned {

    /**
     * Optimistic locking version, copied from the entity in getDTO().
     */
    private long version;

    /**
     * Not null, so getLogEntryType returns a lookup even before any set call.
     */
    private com.norritec.base.api.lookup.LogEntryTypeLookup logEntryType = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(com.norritec.base.api.lookup.LogEntryTypeLookup.class, "");

    /**
     * This date and the id fields below stay null until set, unlike the strings, which start
     * empty.
     */
    private com.norritec.base.api.datatypes.DateTime logDateTime = null;

    private String status = "";

    private String longDescription = "";

    private String characteristicValue = "";

    private String adhocCharacteristicValue = "";

    private String characteristicValueForeignKey1 = "";

    private String characteristicValueFK2 = "";

    private String characteristicValueFK3 = "";

    private String characteristicValueFk4 = "";

    private String characteristicValueFK5 = "";

    private com.norritec.base.domain.security.user.User_Id userId = null;

    private com.norritec.base.domain.common.message.Message_Id messageId = null;

    private com.norritec.base.domain.common.characteristicType.CharacteristicType_Id characteristicTypeId = null;

    public CryptographyKeyRingLog_DTO() {
        super();
    }

    @Override
    public String entityName() {
        // The same entity name as CryptographyKeyRingLog_Id.getEntityName.
        return "cryptographyKeyRingLog";
    }

    /**
     * The key is held by the superclass and cast back to the composite id type here.
     */
    @Override
    public CryptographyKeyRingLog_Id getId() {
        return (CryptographyKeyRingLog_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        // Stored as given, with no check against the entity's current version.
        version = newVersion;
    }

    public com.norritec.base.api.lookup.LogEntryTypeLookup getLogEntryType() {
        return logEntryType;
    }

    public void setLogEntryType(com.norritec.base.api.lookup.LogEntryTypeLookup value) {
        logEntryType = value;
    }

    public com.norritec.base.api.datatypes.DateTime getLogDateTime() {
        return logDateTime;
    }

    public void setLogDateTime(com.norritec.base.api.datatypes.DateTime value) {
        logDateTime = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        // The property name passed must equal the field name; the 12 is this field's maximum
        // length.
        status = modifyVarCharString("status", value, 12);
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String value) {
        // 4000 is the largest length limit in this DTO.
        longDescription = modifyVarCharString("longDescription", value, 4000);
    }

    public String getCharacteristicValue() {
        return characteristicValue;
    }

    public void setCharacteristicValue(String value) {
        // Limited to 16, far below the 254 allowed for the ad hoc value below.
        characteristicValue = modifyVarCharString("characteristicValue", value, 16);
    }

    public String getAdhocCharacteristicValue() {
        return adhocCharacteristicValue;
    }

    public void setAdhocCharacteristicValue(String value) {
        adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);
    }

    public String getCharacteristicValueForeignKey1() {
        return characteristicValueForeignKey1;
    }

    public void setCharacteristicValueForeignKey1(String value) {
        // The five foreign key values share a limit of 50; the field names differ in case
        // (ForeignKey1, FK2, Fk4), and each string passed copies its field name exactly.
        characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", value, 50);
    }

    public String getCharacteristicValueFK2() {
        return characteristicValueFK2;
    }

    public void setCharacteristicValueFK2(String value) {
        characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value, 50);
    }

    public String getCharacteristicValueFK3() {
        return characteristicValueFK3;
    }

    public void setCharacteristicValueFK3(String value) {
        characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", value, 50);
    }

    public String getCharacteristicValueFk4() {
        return characteristicValueFk4;
    }

    public void setCharacteristicValueFk4(String value) {
        characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", value, 50);
    }

    public String getCharacteristicValueFK5() {
        return characteristicValueFK5;
    }

    public void setCharacteristicValueFK5(String value) {
        characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", value, 50);
    }

    public com.norritec.base.domain.security.user.User_Id getUserId() {
        return userId;
    }

    public void setUserId(com.norritec.base.domain.security.user.User_Id value) {
        // Id setters store the value as given, null included, with no length handling.
        userId = value;
    }

    public com.norritec.base.domain.common.message.Message_Id getMessageId() {
        return messageId;
    }

    public void setMessageId(com.norritec.base.domain.common.message.Message_Id value) {
        messageId = value;
    }

    public com.norritec.base.domain.common.characteristicType.CharacteristicType_Id getCharacteristicTypeId() {
        return characteristicTypeId;
    }

    public void setCharacteristicTypeId(com.norritec.base.domain.common.characteristicType.CharacteristicType_Id value) {
        characteristicTypeId = value;
    }

    /**
     * Narrows the superclass result to CryptographyKeyRingLog; the cast fails at run time if
     * another type comes back.
     */
    @Override
    public CryptographyKeyRingLog newEntity() {
        // The superclass builds the entity from this DTO, id included.
        return (CryptographyKeyRingLog) abstractNewEntity();
    }
}
