package com.norritec.base.domain.common.globalContext;

import com.norritec.base.api.algorithms.AlgorithmSpot;

/**
 * Algorithm spot of the installation's completion of the global context: from the context values known, the algorithm works out others.
 */
public interface InstallationGlobalContextAlgorithmSpot extends AlgorithmSpot {

	/**
	 * The context to complete; the algorithm adds or changes its values.
	 */
	public void setGlobalContext(GlobalContext globalContext);

	public GlobalContext getGlobalContext();
}
