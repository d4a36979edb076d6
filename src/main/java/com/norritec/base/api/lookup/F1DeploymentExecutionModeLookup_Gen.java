/*
 * Answers whether a deployment execution mode value is the detailed or the default mode by
 * comparing the held lookup with the interface's shared constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Denotes the Mode of Execution for the Deployment (Detailed or Default)
*/
public class F1DeploymentExecutionModeLookup_Gen extends AbstractComponentLookup<F1DeploymentExecutionModeLookup>  {
	public String fieldName() {
		return "F1_DPUTD_MODE_FLG             ";
	}

	/**
	 * Uses equals, so the constant must already be set by Constants.initialize.
	 */
	public boolean isDetailedExecutionMode () {
		return getLookup().equals(F1DeploymentExecutionModeLookup.constants.DETAILED_EXECUTION_MODE);
	}
	public boolean isDefaultExecutionMode () {
		return getLookup().equals(F1DeploymentExecutionModeLookup.constants.DEFAULT_EXECUTION_MODE);
	}

}
