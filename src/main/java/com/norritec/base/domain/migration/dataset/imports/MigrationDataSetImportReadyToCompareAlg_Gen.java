/*
 * Abstract algorithm base for the ready-to-compare import step, supplying fixed defaults that
 * concrete subclasses inherit.
 */
package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class MigrationDataSetImportReadyToCompareAlg_Gen extends AbstractAlgorithmComponent implements
        MigrationDataSetImportReadyToCompareAlg {

    /**
     * Final and empty, so no parameter types are rejected and subclasses cannot add checks.
     */
    @Override
    protected final void validateParameterTypes() {

    }

    @Override
    public BusinessObjectStatusReason_Id getStatusChangeReasonId() {
        // Null, so no status change reason is supplied.
        return null;
    }

    /**
     * False unless a subclass overrides it.
     */
    public boolean getForcePostProcessing() {
        return false;
    }
}
