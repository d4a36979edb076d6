/*
 * Abstract base that gives fixed answers for members an implementation need not decide. It
 * validates no parameters, ignores the action, has no next-status condition and never forces
 * post-processing. Subclasses supply invoke and the status getters.
 */
package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class MigrationDataSetMonitorTransactionsApplied_Gen
		extends
			AbstractAlgorithmComponent
		implements
			MigrationDataSetMonitorTransactionsApplied {

	public MigrationDataSetMonitorTransactionsApplied_Gen() {
	}

	/** No parameters to validate. */
	@Override
	protected final void validateParameterTypes() {
	}

	@Override
	public void setAction(BusinessObjectActionLookup boAction) {
	}

	@Override
	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
		return null;
	}

	@Override
	public boolean getForcePostProcessing() {
		return false;
	}
}
