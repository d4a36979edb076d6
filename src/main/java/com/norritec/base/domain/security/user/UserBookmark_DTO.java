/*
 * Holds the non-key values of a userBookmark row: version, saved data, name and sort sequence. The
 * composite key is kept in the superclass and read back through getId. Strings start empty and the
 * sort sequence starts at zero, so a fresh DTO has no null fields.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for userBookmark.
 */
public class UserBookmark_DTO extends AbstractDataTransferObject<UserBookmark> implements Versioned {

    private long version;

    private String saveData = "";

    /**
     * Only the initial value is non-null, because setSortSequence stores its argument unchanged
     * and a later null is kept.
     */
    private java.math.BigInteger sortSequence = java.math.BigInteger.ZERO;

    private String saveName = "";

    public UserBookmark_DTO() {
        super();
    }

    @Override
    public String entityName() {
        return "userBookmark";
    }

    /**
     * The key is held by the superclass and cast back to the composite id type here.
     */
    @Override
    public UserBookmark_Id getId() {
        return (UserBookmark_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public String getSaveData() {
        return saveData;
    }

    public void setSaveData(String value) {
        // The setter stores whatever modifyVarCharString returns for the property name and the
        // limit 1073741824; saveName goes through the same call with 254.
        saveData = modifyVarCharString("saveData", value, 1073741824);
    }

    public java.math.BigInteger getSortSequence() {
        return sortSequence;
    }

    public void setSortSequence(java.math.BigInteger value) {
        sortSequence = value;
    }

    public String getSaveName() {
        return saveName;
    }

    public void setSaveName(String value) {
        saveName = modifyVarCharString("saveName", value, 254);
    }

    @Override
    public UserBookmark newEntity() {
        // The superclass builds the entity from this DTO, id included.
        return (UserBookmark) abstractNewEntity();
    }
}
