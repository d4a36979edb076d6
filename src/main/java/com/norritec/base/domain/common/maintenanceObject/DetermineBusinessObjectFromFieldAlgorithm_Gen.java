/*
 * Base for the business-object-from-field algorithm that makes parameter validation final and
 * empty.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class DetermineBusinessObjectFromFieldAlgorithm_Gen extends AbstractAlgorithmComponent
		implements DetermineBusinessObjectFromFieldAlgorithm {

	/**
	 * The algorithm has no parameters.
	 */
	@Override
	protected final void validateParameterTypes() {

	}
}
