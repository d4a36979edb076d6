package com.norritec.base.domain.migration.transaction.imports;

public abstract class MigrationTransactionImportApplyChangesAlg_Gen extends com.norritec.base.support.algorithm.AbstractAlgorithmComponent implements MigrationTransactionImportApplyChangesAlg {

    /**
     * No parameter types are checked.
     */
    protected final void validateParameterTypes() {
    }

    /**
     * No status condition or change reason is supplied; both accessors always return null.
     */
    public com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
        return null;
    }

    public com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id getStatusChangeReasonId() {
        return null;
    }
}
