/*
 * Carries one userZone row's values between the entity and its callers, with the composite
 * UserZone_Id held by the superclass. getId casts that key back, and newEntity asks the superclass
 * to build the entity. getVersion answers the Versioned interface.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for userZone.
 */
public class UserZone_DTO extends AbstractDataTransferObject<UserZone> implements Versioned {

    /**
     * Optimistic locking version, copied from the entity in getDTO().
     */
    private long version;

    /**
     * Each value field starts at zero, FALSE or empty text, so a new DTO reports no nulls until a
     * setter is handed one.
     */
    private java.math.BigInteger sortSequence = java.math.BigInteger.ZERO;

    private com.norritec.base.api.datatypes.Bool canDisplay = com.norritec.base.api.datatypes.Bool.FALSE;

    private com.norritec.base.api.datatypes.Bool isZoneInitiallyCollapsed = com.norritec.base.api.datatypes.Bool.FALSE;

    private java.math.BigInteger zoneRefreshPeriod = java.math.BigInteger.ZERO;

    private String userZoneDataArea = "";

    public UserZone_DTO() {
        super();
    }

    @Override
    public String entityName() {
        return "userZone";
    }

    /**
     * The key is held by the superclass and cast back to the composite id type here.
     */
    @Override
    public UserZone_Id getId() {
        // A key of any other type held by the superclass would throw ClassCastException here.
        return (UserZone_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public java.math.BigInteger getSortSequence() {
        return sortSequence;
    }

    public void setSortSequence(java.math.BigInteger value) {
        // Setters store what they are given, null included, without any check.
        sortSequence = value;
    }

    public com.norritec.base.api.datatypes.Bool getCanDisplay() {
        return canDisplay;
    }

    public void setCanDisplay(com.norritec.base.api.datatypes.Bool value) {
        canDisplay = value;
    }

    public com.norritec.base.api.datatypes.Bool getIsZoneInitiallyCollapsed() {
        return isZoneInitiallyCollapsed;
    }

    public void setIsZoneInitiallyCollapsed(com.norritec.base.api.datatypes.Bool value) {
        isZoneInitiallyCollapsed = value;
    }

    public java.math.BigInteger getZoneRefreshPeriod() {
        return zoneRefreshPeriod;
    }

    public void setZoneRefreshPeriod(java.math.BigInteger value) {
        zoneRefreshPeriod = value;
    }

    public String getUserZoneDataArea() {
        return userZoneDataArea;
    }

    public void setUserZoneDataArea(String value) {
        // Unlike the other setters, this one stores the text that modifyVarCharString returns for
        // this field name and limit, not the value as passed in.
        userZoneDataArea = modifyVarCharString("userZoneDataArea", value, 1073741824);
    }

    @Override
    public UserZone newEntity() {
        // The superclass builds the entity from this DTO, id included.
        return (UserZone) abstractNewEntity();
    }
}
