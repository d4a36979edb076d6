/*
 * Holds one annotation entry's sequence and row version as plain values, with the key kept by the
 * base class and read back through getAbstractId. IwsServiceAnnotation_Per.getDTO fills a new one
 * on each call.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

public class IwsServiceAnnotation_DTO extends AbstractDataTransferObject<IwsServiceAnnotation> implements Versioned {

    // private instance variables for properties
    private long version;

    // non-primary-key, private instance variables
    private BigInteger sequence = BigInteger.ZERO;

    /*
     * Constructor method
     */
    public IwsServiceAnnotation_DTO() {
        super();
    }

    /**
     * Get the name of the entity: iwsServiceAnnotation
     * 
     * @return The name of the entity.
     */
    @Override
    public String entityName() {
        return "iwsServiceAnnotation";
    }

    @Override
    public IwsServiceAnnotation_Id getId() {
        // The cast holds only if the id stored on this object is an IwsServiceAnnotation_Id; any
        // other Id type throws ClassCastException here.
        return (IwsServiceAnnotation_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public BigInteger getSequence() {
        return sequence;
    }

    /**
     * There is no null check, so setSequence(null) replaces the zero default with null.
     */
    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    @Override
    public IwsServiceAnnotation newEntity() {
        return abstractNewEntity();
    }
}
