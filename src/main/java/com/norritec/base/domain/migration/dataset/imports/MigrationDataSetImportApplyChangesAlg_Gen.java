/*
 * Fixed defaults for the apply-changes algorithm: parameter validation does nothing,
 * post-processing is never forced, and any action passed to setAction is discarded.
 */
package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class MigrationDataSetImportApplyChangesAlg_Gen extends AbstractAlgorithmComponent
		implements
			MigrationDataSetImportApplyChangesAlg {

	/**
	 * Declared final and empty, so subclasses cannot add parameter type checks here.
	 */
	@Override
	protected final void validateParameterTypes() {
	}

	/**
	 * Both return null, so this algorithm never supplies a transition condition or a status change
	 * reason.
	 */
	@Override
	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
		return null;
	}

	@Override
	public BusinessObjectStatusReason_Id getStatusChangeReasonId() {
		return null;
	}

	/**
	 * Always false, so post-processing is never forced by this algorithm.
	 */
	public boolean getForcePostProcessing() {
		return false;
	}

	/**
	 * The action is not stored, so nothing later can read it.
	 */
	public void setAction(com.norritec.base.api.lookup.BusinessObjectActionLookup action) {
	}
}
