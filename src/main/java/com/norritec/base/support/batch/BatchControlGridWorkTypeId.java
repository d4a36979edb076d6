/*
 * Identifies grid work by batch control, using the batch control's id value together with the
 * BatchControl class name. Equality and hash code cover both values, and the hash is computed once
 * and cached.
 */
package com.norritec.base.support.batch;

import com.norritec.base.api.datatypes.AppendableUtilities;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public final class BatchControlGridWorkTypeId implements Serializable, com.norritec.base.api.datatypes.Appendable {

    public BatchControlGridWorkTypeId(BatchControl_Id batchControlId) {
        super();

        // Only the string id value is kept, not the id object.
        this.batchControlId = batchControlId.getIdValue();
    }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        // Classes must match exactly, so a subclass instance is never equal to this one.
        if (object.getClass() != getClass()) {
            return false;
        }

        BatchControlGridWorkTypeId rhs = (BatchControlGridWorkTypeId) object;
        EqualsBuilder equalsBuilder = new EqualsBuilder();
        equalsBuilder.append(this.className, rhs.className);
        equalsBuilder.append(this.batchControlId, rhs.batchControlId);
        return equalsBuilder.isEquals();
    }

    public int hashCode() {
        // The cached hash is transient. Deserialization leaves it null without running the
        // initializer, so it is recomputed on first use.
        if (_hashCode == null) {
            HashCodeBuilder equalsBuilder = new HashCodeBuilder();
            equalsBuilder.append(this.className);
            equalsBuilder.append(this.batchControlId);
            _hashCode = equalsBuilder.toHashCode();

            return _hashCode;
        }
        else {
            return _hashCode;
        }
    }

    public String toString() {
        return AppendableUtilities.toString(this);
    }

    /**
     * This method is provided to support the {@link com.norritec.base.api.datatypes.Appendable}
     * interface.
     * 
     */
    @Override
    public void appendContents(StringBuilder buffer) {
        // The text form shows only batchControlId, not the class name.
        AppendableUtilities.appendContents(buffer, "batchControlId", this.batchControlId, true);
    }

    private transient Integer _hashCode = null;

    private String className = BatchControl.class.getName();

    private String batchControlId;
}
