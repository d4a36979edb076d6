/*
 * Base for the migration data set setup-data algorithm: it gives fixed default answers to the
 * algorithm spot's status and post-processing queries, so a subclass overrides only what it needs.
 */
package com.norritec.base.domain.migration.dataset.export;

import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @AlgorithmComponent ()
 */
public abstract class MigrationDataSetSetupDataAlg_Gen extends
		AbstractAlgorithmComponent implements
		/**
		 * Algorithm Spot for Set up Data for Migration Data Set
		 */
		MigrationDataSetSetupDataAlg
{

	/**
	 * @return BusinessObjectStatusTransitionConditionLookup
	 */
	@Override
	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition()
	{
		// With no override, no transition condition is supplied.
		return null;
	}

	/**
	 * @return BusinessObjectStatusReason_Id
	 */
	@Override
	public BusinessObjectStatusReason_Id getStatusChangeReasonId()
	{
		return null;
	}

	/**
	 * This is final and empty, so no subclass can add parameter type checks through this hook.
	 */
	@Override
	protected final void validateParameterTypes()
	{
	}

	public boolean getForcePostProcessing() {
		// Post-processing is not forced unless a subclass overrides this.
		return false;
	}

	public void setAction(com.norritec.base.api.lookup.BusinessObjectActionLookup action) {
	}
}
