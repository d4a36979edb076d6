/*
 * Base class for the apply-changes algorithm. It reads the algorithm's one soft parameter and
 * supplies fixed defaults for the enter-status hooks that the implementation does not override.
 */
package com.norritec.base.domain.migration.transaction.imports;

public abstract class MigrationTransactionImportApplyChangesAlg_Gen extends com.norritec.base.support.algorithm.AbstractAlgorithmComponent implements MigrationTransactionImportApplyChangesAlg {

    /**
     * Validation only parses maxErrors, so a non-integer value is reported as a session error at
     * this point.
     */
    protected final void validateParameterTypes() {
        getMaxErrors();
    }

    /**
     * The optional "maxErrors" parameter: the number of failed objects after which validation stops.
     */
    public final java.math.BigInteger getMaxErrors() {
        String value = getSoftParameter(0);
        if (value == null) {
            return null;
        }
        try {
            // Example: "25" yields 25; "abc" adds a bad-integer error naming this algorithm and
            // returns null, which is also what an unset parameter returns.
            return new java.math.BigInteger(value);
        } catch (NumberFormatException e) {
            com.norritec.base.support.context.SessionHolder.getSession().addError(
                com.norritec.base.domain.StandardMessages.badIntegerSoftParameter(getAlgorithmId(), value));
            return null;
        }
    }

    /**
     * Fixed defaults: no forced post-processing, no next-status condition and no status change
     * reason.
     */
    public boolean getForcePostProcessing() {
        return false;
    }

    public com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
        return null;
    }

    public com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id getStatusChangeReasonId() {
        return null;
    }
}
