package com.norritec.base.api.batch;

import com.norritec.base.api.datatypes.Id;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * An implementation of an ID which is not persisted, used to encapsulate some underlying
 * <code>Serializable</code> data types that is not necessarily an explicit framework data type.
 * 
 */
public class TransientSimpleId implements Id {

    private Serializable value;
    
    public TransientSimpleId(Serializable idValue) {
        this.value = idValue;
    }

    @Override
    public boolean isNull() {
        // Always non-null as an id, even when the wrapped value itself is null.
        return false;
    }

    @Override
    public void appendContents(StringBuilder builder) {
        // Renders as a colon plus the value, e.g. ":42". A null value renders as ":null".
        builder.append(":" + value);
    }
    
    public Serializable getValue() {
        return value;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass never equals an instance of
        // this class.
        if (object.getClass() != getClass()) {
            return false;
        }

        TransientSimpleId rhs = (TransientSimpleId) object;
        EqualsBuilder equalsBuilder = new EqualsBuilder();
        equalsBuilder.append(value, rhs.value);

        return equalsBuilder.isEquals();
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, matching EqualsBuilder treating two nulls as equal.
        return value == null ? 0 : value.hashCode();
    }
}
