/*
 * Value object identifying a batch run by its batch number and rerun number, taken either from a
 * BatchRun_Id or passed in directly. Equality and hash code both use exactly these two numbers,
 * and the hash is computed once and cached. toString delegates to AppendableUtilities, which calls
 * back into appendContents to list the two fields.
 */
package com.norritec.base.support.batch;

import com.norritec.base.api.datatypes.AppendableUtilities;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;

import java.io.Serializable;
import java.math.BigInteger;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class BatchRunGridWorkProcessIdValue implements Serializable, com.norritec.base.api.datatypes.Appendable {

    /**
     * Null means not yet computed; being transient, it is not serialized and is rebuilt on first
     * use after deserialization.
     */
    private transient Integer _hashCode = null;
    private BigInteger batchNumber;
    private BigInteger rerunNumber;

    public BatchRunGridWorkProcessIdValue(BatchRun_Id batchRunId) {
        this.batchNumber = batchRunId.getBatchNumber();
        this.rerunNumber = batchRunId.getBatchRerunNumber();
    }

    public BatchRunGridWorkProcessIdValue(BigInteger batchNumber, BigInteger rerunNumber) {
        this.batchNumber = batchNumber;
        this.rerunNumber = rerunNumber;
    }

    /**
     * Standard equals() implementation
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // Exact class comparison, so an instance of a subclass never equals an instance of this
        // class, even with the same numbers.
        if (object.getClass() != this.getClass()) {
            return false;
        }
        final BatchRunGridWorkProcessIdValue rhs = (BatchRunGridWorkProcessIdValue) object;
        EqualsBuilder equalsBuilder = new EqualsBuilder();
        // EqualsBuilder treats two null numbers as equal, so two values built with null numbers
        // compare equal.
        equalsBuilder.append(this.batchNumber, rhs.batchNumber);
        equalsBuilder.append(this.rerunNumber, rhs.rerunNumber);
        return equalsBuilder.isEquals();
    }

    /**
     * Standard hashCode() implementation
     */
    public int hashCode() {
        // The cache stays valid because no shown code changes either number after construction.
        if (_hashCode == null) {
            HashCodeBuilder equalsBuilder = new HashCodeBuilder();
            equalsBuilder.append(this.batchNumber);
            equalsBuilder.append(this.rerunNumber);
            _hashCode = equalsBuilder.toHashCode();
        }
        return _hashCode.intValue();
    }

    /**
     * Standard toString() implementation.
     */
    public String toString() {
        return AppendableUtilities.toString(this);
    }

    /**
     * Method used by AppendableUtilities to produce the contents of the toString().
     */
    public void appendContents(StringBuilder buffer) {
        // Fields are written in the order batchNumber then rerunNumber.
        AppendableUtilities.appendContents(buffer, "batchNumber", this.batchNumber, false);
        AppendableUtilities.appendContents(buffer, "rerunNumber", this.rerunNumber, true);
    }

}
