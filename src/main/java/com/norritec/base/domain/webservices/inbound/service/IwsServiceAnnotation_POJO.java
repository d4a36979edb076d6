package com.norritec.base.domain.webservices.inbound.service;

import java.math.BigInteger;

/**
 * Plain value holder with no freshness checks. Unlike the DTO, sequence stays null until it is
 * set.
 */
public class IwsServiceAnnotation_POJO {

    // private instance variables for properties
    private IwsServiceAnnotation_POJO_Id id;
    private BigInteger sequence;
    public long version; // current version of the row

    // standard getters and setters for given fields in table
    public IwsServiceAnnotation_POJO_Id getId() {
        return id;
    }

    public void setId(final IwsServiceAnnotation_POJO_Id newId) {
        id = newId;
    }

    public BigInteger getSequence() {
        return sequence;
    }

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    @Override
    public String toString() {
        return "Entity: " + id.toString();
    }
}
